package ad.mediation;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeAppInstallAdViewPriceFunction implements BridgeHandler {
    public final AdViewHolder holder;
    public NativeAppInstallAdViewPriceFunction(AdViewHolder holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((NativeAppInstallAdView) AdapterSuper.castArg(args, 0, NativeAppInstallAdView.class)).getPriceView();
    }
}
