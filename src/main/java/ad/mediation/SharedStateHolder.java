package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SharedStateHolder {
    public static final String TAG = StringFog.decrypt("", "");
    public static final SharedStateHolder INSTANCE = new SharedStateHolder();

    public volatile boolean ready;
    public volatile IdListSnapshot state;

    public final void clear() {
        synchronized (this) {
            state = null;
            ready = false;
        }
    }
}
