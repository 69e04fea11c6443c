package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

public final class StaticResourceTextGetter implements BridgeHandler {
    public final VastHolder holder;

    public StaticResourceTextGetter(VastHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        StaticResource resource = (StaticResource) args2.get(0);
        return resource.getText();
    }
}
