package ad.mediation;

import com.ironsource.adqualitysdk.sdk.i.ufb25;

import java.util.ArrayList;
import java.util.HashMap;

public final class SessionFactory implements ListFunction {
    public final AdSession session;

    public SessionFactory(AdSession adSession) {
        session = adSession;
    }

    @Override
    public final Object apply(ArrayList context, CallContext params) {
        AdSession adSession = this.session;
        HashMap map = (HashMap) context.get(0);
        return new ufb25(adSession, map, params);
    }
}
