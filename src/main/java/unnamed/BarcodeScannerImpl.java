/*
 * Runs on-device barcode detection through a DetectorEngine and reports metrics for each call.
 * updateModelState loads the engine and records whether it reported the thick model. detect times
 * one engine call, then logDetectionMetrics reports the outcome three ways: a throttled per-call
 * event, an aggregated entry recorded on a worker thread, and a telemetry log entry. close
 * releases the engine and reports a close event. The static isFirstRun flag is shared by every
 * instance and marks cold calls; detect, close and updateModelState are synchronized on the
 * instance, so one scanner never runs them at the same time.
 */
package unnamed;

import android.os.SystemClock;

import com.google.mlkit.common.MlKitException;

import java.util.List;

/**
 * The on-device barcode detector implementation.
 *
 */
public final class BarcodeScannerImpl
    extends DetectorBase {
  /**
   * Shared event logger, used here only to measure the byte size of the input image.
   */
  public static final EventLogger LOGGER = EventLogger.getInstance();

  public final ScannerOptions options;
  public final DetectorEngine detector;
  /**
   * Sees every frame before detection, because detect calls checkFrame on it first.
   */
  public final FrameFormatMonitor inputTracker = new FrameFormatMonitor();
  public final LatencyMetricsReporter metricsLogger;
  public final TelemetryReporter clearcutLogger;

  // True until a detection succeeds; set again when the scanner is closed.
  public static boolean isFirstRun = true;

  // Whether the engine reported the thick model when it was loaded.
  public boolean useThickModel;

  /**
   * Constructor to initialize the on-device barcode detector.
   *
   * @param options the scanner options.
   */
  public BarcodeScannerImpl(
      MlKitContext mlKitContext,
      ScannerOptions options,
      DetectorEngine nativeBarcodeDetector,
      LatencyMetricsReporter metricsLogger) {
    // Only the context and options are checked for null; the engine and metrics reporter are
    // stored as given, and a null one fails only when it is first used.
    GoogleServices.checkNotNull(mlKitContext, "MlKitContext can not be null");
    GoogleServices.checkNotNull(options, "BarcodeScannerOptions can not be null");
    this.options = options;
    this.detector = nativeBarcodeDetector;
    this.metricsLogger = metricsLogger;
    clearcutLogger = TelemetryReporter.create(mlKitContext.getApplicationContext());
  }

  @Override
  public final synchronized void updateModelState() throws MlKitException {
    // The flag stays false until this runs, so events logged before loading report the thin model
    // type.
    useThickModel = detector.load();
  }

  @Override
  public final synchronized void close() {
    // The engine is released before the cold-call flag is reset, so the next detect on any
    // instance is reported as a cold call.
    detector.release();
    isFirstRun = true;
    EventBuilder metricsEventBuilder = new EventBuilder();
    BarcodeEventBuilder barcodeEventBuilder = new BarcodeEventBuilder();
    metricsEventBuilder.setModelType(
        useThickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN);
    barcodeEventBuilder.setOptions(BarcodeMappings.mapOptions(options));
    metricsEventBuilder.setBarcodeEvent(barcodeEventBuilder.build());
    // The close event carries only the model type and the mapped options, with no detection data.
    metricsLogger.reportWithDefaults(EventFactory.create(metricsEventBuilder), MetricEvent.ON_DEVICE_BARCODE_CLOSE);
  }

  @Override
  public final Object runDetection(TaskInput input) throws MlKitException {
    // Any input that is not an ImageFrame fails here with a ClassCastException before detection
    // starts.
    return detect((ImageFrame) input);
  }

  // Builds an aggregated detection event for the given metrics.
  public final Event createAggregatedEvent(DetectionMetrics metrics,
                                           int eventCount,
                                           LatencyStats latencyStats) {
    // The model type is read when this runs, so it reflects the result of the last
    // updateModelState call.
    EventBuilder eventBuilder = new EventBuilder();
    eventBuilder.setModelType(
        useThickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN);
    AggregatedEventBuilder aggregatedEventBuilder = new AggregatedEventBuilder();
    aggregatedEventBuilder.setEventCount(eventCount);
    aggregatedEventBuilder.setDetectionMetrics(metrics);
    aggregatedEventBuilder.setLatencyStats(latencyStats);
    eventBuilder.setAggregatedEvent(aggregatedEventBuilder.build());
    return EventFactory.create(eventBuilder);
  }

  public final synchronized List<BarcodeResult> detect(
      ImageFrame image) throws MlKitException {
    final FrameFormatMonitor inputTracker = this.inputTracker;
    // Elapsed realtime is monotonic, so the measured duration is not affected by wall-clock
    // changes during detection.
    final long startTimeMillis = SystemClock.elapsedRealtime();
    final List<BarcodeResult> results;

    // Notify inputTracker about the received frame.
    inputTracker.checkFrame(image);

    // Run barcode detection.
    try {
      results = detector.detect(image);
    } catch (MlKitException detectionException) {
      // A failure is logged before it is rethrown. Error code 14 maps to MODEL_NOT_DOWNLOADED and
      // every other code maps to UNKNOWN_ERROR. Results are passed as null, so the format and
      // value-type lists stay empty. isFirstRun is left unchanged, so a retry is still reported as
      // a cold call.
      logDetectionMetrics(
          detectionException.getErrorCode() == 14
              ? DetectionError.MODEL_NOT_DOWNLOADED
              : DetectionError.UNKNOWN_ERROR, startTimeMillis, image, null);
      throw detectionException;
    }
    // Success is logged while isFirstRun still holds its old value, so the first successful call
    // is recorded as cold and later ones as warm.
    logDetectionMetrics(DetectionError.NO_ERROR, startTimeMillis, image, results);
    isFirstRun = false;
    return results;
  }

  /**
   * Builds the format and value-type lists once and feeds them to all three reports; results may
   * be null, as on the failure path in detect.
   */
  public final void logDetectionMetrics(DetectionError errorState, long startTime,
                                        ImageFrame image, List<BarcodeResult> results) {
    final ValueListBuilder formats = new ValueListBuilder();
    final ValueListBuilder valueTypes = new ValueListBuilder();
    if (results != null) {
      // Adds one format and one value type per result, in result order; two QR codes give two
      // identical format entries.
      for (final BarcodeResult result : results) {
        formats.add(BarcodeMappings.getFormat(result.getFormat()));
        valueTypes.add(BarcodeMappings.getValueType(result.getValueType()));
      }
    }
    // For example, a start of 5000 and a current reading of 5040 give an elapsed time of 40 ms.
    final long elapsedTime = SystemClock.elapsedRealtime() - startTime;
    // The event is built inside a supplier, so it is only built if the reporter emits it. The
    // supplier reads isFirstRun and useThickModel when it runs, not when it is created.
    final EventSupplier metricsEvent = () -> {
      final BarcodeEventBuilder barcodeEventBuilder = new BarcodeEventBuilder();
      final DetectionEventBuilder detectionEventBuilder = new DetectionEventBuilder();
      final ImageInfoBuilder imageInfoBuilder = new ImageInfoBuilder();
      detectionEventBuilder.setDurationMs(elapsedTime);
      detectionEventBuilder.setErrorCode(errorState);
      detectionEventBuilder.setIsColdCall(isFirstRun);
      detectionEventBuilder.setAutoManageModelOnBackground(true);
      detectionEventBuilder.setAutoManageModelOnLowMemory(true);
      barcodeEventBuilder.setDetectionEvent(detectionEventBuilder.build());
      barcodeEventBuilder.setOptions(BarcodeMappings.mapOptions(options));
      barcodeEventBuilder.setFormats(formats.build());
      barcodeEventBuilder.setValueTypes(valueTypes.build());
      final int format = image.getFormat();
      final int byteCount = LOGGER.getDataSize(image);
      InputImageFormat imageFormat;
      // Android image format codes; -1 marks a bitmap input.
      switch (format) {
        case 35:
          imageFormat = InputImageFormat.YUV_420_888;
          break;
        case 842094169:
          imageFormat = InputImageFormat.YV12;
          break;
        case 17:
          imageFormat = InputImageFormat.NV21;
          break;
        case 16:
          imageFormat = InputImageFormat.NV16;
          break;
        case -1:
          imageFormat = InputImageFormat.BITMAP;
          break;
        // Any code not listed is reported as UNKNOWN_FORMAT instead of failing; for example,
        // format 17 gives NV21, while an unlisted code falls through to here.
        default:
          imageFormat = InputImageFormat.UNKNOWN_FORMAT;
      }
      imageInfoBuilder.setImageFormat(imageFormat);
      imageInfoBuilder.setByteSize(byteCount);
      barcodeEventBuilder.setImageInfo(imageInfoBuilder.build());
      EventBuilder eventBuilder = new EventBuilder();
      eventBuilder.setModelType(useThickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN);
      eventBuilder.setBarcodeEvent(barcodeEventBuilder.build());
      return EventFactory.create(eventBuilder);
    };
    metricsLogger.reportThrottled(metricsEvent, MetricEvent.ON_DEVICE_BARCODE_DETECT);
    // The same fields, without duration or image details, form the aggregation key. Detections
    // that agree on error, cold flag, options, formats and value types are counted together along
    // with their elapsedTime.
    final DetectionMetricsBuilder metricsBuilder = new DetectionMetricsBuilder();
    metricsBuilder.setErrorCode(errorState);
    metricsBuilder.setIsColdCall(isFirstRun);
    metricsBuilder.setOptions(BarcodeMappings.mapOptions(options));
    metricsBuilder.setFormats(formats.build());
    metricsBuilder.setValueTypes(valueTypes.build());
    final Object metricsKey = metricsBuilder.build();
    DetectionCallback callback = new DetectionCallback(this);
    // Aggregated recording is posted to a worker thread, so it does not run inside the
    // synchronized detect call.
    TaskExecutor.workerThreadExecutor().execute(() ->
        metricsLogger.recordAndReport(MetricEvent.AGGREGATED_ON_DEVICE_BARCODE_DETECTION, metricsKey, elapsedTime, callback));

    // The telemetry entry uses wall-clock times, with the start taken as the end minus the
    // measured duration; for example, an end of 1000040 with an elapsed time of 40 gives a start
    // of 1000000. The first argument is 24302 with the thick model and 24301 otherwise.
    final long endTimeMillis = System.currentTimeMillis();
    clearcutLogger.log(useThickModel ? 24302 : 24301,
        errorState.getCode(),
        (endTimeMillis - elapsedTime),
        endTimeMillis);
  }
}
