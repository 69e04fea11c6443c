package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

// data object with json settings
public final class JsonSettings {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public boolean enabled;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public JsonSettings(JSONObject json) {
        if (json != null) {
            this.firstValue = json.optString(StringFog.decrypt("", ""));
            this.secondValue = json.optString(StringFog.decrypt("", ""));
            this.thirdValue = json.optString(StringFog.decrypt("", ""));
            this.fourthValue = json.optString(StringFog.decrypt("", ""));
            this.enabled = json.optBoolean(StringFog.decrypt("", ""));
        }
    }
}
