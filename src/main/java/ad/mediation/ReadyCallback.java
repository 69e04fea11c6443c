package ad.mediation;

public final class ReadyCallback implements Listener {
    public final SessionTracker addSessionStartCallback;

    public ReadyCallback(SessionTracker addSessionStartCallback) {
        this.addSessionStartCallback = addSessionStartCallback;
    }

    @Override
    public final void onReady() {
        SessionTracker tracker = this.addSessionStartCallback;
        synchronized (tracker) {
            tracker.started = true;
            tracker.scheduleSend(true);
        }
    }
}
