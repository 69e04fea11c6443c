package ad.mediation;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignIdGetter implements BridgeHandler {
    public final CampaignHolder holder;

    public CampaignIdGetter(CampaignHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        CampaignEx campaign = (CampaignEx) args2.get(0);
        return campaign.getId();
    }
}
