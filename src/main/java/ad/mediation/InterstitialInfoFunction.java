package ad.mediation;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class InterstitialInfoFunction implements BridgeHandler {
    public final InterstitialInfoHolder holder;

    public InterstitialInfoFunction(InterstitialInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        InterstitialAd ad = (InterstitialAd) args.get(0);
        this.holder.getClass();
        return ad.getInfo();
    }
}
