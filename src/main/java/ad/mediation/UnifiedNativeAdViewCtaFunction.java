package ad.mediation;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class UnifiedNativeAdViewCtaFunction implements BridgeHandler {
    public final AdViewHolder holder;
    public UnifiedNativeAdViewCtaFunction(AdViewHolder holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((UnifiedNativeAdView) AdapterSuper.castArg(args, 0, UnifiedNativeAdView.class)).getCallToActionView();
    }
}
