package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringFogKeys extends AdapterSuper {
    // Decrypted once when the class loads; the results are not kept.
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
