package ad.mediation;

import com.five_corp.ad.FiveAdConfig;

import java.util.ArrayList;

public final class FiveAdAppIdGetter implements BridgeHandler {
    public final AdConfigHolder holder;

    public FiveAdAppIdGetter(AdConfigHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        FiveAdConfig config = (FiveAdConfig) args2.get(0);
        return config.appId;
    }
}
