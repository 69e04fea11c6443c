package ad.mediation;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.ArrayList;

// Wrapper for getting media extra info
public final class PangleMediaExtraGetter implements BridgeHandler {
    public final RewardHolder holder;

    public PangleMediaExtraGetter(RewardHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        RewardHolder holder = this.holder;
        PangleAd pangleAd = (PangleAd) list.get(0);
        holder.getClass();
        return pangleAd.getMediaExtraInfo();
    }
}
