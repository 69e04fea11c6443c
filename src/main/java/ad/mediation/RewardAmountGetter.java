package ad.mediation;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.ArrayList;

public final class RewardAmountGetter implements ListFunction {
    public final RewardHolder holder;

    public RewardAmountGetter(RewardHolder rewardHolder) {
        holder = rewardHolder;
    }

    @Override
    public final Object apply(ArrayList context, CallContext params) {
        RewardHolder rewardHolder = this.holder;
        PAGRewardItem item = (PAGRewardItem) context.get(0);
        rewardHolder.getClass();
        return item.getRewardAmount();
    }
}
