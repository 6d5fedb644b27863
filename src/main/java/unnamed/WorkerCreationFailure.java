/*
 * Immutable value holding a worker class name, its WorkManager parameters and the throwable raised
 * while creating that worker; the constructor rejects null for any of the three through Kotlin's
 * parameter checks.
 */
package unnamed;

import androidx.work.WorkerParameters;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerCreationFailure {
    public final String workerClassName;
    public final WorkerParameters workerParameters;
    public final Throwable throwable;

    public WorkerCreationFailure(String workerClassName, WorkerParameters workerParameters, Throwable throwable) {
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.workerClassName = workerClassName;
        this.workerParameters = workerParameters;
        this.throwable = throwable;
    }
}
