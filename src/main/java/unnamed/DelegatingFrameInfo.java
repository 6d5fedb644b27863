/*
 * Capture-result view that forwards camera state queries to an optional wrapped
 * CameraCaptureResult while always reporting its own TagBundle. When no result is wrapped, each 3A
 * and flash getter returns its UNKNOWN constant, and getTimestamp falls back to the stored
 * timestamp, where -1 marks that none was given. populateExifData and getCaptureResult run the
 * interface's default bodies instead of asking the wrapped result.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.CameraCaptureMetaData.AeMode;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfMode;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbMode;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.impl.CameraCaptureMetaData.FlashState;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public class DelegatingFrameInfo implements CameraCaptureResult {

    public final CameraCaptureResult captureResult;
    public final TagBundle tagBundle;
    /**
     * Fallback used only when captureResult is null; -1 means absent and makes getTimestamp throw.
     */
    public final long timestamp;

    public DelegatingFrameInfo(TagBundle tagBundle, CameraCaptureResult cameraCaptureResult) {
        // No explicit timestamp is stored, so getTimestamp succeeds only if the wrapped result is
        // non-null.
        this(cameraCaptureResult, tagBundle, -1L);
    }

    public DelegatingFrameInfo(TagBundle tagBundle, long timestamp) {
        // Without a wrapped result, every state getter returns UNKNOWN and this timestamp is the
        // only source of time.
        this(null, tagBundle, timestamp);
    }

    public DelegatingFrameInfo(CameraCaptureResult cameraCaptureResult, TagBundle tagBundle, long timestamp) {
        this.captureResult = cameraCaptureResult;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    @Override
    public void populateExifData(ExifData.Builder builder) {
        // Runs the interface default, not the wrapped result's implementation.
        CameraCaptureResult.super.populateExifData(builder);
    }

    @Override
    public TagBundle getTagBundle() {
        // Returned even when a wrapped result exists, so the wrapped result's own tag bundle is
        // never exposed.
        return this.tagBundle;
    }

    @Override
    public FlashState getFlashState() {
        CameraCaptureResult cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? FlashState.UNKNOWN : cameraCaptureResult.getFlashState();
    }

    @Override
    public long getTimestamp() {
        CameraCaptureResult cameraCaptureResult = this.captureResult;
        // The wrapped result wins over the stored value: built with (result, bundle, 500L), the
        // result's timestamp is returned and 500 is ignored.
        if (cameraCaptureResult != null) {
            return cameraCaptureResult.getTimestamp();
        }
        long time = this.timestamp;
        // Reached with -1 when the TagBundle-and-result constructor was given a null result.
        if (time == -1) {
            throw new IllegalStateException("No timestamp is available.");
        }
        return time;
    }

    @Override
    public AwbState getAwbState() {
        CameraCaptureResult cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? AwbState.UNKNOWN : cameraCaptureResult.getAwbState();
    }

    @Override
    public AwbMode getAwbMode() {
        CameraCaptureResult cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? AwbMode.UNKNOWN : cameraCaptureResult.getAwbMode();
    }

    @Override
    public AfMode getAfMode() {
        CameraCaptureResult cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? AfMode.UNKNOWN : cameraCaptureResult.getAfMode();
    }

    @Override
    public AeState getAeState() {
        CameraCaptureResult cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? AeState.UNKNOWN : cameraCaptureResult.getAeState();
    }

    @Override
    public CaptureResult getCaptureResult() {
        // Default body, so the wrapped result's camera2 CaptureResult is not consulted here.
        return CameraCaptureResult.super.getCaptureResult();
    }

    @Override
    public AeMode getAeMode() {
        CameraCaptureResult cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? AeMode.UNKNOWN : cameraCaptureResult.getAeMode();
    }

    @Override
    public AfState getAfState() {
        CameraCaptureResult cameraCaptureResult = this.captureResult;
        return cameraCaptureResult == null ? AfState.UNKNOWN : cameraCaptureResult.getAfState();
    }
}
