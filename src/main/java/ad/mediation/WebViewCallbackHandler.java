package ad.mediation;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class WebViewCallbackHandler implements WebViewEventListener2 {
    public final AdWebBridge bridge;

    public WebViewCallbackHandler(AdWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onPageStarted(WebView webView) {
        this.bridge.onPageReady(webView);
    }

    @Override
    public final void onPageError(WebView webView, String description, String failingUrl) {
        int separator = failingUrl.indexOf('?');
        String command = separator < 0 ? failingUrl : failingUrl.substring(0, separator);
        String queryString = separator < 0 ? "" : failingUrl.substring(separator + 1);
        if (command.equals(StringFog.decrypt("", ""))) {
            this.bridge.onPageReady(webView);
        } else if (command.equals(StringFog.decrypt("", ""))) {
            JSONObject query = AdWebBridge.parseQuery(this.bridge, queryString);
            AdWebBridge bridge = this.bridge;
            bridge.handleEvent(query, webView, bridge.contextFor(webView));
        } else if (command.equals(StringFog.decrypt("", ""))) {
            JSONObject query = AdWebBridge.parseQuery(this.bridge, queryString);
            AdWebBridge bridge = this.bridge;
            BridgeSession session = bridge.session;
            bridge.handleTargetEvent(query, webView, (AdTarget) (session == null || session.holder.targetRef == null ? null : (AdTarget) session.holder.targetRef.get()), this.bridge.contextFor(webView));
        } else if (command.equals(StringFog.decrypt("", ""))) {
            JSONObject query = AdWebBridge.parseQuery(this.bridge, queryString);
            query.remove(KeyNames.EXCLUDED_KEY);
            AdWebBridge bridge = this.bridge;
            bridge.handleFilteredEvent(query, webView, bridge.contextFor(webView));
        } else if (command.equals(StringFog.decrypt("", ""))) {
            JSONObject query = AdWebBridge.parseQuery(this.bridge, queryString);
            String firstValue = query.optString(StringFog.decrypt("", ""));
            String secondValue = query.optString(StringFog.decrypt("", ""));
            String thirdValue = query.optString(StringFog.decrypt("", ""));
            String fourthValue = query.optString(StringFog.decrypt("", ""));
            try {
                ErrorReporter.report(firstValue, secondValue, thirdValue, fourthValue);
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String value) {
        try {
            final JSONObject payload = new JSONObject();
            payload.put(KeyNames.VALUE_KEY, value);
            payload.put(KeyNames.TYPE_KEY, KeyNames.TYPE_VALUE);
            final JSONObject wrapper = new JSONObject();
            wrapper.put(KeyNames.PAYLOAD_KEY, payload);
            this.bridge.handlePageFinished(wrapper, webView, this, this.bridge.contextFor(webView));
        } catch (Exception e) {
            ErrorReporter.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onResourceLoad(WebView webView, String value, boolean flag) {
        MainThread.runOnMain(new ResourceLoadTask(this, webView, value, flag));
    }
}
