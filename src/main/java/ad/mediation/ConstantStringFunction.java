package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ConstantStringFunction implements ListFunction {

    public final AdHolder owner;

    public ConstantStringFunction(AdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, CallContext callContext) {
        return StringFog.decrypt("", "");
    }
}
