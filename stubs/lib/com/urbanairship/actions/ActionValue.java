// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
// The argument of one push action (for example the "^d" deep link action).
package com.urbanairship.actions;

import com.urbanairship.json.JsonValue;

public class ActionValue {

    private final JsonValue value;

    public ActionValue(JsonValue value) {
        this.value = value == null ? JsonValue.NULL : value;
    }

    public JsonValue toJsonValue() {
        return value;
    }

    /** The string argument, or null when the argument is not a string. */
    public String getString() {
        return value.getString();
    }

    /** A string argument as it is (unquoted); any other argument as JSON text. */
    @Override
    public String toString() {
        return value.isString() ? value.getString() : value.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ActionValue && value.equals(((ActionValue) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
