package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdDataUrlFunction implements BridgeHandler {
    public final HyBidApi holder;
    public AdDataUrlFunction(HyBidApi holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((AdData) args.get(0)).getURL();
    }
}
