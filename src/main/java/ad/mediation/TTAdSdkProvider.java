package ad.mediation;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TTAdSdkProvider extends BaseInfo {

    @Override
    public final String getSdkName() {
        String s = StringFog.decrypt("", "");
        return s;
    }

    @Override
    public final Class getSdkClass() {
        return TTAdSdk.class;
    }
}
