package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

public final class InLineCreativesProvider implements ListFunction {
    public final VastHandler owner;

    public InLineCreativesProvider(VastHandler vastHandler) {
        this.owner = vastHandler;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        VastHandler vastHandler = this.owner;
        InLine inLine = (InLine) arrayList.get(0);
        vastHandler.getClass();
        return inLine.getCreatives();
    }
}
