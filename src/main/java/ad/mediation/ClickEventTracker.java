package ad.mediation;

import android.app.Activity;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

public final class ClickEventTracker extends AdEventListener {
    public final Environment owner;
    public final boolean sendAsClick;
    public ClickEventTracker(Environment environment, boolean sendAsClick) {
        this.owner = environment;
        this.sendAsClick = sendAsClick;
    }
    @Override public void onViewShown(JSONObject data, View view, Activity activity) { reportEvent(StringFog.decrypt("", ""), data, view, null, activity); }
    @Override public void onViewClicked(JSONObject data, View view, Activity activity) { reportEvent(StringFog.decrypt("", ""), data, view, null, activity); }
    @Override public void onWebViewEvent(JSONObject data, View view, WebViewCallbackHandler handler, Object activity) { reportEvent(StringFog.decrypt("", ""), data, view, handler, (Activity) activity); }
    @Override public void onViewHidden(JSONObject data, View view, Activity activity) { reportEvent(StringFog.decrypt("", ""), data, view, null, activity); }
    @Override public void onViewRemoved(JSONObject data, View view, Activity activity) { reportEvent(StringFog.decrypt("", ""), data, view, null, activity); }
    @Override public void onProgressUpdate(JSONObject data, View view, TrackerProgress progress, Object activity) { reportEvent(StringFog.decrypt("", ""), data, view, progress, (Activity) activity); }
    @Override public void onProgressComplete(JSONObject data, View view, TrackerProgress progress, Object activity) { reportEvent(StringFog.decrypt("", ""), data, view, progress, (Activity) activity); }
    @Override public void onActivityProgressUpdate(JSONObject data, View view, TrackerProgress progress, Activity activity) { reportEvent(StringFog.decrypt("", ""), data, view, progress, activity); }
    @Override public void onViewDetached(JSONObject data, View view, Activity activity) { reportEvent(StringFog.decrypt("", ""), data, view, null, activity); }
    @Override public void onWebViewActivityEvent(JSONObject data, View view, WebViewCallbackHandler handler, Activity activity) { reportEvent(StringFog.decrypt("", ""), data, view, handler, activity); }
    @Override public void onActivityProgressComplete(JSONObject data, View view, TrackerProgress progress, Activity activity) { reportEvent(StringFog.decrypt("", ""), data, view, progress, activity); }
    public void reportEvent(String str, JSONObject data, View view, Object extra, Activity activity) {
        Environment.dispatchEvent(owner, MessageBuilder2.appendDecrypted("", "", new StringBuilder(), str), sendAsClick, false, Arrays.asList(data, view, extra, activity));
    }
}
