package ad.mediation;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

// Wrapper for getting campaign icon URL
public final class CampaignIconUrlGetter implements BridgeHandler {
    public final CampaignHolder holder;

    public CampaignIconUrlGetter(CampaignHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        CampaignHolder holder = this.holder;
        CampaignEx campaignData = (CampaignEx) list.get(0);
        holder.getClass();
        return campaignData.getIconUrl();
    }
}
