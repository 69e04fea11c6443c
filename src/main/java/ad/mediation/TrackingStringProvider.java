package ad.mediation;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class TrackingStringProvider implements ListFunction {
    public final CampaignReader owner;

    public TrackingStringProvider(CampaignReader campaignReader) {
        this.owner = campaignReader;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        CampaignReader campaignReader = this.owner;
        CampaignEx campaignEx = (CampaignEx) arrayList.get(0);
        campaignReader.getClass();
        return campaignEx.getNativeVideoTrackingString();
    }
}
