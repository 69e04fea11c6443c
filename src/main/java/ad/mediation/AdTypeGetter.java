package ad.mediation;

import com.hyprmx.android.sdk.api.data.Ad;

import java.util.ArrayList;

public final class AdTypeGetter implements BridgeHandler {

    public final HostHolder host;

    public AdTypeGetter(HostHolder host) {
        this.host = host;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        Ad ad = (Ad) params.get(0);
        return ad.type;
    }
}
