package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

public final class StaticResourceTypeFunction implements BridgeHandler {
    public final HyBidApi holder;
    public StaticResourceTypeFunction(HyBidApi holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((StaticResource) args.get(0)).getCreativeType();
    }
}
