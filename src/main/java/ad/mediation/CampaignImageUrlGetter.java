package ad.mediation;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignImageUrlGetter implements ListFunction {
    public final CampaignAdapter adapter;

    public CampaignImageUrlGetter(CampaignAdapter campaignAdapter){
        this.adapter = campaignAdapter;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList list, CallContext callContext) {
        CampaignEx campaign = (CampaignEx) list.get(0);
        return campaign.getImageUrl();
    }
}
