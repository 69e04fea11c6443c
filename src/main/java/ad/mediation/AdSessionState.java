package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

public final class AdSessionState {
    public Registry adapter;
    public AdViewWrapper adView;
    public List trackers;
    public int retryCount;

    static {
        StringFog.decrypt("", "");
    }
}
