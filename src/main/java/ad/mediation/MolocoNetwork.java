package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.moloco.sdk.publisher.Moloco;

public final class MolocoNetwork extends AdapterDescriptor {

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return Moloco.class;
    }

    @Override
    public final String getNetworkId() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final BridgeBase createAdapter() {
        return new MolocoAdapter(StringFog.decrypt("", ""));
    }
}
