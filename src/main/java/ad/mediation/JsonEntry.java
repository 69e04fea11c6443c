package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEntry implements Comparable {
    public final JsonHolder holder;

    public JsonEntry(JsonHolder holder) {
        this.holder = holder;
    }

    public final String getOptionalString() {
        JSONObject json;
        synchronized (this) {
            json = holder.json;
        }
        return json.optString(StringFog.decrypt("", ""), null);
    }

    public final long getIntValue() {
        JSONObject json;
        synchronized (this) {
            json = holder.json;
        }
        return json.optInt(StringFog.decrypt("", ""));
    }

    @Override
    public final int compareTo(Object obj) {
        JsonEntry that = (JsonEntry) obj;
        JSONObject json;
        synchronized (this) {
            json = holder.json;
        }
        long targetScore = json.optLong(StringFog.decrypt("", ""));
        long score = that.getLongValue();
        if (targetScore >= score) {
            if (targetScore != score) {
                return 1;
            }
            long size = getIntValue();
            long targetSize = that.getIntValue();
            if (size < targetSize) {
                return -1;
            }
            return size == targetSize ? 0 : 1;
        }
        return -1;
    }

    public final synchronized JSONObject getJson() {
        return holder.json;
    }

    public final long getLongValue() {
        JSONObject json;
        synchronized (this) {
            json = holder.json;
        }
        return json.optLong(StringFog.decrypt("", ""));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonEntry.class != obj.getClass()) {
            return false;
        }
        JsonEntry that = (JsonEntry) obj;
        if (holder.id.equals(that.holder.id)) {
            return true;
        }
        return false;
    }

    public final synchronized void stripFields(int priority) {
        JSONObject json2 = holder.json;
        if (json2 != null) {
            JsonKeys.removeKeys(json2, priority, Arrays.asList(new String[]{FieldNames.defaultKey}));
        }
    }

    public final void putValue(String value) {
        try {
            JSONObject json;
            synchronized (this) {
                json = holder.json;
            }
            json.put(StringFog.decrypt("", ""), value);
        } catch (JSONException e) {
        }
    }

    @Override
    public final int hashCode() {
        JSONObject json;
        synchronized (this) {
            json = holder.json;
        }
        if (holder.id != null) {
            return holder.id.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        JSONObject json;
        synchronized (this) {
            json = holder.json;
        }
        return json.toString();
    }
}
