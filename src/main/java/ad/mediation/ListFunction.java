package ad.mediation;

import java.util.List;

public interface ListFunction {
    Object apply(List args);
}
