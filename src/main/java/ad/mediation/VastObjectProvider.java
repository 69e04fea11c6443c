package ad.mediation;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class VastObjectProvider implements BridgeHandler {
    public final BeaconHolder holder;

    public VastObjectProvider(BeaconHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        AdResponse response = (AdResponse) receivers.get(0);
        return response.getVastObject();
    }
}
