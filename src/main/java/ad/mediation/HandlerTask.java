package ad.mediation;

public final class HandlerTask extends BaseTask {
    public final Dispatcher owner;
    public final Listener listener;

    public HandlerTask(Dispatcher owner2, Listener listener2) {
        this.owner = owner2;
        this.listener = listener2;
    }

    @Override
    public final void execute() {
        this.owner.listeners.add(this.listener);
        boolean started;
        synchronized (this.owner) {
            started = this.owner.started;
        }
        // a listener added after start is notified right away
        if (started) {
            this.listener.onStarted();
        }
    }
}
