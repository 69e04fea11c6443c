package ad.mediation;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

public final class PlacementNameHandler implements BridgeHandler {
    public final DataSource owner;

    public PlacementNameHandler(DataSource dataSource) {
        this.owner = dataSource;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext ctx) {
        DataSource dataSource = this.owner;
        IronSourceBannerLayout ironSourceBannerLayout = (IronSourceBannerLayout) args.get(0);
        dataSource.getClass();
        return ironSourceBannerLayout.getPlacementName();
    }
}
