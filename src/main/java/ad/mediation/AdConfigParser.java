package ad.mediation;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfigParser {
    public ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    public final String name;
    public final JSONObject extras;
    public final List<String> resources;
    public final String clickUrl;
    public final String trackingUrl;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdConfigParser(JSONObject json) {
        this.name = StringInterner.intern(json.optString(StringFog.decrypt("", "")));
        String intern = StringInterner.intern(json.optString(StringFog.decrypt("", "")));
        if (!TextUtils.isEmpty(intern)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(intern));
        }
        this.extras = json.optJSONObject(StringFog.decrypt("", ""));
        String resourcesKey = StringFog.decrypt("", "");
        List<String> fallback = new ArrayList<>();
        JSONArray array = json.optJSONArray(resourcesKey);
        this.resources = array != null ? JsonKeys.toList(array) : fallback;
        this.clickUrl = StringInterner.intern(json.optString(StringFog.decrypt("", "")));
        this.trackingUrl = StringInterner.intern(json.optString(StringFog.decrypt("", "")));
    }
}
