/*
 * Holds the expanded flag and an expanded-component id hint for a view that is an
 * ExpandableWidget, and round-trips both through a Bundle. Saving and restoring use the same
 * "expanded" and "expandedComponentIdHint" keys. Restoring an expanded state notifies a
 * CoordinatorLayout parent so the views that depend on this one can update.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandableBehaviorState {
  public boolean expanded = false;
  public int expandedComponentId = 0;
  public final View view;

  public ExpandableBehaviorState(final ExpandableWidget provider) {
    // The provider must itself be a View, or this cast throws ClassCastException.
    this.view = (View) provider;
  }

  public final void notifyParentLayout() {
    // Only a CoordinatorLayout parent is notified. Any other parent, or no parent, is skipped.
    final ViewParent parent = this.view.getParent();
    if ((parent instanceof CoordinatorLayout)) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
    }
  }

  public int getExpandedComponentIdHint() {
    return this.expandedComponentId;
  }

  public boolean isExpanded() {
    return this.expanded;
  }

  public void onRestoreInstanceState(final Bundle bundle) {
    // Missing keys fall back to collapsed and to id 0.
    this.expanded = bundle.getBoolean("expanded", false);
    this.expandedComponentId = bundle.getInt("expandedComponentIdHint", 0);
    // A restored collapsed state sends no notification.
    if (this.expanded) {
      this.notifyParentLayout();
    }
  }

  public Bundle onSaveInstanceState() {
    final Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", this.expanded);
    bundle.putInt("expandedComponentIdHint", this.expandedComponentId);
    return bundle;
  }

  public void setExpandedComponentIdHint(final int expandedComponentId) {
    this.expandedComponentId = expandedComponentId;
  }
}
