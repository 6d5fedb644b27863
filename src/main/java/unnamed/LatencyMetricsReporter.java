/*
 * Builds and sends ML Kit usage and latency messages for one module name. The constructor starts
 * two background lookups, a library version and an SDK instance id. report and getModelId use
 * those results once they have succeeded and otherwise redo the lookup inline. reportThrottled
 * sends at most one message per registry each 30 seconds. recordAndReport buffers timings per
 * registry and, when a report is due, has a worker thread turn them into mean and percentile
 * statistics. Both throttled paths share lastReportTimes, so they count against the same window
 * per registry.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_barcode.zzbw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwf;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxb;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.vision.barcode.internal.zzk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Reports latency and usage metrics for one module. Report times and pending timings are kept per
 * zzrc, and each registry is reported at most once per 30 seconds.
 */
public final class LatencyMetricsReporter {
    /**
     * Only module names present as keys here get a remote version from DynamiteModule; the value
     * is the name passed to that lookup.
     */
    public static final zzcu MODULE_NAMES = zzcu.zzc("optional-module-barcode", "com.google.android.gms.vision.barcode");
    /**
     * Null until the first getLanguages call; after that it is shared by all instances.
     */
    public static zzcs cachedLanguages;
    public final String appVersion;
    public final SharedPrefManager configProvider;
    public final String moduleName;
    public final String packageName;
    public final zzwf reporter;
    public final Task optionalModelFuture;
    public final Task languageFuture;
    public final int moduleVersion;
    /**
     * Time of the last accepted report per registry, in SystemClock.elapsedRealtime milliseconds.
     */
    public final Map lastReportTimes = new HashMap();
    /**
     * Timings collected per registry since the last due report; filled on the caller's thread and
     * drained, then removed, by the worker task in recordAndReport.
     */
    public final Map pendingTimings = new HashMap();

    public LatencyMetricsReporter(Context context, SharedPrefManager configProvider, zzwf metricSink, String str) {
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.configProvider = configProvider;
        this.reporter = metricSink;
        zzxb.zza();
        this.moduleName = str;
        // Runs off the constructor's thread; getModelId falls back to the same LibraryVersion call
        // if this task has not succeeded yet.
        this.optionalModelFuture = MLTaskExecutor.getInstance().scheduleCallable(() -> LibraryVersion.getInstance().getVersion(this.moduleName));
        this.languageFuture = MLTaskExecutor.getInstance().scheduleCallable(configProvider::getMlSdkInstanceId);
        zzcu moduleNames = MODULE_NAMES;
        // -1 when the module has no dynamite module id
        this.moduleVersion = moduleNames.containsKey(str) ? DynamiteModule.getRemoteVersion(context, (String) moduleNames.get(str)) : -1;
    }

    /**
     * Nearest-rank percentile of an ascending list: index = ceil(d/100 * n) - 1, clamped at 0. For
     * n = 4, d = 50 gives index 1, d = 0 gives index 0 and d = 100 gives index 3. An empty list
     * throws IndexOutOfBoundsException.
     */
    public static long percentileValue(List list, double d) {
        return ((Long) list.get(Math.max(((int) Math.ceil((d / 100.0d) * list.size())) - 1, 0))).longValue();
    }

    /**
     * Builds the tag list from the system locales once, under the class lock, so later locale
     * changes are not reflected.
     */
    public static zzcs getLanguages() {
        zzcs immutableList;
        synchronized (LatencyMetricsReporter.class) {
            immutableList = cachedLanguages;
            if (immutableList == null) {
                LocaleListCompat languages = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                zzcp builder = new zzcp();
                for (int i = 0; i < languages.size(); i++) {
                    builder.zzd(CommonUtils.languageTagFromLocale(languages.get(i)));
                }
                cachedLanguages = builder.zzf();
                immutableList = cachedLanguages;
            }
        }
        return immutableList;
    }

    public final void reportWithDefaults(zzwe messageSerializer, zzrc registry) {
        report(messageSerializer, registry, getModelId());
    }

