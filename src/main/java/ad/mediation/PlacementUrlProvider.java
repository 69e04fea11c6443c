package ad.mediation;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class PlacementUrlProvider implements BridgeHandler {
    public final PlacementHolder holder;

    public PlacementUrlProvider(PlacementHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        TJPlacementData data = (TJPlacementData) receivers.get(0);
        return data.getUrl();
    }
}
