package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class AdParamsIdProvider implements BridgeHandler {
    public final VideoAdHolder holder;

    public AdParamsIdProvider(VideoAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        AdParams params = (AdParams) receivers.get(0);
        return params.getId();
    }
}
