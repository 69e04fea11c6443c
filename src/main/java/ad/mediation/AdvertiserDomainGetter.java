package ad.mediation;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class AdvertiserDomainGetter implements BridgeHandler {

    public final VariantHolder holder;

    public AdvertiserDomainGetter(VariantHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        ImpressionData data = (ImpressionData) params.get(0);
        return data.getAdvertiserDomain();
    }
}
