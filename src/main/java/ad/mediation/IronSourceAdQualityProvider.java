package ad.mediation;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class IronSourceAdQualityProvider extends StaticHookProvider {
    @Override
    public String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class getTargetClass() {
        return IronSourceAdQuality.class;
    }

    @Override
    public String getMethodName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Hook createHook() {
        return new StaticMethodHook(StringFog.decrypt("", ""));
    }
}
