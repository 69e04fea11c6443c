package ad.mediation;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsAdViewGetter implements BridgeHandler {
    public final AdSession session;

    public ApsAdViewGetter(AdSession session2) {
        this.session = session2;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        ApsAd ad = (ApsAd) args2.get(0);
        return ad.getAdView();
    }
}
