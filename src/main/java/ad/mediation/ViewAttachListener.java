package ad.mediation;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final ViewBinder binder;
    public final RouteNode onAttachCallback;
    public final RouteNode onDetachCallback;
    public final List args;
    public final boolean entryType;
    public final ErrorCallback startTime;
    public final Environment appContext;

    public ViewAttachListener(ViewBinder binder, RouteNode rn, RouteNode rn2, List currentTextAnnotation, boolean others2, ErrorCallback others1, Environment others) {
        this.binder = binder;
        this.onAttachCallback = rn;
        this.onDetachCallback = rn2;
        this.args = currentTextAnnotation;
        this.entryType = others2;
        this.startTime = others1;
        this.appContext = others;
    }

    public final void dispatchViewEvent(RouteNode rn, View v) {
        try {
            ArrayList runToken = ViewBinder.evaluate(this.binder, this.args, new Object[]{this, v});
            if (this.entryType) {
                rn.invoke(this.startTime, this.startTime.state, this.appContext, runToken);
            } else {
                MainThread.runOnMain(new DeferredDispatchRunnable(this, rn, runToken));
            }
        } catch (Throwable tmp) {
            ErrorReporter.report(this.appContext.getTag(), StringFog.decrypt("", "") + rn.name, tmp, false);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        this.dispatchViewEvent(this.onAttachCallback, v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.dispatchViewEvent(this.onDetachCallback, v);
    }
}
