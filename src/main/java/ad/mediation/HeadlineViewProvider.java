package ad.mediation;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class HeadlineViewProvider implements ListFunction {
    public final AdViewHolder holder;

    public HeadlineViewProvider(AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        AdViewHolder adViewHolder = this.holder;
        Class<NativeAppInstallAdView> cls = NativeAppInstallAdView.class;
        adViewHolder.getClass();
        return ((NativeAppInstallAdView) ListArgs.getTyped(arrayList, 0, cls)).getHeadlineView();
    }
}
