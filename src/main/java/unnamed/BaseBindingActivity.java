/*
 * Supplies BaseActivity's content view by inflating a view binding and exposes its coordinator
 * layout as the container. createContentView must run before getContainerView, which reads the
 * binding stored there. This activity reports no toolbar view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class BaseBindingActivity extends BaseActivity {
    public ActivityBaseBinding binding;

    @Override
    public View createContentView() {
        ActivityBaseBinding inflate = ActivityBaseBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        RelativeLayout root = inflate.getRoot();
        // The same root is bound a second time to reach the shared content views, which are then
        // handed to the base class.
        ContentBinding bind = ContentBinding.bind(root);
        setContentBinding(bind);
        return root;
    }

    @Override
    public View getToolbarView() {
        return null;
    }

    @Override
    public View getContainerView() {
        ActivityBaseBinding activityBaseBinding = this.binding;
        CoordinatorLayout coordinatorLayout = activityBaseBinding.containerLayout;
        return coordinatorLayout;
    }
}
