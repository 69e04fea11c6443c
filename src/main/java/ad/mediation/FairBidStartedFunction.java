package ad.mediation;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class FairBidStartedFunction implements BridgeHandler {
    public final VariantHolder holder;
    public FairBidStartedFunction(VariantHolder holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return FairBid.assertStarted();
    }
}
