package ad.mediation;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;

public final class BeaconUriGetter implements ListFunction {
    public final BeaconHolder holder;

    public BeaconUriGetter(BeaconHolder beaconHolder) {
        holder = beaconHolder;
    }

    @Override
    public final Object apply(ArrayList context, CallContext params) {
        BeaconHolder beaconHolder = this.holder;
        VastBeacon beacon = (VastBeacon) context.get(0);
        beaconHolder.getClass();
        return beacon.uri;
    }
}
