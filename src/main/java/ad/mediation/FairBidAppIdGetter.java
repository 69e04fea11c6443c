package ad.mediation;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class FairBidAppIdGetter implements ListFunction {
    public final VariantHolder holder;

    public FairBidAppIdGetter(VariantHolder variantHolder){
        this.holder = variantHolder;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList list, CallContext callContext) {
        FairBid.AdsConfig config = (FairBid.AdsConfig) list.get(0);
        return config.appId;
    }
}
