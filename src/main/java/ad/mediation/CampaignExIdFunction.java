package ad.mediation;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignExIdFunction implements BridgeHandler {
    public final MintegralApi holder;
    public CampaignExIdFunction(MintegralApi holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((CampaignEx) args.get(0)).getId();
    }
}
