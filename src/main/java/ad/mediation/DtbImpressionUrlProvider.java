package ad.mediation;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class DtbImpressionUrlProvider implements ListFunction {
    public final AdSession owner;

    public DtbImpressionUrlProvider(AdSession adSession) {
        this.owner = adSession;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        AdSession adSession = this.owner;
        DTBAdResponse dTBAdResponse = (DTBAdResponse) arrayList.get(0);
        adSession.getClass();
        return dTBAdResponse.getImpressionUrl();
    }
}
