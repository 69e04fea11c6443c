package ad.mediation;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MetadataEventDispatcher implements Tracker {
    public static final String TAG = StringFog.decrypt("", "");

    public Tracker delegate;
    public final DefaultTracker fallbackDelegate = new DefaultTracker();

    @Override
    public void onImpression(JSONObject e, View tagView, Object segmentation) {
        e = attachMetadata(e, segmentation);
        logEvent(StringFog.decrypt("", ""), e);
        (delegate == null ? this.fallbackDelegate : delegate).onImpression(e, tagView, segmentation);
    }

    @Override
    public final void onRender(JSONObject e, View tagView, WebViewCallbackHandler javaScriptEvaluator, Object segmentation) {
        e = attachMetadata(e, segmentation);
        logEvent(StringFog.decrypt("", ""), e);
        (delegate == null ? this.fallbackDelegate : delegate).onRender(e, tagView, javaScriptEvaluator, segmentation);
    }

    @Override
    public final void onClick(JSONObject e, View tagView, Object segmentation) {
        e = attachMetadata(e, segmentation);
        logEvent(StringFog.decrypt("", ""), e);
        (delegate == null ? this.fallbackDelegate : delegate).onClick(e, tagView, segmentation);
    }

    @Override
    public final void onVisibilityChanged(JSONObject e, View tagView, Object percent) {
        e = attachMetadata(e, percent);
        logEvent(StringFog.decrypt("", ""), e);
        (delegate == null ? fallbackDelegate : delegate).onVisibilityChanged(e, tagView, percent);
    }

    @Override
    public final void onProgress(JSONObject e, View tagView, TrackerProgress percent, Object segmentation) {
        e = attachMetadata(e, segmentation);
        logEvent(StringFog.decrypt("", ""), e);
        (delegate == null ? fallbackDelegate : delegate).onProgress(e, tagView, percent, segmentation);
    }

    @Override
    public final void onLoad(JSONObject e, View tagView, Object percent) {
        e = attachMetadata(e, percent);
        logEvent(StringFog.decrypt("", ""), e);
        (delegate == null ? this.fallbackDelegate : delegate).onLoad(e, tagView, percent);
    }

    @Override
    public final void onQuartile(JSONObject e, View tagView, TrackerProgress percent, Object segmentation) {
        e = attachMetadata(e, segmentation);
        logEvent(StringFog.decrypt("", ""), e);
        (delegate == null ? this.fallbackDelegate : delegate).onQuartile(e, tagView, percent, segmentation);
    }

    @Override
    public void onDestroy(JSONObject e, View tagView, Object segmentation) {
        e = attachMetadata(e, segmentation);
        logEvent(StringFog.decrypt("", ""), e);
        (delegate == null ? this.fallbackDelegate : delegate).onDestroy(e, tagView, segmentation);
    }

    public abstract String buildId(Object adView);

    // Adds the event id and timestamp unless the event already carries them
    public final JSONObject attachMetadata(JSONObject event, Object adView) {
        try {
            String e_id = KeyNames.eventIdKey;
            if (!event.has(e_id)) {
                event.put(e_id, buildId(adView));
            }
            String e_tm = KeyNames.eventTimeKey;
            if (!event.has(e_tm)) {
                String format = TimeKeys.timeFormat;
                event.put(e_tm, Calendar.getInstance().getTimeInMillis());
            }
        } catch (JSONException jsonException) {
            Logger.error(TAG, TAG, StringFog.decrypt("", ""), jsonException, null, false);
        }
        return event;
    }

    public final void logEvent(String eventName, JSONObject data) {
        Logger.debug(TAG, TAG, MessageBuilder2.build("", "",
                new StringBuilder().append(this.getClass().getName()), eventName), data, false);
    }
}
