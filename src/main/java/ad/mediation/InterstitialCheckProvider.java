package ad.mediation;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class InterstitialCheckProvider implements BridgeHandler {
    public final AdSession holder;

    public InterstitialCheckProvider(AdSession holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList argValues, CallContext ctx) {
        DTBAdSize size = (DTBAdSize) argValues.get(0);
        return size.isInterstitialAd();
    }
}
