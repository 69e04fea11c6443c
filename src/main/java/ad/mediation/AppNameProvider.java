package ad.mediation;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.ArrayList;

public final class AppNameProvider implements ListFunction {
    public final CommandSource owner;

    public AppNameProvider(CommandSource iCommandSource) {
        this.owner = iCommandSource;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        CommandSource iCommandSource = this.owner;
        CBInPlay cBInPlay = (CBInPlay) arrayList.get(0);
        iCommandSource.getClass();
        return cBInPlay.getAppName();
    }
}
