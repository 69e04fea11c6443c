package ad.mediation;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class AdvertiserViewProvider implements BridgeHandler {
    public final AdViewHolder holder;

    public AdvertiserViewProvider(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        return ((UnifiedNativeAdView) BridgeArgs.castArg(receivers, 0, UnifiedNativeAdView.class)).getAdvertiserView();
    }
}
