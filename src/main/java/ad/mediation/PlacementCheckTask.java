package ad.mediation;

public final class PlacementCheckTask extends BaseTask {
    public final PlacementOwner owner;
    public final String placementName;

    public PlacementCheckTask(PlacementOwner owner, String placementName) {
        super();
        this.owner = owner;
        this.placementName = placementName;
    }

    @Override
    public final void run() {
        if (KeyNames.trackedPlacements.contains(this.placementName)) {
            MainThread.runLater(new PlacementRunnable(this));
        }
    }
}
