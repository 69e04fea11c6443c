package ad.mediation;

public final class DelayedPlacementCall extends Task {
    public final Loader loader;
    public final String placementId;
    public final String eventName;

    public DelayedPlacementCall(Loader loader, String placementId, String eventName) {
        this.loader = loader;
        this.placementId = placementId;
        this.eventName = eventName;
    }

    @Override // ad.mediation.Task
    public final void run() {
        this.loader.load(this.placementId, this.eventName);
    }
}
