package ad.mediation;

import java.util.ArrayList;

public final class DeferredCall extends TaskBase {
    public final CallContext context;
    public final ArrayList args;
    public final String name;
    public final boolean retry;

    public DeferredCall(CallContext params, String methodName, boolean z, ArrayList argsList) {
        super();
        context = params;
        name = methodName;
        retry = z;
        args = argsList;
    }

    @Override
    public final void run() {
        Environment.callFunction(context.owner, this.name, false, this.retry, this.args);
    }
}
