package ad.mediation;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class DtbAdsGetter implements BridgeHandler {

    public final DtbHolder holder;

    public DtbAdsGetter(DtbHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        DTBAdResponse response = (DTBAdResponse) params.get(0);
        return response.getDTBAds();
    }
}
