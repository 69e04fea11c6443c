package ad.mediation;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConnectionCheckTask extends BaseTask {
    public final Dispatcher dispatcher;

    public ConnectionCheckTask(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        ReceiverHolder holder;
        synchronized (dispatcher) {
            holder = dispatcher.connectivity;
        }

        if (!holder.monitor.isConnected()) {
            InitNotifier notifier = dispatcher.components.runtime.initNotifier;
            ISAdQualityInitError error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            String desc = StringFog.decrypt("","");
            InitNotifier.notifyInitFailed(notifier.listener, error, desc);
        } else if (!dispatcher.isConfigLoaded()) {
            InitNotifier notifier = dispatcher.components.runtime.initNotifier;
            ISAdQualityInitError error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            String desc = StringFog.decrypt("","");
            InitNotifier.notifyInitFailed(notifier.listener, error, desc);
        }

    }
}
