package unnamed;

import android.view.View;

/** Binding of an included view that the code only shows and hides (a plain view). */
public final class IncludedFooterBinding {
    public final View rootView;

    private IncludedFooterBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static IncludedFooterBinding bind(View rootView) {
        return new IncludedFooterBinding(rootView);
    }
}
