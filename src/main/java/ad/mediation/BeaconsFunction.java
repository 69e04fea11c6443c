package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class BeaconsFunction implements ListFunction {

    public final AdOwner owner;

    public BeaconsFunction(AdOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, CallContext callContext) {
        Ad ad = (Ad) args.get(0);
        String type = (String) args.get(1);
        return ad.getBeacons(type);
    }
}
