package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import io.bidmachine.BidMachine;

public final class BidMachineNetworkAdapter extends AdapterDescriptor {
    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return BidMachine.class;
    }

    @Override
    public final String getBridgeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final BridgeBase createBridge() {
        return new DisplayHolder(StringFog.decrypt("", ""));
    }
}
