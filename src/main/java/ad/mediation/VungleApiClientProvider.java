package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.ads.internal.network.VungleApiClient;

public final class VungleApiClientProvider extends ClassHookProvider {
    @Override
    public String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class getTargetClass() {
        return VungleApiClient.class;
    }

    @Override
    public Hook createHook() {
        return new NamedMethodHook(StringFog.decrypt("", ""));
    }
}
