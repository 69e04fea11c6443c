package ad.mediation;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import java.util.ArrayList;

public final class RewardItemProvider implements BridgeHandler {
    public final RewardHost host;

    public RewardItemProvider(RewardHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        return ((RewardedAd) BridgeArgs.castArg(receivers, 0, RewardedAd.class)).getRewardItem();
    }
}
