package ad.mediation;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdType;

import java.util.ArrayList;

public final class AppLovinIncentivizedFilter implements BridgeHandler {
    public final IncentivizedAdListener listener;

    public AppLovinIncentivizedFilter(IncentivizedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext context) {
        IncentivizedAdListener listener = this.listener;
        AppLovinAd ad = (AppLovinAd) list.get(0);

        listener.getClass();
        return ad != null && ad.getType().equals(AppLovinAdType.INCENTIVIZED);
    }
}
