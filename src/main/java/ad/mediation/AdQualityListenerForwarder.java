package ad.mediation;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

public final class AdQualityListenerForwarder implements ISAdQualityAdListener {
    public final AdListenerHolder holder;

    public AdQualityListenerForwarder(AdListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void adClosed(String adId, ISAdQualityAdType type) {
        ISAdQualityAdListener listener = holder.options.adListener;
        if (listener != null) {
            listener.adClosed(adId, type);
        }
    }

    @Override
    public final void adDisplayed(String adId, ISAdQualityAdType type) {
        ISAdQualityAdListener listener = holder.options.adListener;
        if (listener != null) {
            listener.adDisplayed(adId, type);
        }
    }
}
