package ad.mediation;

import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;

import java.util.ArrayList;

public final class AdSpotProvider implements BridgeHandler {
    public final AdSpotHolder holder;

    public AdSpotProvider(AdSpotHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController) receivers.get(0);
        return controller.getAdSpot();
    }
}
