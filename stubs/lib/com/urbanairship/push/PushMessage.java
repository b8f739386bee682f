// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// A received push, backed by the push payload Bundle.
package com.urbanairship.push;

import android.os.Bundle;

import com.urbanairship.actions.ActionValue;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class PushMessage {

    /** Payload key of the alert text. */
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    /** Payload key of the optional notification title. */
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    /** Payload key of the actions: a JSON object of action name to argument, e.g. {"^d":"app://path"}. */
    public static final String EXTRA_ACTIONS = "com.urbanairship.actions";
    /** Name of the deep link action. */
    public static final String DEEP_LINK_ACTION = "^d";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle == null ? new Bundle() : new Bundle(pushBundle);
    }

    /** The alert text, or null for a silent push. */
    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    /** A payload value as a string, or null. */
    public String getExtra(String key) {
        return getExtra(key, null);
    }

    @SuppressWarnings("deprecation") // Bundle.get: payload values may be of any type
    public String getExtra(String key, String defaultValue) {
        Object value = pushBundle.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    /** The actions of this push by name; empty when there are none or the JSON is invalid. */
    public Map<String, ActionValue> getActions() {
        Map<String, ActionValue> actions = new LinkedHashMap<>();
        String json = pushBundle.getString(EXTRA_ACTIONS);
        try {
            JsonValue parsed = JsonValue.parseString(json);
            for (String name : parsed.keys()) {
                actions.put(name, new ActionValue(parsed.opt(name)));
            }
        } catch (JsonException e) {
            android.util.Log.w("UALib", "Ignoring invalid actions payload: " + json, e);
        }
        return Collections.unmodifiableMap(actions);
    }

    /** A copy of the payload. */
    public Bundle getPushBundle() {
        return new Bundle(pushBundle);
    }

    @Override
    public String toString() {
        return "PushMessage{alert=" + getAlert() + ", keys=" + pushBundle.keySet() + "}";
    }
}
