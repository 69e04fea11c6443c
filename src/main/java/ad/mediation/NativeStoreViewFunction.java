package ad.mediation;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeStoreViewFunction implements BridgeHandler {
    public final AdViewHolder holder;

    public NativeStoreViewFunction(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        this.holder.getClass();
        NativeAdView adView = (NativeAdView) AdapterSuper.getArgument(args, 0, NativeAdView.class);
        return adView.getStoreView();
    }
}
