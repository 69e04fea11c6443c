package ad.mediation;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeAdAdvertiserGetter implements BridgeHandler {
    public final AdViewHolder holder;

    public NativeAdAdvertiserGetter(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        return ((NativeAdView) AdapterSuper.typedArg(args2, 0, NativeAdView.class)).getAdvertiserView();
    }
}
