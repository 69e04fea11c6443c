package ad.mediation;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeTracker {

    public static final String TAG = StringFog.decrypt("", "");

    public final int adjustmentType;
    public long localEnd;
    public long localStart;
    public long validAnchor;
    public long invalidAnchor;
    public Boolean lastValidated = null;

    public TimeTracker(int adjustmentType) {
        this.adjustmentType = adjustmentType;

        SdkCore sdkCore = SdkCore.getInstance();
        ConfigTimeSync task = new ConfigTimeSync(this);
        Dispatcher dispatcher = (Dispatcher) sdkCore;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new DispatcherTask(dispatcher, task));
        }
    }

    public final void adjust(JSONObject object) {
        try {
            final long timestamp;
            final boolean validated;
            final int type = object.optInt(StringFog.decrypt("", ""), 1);
            if (type == adjustmentType || Math.abs((localEnd - localStart)
                    - (object.optLong(StringFog.decrypt("", ""))
                    - object.optLong(StringFog.decrypt("", "")))) <= 10L) {
                timestamp = object.optLong(StringFog.decrypt("", "")) + validAnchor;
                object.put(StringFog.decrypt("", ""), validAnchor);
                validated = true;
            } else {
                timestamp = object.optLong(StringFog.decrypt("", "")) + invalidAnchor;
                object.put(StringFog.decrypt("", ""), invalidAnchor);
                validated = false;
            }
            object.put(KeyNames.TIMESTAMP, timestamp);
            if (!lastValidated) {
                object.put(StringFog.decrypt("", ""), false);
            }
            adjustTimestamp(object, validated);
            adjustDuration(object, validated);
        } catch (JSONException ignored) {
        }
    }

    public final void adjustTimestamp(JSONObject object, boolean validated) {
        if (object.has(StringFog.decrypt("", ""))) {
            long timestamp = validated
                    ? object.optLong(StringFog.decrypt("", "")) + validAnchor
                    : object.optLong(StringFog.decrypt("", "")) + invalidAnchor;
            try {
                object.put(StringFog.decrypt("", ""), timestamp);
            } catch (JSONException ignored) {
            }
        }
    }

    public final void adjustDuration(JSONObject object, boolean validated) {
        try {
            JSONObject duration = object.optJSONObject(StringFog.decrypt("", ""));
            if (duration != null) {
                final Long adjustedValue;
                if (validated) {
                    long value = duration.optLong(StringFog.decrypt("", ""));
                    adjustedValue = value > 0 ? value + validAnchor : null;
                } else {
                    long value = duration.optLong(StringFog.decrypt("", ""));
                    adjustedValue = value > 0 ? value + invalidAnchor : null;
                }
                if (adjustedValue != null) {
                    duration.put(StringFog.decrypt("", ""), adjustedValue);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    public final boolean tryAdjust(JSONObject object) {
        if (!object.has(StringFog.decrypt("", ""))
                && !object.has(StringFog.decrypt("", "")) && lastValidated != null) {
            try {
                adjust(object);
                return true;
            } catch (Exception e) {
                String s1 = StringFog.decrypt("", "");
                ErrorReporter.report(TAG, s1, e, false);
                return false;
            }
        } else {
            return false;
        }
    }
}
