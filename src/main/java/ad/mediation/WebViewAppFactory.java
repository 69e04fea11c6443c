package ad.mediation;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;

// Factory for creating WebViewApp instances
public final class WebViewAppFactory implements BridgeHandler {
    public final UnityAdsHost holder;

    public WebViewAppFactory(UnityAdsHost holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        UnityAdsHost holder = this.holder;
        Object webViewApp = list.get(0);
        holder.getClass();
        return new WebViewAppSession(holder, (WebViewApp) webViewApp, callContext);
    }
}
