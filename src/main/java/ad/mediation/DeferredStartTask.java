package ad.mediation;

public final class DeferredStartTask extends BaseTask {
    public final Dispatcher owner;
    public final TaskCallback callback;

    public DeferredStartTask(Dispatcher owner, TaskCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.owner.startCallback = this.callback;

        boolean initialized;
        synchronized (this.owner) {
            initialized = this.owner.initialized;
        }

        if (initialized) {
            this.callback.onReady();
        }
    }
}
