package ad.mediation;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class CallToActionFunction implements ListFunction {

    public final AdViewHolder adViewHolder;

    public CallToActionFunction(AdViewHolder adViewHolder) {
        this.adViewHolder = adViewHolder;
    }

    @Override
    public final Object apply(ArrayList args, CallContext callContext) {
        return ((NativeContentAdView) ListArgs.getArg(args, 0, NativeContentAdView.class)).getCallToActionView();
    }
}
