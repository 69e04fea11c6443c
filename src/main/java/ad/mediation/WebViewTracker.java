package ad.mediation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends ViewTrackerBase implements TrackingListener, View.OnLayoutChangeListener {

    public static final String TAG = StringFog.decrypt("", "");
    public Class targetClass;
    public final WeakHashMap trackedViews = new WeakHashMap();
    public TrackerSettings settings = new TrackerSettings();

    public WebViewTracker(JSONObject json) {
        super(null);
        this.configure(json);
    }

    public static View findViewByClass(View parent, Class targetClass) {
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);
                if (targetClass.isAssignableFrom(child.getClass())) {
                    return child;
                }
                child = findViewByClass(child, targetClass);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    public static View findViewByClassName(View parent, String className) {
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);
                if (child.getClass().getName().startsWith(className)) {
                    return child;
                }
                child = findViewByClassName(child, className);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    public final void configure(JSONObject json) {
        TrackerSettings newSettings = new TrackerSettings(json);
        this.config = newSettings;
        this.settings = newSettings;

        try {
            this.targetClass = Class.forName(newSettings.className);
        } catch (ClassNotFoundException e) {
            Logger.warn(TAG,
                    StringFog.decrypt("", "")
                            + newSettings.className
                            + StringFog.decrypt("", "")
                            + e.getLocalizedMessage());
            return;
        }

        ViewRegistry.getInstance().register(this);
    }

    @Override
    public final void onViewDetached(View view) {
        View targetView = findViewByClass(view, this.targetClass);
        if (targetView != null && this.trackedViews.remove(targetView) != null) {
            this.notifyDetached(view);
        }
    }

    @Override
    public final void onViewAttached(View view) {
        View targetView = findViewByClass(view, this.targetClass);
        if (targetView != null) {
            if (!this.trackedViews.containsKey(targetView)) {
                this.trackedViews.put(targetView, Boolean.TRUE);
                String hash = Integer.toHexString(targetView.hashCode());
                this.trackView(new JSONObject(), targetView, hash);
            }
        } else if (!TextUtils.isEmpty(this.settings.classNamePrefix)) {
            // The target view may appear later; wait for a layout pass of its container
            targetView = findViewByClassName(view, this.settings.classNamePrefix);
            if (targetView != null) {
                targetView.addOnLayoutChangeListener(this);
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            View targetView = findViewByClass(view, this.targetClass);
            if (targetView != null) {
                if (!this.trackedViews.containsKey(targetView)) {
                    this.trackedViews.put(targetView, Boolean.TRUE);
                    String hash = Integer.toHexString(targetView.hashCode());
                    this.trackView(new JSONObject(), targetView, hash);
                }

                view.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable e) {
            ErrorReporter.report(WebViewTracker.TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final View toView(Object view) {
        return (View) view;
    }

    @Override
    public final TrackerFactory createFactory() {
        return new ViewTrackerFactory();
    }

    @Override
    public final void inject(Object view, ArrayList callbacks) {
        TrackerSettings settings = this.settings;
        WebViewInjector.inject((View) view, WebView.class, settings.selector, true, false, null, settings.namespace, callbacks);
    }

    @Override
    public final Tracker asTracker() {
        return this;
    }
}
