/*
 * Forwards to a transition listener's start or end callback, without passing on the reverse flag.
 */
package unnamed;

import androidx.transition.Transition;

public final class ListenerInvoker {
	public static void invokeSecondCallback(Transition.TransitionListener listener, Transition transition, boolean reverse) {
		listener.onTransitionEnd(transition);
	}

	public static void invokeFirstCallback(Transition.TransitionListener listener, Transition transition, boolean reverse) {
		listener.onTransitionStart(transition);
	}
}
