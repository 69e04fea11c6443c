package ad.mediation;

import java.util.ArrayList;

public final class HasBannerCheck implements ListFunction {
    public final BridgeBase adapter;

    public HasBannerCheck(BridgeBase bridgeBase) {
        adapter = bridgeBase;
    }

    @Override
    public final Object apply(ArrayList context, CallContext params) {
        return adapter.customName != null;
    }
}
