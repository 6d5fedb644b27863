package unnamed;

import android.hardware.camera2.CaptureResult;

/**
 * Wraps an optional capture result together with its own tags. Each status getter reports UNKNOWN
 * when no result is wrapped.
 */
public class DelegatingFrameInfo implements CaptureResultInfo {

    public final CaptureResultInfo captureResult;
    public final CaptureTags tagBundle;
    public final long timestamp;

    /**
     * Stores -1 as "no timestamp", so the timestamp can then come only from the wrapped result.
     */
    public DelegatingFrameInfo(CaptureTags tagBundle, CaptureResultInfo cameraCaptureResult) {
        this(cameraCaptureResult, tagBundle, -1L);
    }

    /**
     * No result is wrapped here, so every status getter reports UNKNOWN.
     */
    public DelegatingFrameInfo(CaptureTags tagBundle, long timestamp) {
        this(null, tagBundle, timestamp);
    }

    public DelegatingFrameInfo(CaptureResultInfo cameraCaptureResult, CaptureTags tagBundle, long timestamp) {
        this.captureResult = cameraCaptureResult;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    @Override
    public void populateExifData(ExifInfo.Builder builder) {
        // Uses the shared default implementation with this wrapper as the source.
        CaptureResultInfoDefaults.populateExifData(this, builder);
    }

    @Override
    public CaptureTags getTags() {
        // Tags always come from this object, never from the wrapped result.
        return this.tagBundle;
    }

    @Override
    public FlashStatus getFlashStatus() {
        CaptureResultInfo cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? FlashStatus.UNKNOWN : cameraCaptureResult.getFlashStatus();
    }

    /**
     * The wrapped result's timestamp wins over the stored one. With no result and the stored -1,
     * this throws; for example, the first constructor given a null result.
     */
    @Override
    public long getTimestamp() {
        CaptureResultInfo cameraCaptureResult = this.captureResult;
        if (cameraCaptureResult != null) {
            return cameraCaptureResult.getTimestamp();
        }
        long time = this.timestamp;
        if (time == -1) {
            throw new IllegalStateException("No timestamp is available.");
        }
        return time;
    }

    @Override
    public WhiteBalanceStatus getWhiteBalanceStatus() {
        CaptureResultInfo cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? WhiteBalanceStatus.UNKNOWN : cameraCaptureResult.getWhiteBalanceStatus();
    }

    @Override
    public WhiteBalanceMode getWhiteBalanceMode() {
        CaptureResultInfo cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? WhiteBalanceMode.UNKNOWN : cameraCaptureResult.getWhiteBalanceMode();
    }

    @Override
    public FocusMode getFocusMode() {
        CaptureResultInfo cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? FocusMode.UNKNOWN : cameraCaptureResult.getFocusMode();
    }

    @Override
    public ExposureStatus getExposureStatus() {
        CaptureResultInfo cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? ExposureStatus.UNKNOWN : cameraCaptureResult.getExposureStatus();
    }

    @Override
    public CaptureResult getCaptureResult() {
        return CaptureResultInfoDefaults.getCaptureResult(this);
    }

    @Override
    public ExposureMode getExposureMode() {
        CaptureResultInfo cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? ExposureMode.UNKNOWN : cameraCaptureResult.getExposureMode();
    }

    @Override
    public FocusStatus getFocusStatus() {
        CaptureResultInfo cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? FocusStatus.UNKNOWN : cameraCaptureResult.getFocusStatus();
    }
}
