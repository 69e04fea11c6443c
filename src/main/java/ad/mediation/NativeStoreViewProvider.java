package ad.mediation;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class NativeStoreViewProvider implements ListFunction {
    public final AdViewHolder holder;

    public NativeStoreViewProvider(AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        AdViewHolder adViewHolder = this.holder;
        Class<UnifiedNativeAdView> cls = UnifiedNativeAdView.class;
        adViewHolder.getClass();
        return ((UnifiedNativeAdView) ListArgs.getTyped(arrayList, 0, cls)).getStoreView();
    }
}
