package ad.mediation;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

public final class WebViewEventBridge extends WebViewEventListener {
    public final Environment environment;
    public final boolean logEnabled;

    public WebViewEventBridge(Environment environment, boolean z) {
        super();
        this.environment = environment;
        this.logEnabled = z;
    }

    @Override
    public final void onPageStarted(JSONObject data, WebView webView, View webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, webView, null, webView1);
    }

    @Override
    public final void onPageError(JSONObject data, WebView webView, View webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, webView, null, webView1);
    }

    @Override
    public final void onRender(JSONObject data, View view, WebViewCallbackHandler fullScreenAdSession, Object webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, (WebView) view, fullScreenAdSession, (View) webView1);
    }

    @Override
    public final void onPageFinished(JSONObject data, WebView webView, View webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, webView, null, webView1);
    }

    @Override
    public final void onAdShown(JSONObject data, WebView webView, View webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, webView, null, webView1);
    }

    @Override
    public final void onProgress(JSONObject data, View view, TrackerProgress progress, Object webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, (WebView) view, progress, (View) webView1);
    }

    @Override
    public final void onQuartile(JSONObject data, View view, TrackerProgress percent, Object webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, (WebView) view, percent, (View) webView1);
    }

    @Override
    public final void onProgressWeb(JSONObject data, WebView webView, TrackerProgress percent, View webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, webView, percent, webView1);
    }

    @Override
    public final void onVideoStarted(JSONObject data, WebView webView, View webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, webView, null, webView1);
    }

    @Override
    public final void onVideoEnded(JSONObject data, WebView webView, WebViewCallbackHandler fullScreenAdSession, View webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, webView, fullScreenAdSession, webView1);
    }

    @Override
    public final void onVideoSkipped(JSONObject data, WebView webView, TrackerProgress percent, View webView1) {
        dispatchEvent(StringFog.decrypt("", ""), data, webView, percent, webView1);
    }

    public final void dispatchEvent(String eventType, JSONObject data, WebView webView, Object param, View webView1) {
        Environment.dispatch(environment,
                MessageBuilder2.build("", "", new StringBuilder(), eventType),
                logEnabled, false, Arrays.asList(data, webView, param, webView1));
    }
}
