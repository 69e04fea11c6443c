package ad.mediation;

import com.amazon.device.ads.AdRegistration;

import java.util.ArrayList;

public final class AppKeyFunction implements BridgeHandler {
    public final AdSession appTools;

    public AppKeyFunction(AdSession appTools) {
        this.appTools = appTools;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        this.appTools.getClass();
        return AdRegistration.getAppKey();
    }
}
