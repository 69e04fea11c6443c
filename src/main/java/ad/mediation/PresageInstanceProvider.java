package ad.mediation;

import io.presage.Presage;

import java.util.ArrayList;

public final class PresageInstanceProvider implements BridgeHandler {
    public final PresageHolder holder;

    public PresageInstanceProvider(PresageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        return Presage.getInstance();
    }
}