    public final void report(final zzwe messageSerializer, final zzrc registry, final String str) {
        // On the worker executor, the serializer gets the registry first. Its zzd() value becomes
        // the name on the zzvb. The filled zzvb is handed back through zzc before the serializer
        // goes to the sink.
        MLTaskExecutor.workerThreadExecutor().execute(() -> {
            messageSerializer.zzb(registry);
            String name = messageSerializer.zzd();
            zzvb callback = new zzvb();
            callback.zzb(this.packageName);
            callback.zzc(this.appVersion);
            callback.zzh(LatencyMetricsReporter.getLanguages());
            callback.zzg(Boolean.TRUE);
            callback.zzl(name);
            callback.zzj(str);
            // If the background instance-id lookup has not succeeded, the id is fetched again
            // synchronously on this worker thread.
            callback.zzi(this.languageFuture.isSuccessful() ? (String) this.languageFuture.getResult() : this.configProvider.getMlSdkInstanceId());
            callback.zzd(10);
            callback.zzk(this.moduleVersion);
            messageSerializer.zzc(callback);
            this.reporter.zza(messageSerializer);
        });
    }

    public final void reportThrottled(zzwo throttledMetric, zzrc registry) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Calls inside the window return before any message is built, and the stored time is not
        // moved.
        if (!isReportDue(registry, elapsedRealtime, 30L)) {
            return;
        }
        this.lastReportTimes.put(registry, Long.valueOf(elapsedRealtime));
        zzwe createMessage = throttledMetric.zza();
        reportWithDefaults(createMessage, registry);
    }

    public final void recordAndReport(final zzrc registry, final Object obj, long j, final zzk messageFactory) {
        // Timings are added on every call, even when no report is due, so they accumulate until
        // the next due report.
        if (!this.pendingTimings.containsKey(registry)) {
            this.pendingTimings.put(registry, zzbw.zzz());
        }
        ((zzcy) this.pendingTimings.get(registry)).zzt(obj, j);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!isReportDue(registry, elapsedRealtime, 30L)) {
            return;
        }
        this.lastReportTimes.put(registry, Long.valueOf(elapsedRealtime));
        // For each key the worker sorts that key's values, computes the mean and five percentiles,
        // and reports one message from messageFactory with the key and the sample count.
        MLTaskExecutor.workerThreadExecutor().execute(() -> {
            zzcy converter = (zzcy) this.pendingTimings.get(registry);
            if (converter != null) {
                for (Object key : converter.zzw()) {
                    ArrayList arrayList = new ArrayList(converter.zze(key));
                    Collections.sort(arrayList);
                    zzqb builder = new zzqb();
                    Iterator it = arrayList.iterator();
                    long j2 = 0;
                    while (it.hasNext()) {
                        j2 += ((Long) it.next()).longValue();
                    }
                    // Integer division truncates. Sorted values 10, 20, 30, 45 give mean 105 / 4 =
                    // 26, p75 at index 2 = 30 and p25 at index 0 = 10.
                    builder.zza(j2 / arrayList.size());
                    builder.zzc(LatencyMetricsReporter.percentileValue(arrayList, 100.0d));
                    builder.zzf(LatencyMetricsReporter.percentileValue(arrayList, 75.0d));
                    builder.zzd(LatencyMetricsReporter.percentileValue(arrayList, 50.0d));
                    builder.zzb(LatencyMetricsReporter.percentileValue(arrayList, 25.0d));
                    builder.zze(LatencyMetricsReporter.percentileValue(arrayList, 0.0d));
                    zzqd build = builder.zzg();
                    zzwe create = messageFactory.zza(key, arrayList.size(), build);
                    this.reportWithDefaults(create, registry);
                }
                // Dropping the entry makes the next recordAndReport call start a fresh collection
                // through zzbw.zzz().
                this.pendingTimings.remove(registry);
            }
        });
    }

    public final String getModelId() {
        if (this.optionalModelFuture.isSuccessful()) {
            return (String) this.optionalModelFuture.getResult();
        }
        String moduleName = this.moduleName;
        return LibraryVersion.getInstance().getVersion(moduleName);
    }

    /**
     * Due when the registry has no stored time or more than 30,000 ms have passed. A last report
     * at 10,000 and now 40,000 gives false; 40,001 gives true.
     */
    public final boolean isReportDue(zzrc registry, long j, long j2) {
        if (this.lastReportTimes.get(registry) == null) {
            return true;
        }
        return j - ((Long) this.lastReportTimes.get(registry)).longValue() > TimeUnit.SECONDS.toMillis(30L);
    }
}
