/*
 * Wraps a StateValue parsed from a one-character string through Payload.fromChar. getValue turns
 * the state back into a one-character string with Payload.toChar.
 */
package unnamed;

import android.text.TextUtils;

public final class SingleCharState {
    public final StateValue state;

    public SingleCharState(StateValue state) {
        this.state = state;
    }

    // Only a single-character string maps to a state; anything else is uninitialized.
    public static SingleCharState fromString(String s) {
        // For example, "A" goes to Payload.fromChar('A'), while null, "" and "AB" all give
        // StateValue.UNINITIALIZED.
        StateValue value = !TextUtils.isEmpty(s) && s.length() <= 1 ? Payload.fromChar(s.charAt(0)) : StateValue.UNINITIALIZED;
        return new SingleCharState(value);
    }

    public final StateValue getState() {
        return this.state;
    }

    public final String getValue() {
        return String.valueOf(Payload.toChar(this.state));
    }
}
