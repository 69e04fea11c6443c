package ad.mediation;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class InneractiveFullscreenFunction implements BridgeHandler {
    public final InneractiveApi holder;
    public InneractiveFullscreenFunction(InneractiveApi holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((InneractiveAdSpot) args.get(0)).getAdContent().isFullscreenAd();
    }
}
