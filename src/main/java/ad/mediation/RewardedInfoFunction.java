package ad.mediation;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.ArrayList;

public final class RewardedInfoFunction implements BridgeHandler {
    public final InterstitialInfoHolder holder;

    public RewardedInfoFunction(InterstitialInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        RewardedAd ad = (RewardedAd) args.get(0);
        this.holder.getClass();
        return ad.getInfo();
    }
}
