package ad.mediation;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionVariantGetter implements BridgeHandler {
    public final VariantHolder holder;

    public ImpressionVariantGetter(VariantHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        ImpressionData data = (ImpressionData) args2.get(0);
        return data.getVariantId();
    }
}
