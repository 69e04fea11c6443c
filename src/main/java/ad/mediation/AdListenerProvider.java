package ad.mediation;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.Objects;

public final class AdListenerProvider implements BridgeHandler {
    public final AdViewHolder holder;

    public AdListenerProvider(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext context) {
        return new AdListenerBridge(Objects.requireNonNull(holder), (AdListener) BridgeArgs.castArg(receivers, 0, AdListener.class), context);
    }
}
