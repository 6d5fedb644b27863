/*
 * Data-access contract for stored WorkSpec records: insert, look up and delete them, update their
 * state, output, run-attempt and period values, and query groups of them for scheduling.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

@SuppressLint({"UnknownNullness"})
public interface WorkSpecDao {
    void delete(String id);

    void reset(String id);

    int incrementPeriodCount(String workSpecId, long incrementBy);

    List<WorkSpec.IdAndState> getStateEntries(String id);

    // Returns a Kotlin Flow, so callers collect changes over time instead of receiving one value.
    Flow<Boolean> observeHasUnfinished();

    // The limit is a time in milliseconds, matching the other period and time values here.
    List<WorkSpec> getDueBefore(long schedulingLimitMillis);

    List<WorkSpec> getSchedulable(int limit);

    void setRunAttemptCount(String id, int runAttemptCount);

    int setState(WorkInfo.State state, String id);

    List<WorkSpec> getAll();

    void setOutput(String id, Data outputData);

    void setPeriodStartTime(String id, long periodStartTime);

    List<WorkSpec> getRunning();

    List<String> getIdsForName(String name);

    List<WorkSpec> getPending();

    WorkInfo.State getState(String id);

    WorkSpec getWorkSpec(String id);

    int incrementRunAttemptCount(String id);

    void insert(WorkSpec workSpec);

    int resetRunAttemptCount(String id);

    List<Data> getInputData(String id);

    int resetScheduledState(String id);

    int getTotalCount();

    void setPeriodCount(String id, int newPeriodCount);

    List<WorkSpec> getRunnable(int limit);

    int countAll();
}
