/*
 * Holds one shared SessionRepository in a static field. syncSession creates it lazily from
 * SessionRepository.Companion.getInstance and syncs it when it reports that a sync is needed.
 */
package unnamed;

public final class SessionRepositoryHolder {
    public static final SessionRepositoryHolder INSTANCE = new SessionRepositoryHolder();
    public static SessionRepository sharedSessionRepository;

    public final SessionRepository getSharedSessionRepository() {
        SessionRepository sessionRepository = sharedSessionRepository;
        if (sessionRepository != null) {
            return sessionRepository;
        }
        // Reached only when the field was never set: Intrinsics.u receives the property name and
        // null is returned.
        Intrinsics.u("sharedSessionRepository");
        return null;
    }

    public final void setSharedSessionRepository(SessionRepository sessionRepository) {
        Intrinsics.e(sessionRepository, "<set-?>");
        sharedSessionRepository = sessionRepository;
    }

    public static final void syncSession() {
        // Any exception from creating, checking or syncing the repository is caught and discarded,
        // so callers get no signal of failure.
        try {
            if (sharedSessionRepository == null) {
                INSTANCE.setSharedSessionRepository(SessionRepository.Companion.getInstance());
            }
            SessionRepositoryHolder sessionRepositoryHolder = INSTANCE;
            if (sessionRepositoryHolder.getSharedSessionRepository().needsSync()) {
                sessionRepositoryHolder.getSharedSessionRepository().sync();
            }
        } catch (Exception e) {
        }
    }
}
