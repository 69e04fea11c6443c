package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AdConstants {
    public static final String TAG = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }
}
