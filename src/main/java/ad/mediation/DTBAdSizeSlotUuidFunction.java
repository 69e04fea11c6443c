package ad.mediation;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class DTBAdSizeSlotUuidFunction implements BridgeHandler {
    public final AmazonApi holder;
    public DTBAdSizeSlotUuidFunction(AmazonApi holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return ((DTBAdSize) args.get(0)).getSlotUUID();
    }
}
