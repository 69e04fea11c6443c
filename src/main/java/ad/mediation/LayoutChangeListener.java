package ad.mediation;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ScriptContext outer;
    public final List listeners;
    public final boolean dispatchDirectly;
    public final RouteNode callback;
    public final ErrorCallback target;
    public final Environment owner;
    public LayoutChangeListener(ScriptContext outer, RouteNode callback, Environment owner, ErrorCallback target, List listeners, boolean dispatchDirectly) {
        this.outer = outer;
        this.listeners = listeners;
        this.dispatchDirectly = dispatchDirectly;
        this.callback = callback;
        this.target = target;
        this.owner = owner;
    }
    @Override public void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        try {
            final ArrayList args = ScriptContext.invokeAll(outer, listeners, new Object[]{this, view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)});
            if (dispatchDirectly) {
                callback.invoke(target, target.source, owner, args);
            } else {
                ThreadRunner.runOnCallbackThread(new LayoutChangeDispatch(this, args));
            }
        } catch (Throwable error) {
            ErrorReporter.report(owner.getTag(), StringFog.decrypt("", "") + callback.name, error, false);
        }
    }
}
