package ad.mediation;

import com.hyprmx.android.sdk.core.HyprMXController;

import java.util.ArrayList;

public final class HyprMxPlacementControllerFunction implements BridgeHandler {
    public final HyprMxApi holder;
    public HyprMxPlacementControllerFunction(HyprMxApi holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((HyprMXController) args.get(0)).getPlacementController();
    }
}
