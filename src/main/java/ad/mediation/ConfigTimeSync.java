package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ConfigTimeSync implements Listener {
    public final TimeTracker tracker;

    public ConfigTimeSync(TimeTracker holder){
        this.tracker = holder;
    }

    @Override
    public final void onReady() {
        AdConfig adConfig = ((Dispatcher)SdkCore.getInstance()).adConfig;
        long expiryTime;
        JSONObject configData;
        synchronized(adConfig){
            configData = adConfig.json;
        }
        expiryTime = configData.optLong(AdConfig.LAST_UPDATE_KEY, 0);
        if (expiryTime == 0) {
            this.tracker.lastValidated = Boolean.FALSE;

            expiryTime = adConfig.getExpiry();

            ErrorReporter.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), null, false);
        } else {
            this.tracker.lastValidated = Boolean.TRUE;
        }

        this.tracker.lastUpdateTime = adConfig.getLastUpdate();
        this.tracker.expiryTime = adConfig.getExpiry();
        this.tracker.lastUpdateDelta = expiryTime - this.tracker.lastUpdateTime;
        this.tracker.expiryDelta = expiryTime - this.tracker.expiryTime;
    }
}
