package ad.mediation;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;

public final class RewardedInterstitialInfoFunction implements BridgeHandler {
    public final DisplayHolder holder;

    public RewardedInterstitialInfoFunction(DisplayHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        this.holder.getClass();
        RewardedInterstitialAd ad = (RewardedInterstitialAd) AdapterSuper.getArgument(args, 0, RewardedInterstitialAd.class);
        return ad.getResponseInfo();
    }
}
