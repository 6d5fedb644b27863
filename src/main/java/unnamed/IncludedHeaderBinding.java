package unnamed;

import android.view.View;

/** Binding of an included view that the code only shows and hides (layout/online_top_up_progress.xml). */
public final class IncludedHeaderBinding {
    public final View rootView;

    private IncludedHeaderBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static IncludedHeaderBinding bind(View rootView) {
        return new IncludedHeaderBinding(rootView);
    }
}
