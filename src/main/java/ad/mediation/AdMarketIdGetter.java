package ad.mediation;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class AdMarketIdGetter implements BridgeHandler {

    public final AdMarketHolder holder;

    public AdMarketIdGetter(AdMarketHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        Advertisement advertisement = (Advertisement) params.get(0);
        return advertisement.getAdMarketId();
    }
}
