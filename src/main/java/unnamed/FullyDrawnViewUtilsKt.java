package unnamed;

import android.view.View;

public final class FullyDrawnViewUtilsKt
{
    /**
     * Stores the owner as a tag on the view; a later call replaces it.
     */
    public static final void setFullyDrawnReporterOwner(final View view, final FullyDrawnReporterOwner fullyDrawnReporterOwner) {
        Intrinsics.e(view, "<this>");
        Intrinsics.e(fullyDrawnReporterOwner, "fullyDrawnReporterOwner");
        view.setTag(ViewTags.fullyDrawnReporterOwnerTag, fullyDrawnReporterOwner);
    }
}
