package ad.mediation;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class WebViewEnabledGetter implements BridgeHandler {
    public final CommandSource source;

    public WebViewEnabledGetter(CommandSource source2) {
        this.source = source2;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        return Chartboost.isWebViewEnabled();
    }
}
