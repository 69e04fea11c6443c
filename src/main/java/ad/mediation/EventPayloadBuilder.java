package ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayloadBuilder extends BaseEventBuilder {
    public static final String TAG = StringFog.decrypt("", "");
    public final int adType;
    public final Handler handler;
    public int retryCount;
    public int sendState;
    public final String sessionId;

    public EventPayloadBuilder(Context context, SessionState sessionState, int adType, String sessionId, long timestamp) {
        super(context, sessionState, timestamp);
        this.adType = adType;
        this.retryCount = 0;
        this.sendState = 1;
        this.sessionId = sessionId;
        HandlerThread eventThread = new HandlerThread(StringFog.decrypt("", ""));
        eventThread.start();
        this.handler = new Handler(eventThread.getLooper());
    }

    @Override
    public final JSONObject build(JSONObject payload, boolean addSessionInfo, boolean addMediationParameter, boolean doNotShowAdConfig) throws JSONException {
        long timestamp;
        long clockTime;
        synchronized (EventPayloadBuilder.this) {
            timestamp = Calendar.getInstance().getTimeInMillis();
            clockTime = SystemClock.elapsedRealtime();
        }
        JSONObject result = super.build(payload, addSessionInfo, addMediationParameter, doNotShowAdConfig);
        try {
            long oldTimestamp = result.optLong(KeyNames.TIMESTAMP_KEY);
            result.remove(KeyNames.TIMESTAMP_KEY);
            if (oldTimestamp != 0) {
                long diff = timestamp - oldTimestamp;
                // the current times are kept under their own keys before being replaced by the stored ones
                result.put(StringFog.decrypt("", ""), timestamp);
                result.put(StringFog.decrypt("", ""), clockTime);
                timestamp = oldTimestamp;
                clockTime -= diff;
            }
            result.put(StringFog.decrypt("", ""), timestamp);
            result.put(StringFog.decrypt("", ""), clockTime);
            result.put(StringFog.decrypt("", ""), EventPayloadBuilder.this.sessionId);
            result.put(StringFog.decrypt("", ""), EventPayloadBuilder.this.adType);
            result.put(StringFog.decrypt("", ""), EventPayloadBuilder.this.retryCount == 0 ? 1 : EventPayloadBuilder.this.retryCount);
            if (SdkCore.getInstance().isDebugEnabled()) {
                result.put(StringFog.decrypt("", ""), true);
            }
            result.put(StringFog.decrypt("", ""), SdkCore.getInstance().getAppKey());
            ExtraData extra = ((Dispatcher) SdkCore.getInstance()).extraData;
            if (extra != null) {
                String extraData = extra.getValue();
                if (!TextUtils.isEmpty(extraData)) {
                    result.put(StringFog.decrypt("", ""), extraData);
                }
                JSONArray ea = extra.getArray();
                if (ea != null) {
                    result.put(StringFog.decrypt("", ""), ea);
                }
            }
            if (addMediationParameter) {
                addDeviceInfo(result);
            }
        } catch (JSONException e) {
            Logger.logError(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return result;
    }

    public final synchronized void postEvent(String eventId, JSONObject meta, JSONObject payload, boolean narrow, PostCallback postCallback) {
        this.handler.post(new PostEventTask(this, eventId, meta, payload, narrow, postCallback));
    }

    public final synchronized void addDeviceInfo(JSONObject payload) {
        DeviceInfo info = SdkRegistry.instance().getDeviceInfo();
        JSONObject deviceInfo = JsonKeys.buildDeviceJson(info.deviceModel, info.deviceMake, info.osVersion, info.appVersion);
        try {
            payload.put(StringFog.decrypt("", ""), deviceInfo);
        } catch (JSONException e) {
            Logger.logError(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }
}
