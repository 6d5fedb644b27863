package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CaptureSessionCloser {
    public final CaptureSessionOnClosedNotCalledQuirk quirk;

    public CaptureSessionCloser(QuirkSet quirks) {
        this.quirk = quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public final void closeSessions(Set<SessionHandle> sessions) {
        for (SessionHandle session : sessions) {
            session.getStateCallback().onClosed(session);
        }
    }

    public final void abortSessions(Set<SessionHandle> sessions) {
        for (SessionHandle session : sessions) {
            session.getStateCallback().onAborted(session);
        }
    }

    public void dispatchCaptureSessions(SessionHandle sessionToSet, List<SessionHandle> sessions, List<SessionHandle> orderedSessions, CaptureAction action) {
        if (hasQuirk()) {
            Set<SessionHandle> closeSessions = new LinkedHashSet<>();
            for (SessionHandle session : sessions) {
                if (session == sessionToSet) {
                    break;
                }
                closeSessions.add(session);
            }
            abortSessions(closeSessions);
        }
        action.invoke(sessionToSet);
        if (hasQuirk()) {
            Set<SessionHandle> closeSessions2 = new LinkedHashSet<>();
            for (SessionHandle session2 : orderedSessions) {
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
        void invoke(SessionHandle session);
    }
}
