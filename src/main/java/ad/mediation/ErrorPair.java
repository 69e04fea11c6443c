package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.ufe76;

public final class ErrorPair {
    public final ufe76 error;
    public final String message;

    public ErrorPair(ufe76 error, String message) {
        this.error = error;
        this.message = message;
    }

    @Override
    public final String toString() {
        return this.error + StringFog.decrypt("", "") + this.message;
    }
}
