package ad.mediation;

import java.util.ArrayList;

public final class ChartboostConstantGetter implements BridgeHandler {
    public final CommandSource source;

    public ChartboostConstantGetter(CommandSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        return com.chartboost.sdk.g_2.d;
    }
}
