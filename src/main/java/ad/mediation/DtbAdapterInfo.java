package ad.mediation;

import com.amazon.device.ads.DTBAdRequest;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DtbAdapterInfo extends AdapterDescriptor {
    @Override // ad.mediation.AdapterDescriptor
    public final String getTag() {
        return StringFog.decrypt("", "");
    }

    @Override // ad.mediation.AdapterDescriptor
    public final Class getAdClass() {
        return DTBAdRequest.class;
    }

    @Override // ad.mediation.AdapterDescriptor
    public final String getPlacementName() {
        return StringFog.decrypt("", "");
    }

    @Override // ad.mediation.AdapterDescriptor
    public final BridgeBase createAdapter() {
        return new AdSession(StringFog.decrypt("", ""));
    }
}
