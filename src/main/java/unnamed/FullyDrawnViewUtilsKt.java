/*
 * Kotlin extension that stores a FullyDrawnReporterOwner on a View as a tag, keyed by the
 * androidx.activity report_drawn id.
 */
package unnamed;

import android.view.View;

import androidx.activity.FullyDrawnReporterOwner;

import kotlin.jvm.internal.Intrinsics;

public final class FullyDrawnViewUtilsKt
{
    public static final void setFullyDrawnReporterOwner(final View view, final FullyDrawnReporterOwner fullyDrawnReporterOwner) {
        // The receiver is checked under the name "<this>" because the function extends View.
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(fullyDrawnReporterOwner, "fullyDrawnReporterOwner");
        view.setTag(androidx.activity.R.id.report_drawn, fullyDrawnReporterOwner);
    }
}
