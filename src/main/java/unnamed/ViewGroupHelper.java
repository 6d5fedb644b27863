/*
 * Forwards ViewGroup transition-group and nested-scroll calls through the nested ViewGroupApi
 * class. Only isTransitionGroup has an outer wrapper; the other two calls are reached through
 * ViewGroupApi directly.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Helper for ViewGroup API methods.
 */
public final class ViewGroupHelper {

    public static class ViewGroupApi {
        public static boolean isTransitionGroup(ViewGroup group) {
            return group.isTransitionGroup();
        }

        public static void setTransitionGroup(ViewGroup group,
                                       boolean isTransitionGroup) {
            group.setTransitionGroup(isTransitionGroup);
        }

        public static int getNestedScrollAxes(ViewGroup group) {
            return group.getNestedScrollAxes();
        }
    }

    /**
     * @return true if ViewGroup is a transition group.
     */
    public static boolean isTransitionGroup(ViewGroup group) {
        return ViewGroupApi.isTransitionGroup(group);
    }
}
