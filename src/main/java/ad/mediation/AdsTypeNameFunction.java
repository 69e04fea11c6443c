package ad.mediation;

import io.bidmachine.AdRequestParameters;

import java.util.ArrayList;

public final class AdsTypeNameFunction implements BridgeHandler {
    public final AdsTypeHolder holder;

    public AdsTypeNameFunction(AdsTypeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        AdRequestParameters params = (AdRequestParameters) args.get(0);
        this.holder.getClass();
        return params.getAdsType().getName();
    }
}
