package ad.mediation;

import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InMobiNetworkAdapter extends AdapterDescriptor {
    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return InMobiSdk.class;
    }

    @Override
    public final String getBridgeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final BridgeBase createBridge() {
        return new InMobiBridge(StringFog.decrypt("", ""));
    }
}
