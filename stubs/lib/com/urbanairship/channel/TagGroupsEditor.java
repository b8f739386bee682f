// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// Queues tag group changes and applies them, in call order, to an in-memory tag store on apply(),
// then hands each applied change to an optional listener (the contact sends them to the server).
package com.urbanairship.channel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TagGroupsEditor {

    private static final int ADD = 0;
    private static final int REMOVE = 1;
    private static final int SET = 2;

    private static final class Change {
        final int kind;
        final String group;
        final Set<String> tags;

        Change(int kind, String group, Set<String> tags) {
            this.kind = kind;
            this.group = group;
            this.tags = tags;
        }
    }

    /** Receives each applied change: action "add", "remove" or "set", the group and its tags. */
    public interface Listener {
        void onApplied(String action, String group, Set<String> tags);
    }

    private final Map<String, Set<String>> store;
    private final Object lock;
    private final Listener listener;
    private final List<Change> changes = new ArrayList<>();

    /**
     * @param store group name to tags, changed on apply()
     * @param lock  held while the store is changed
     */
    public TagGroupsEditor(Map<String, Set<String>> store, Object lock) {
        this(store, lock, null);
    }

    /** As above; {@code listener} (may be null) gets the changes after they are applied. */
    public TagGroupsEditor(Map<String, Set<String>> store, Object lock, Listener listener) {
        this.store = store;
        this.lock = lock;
        this.listener = listener;
    }

    public TagGroupsEditor addTag(String group, String tag) {
        return queue(ADD, group, Collections.singleton(tag));
    }

    public TagGroupsEditor addTags(String group, Set<String> tags) {
        return queue(ADD, group, tags);
    }

    public TagGroupsEditor removeTag(String group, String tag) {
        return queue(REMOVE, group, Collections.singleton(tag));
    }

    public TagGroupsEditor removeTags(String group, Set<String> tags) {
        return queue(REMOVE, group, tags);
    }

    /** Replaces the whole group with {@code tags} (an empty set clears it). */
    public TagGroupsEditor setTags(String group, Set<String> tags) {
        return queue(SET, group, tags);
    }

    public TagGroupsEditor setTag(String group, String tag) {
        return queue(SET, group, Collections.singleton(tag));
    }

    /** Applies the queued changes in order; the editor is empty afterwards. */
    public void apply() {
        synchronized (lock) {
            for (Change change : changes) {
                Set<String> current = store.get(change.group);
                if (current == null) {
                    current = new LinkedHashSet<>();
                }
                if (change.kind == SET) {
                    current.clear();
                }
                if (change.kind == REMOVE) {
                    current.removeAll(change.tags);
                } else {
                    current.addAll(change.tags);
                }
                if (current.isEmpty()) {
                    store.remove(change.group);
                } else {
                    store.put(change.group, current);
                }
            }
        }
        if (listener != null) {
            for (Change change : changes) {
                String action = change.kind == ADD ? "add" : change.kind == REMOVE ? "remove" : "set";
                listener.onApplied(action, change.group, change.tags);
            }
        }
        changes.clear();
    }

    private TagGroupsEditor queue(int kind, String group, Collection<String> tags) {
        String name = group == null ? "" : group.trim();
        if (name.isEmpty()) {
            return this;
        }
        Set<String> clean = new LinkedHashSet<>();
        if (tags != null) {
            for (String tag : tags) {
                String t = tag == null ? "" : tag.trim();
                if (!t.isEmpty()) {
                    clean.add(t);
                }
            }
        }
        if (!clean.isEmpty() || kind == SET) {
            changes.add(new Change(kind, name, clean));
        }
        return this;
    }
}
