package ad.mediation;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class IconUrlFunction implements ListFunction {

    public final IconHolder owner;

    public IconUrlFunction(IconHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, CallContext callContext) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        return campaign.getIconUrl();
    }
}
