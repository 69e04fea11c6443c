package ad.mediation;

import android.webkit.WebView;

public interface WebViewEventListener2 {
    void onPageStarted(WebView webView);

    void onPageError(WebView webView, String url, String description);

    void onPageFinished(WebView webView, String url);

    void onResourceLoad(WebView webView, String url, boolean isMainFrame);
}
