package ad.mediation;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ForwardingAdListener extends WebViewEventListener {
    public final WebViewEventListener taskRunner;
    public final WebViewEventListener listener;

    public ForwardingAdListener(Environment environment, WebViewEventListener listener, WebViewEventListener listenerWrapper) {
        this.listener = listener;
        this.taskRunner = listenerWrapper;
    }

    @Override
    public final void onAdShown(JSONObject data, WebView webView, View view) {
        listener.onAdShown(data, webView, view);
        AsyncRunner.post(new AdShownTask(taskRunner, data, webView, view));
    }

    @Override
    public final void onAdClicked(JSONObject data, WebView webView, View view) {
        listener.onAdClicked(data, webView, view);
        AsyncRunner.post(new AdClickedTask(taskRunner, data, webView, view));
    }

    @Override
    public final void onViewEvent(JSONObject data, WebView webView, View view) {
        listener.onViewEvent(data, webView, view);
        AsyncRunner.post(new ViewEventTask(taskRunner, data, webView, view));
    }

    @Override
    public final void onAdClosed(JSONObject data, WebView webView, View view) {
        listener.onAdClosed(data, webView, view);
        AsyncRunner.post(new AdClosedTask(taskRunner, data, webView, view));
    }

    @Override
    public final void onAdRewarded(JSONObject data, WebView webView, TrackerProgress progress, View view) {
        listener.onAdRewarded(data, webView, progress, view);
        AsyncRunner.post(new AdRewardedTask(taskRunner, data, webView, progress, view));
    }

    @Override
    public final void onAdError(JSONObject data, WebView webView, View view) {
        listener.onAdError(data, webView, view);
        AsyncRunner.post(new AdErrorTask(taskRunner, data, webView, view));
    }

    @Override
    public final void onAdViewable(JSONObject data, WebView webView, WebViewCallbackHandler callbackHandler, View view) {
        listener.onAdViewable(data, webView, callbackHandler, view);
        AsyncRunner.post(new AdViewableTask(taskRunner, data, webView, callbackHandler, view));
    }

    @Override
    public final void onAdExpanded(JSONObject data, WebView webView, TrackerProgress progress, View view) {
        listener.onAdExpanded(data, webView, progress, view);
        AsyncRunner.post(new AdExpandedTask(taskRunner, data, webView, progress, view));
    }
}
