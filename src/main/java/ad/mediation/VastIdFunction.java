package ad.mediation;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

public final class VastIdFunction implements BridgeHandler {
    public final BeaconHolder holder;

    public VastIdFunction(BeaconHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        VastScenarioCreativeData data = (VastScenarioCreativeData) args.get(0);
        this.holder.getClass();
        return data.id;
    }
}
