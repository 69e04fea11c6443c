package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class AdParamsVideoUrlsGetter implements BridgeHandler {
    public final VastHolder holder;

    public AdParamsVideoUrlsGetter(VastHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        AdParams params = (AdParams) args2.get(0);
        return params.getVideoFileUrlsList();
    }
}
