package ad.mediation;

import com.facebook.ads.AdView;

import java.util.ArrayList;

public final class FacebookAdPlacementGetter implements BridgeHandler {
    public final AdHolder holder;

    public FacebookAdPlacementGetter(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        AdView view = (AdView) args2.get(0);
        return view.getPlacementId();
    }
}
