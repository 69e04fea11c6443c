package ad.mediation;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class ChartboostDelegateCheckFunction implements BridgeHandler {
    public final CommandSource holder;
    public ChartboostDelegateCheckFunction(CommandSource holder) { this.holder = holder; }
    @Override public Object invoke(ArrayList args, CallContext ctx) {
        return Chartboost.getDelegate() instanceof ChartboostDelegateProxy;
    }
}
