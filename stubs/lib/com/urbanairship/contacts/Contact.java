// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// The user the device belongs to: an optional named user id and the user's tag groups, in memory.
package com.urbanairship.contacts;

import com.urbanairship.channel.TagGroupsEditor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Contact {

    private final Object lock = new Object();
    private final Map<String, Set<String>> tagGroups = new LinkedHashMap<>();
    private String namedUserId;

    /** Associates the contact with a named user. A different user starts with no tags. */
    public void identify(String namedUserId) {
        String id = namedUserId == null ? "" : namedUserId.trim();
        if (id.isEmpty()) {
            throw new IllegalArgumentException("namedUserId must not be empty");
        }
        synchronized (lock) {
            if (!id.equals(this.namedUserId)) {
                if (this.namedUserId != null) {
                    tagGroups.clear();
                }
                this.namedUserId = id;
            }
        }
    }

    /** Switches to a new anonymous contact: no named user id and no tags. */
    public void reset() {
        synchronized (lock) {
            namedUserId = null;
            tagGroups.clear();
        }
    }

    /** The named user id, or null for an anonymous contact. */
    public String getNamedUserId() {
        synchronized (lock) {
            return namedUserId;
        }
    }

    /** An editor whose apply() changes this contact's tag groups. */
    public TagGroupsEditor editTagGroups() {
        return new TagGroupsEditor(tagGroups, lock);
    }

    /** A snapshot of the tag groups (group name to tags). */
    public Map<String, Set<String>> getTagGroups() {
        synchronized (lock) {
            Map<String, Set<String>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Set<String>> entry : tagGroups.entrySet()) {
                copy.put(entry.getKey(), Collections.unmodifiableSet(new LinkedHashSet<>(entry.getValue())));
            }
            return Collections.unmodifiableMap(copy);
        }
    }
}
