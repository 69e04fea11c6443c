package ad.mediation;

import com.vungle.warren.model.Placement;

import java.util.ArrayList;

public final class IncentivizedGetter implements ListFunction {
    public final PlacementAdapter adapter;

    public IncentivizedGetter(PlacementAdapter placementAdapter) {
        this.adapter = placementAdapter;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList list, CallContext callContext) {
        Placement placement = (Placement) list.get(0);
        return placement.isIncentivized();
    }
}
