package ad.mediation;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PagSdkInfo extends BaseInfo {
    @Override
    public final Class getSdkClass() {
        return PAGSdk.class;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("",
            "");
    }
}
