package ad.mediation;

import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.ArrayList;

public final class PlacementTypeGetter implements BridgeHandler {

    public final AdHolder holder;

    public PlacementTypeGetter(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        AdAdapter adapter = (AdAdapter) params.get(0);
        return adapter.getPlacementType();
    }
}
