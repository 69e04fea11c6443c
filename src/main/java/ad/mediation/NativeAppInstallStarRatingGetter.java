package ad.mediation;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeAppInstallStarRatingGetter implements ListFunction {
    public final AdViewHolder holder;

    public NativeAppInstallStarRatingGetter(AdViewHolder adViewHolder){
        this.holder = adViewHolder;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList list, CallContext context) {
        return ((NativeAppInstallAdView) Arguments.getArg(list, 0, NativeAppInstallAdView.class)).getStarRatingView();
    }
}
