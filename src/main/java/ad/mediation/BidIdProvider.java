package ad.mediation;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class BidIdProvider implements BridgeHandler {
    public final AdSession holder;

    public BidIdProvider(AdSession holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        DTBAdResponse response = (DTBAdResponse) receivers.get(0);
        return response.getBidId();
    }
}
