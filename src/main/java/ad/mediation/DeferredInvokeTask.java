package ad.mediation;

import java.util.List;

public final class DeferredInvokeTask extends TaskBase {
    public final Environment environment;
    public final String appKey;
    public final List args;

    public DeferredInvokeTask(Environment environment, String appKey, List args) {
        this.environment = environment;
        this.appKey = appKey;
        this.args = args;
    }

    @Override
    public final void run() {
        Environment.configure(environment, appKey, true, false, args);
    }
}
