package ad.mediation;

public final class DeferredCallTask extends BaseTask {
    public final DeferredCallHolder holder;

    public DeferredCallTask(DeferredCallHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        MainThread.postDeferred(new DeferredCallRunnable(this));
    }

}
