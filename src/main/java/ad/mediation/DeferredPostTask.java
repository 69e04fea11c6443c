package ad.mediation;

public final class DeferredPostTask extends BaseTask {
    public final ServiceController controller;

    public DeferredPostTask(ServiceController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        MainThread.post(new DeferredPostRunnable(this));
    }
}
