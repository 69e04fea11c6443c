package ad.mediation;

public final class ReportTask extends BaseTask {
    public final SendingHolder holder;

    public ReportTask(SendingHolder holder, AdMessenger sender, String category) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        SessionTracker.clearSendingFlag(holder.owner.callback.target.session);
    }
}
