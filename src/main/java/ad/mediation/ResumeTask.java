package ad.mediation;

public final class ResumeTask extends BaseTask {

    public final ActivityHost host;

    public ResumeTask(ActivityHost host) {
        this.host = host;
    }

    @Override
    public final void execute() {
        host.controller.callbacks.onActivityResumed(host.activity);
    }
}
