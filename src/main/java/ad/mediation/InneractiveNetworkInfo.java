package ad.mediation;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InneractiveNetworkInfo extends AdapterDescriptor {

    @Override
    public final String getVersionName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getAdapterClass() {
        return InneractiveAdManager.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final BridgeBase createBridge() {
        return new InneractiveBridge(StringFog.decrypt("", ""));
    }
}
