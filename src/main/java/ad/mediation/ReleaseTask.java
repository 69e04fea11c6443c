package ad.mediation;

public final class ReleaseTask extends BaseTask {
    public final VideoSession state;

    public ReleaseTask(VideoSession session) {
        this.state = session;
    }

    @Override // ad.mediation.BaseTask
    public final void execute() {
        this.state.controller.player.getClass();
    }
}
