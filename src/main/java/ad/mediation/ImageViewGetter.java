package ad.mediation;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class ImageViewGetter implements BridgeHandler {

    public final AdViewHolder holder;

    public ImageViewGetter(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        return ((UnifiedNativeAdView) BridgeArgs.get(params, 0, UnifiedNativeAdView.class)).getImageView();
    }
}
