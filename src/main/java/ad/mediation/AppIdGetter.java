package ad.mediation;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

public final class AppIdGetter implements BridgeHandler {

    public final RewardHolder holder;

    public AppIdGetter(RewardHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        TTAdConfig config = (TTAdConfig) params.get(0);
        return config.getAppId();
    }
}
