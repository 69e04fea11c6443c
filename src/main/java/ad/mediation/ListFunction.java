package ad.mediation;

import java.util.ArrayList;

public interface ListFunction {
    Object apply(ArrayList args, CallContext callContext);
}
