package ad.mediation;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class TrackingWebViewClient extends WebViewClient {
    public final WebBridgeHandler listener;
    public boolean pageLoading = false;
    public boolean pageFinished = false;
    public String originalUrl = null;

    public TrackingWebViewClient(WebBridgeHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.listener.onPageStateChanged(view);
        this.pageLoading = false;
        this.pageFinished = true;
        if (this.originalUrl == null) {
            this.originalUrl = view.getOriginalUrl();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.listener.onPageStateChanged(view);
        this.pageLoading = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs starting with the bridge scheme are handed to the bridge instead of being loaded
        if (url.startsWith(this.listener.scheme)) {
            this.originalUrl = view.getOriginalUrl();
            this.listener.handleBridgeCall(view, this.listener.scheme, url.substring(this.listener.scheme.length()));
            return true;
        } else {
            if (this.originalUrl == null) {
                this.originalUrl = view.getOriginalUrl();
            }

            this.listener.onNavigation(view, url, (this.pageLoading && this.pageFinished) || (view.getOriginalUrl() != null && this.originalUrl != null && !view.getOriginalUrl().equals(this.originalUrl)));
            this.pageFinished = true;
            this.pageLoading = false;
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
