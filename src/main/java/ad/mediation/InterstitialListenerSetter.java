package ad.mediation;

import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.ArrayList;

public final class InterstitialListenerSetter implements BridgeHandler {

    public final VariantHolder holder;

    public InterstitialListenerSetter(VariantHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        InterstitialListener listener = (InterstitialListener) params.get(0);
        Interstitial.setInterstitialListener(listener);
        return null;
    }
}
