package ad.mediation;

public final class ScheduleTask extends BaseTask {

    public final LifecycleTask target;

    public ScheduleTask(LifecycleTask target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        MainThread.dispatch(target);
    }
}
