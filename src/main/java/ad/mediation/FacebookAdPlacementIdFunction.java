package ad.mediation;

import com.facebook.ads.Ad;

import java.util.ArrayList;

public final class FacebookAdPlacementIdFunction implements BridgeHandler {
    public final FacebookApi holder;
    public FacebookAdPlacementIdFunction(FacebookApi holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((Ad) args.get(0)).getPlacementId();
    }
}
