package ad.mediation;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

// Getter for view of Native Store
public final class NativeStoreViewGetter implements BridgeHandler {
    public final AdViewHolder holder;

    public NativeStoreViewGetter(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        AdViewHolder holder = this.holder;
        holder.getClass();
        NativeAppInstallAdView arg = (NativeAppInstallAdView) AdapterSuper.cast(list, 0, NativeAppInstallAdView.class);
        return arg.getStoreView();
    }
}
