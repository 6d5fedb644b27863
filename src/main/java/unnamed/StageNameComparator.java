/*
 * Orders Schedule objects by the name of their stage's localized entry for the context, after
 * stripDiacritics, so buildNamesSummary gets a key that does not depend on load order. A schedule
 * with no stage or no localizations is looked up with an empty list. Names are compared with
 * compareValues, which puts null before any string and otherwise uses String.compareTo.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.Stage;
import com.dalneno.android.base.dataprovider.model.StageLocalized;

import java.util.Comparator;
import java.util.List;

public final class StageNameComparator<T> implements Comparator {

    public final Context context;

    public StageNameComparator(Context context) {
        this.context = context;
    }

    @Override
    public final int compare(Object t, Object t2) {
        // Elements are cast to Schedule, so sorting anything else throws ClassCastException.
        Schedule schedule = (Schedule) t;
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Context context = this.context;
        Stage stage = schedule.getStage();
        List<StageLocalized> stageLocalizations;
        if (stage == null || (stageLocalizations = stage.getLocalized()) == null) {
            stageLocalizations = CollectionsKt.emptyList();
        }
        String firstName = appUiHelper.stripDiacritics(appUiHelper.findStageLocalized(context, stageLocalizations).getName());
        Schedule schedule2 = (Schedule) t2;
        Context context2 = this.context;
        Stage stage2 = schedule2.getStage();
        List<StageLocalized> stageLocalizations2;
        if (stage2 == null || (stageLocalizations2 = stage2.getLocalized()) == null) {
            stageLocalizations2 = CollectionsKt.emptyList();
        }
        // String.compareTo is case-sensitive and works on UTF-16 code units, so "Zed" sorts before
        // "alpha".
        return ComparisonsKt.compareValues(firstName, appUiHelper.stripDiacritics(appUiHelper.findStageLocalized(context2, stageLocalizations2).getName()));
    }
}
