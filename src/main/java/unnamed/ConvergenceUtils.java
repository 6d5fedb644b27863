package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class ConvergenceUtils {
    public static final Set<AeState> AE_CONVERGED_NO_FLASH_STATES;
    public static final Set<AeState> AE_CONVERGED_STATES;
    public static final Set<AwbState> CONVERGED_AE_STATES;
    public static final Set<FocusState> CONVERGED_FOCUS_STATES = Collections.unmodifiableSet(EnumSet.of(FocusState.PASSIVE_FOCUSED, FocusState.PASSIVE_NOT_FOCUSED, FocusState.LOCKED_FOCUSED, FocusState.LOCKED_NOT_FOCUSED));

    static {
        AeState converged = AeState.CONVERGED;
        AeState flashRequired = AeState.FLASH_REQUIRED;
        AeState unknown = AeState.UNKNOWN;
        AE_CONVERGED_STATES = Collections.unmodifiableSet(EnumSet.of(converged, flashRequired, unknown));
        CONVERGED_AE_STATES = Collections.unmodifiableSet(EnumSet.of(AwbState.CONVERGED, AwbState.UNKNOWN));
        EnumSet of = EnumSet.of(converged, flashRequired, unknown);
        EnumSet copyOf = EnumSet.copyOf(of);
        copyOf.remove(AeState.FLASH_REQUIRED);
        copyOf.remove(AeState.UNKNOWN);
        AE_CONVERGED_NO_FLASH_STATES = Collections.unmodifiableSet(copyOf);
    }

    public static boolean isConverged(CaptureResultInfo captureResult, boolean ignoreAeStateOnOff) {
        boolean focusReady;
        boolean aeReady = false;
        if (captureResult.getFocusMode() == FocusMode.OFF || CONVERGED_FOCUS_STATES.contains(captureResult.getFocusState())) {
            focusReady = true;
        } else {
            focusReady = false;
        }
        boolean aeOff = captureResult.getAeMode() == AeMode.OFF;
        Set<AeState> set = ignoreAeStateOnOff ? AE_CONVERGED_NO_FLASH_STATES : AE_CONVERGED_STATES;
        if (aeOff || set.contains(captureResult.getAeState())) {
            aeReady = true;
        }
        boolean awbReady = captureResult.getAwbMode() == AwbMode.OFF || CONVERGED_AE_STATES.contains(captureResult.getAwbState());
        StringBuilder sb = new StringBuilder();
        sb.append("checkCaptureResult, AE=");
        sb.append(captureResult.getAeState());
        sb.append("");
        sb.append(captureResult.getFocusState());
        sb.append("");
        sb.append(captureResult.getAwbState());
        String sb2 = sb.toString();
        CameraLog.debug("ConvergenceUtils", sb2);
        return focusReady && aeReady && awbReady;
    }
}
