package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Constants {
    public static final String TAG_VALUE = StringFog.decrypt("", "");
}
