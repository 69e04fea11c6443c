package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class AdParamsVideoClicksFunction implements BridgeHandler {
    public final HyBidApi holder;
    public AdParamsVideoClicksFunction(HyBidApi holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((AdParams) args.get(0)).getVideoClicks();
    }
}
