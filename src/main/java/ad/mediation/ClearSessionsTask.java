package ad.mediation;

import java.util.ArrayList;

// Task to clear active sessions
public final class ClearSessionsTask extends BaseTask {
    public final SessionMap owner;

    public ClearSessionsTask(SessionMap owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        ArrayList sessions = new ArrayList<>(this.owner.sessions.values());
        this.owner.sessions.clear();

        for (TrackedSession session : (ArrayList<TrackedSession>) sessions) {
            session.adSessionId = null;
            session.logger = null;
            AppLifecycleTracker instance = AppLifecycleTracker.getInstance();
            synchronized (instance) {
                instance.listeners.remove(session);
            }
        }
    }
}
