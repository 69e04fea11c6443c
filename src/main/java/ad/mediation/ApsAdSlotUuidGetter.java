package ad.mediation;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

// Wrapper for getting ApsAd slot UUID
public final class ApsAdSlotUuidGetter implements BridgeHandler {
    public final AdSession holder;

    public ApsAdSlotUuidGetter(AdSession holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        AdSession holder = this.holder;
        ApsAd arg = (ApsAd) list.get(0);
        holder.getClass();
        return arg.getSlotUuid();
    }
}
