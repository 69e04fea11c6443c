package ad.mediation;

import java.util.ArrayList;

import tv.superawesome.lib.samodelspace.saad.SAAd;

// Wrapper for getting SAAd JSON
public final class SAAdJsonGetter implements BridgeHandler {
    public final SAAdHolder holder;

    public SAAdJsonGetter(SAAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        SAAdHolder holder = this.holder;
        SAAd saAd = (SAAd) list.get(0);
        holder.getClass();
        return saAd.writeToJson();
    }
}
