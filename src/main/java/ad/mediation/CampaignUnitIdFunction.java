package ad.mediation;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignUnitIdFunction implements ListFunction {

    public final CampaignHolder owner;

    public CampaignUnitIdFunction(CampaignHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, CallContext callContext) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        return campaign.getCampaignUnitId();
    }
}
