package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Reports latency and usage metrics for one module. Report times and pending timings are kept per
 * Registry, and each registry is reported at most once per 30 seconds.
 */
public final class LatencyMetricsReporter {
    /**
     * Maps an optional module name to the dynamite module id whose version the constructor reads.
     */
    public static final ReadOnlyMap MODULE_NAMES = ReadOnlyMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");
    public static ReadOnlyList cachedLanguages;
    public final String appVersion;
    public final ConfigProvider configProvider;
    public final String moduleName;
    public final String packageName;
    public final MetricSink reporter;
    public final CancelEvent optionalModelFuture;
    public final CancelEvent languageFuture;
    public final int moduleVersion;
    public final Map lastReportTimes = new HashMap();
    public final Map pendingTimings = new HashMap();

    public LatencyMetricsReporter(Context context, ConfigProvider configProvider, MetricSink metricSink, String str) {
        this.packageName = context.getPackageName();
        this.appVersion = AppInfo.getVersionName(context);
        this.configProvider = configProvider;
        this.reporter = metricSink;
        ModuleInitializer.initialize();
        this.moduleName = str;
        // Both lookups start in the background so the constructor does not wait. report and
        // getModelId use their results only once they have finished.
        this.optionalModelFuture = TaskExecutor.getInstance().submit(() -> ModelIdResolver.getInstance().resolveModelId(this.moduleName));
        this.languageFuture = TaskExecutor.getInstance().submit(configProvider::get);
        ReadOnlyMap moduleNames = MODULE_NAMES;
        // -1 when the module has no dynamite module id
        this.moduleVersion = moduleNames.containsKey(str) ? DynamiteModule.c(context, (String) moduleNames.get(str)) : -1;
    }

    /**
     * Nearest-rank percentile over a sorted, non-empty list. For 4 values, 75 gives index ceil(3)
     * - 1 = 2, 100 gives index 3, and 0 gives index 0 through the max clamp.
     */
    public static long percentileValue(List list, double d) {
        return ((Long) list.get(Math.max(((int) Math.ceil((d / 100.0d) * list.size())) - 1, 0))).longValue();
    }

    /**
     * Built once per process under the class lock. Later system locale changes do not reach the
     * cached list.
     */
    public static ReadOnlyList getLanguages() {
        ReadOnlyList immutableList;
        synchronized (LatencyMetricsReporter.class) {
            immutableList = cachedLanguages;
            if (immutableList == null) {
                SystemLocaleList languages = ConfigAccess.localesOf(Resources.getSystem().getConfiguration());
                ReadOnlyListBuilder builder = new ReadOnlyListBuilder();
                for (int i = 0; i < languages.size(); i++) {
                    builder.add(AppInfo.toLanguageCode(languages.get(i)));
                }
                cachedLanguages = builder.build();
                immutableList = cachedLanguages;
            }
        }
        return immutableList;
    }

    public final void reportWithDefaults(MessageSerializer messageSerializer, Registry registry) {
        report(messageSerializer, registry, getModelId());
    }

    public final void report(final MessageSerializer messageSerializer, final Registry registry, final String str) {
        TaskExecutor.getBackgroundExecutor().execute(() -> {
            messageSerializer.setRegistry(registry);
            String name = messageSerializer.getName();
            Callback callback = new Callback();
            callback.setPackageName(this.packageName);
            callback.setAppVersion(this.appVersion);
            callback.setLanguages(LatencyMetricsReporter.getLanguages());
            callback.setEnabled(Boolean.TRUE);
            callback.setMetricName(name);
            callback.setModelId(str);
            // Uses the config future only when it is done. Otherwise it asks the provider directly
            // on this background thread instead of blocking.
            callback.setConfigValue(this.languageFuture.isDone() ? (String) this.languageFuture.getResult() : this.configProvider.get());
            callback.setMaxAttempts(10);
            callback.setModuleVersion(this.moduleVersion);
            messageSerializer.setCallback(callback);
            this.reporter.send(messageSerializer);
        });
    }

    public final void reportThrottled(ThrottledMetric throttledMetric, Registry registry) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!isReportDue(registry, elapsedRealtime, 30L)) {
            return;
        }
        // Shares the per-registry timestamp with recordAndReport, so either path holds back the
        // other for the same registry.
        this.lastReportTimes.put(registry, Long.valueOf(elapsedRealtime));
        MessageSerializer createMessage = throttledMetric.createMessage();
        reportWithDefaults(createMessage, registry);
    }

    public final void recordAndReport(final Registry registry, final Object obj, long j, final MessageFactory messageFactory) {
        // The sample is recorded before the throttle check, so timings keep collecting between
        // reports.
        if (!this.pendingTimings.containsKey(registry)) {
            this.pendingTimings.put(registry, MultimapFactory.create());
        }
        ((Converter) this.pendingTimings.get(registry)).record(obj, j);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!isReportDue(registry, elapsedRealtime, 30L)) {
            return;
        }
        // The time is stored before the background summary runs, so a call within the next 30
        // seconds only records.
        this.lastReportTimes.put(registry, Long.valueOf(elapsedRealtime));
        TaskExecutor.getBackgroundExecutor().execute(() -> {
            Converter converter = (Converter) this.pendingTimings.get(registry);
            if (converter != null) {
                for (Object key : converter.keys()) {
                    ArrayList arrayList = new ArrayList(converter.convert(key));
                    Collections.sort(arrayList);
                    LatencyStatsBuilder builder = new LatencyStatsBuilder();
                    Iterator it = arrayList.iterator();
                    long j2 = 0;
                    while (it.hasNext()) {
                        j2 += ((Long) it.next()).longValue();
                    }
                    // Integer division truncates the average, so values 1, 2 give 1.
                    builder.setAverage(j2 / arrayList.size());
                    builder.setMaximum(LatencyMetricsReporter.percentileValue(arrayList, 100.0d));
                    builder.setP75(LatencyMetricsReporter.percentileValue(arrayList, 75.0d));
                    builder.setMedian(LatencyMetricsReporter.percentileValue(arrayList, 50.0d));
                    builder.setP25(LatencyMetricsReporter.percentileValue(arrayList, 25.0d));
                    builder.setMinimum(LatencyMetricsReporter.percentileValue(arrayList, 0.0d));
                    LatencyStats build = builder.build();
                    MessageSerializer create = messageFactory.create(key, arrayList.size(), build);
                    this.reportWithDefaults(create, registry);
                }
                // All samples for this registry are dropped once every key has been reported.
                this.pendingTimings.remove(registry);
            }
        });
    }

    /**
     * Falls back to a synchronous lookup while the background lookup is still running.
     */
    public final String getModelId() {
        if (this.optionalModelFuture.isDone()) {
            return (String) this.optionalModelFuture.getResult();
        }
        String moduleName = this.moduleName;
        return ModelIdResolver.getInstance().resolveModelId(moduleName);
    }

    /**
     * True on a registry's first report. After that it is true only when more than 30 seconds have
     * passed since the stored time.
     */
    public final boolean isReportDue(Registry registry, long j, long j2) {
        if (this.lastReportTimes.get(registry) == null) {
            return true;
        }
        return j - ((Long) this.lastReportTimes.get(registry)).longValue() > TimeUnit.SECONDS.toMillis(30L);
    }
}
