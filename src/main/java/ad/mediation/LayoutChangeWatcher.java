package ad.mediation;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LayoutChangeWatcher implements View.OnLayoutChangeListener {
    public final LayoutOwner owner;
    public final ViewGroup container;

    public LayoutChangeWatcher(LayoutOwner owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AdQualityManager instance = AdQualityManager.getInstance();
        boolean isDisposed;
        synchronized (instance) {
            isDisposed = instance.shutdown;
        }

        if (!isDisposed) {
            try {
                LayoutOwner.attachWatcher(this.owner, this.container, this);
            } catch (Throwable caughtException) {
                String location = StringFog.decrypt("", "");
                String message = StringFog.decrypt("", "");
                ErrorReporter.report(location, message, caughtException, false);
            }
        }
    }
}
