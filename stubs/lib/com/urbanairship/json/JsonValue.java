// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// An immutable JSON value (null, string, number, boolean, object or array) backed by org.json.
package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class JsonValue {

    /** The JSON null value. */
    public static final JsonValue NULL = new JsonValue(null);

    // null, String, Boolean, Number, JSONObject or JSONArray (never exposed, so never mutated).
    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /**
     * Parses JSON text. Null or empty text gives {@link #NULL}.
     *
     * @throws JsonException if the text is not a single valid JSON value.
     */
    public static JsonValue parseString(String json) throws JsonException {
        if (json == null || json.trim().isEmpty()) {
            return NULL;
        }
        try {
            JSONTokener tokener = new JSONTokener(json);
            Object parsed = tokener.nextValue();
            if (tokener.nextClean() != 0) {
                throw new JsonException("Unexpected text after JSON value: " + json);
            }
            return wrap(parsed);
        } catch (JSONException e) {
            throw new JsonException("Invalid JSON: " + json, e);
        }
    }

    /** Wraps a String, Boolean, Number, JSONObject, JSONArray, JsonValue or null. */
    public static JsonValue wrap(Object object) throws JsonException {
        if (object == null || object == JSONObject.NULL) {
            return NULL;
        }
        if (object instanceof JsonValue) {
            return (JsonValue) object;
        }
        if (object instanceof String || object instanceof Boolean || object instanceof Number) {
            return new JsonValue(object);
        }
        if (object instanceof JSONObject || object instanceof JSONArray) {
            try {
                // copy, so later changes to the caller's object do not show through
                return new JsonValue(object instanceof JSONObject
                        ? new JSONObject(object.toString()) : new JSONArray(object.toString()));
            } catch (JSONException e) {
                throw new JsonException("Unable to wrap " + object, e);
            }
        }
        throw new JsonException("Unsupported JSON type: " + object.getClass().getName());
    }

    public boolean isNull() {
        return value == null;
    }

    public boolean isString() {
        return value instanceof String;
    }

    /** The string, or null when this is not a string. */
    public String getString() {
        return isString() ? (String) value : null;
    }

    /** The string, or "" when this is not a string. */
    public String optString() {
        return isString() ? (String) value : "";
    }

    /** The value under {@code key} when this is a JSON object, otherwise {@link #NULL}. */
    public JsonValue opt(String key) {
        if (!(value instanceof JSONObject)) {
            return NULL;
        }
        Object child = ((JSONObject) value).opt(key);
        return child == null || child == JSONObject.NULL ? NULL : new JsonValue(child);
    }

    /** The keys of a JSON object in document order (empty for any other value). */
    public List<String> keys() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) value).keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
        }
        return keys;
    }

    /** The JSON text of this value, e.g. {@code "text"} (quoted) for a string and {@code null} for NULL. */
    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        if (value instanceof Number) {
            try {
                return JSONObject.numberToString((Number) value);
            } catch (JSONException e) {
                return String.valueOf(value);
            }
        }
        return value.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonValue && Objects.equals(toPlain(value), toPlain(((JsonValue) o).value));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(toPlain(value));
    }

    // Structural form for equality: maps, lists, and numbers as Long or Double.
    private static Object toPlain(Object v) {
        if (v == null || v == JSONObject.NULL) {
            return null;
        }
        if (v instanceof JSONObject) {
            JSONObject obj = (JSONObject) v;
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                map.put(key, toPlain(obj.opt(key)));
            }
            return map;
        }
        if (v instanceof JSONArray) {
            JSONArray array = (JSONArray) v;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toPlain(array.opt(i)));
            }
            return list;
        }
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        return v;
    }
}
