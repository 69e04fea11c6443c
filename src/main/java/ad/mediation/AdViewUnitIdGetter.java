package ad.mediation;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class AdViewUnitIdGetter implements BridgeHandler {
    public final AdViewHolder holder;

    public AdViewUnitIdGetter(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        return ((AdView) AdapterSuper.typedArg(args2, 0, AdView.class)).getAdUnitId();
    }
}
