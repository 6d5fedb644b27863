/*
 * Decides whether a camera capture result shows auto focus, auto exposure and auto white balance
 * all settled. Each part counts as settled when its mode is off or its state is in a fixed set of
 * states. The caller can narrow the exposure set to the converged state alone. The three states
 * are logged before the answer is returned.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraCaptureMetaData.AeMode;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfMode;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbMode;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.impl.CameraCaptureResult;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class ConvergenceUtils {
    public static final Set<AeState> AE_CONVERGED_NO_FLASH_STATES;
    public static final Set<AeState> AE_CONVERGED_STATES;
    public static final Set<AwbState> CONVERGED_AE_STATES;
    /**
     * Focused and not-focused outcomes both count, in both passive and locked modes.
     */
    public static final Set<AfState> CONVERGED_FOCUS_STATES = Collections.unmodifiableSet(EnumSet.of(AfState.PASSIVE_FOCUSED, AfState.PASSIVE_NOT_FOCUSED, AfState.LOCKED_FOCUSED, AfState.LOCKED_NOT_FOCUSED));

    static {
        AeState converged = AeState.CONVERGED;
        AeState flashRequired = AeState.FLASH_REQUIRED;
        AeState unknown = AeState.UNKNOWN;
        // In the default exposure set, FLASH_REQUIRED and UNKNOWN count as converged alongside
        // CONVERGED.
        AE_CONVERGED_STATES = Collections.unmodifiableSet(EnumSet.of(converged, flashRequired, unknown));
        // Holds white balance states, CONVERGED and UNKNOWN, and is the set the white balance
        // check uses.
        CONVERGED_AE_STATES = Collections.unmodifiableSet(EnumSet.of(AwbState.CONVERGED, AwbState.UNKNOWN));
        EnumSet of = EnumSet.of(converged, flashRequired, unknown);
        EnumSet copyOf = EnumSet.copyOf(of);
        // After both removals the set holds only CONVERGED. A FLASH_REQUIRED exposure therefore
        // passes the default check but fails this one.
        copyOf.remove(AeState.FLASH_REQUIRED);
        copyOf.remove(AeState.UNKNOWN);
        AE_CONVERGED_NO_FLASH_STATES = Collections.unmodifiableSet(copyOf);
    }

    public static boolean isConverged(CameraCaptureResult captureResult, boolean ignoreAeStateOnOff) {
        boolean focusReady;
        boolean aeReady = false;
        if (captureResult.getAfMode() == AfMode.OFF || CONVERGED_FOCUS_STATES.contains(captureResult.getAfState())) {
            focusReady = true;
        } else {
            focusReady = false;
        }
        boolean aeOff = captureResult.getAeMode() == AeMode.OFF;
        // Passing true requires exposure to be exactly CONVERGED, unless AE is off.
        Set<AeState> set = ignoreAeStateOnOff ? AE_CONVERGED_NO_FLASH_STATES : AE_CONVERGED_STATES;
        if (aeOff || set.contains(captureResult.getAeState())) {
            aeReady = true;
        }
        boolean awbReady = captureResult.getAwbMode() == AwbMode.OFF || CONVERGED_AE_STATES.contains(captureResult.getAwbState());
        StringBuilder sb = new StringBuilder();
        sb.append("checkCaptureResult, AE=");
        sb.append(captureResult.getAeState());
        sb.append("");
        sb.append(captureResult.getAfState());
        sb.append("");
        sb.append(captureResult.getAwbState());
        String sb2 = sb.toString();
        Logger.d("ConvergenceUtils", sb2);
        // All three must hold. With AE on, AF LOCKED_FOCUSED, AE FLASH_REQUIRED and AWB CONVERGED
        // give true only when ignoreAeStateOnOff is false.
        return focusReady && aeReady && awbReady;
    }
}
