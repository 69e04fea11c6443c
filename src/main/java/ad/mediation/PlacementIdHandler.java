package ad.mediation;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class PlacementIdHandler implements BridgeHandler {
    public final UnityAdsDataSource owner;

    public PlacementIdHandler(UnityAdsDataSource dataSource) {
        this.owner = dataSource;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext ctx) {
        UnityAdsDataSource dataSource = this.owner;
        AdObject adObject = (AdObject) args.get(0);
        dataSource.getClass();
        return adObject.getPlacementId();
    }
}
