package ad.mediation;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

// Wrapper for getting VAST scenario from result
public final class VastScenarioGetter implements BridgeHandler {
    public final BeaconHolder holder;

    public VastScenarioGetter(BeaconHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        BeaconHolder holder = this.holder;
        VastParsingResult result = (VastParsingResult) list.get(0);
        holder.getClass();
        return result.vastScenario;
    }
}
