package ad.mediation;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.ArrayList;

public final class PlacementNameProvider implements ListFunction {
    public final TrackingLinkHolder owner;

    public PlacementNameProvider(TrackingLinkHolder trackingLinkHolder) {
        this.owner = trackingLinkHolder;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        TrackingLinkHolder trackingLinkHolder = this.owner;
        Placement placement = (Placement) arrayList.get(0);
        trackingLinkHolder.getClass();
        return placement.getName();
    }
}
