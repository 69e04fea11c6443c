package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class DefaultTypeResolver extends BridgeBase {
    @Override
    public final boolean isRewardedAd() {
        return true;
    }

    @Override // ad.mediation.BridgeBase
    public final String computeName() {
        return StringFog.decrypt("", "");
    }

    @Override // ad.mediation.BridgeBase
    public final HashMap buildHandlers() {
        return new HashMap();
    }

    @Override // ad.mediation.BridgeBase
    public final Class findClass(String str) {
        return null;
    }

    public DefaultTypeResolver(String str) {
        super(str);
    }
}
