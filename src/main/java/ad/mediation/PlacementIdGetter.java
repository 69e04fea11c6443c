package ad.mediation;

import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;

public final class PlacementIdGetter implements BridgeHandler {

    public final CampaignHolder holder;

    public PlacementIdGetter(CampaignHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        MBridgeIds ids = (MBridgeIds) params.get(0);
        return ids.getPlacementId();
    }
}
