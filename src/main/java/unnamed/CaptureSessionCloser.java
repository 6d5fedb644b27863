/*
 * Lets camera capture sessions be finished by hand on devices with the quirk where onClosed is not
 * called. Around an action on one session, it first reports configure failure to the sessions
 * listed before it and then runs the action. Last, it reports closure to the sessions ahead of it
 * in the ordered list. Without the quirk only the action runs.
 */
package unnamed;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.core.impl.Quirks;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CaptureSessionCloser {
    public final CaptureSessionOnClosedNotCalledQuirk quirk;

    public CaptureSessionCloser(Quirks quirks) {
        // Null when the device lacks the quirk, which hasQuirk turns into false.
        this.quirk = quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public final void closeSessions(Set<SynchronizedCaptureSession> sessions) {
        for (SynchronizedCaptureSession session : sessions) {
            session.getStateCallback().onClosed(session);
        }
    }

    public final void abortSessions(Set<SynchronizedCaptureSession> sessions) {
        for (SynchronizedCaptureSession session : sessions) {
            session.getStateCallback().onConfigureFailed(session);
        }
    }

    public void dispatchCaptureSessions(SynchronizedCaptureSession sessionToSet, List<SynchronizedCaptureSession> sessions, List<SynchronizedCaptureSession> orderedSessions, CaptureAction action) {
        if (hasQuirk()) {
            // Collects the sessions before sessionToSet: for [A, B, C] with C, A and B get
            // onConfigureFailed. If sessionToSet is absent, every session does. The set keeps list
            // order and drops repeats.
            Set<SynchronizedCaptureSession> closeSessions = new LinkedHashSet<>();
            for (SynchronizedCaptureSession session : sessions) {
                if (session == sessionToSet) {
                    break;
                }
                closeSessions.add(session);
            }
            abortSessions(closeSessions);
        }
        action.invoke(sessionToSet);
        if (hasQuirk()) {
            // Same scan over the ordered list, run after the action so those sessions are reported
            // closed only once it has run.
            Set<SynchronizedCaptureSession> closeSessions2 = new LinkedHashSet<>();
            for (SynchronizedCaptureSession session2 : orderedSessions) {
                if (session2 == sessionToSet) {
                    break;
                }
                closeSessions2.add(session2);
            }
            closeSessions(closeSessions2);
        }
    }

    public boolean hasQuirk() {
        return this.quirk != null;
    }

    @FunctionalInterface
    public interface CaptureAction {
        void invoke(SynchronizedCaptureSession session);
    }
}
