package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig extends ConfigHolder {
    public static final String STATE_KEY = StringFog.decrypt("", "");
    public static final String EXPIRY_KEY = StringFog.decrypt("", "");
    public static final String LAST_UPDATE_KEY = StringFog.decrypt("", "");
    public final int timeoutMs = (int) TimeUnit.SECONDS.toMillis(120L);
    public final String nameKey = StringFog.decrypt("", "");
    public final String defaultValue = StringFog.decrypt("", "");

    public AdConfig(ConfigFields configFields) {
        this.fields = configFields;
    }

    public final String getName() {
        JSONObject jSONObject;
        synchronized (this) {
            jSONObject = this.config;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject(StringFog.decrypt("", ""));
        if (optJSONObject != null) {
            return optJSONObject.optString(StringFog.decrypt("", ""), defaultValue);
        }
        return defaultValue;
    }

    public final long getLastUpdate() {
        JSONObject jSONObject;
        synchronized (this) {
            jSONObject = this.config;
        }
        return jSONObject.optLong(LAST_UPDATE_KEY, 0L);
    }

    public final long getExpiry() {
        JSONObject jSONObject;
        synchronized (this) {
            jSONObject = this.config;
        }
        return jSONObject.optLong(EXPIRY_KEY, 0L);
    }

    public final int getRequestLimit() {
        if (((Dispatcher) SdkCore.getInstance()).enabled) {
            JSONObject jSONObject;
            synchronized (this) {
                jSONObject = this.config;
            }
            if (jSONObject.optBoolean(StringFog.decrypt("", ""), false)) {
                return getCacheLimit();
            }
        }
        return getConfig().optInt(StringFog.decrypt("", ""), 9850);
    }

    public final int getBatchSize() {
        JSONObject jSONObject;
        synchronized (this) {
            jSONObject = this.config;
        }
        return jSONObject.optInt(StringFog.decrypt("", ""), 40);
    }

    public final List getIdList() {
        ConfigFields configFields = this.fields;
        JSONObject jSONObject = configFields.data;
        String str = configFields.listKey;
        List idList = new ArrayList<>();
        String str2 = JsonKeys.TAG;
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray != null) {
            idList = JsonKeys.toList(optJSONArray);
        }
        JSONObject jSONObject2;
        synchronized (this) {
            jSONObject2 = this.config;
        }
        String key = StringFog.decrypt("", "");
        List extraIds = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject2.optJSONArray(key);
        idList.addAll(optJSONArray2 != null ? JsonKeys.toList(optJSONArray2) : extraIds);
        return idList;
    }

    public final int getCacheLimit() {
        JSONObject jSONObject;
        synchronized (this) {
            jSONObject = this.config;
        }
        return jSONObject.optInt(StringFog.decrypt("", ""), 1000000);
    }
}
