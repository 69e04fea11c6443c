package ad.mediation;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class PreloadedDataGetter implements BridgeHandler {

    public final HostHolder host;

    public PreloadedDataGetter(HostHolder host) {
        this.host = host;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        DependencyHolder holder = (DependencyHolder) params.get(0);
        return holder.getPreloadedData();
    }
}
