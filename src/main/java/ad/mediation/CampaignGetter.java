package ad.mediation;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import java.util.ArrayList;

public final class CampaignGetter implements BridgeHandler {

    public final ActivityHolder holder;

    public CampaignGetter(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        MTGRewardVideoActivity activity = (MTGRewardVideoActivity) params.get(0);
        return activity.getCampaignEx();
    }
}
