package ad.mediation;

public final class RetryLoadTask extends BaseTask {

    public final LoadRequest request;

    public RetryLoadTask(LoadRequest request) {
        this.request = request;
    }

    @Override
    public final void execute() {
        request.owner.load(request.placement, request.listener, false);
    }
}
