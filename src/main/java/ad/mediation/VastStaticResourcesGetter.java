package ad.mediation;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.ArrayList;

public final class VastStaticResourcesGetter implements BridgeHandler {
    public final BeaconHolder holder;

    public VastStaticResourcesGetter(BeaconHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        VastScenarioResourceData data = (VastScenarioResourceData) args2.get(0);
        return data.staticResources;
    }
}
