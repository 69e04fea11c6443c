package ad.mediation;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

public final class IronSourceInitListener implements ISAdQualityInitListener {
    public final AdListenerHolder holder;
    public IronSourceInitListener(AdListenerHolder holder) { this.holder = holder; }

    @Override public void adQualitySdkInitFailed(ISAdQualityInitError error, String detail) {
        AdQualityManager.notifyInitListeners(holder.manager.initListeners, error, detail);
    }

    @Override public void adQualitySdkInitSuccess() {
        AdQualityManager manager = holder.manager;
        String tag = AdQualityManager.TAG;
        ThreadRunner.runOnWorker(new InitSuccessTask(manager));
    }
}
