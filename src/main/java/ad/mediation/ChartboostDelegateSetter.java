package ad.mediation;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class ChartboostDelegateSetter implements BridgeHandler {
    public final CommandSource source;

    public ChartboostDelegateSetter(CommandSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        ChartboostDelegate oldValue = (ChartboostDelegate) Chartboost.getDelegate();
        ChartboostDelegate newValue = new DelegateWrapper(source, oldValue, callContext);
        Chartboost.setDelegate(newValue);
        return null;
    }
}
