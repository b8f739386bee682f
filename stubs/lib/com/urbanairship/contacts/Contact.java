// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// The user the device belongs to: an optional named user id and the user's tag groups, in memory.
// Tag group edits of a named user also go to the Airship server (POST /api/named_users/tags), found
// through the system property capella.server; without it they stay on the device.
package com.urbanairship.contacts;

import android.util.Base64;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UALog;
import com.urbanairship.channel.TagGroupsEditor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Contact {

    private final Object lock = new Object();
    private final Map<String, Set<String>> tagGroups = new LinkedHashMap<>();
    private final AirshipConfigOptions configOptions;
    private String namedUserId;

    /** @param configOptions the app key and secret that the server calls are signed with */
    public Contact(AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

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

    /** An editor whose apply() changes this contact's tag groups and sends the changes to the server. */
    public TagGroupsEditor editTagGroups() {
        return new TagGroupsEditor(tagGroups, lock, this::send);
    }

    /**
     * Sends one applied change of a named user's tag group to the server, signed with the app key
     * and secret, and waits for the answer (at most ten seconds). Failures are only logged.
     */
    private void send(String action, String group, Set<String> tags) {
        String server = System.getProperty("capella.server");
        String id = getNamedUserId();
        if (server == null || server.trim().isEmpty() || id == null) {
            return;
        }
        String body;
        try {
            body = new JSONObject()
                    .put("audience", new JSONObject().put("named_user_id", id))
                    .put(action, new JSONObject().put(group, new JSONArray(tags)))
                    .toString();
        } catch (Exception e) {
            UALog.v("Tag groups not sent: %s", e);
            return;
        }
        String credentials = configOptions.appKey + ":" + configOptions.appSecret;
        String auth = "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String url = server.replaceAll("/+$", "") + "/api/named_users/tags";
        Thread request = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Authorization", auth);
                connection.setRequestProperty("Accept", "application/vnd.urbanairship+json; version=3");
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                UALog.v("Tag groups sent for %s: HTTP %s", id, connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                UALog.v("Tag groups not sent: %s", e);
            }
        });
        request.start();
        try {
            request.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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
