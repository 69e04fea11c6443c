package ad.mediation;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class TrackerAdapter implements Tracker {
    public final TrackerDelegate delegate;

    public TrackerAdapter(TrackerDelegate delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public final void trackStart(JSONObject json, View webView, Object activity) {
        this.delegate.trackStart(json, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void trackEvent(JSONObject json, View webView, WebViewCallbackHandler handler, Object activity) {
        this.delegate.trackEvent(json, (WebView) webView, handler, (Activity) activity);
    }

    @Override
    public final void trackPause(JSONObject json, View webView, Object activity) {
        this.delegate.trackPause(json, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void trackResume(JSONObject json, View webView, Object activity) {
        this.delegate.trackResume(json, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void trackProgress(JSONObject json, View webView, TrackerProgress progress, Object activity) {
        this.delegate.trackProgress(json, (WebView) webView, progress, (Activity) activity);
    }

    @Override
    public final void trackSkip(JSONObject json, View webView, Object activity) {
        this.delegate.trackSkip(json, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void trackError(JSONObject json, View webView, TrackerProgress progress, Object activity) {
        this.delegate.trackError(json, (WebView) webView, progress, (Activity) activity);
    }

    @Override
    public final void trackComplete(JSONObject json, View webView, Object activity) {
        this.delegate.trackComplete(json, (WebView) webView, (Activity) activity);
    }
}
