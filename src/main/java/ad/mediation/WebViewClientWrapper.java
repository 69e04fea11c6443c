package ad.mediation;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/**
 * Forwards every callback to the secondary client first (errors are only reported),
 * then to the primary client, falling back to the default behaviour when there is none.
 */
public final class WebViewClientWrapper extends WebViewClient implements TrackerProgress, ScriptFunction {
    public static final String LOG_TAG = StringFog.decrypt(
        "", "");
    public static final String FIRST_CLIENT_KEY = StringFog.decrypt(
        "",
        "");
    public static final String SECOND_CLIENT_KEY = StringFog.decrypt(
        "",
        "");
    public final WebViewClient primary;
    public final WebViewClient secondary;

    public WebViewClientWrapper(WebViewClient webViewClient, WebViewClient webViewClient2) {
        primary = webViewClient;
        secondary = webViewClient2;
    }

    @Override
    public final Object invoke(Environment bridge, String name, ArrayList args,
                               CallContext params,
                               ErrorCallback errorCallback) {
        try {
            char c = 65535;
            switch (name.hashCode()) {
                case 368095040:
                    if (name.equals(SECOND_CLIENT_KEY)) {
                        c = 1;
                    }
                    break;
                case 381550901:
                    if (name.equals(FIRST_CLIENT_KEY)) {
                        c = 0;
                    }
                    break;
                default:
                    break;
            }
            if (c == 0) {
                return primary;
            }
            if (c == 1) {
                return secondary;
            }
            // Unknown member name
            new com.ironsource.adqualitysdk.sdk.i.e_2(bridge, errorCallback, LOG_TAG, name).ﾒ(bridge.getScope());
        } catch (Exception exc) {
            ErrorLogger.log(bridge.getScope(),
                ErrorMessages.format("0w==\n", "9F7ioFp+XI8=\n",
                    MessageBuilder.build(
                        "",
                        "", new StringBuilder(), name)), exc, null);
        }
        return null;
    }

    public final boolean shouldOverrideUrl(WebView webView, String str, boolean z) {
        try {
            if (this.secondary.shouldOverrideUrlLoading(webView, str) || z) {
                WebViewClient webViewClient = this.primary;
                if (webViewClient instanceof WebViewClientWrapper) {
                    ((WebViewClientWrapper) webViewClient).shouldOverrideUrl(webView, str, true);
                }
                return true;
            }
        } catch (Throwable th) {
            String str2 = LOG_TAG;
            ErrorReporter.report(str2, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient2 = this.primary;
        if (webViewClient2 != null && !webViewClient2.getClass().equals(WebViewClient.class)) {
            try {
                return this.primary.shouldOverrideUrlLoading(webView, str);
            } catch (Throwable th2) {
                String str3 = LOG_TAG;
                ErrorReporter.report(str3, StringFog.decrypt(
                    "",
                    ""), th2, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }

    public final boolean shouldOverrideRequest(WebView webView, WebResourceRequest webResourceRequest,
                                               boolean z) {
        try {
            if (this.secondary.shouldOverrideUrlLoading(webView, webResourceRequest) || z) {
                WebViewClient webViewClient = this.primary;
                if (webViewClient instanceof WebViewClientWrapper) {
                    ((WebViewClientWrapper) webViewClient).shouldOverrideRequest(webView,
                        webResourceRequest,
                        true);
                }
                return true;
            }
        } catch (Throwable th) {
            String str = LOG_TAG;
            ErrorReporter.report(str, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient2 = this.primary;
        if (webViewClient2 != null) {
            try {
                return webViewClient2.shouldOverrideUrlLoading(webView, webResourceRequest);
            } catch (Throwable th2) {
                String str2 = LOG_TAG;
                ErrorReporter.report(str2, StringFog.decrypt(
                    "",
                    ""), th2, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        try {
            this.secondary.doUpdateVisitedHistory(webView, str, z);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.doUpdateVisitedHistory(webView, str, z);
        } else {
            super.doUpdateVisitedHistory(webView, str, z);
        }
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            this.secondary.shouldOverrideKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        return webViewClient != null
            ? webViewClient.shouldOverrideKeyEvent(webView, keyEvent)
            : super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public final void onFormResubmission(WebView webView, Message message, Message message2) {
        try {
            this.secondary.onFormResubmission(webView, message, message2);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        try {
            WebViewClient webViewClient = this.primary;
            if (webViewClient != null) {
                webViewClient.onFormResubmission(webView, message, message2);
            } else {
                super.onFormResubmission(webView, message, message2);
            }
        } catch (Error e) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), e, false);
        }
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
        try {
            this.secondary.onLoadResource(webView, str);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG,
                StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onLoadResource(webView, str);
        } else {
            super.onLoadResource(webView, str);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return shouldOverrideUrl(webView, str, false);
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String str) {
        try {
            this.secondary.onPageCommitVisible(webView, str);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG,
                StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onPageCommitVisible(webView, str);
        } else {
            super.onPageCommitVisible(webView, str);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        try {
            this.secondary.onPageFinished(webView, str);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onPageFinished(webView, str);
        } else {
            super.onPageFinished(webView, str);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideRequest(webView, webResourceRequest, false);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        try {
            this.secondary.onPageStarted(webView, str, bitmap);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onPageStarted(webView, str, bitmap);
        } else {
            super.onPageStarted(webView, str, bitmap);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        try {
            this.secondary.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        try {
            WebViewClient webViewClient = this.primary;
            if (webViewClient != null) {
                webViewClient.onReceivedClientCertRequest(webView, clientCertRequest);
            } else {
                super.onReceivedClientCertRequest(webView, clientCertRequest);
            }
        } catch (Throwable th2) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th2, false);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        try {
            this.secondary.onReceivedError(webView, i, str, str2);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedError(webView, i, str, str2);
        } else {
            super.onReceivedError(webView, i, str, str2);
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        try {
            this.secondary.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        } else {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            this.secondary.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } else {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        try {
            this.secondary.onReceivedLoginRequest(webView, str, str2, str3);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedLoginRequest(webView, str, str2, str3);
        } else {
            super.onReceivedLoginRequest(webView, str, str2, str3);
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            this.secondary.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        try {
            this.secondary.onRenderProcessGone(webView, renderProcessGoneDetail);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            return webViewClient.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
        return true;
    }

    @Override
    public final void onScaleChanged(WebView webView, float f, float f2) {
        try {
            this.secondary.onScaleChanged(webView, f, f2);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onScaleChanged(webView, f, f2);
        } else {
            super.onScaleChanged(webView, f, f2);
        }
    }

    @Override
    public final void onTooManyRedirects(WebView webView, Message message, Message message2) {
        try {
            this.secondary.onTooManyRedirects(webView, message, message2);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onTooManyRedirects(webView, message, message2);
        } else {
            super.onTooManyRedirects(webView, message, message2);
        }
    }

    @Override
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            this.secondary.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onUnhandledKeyEvent(webView, keyEvent);
        } else {
            super.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        try {
            this.secondary.shouldInterceptRequest(webView, str);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        return webViewClient != null
            ? webViewClient.shouldInterceptRequest(webView, str)
            : super.shouldInterceptRequest(webView, str);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            this.secondary.shouldInterceptRequest(webView, webResourceRequest);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        return webViewClient != null
            ? webViewClient.shouldInterceptRequest(webView, webResourceRequest)
            : super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            this.secondary.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable th) {
            ErrorReporter.report(LOG_TAG, StringFog.decrypt(
                "",
                ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }
}
