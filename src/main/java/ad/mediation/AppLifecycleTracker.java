package ad.mediation;

import android.app.Activity;
import android.app.Application;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class AppLifecycleTracker {
    public static AppLifecycleTracker instance;
    public boolean initialized;
    public final HashSet listeners;

    public AppLifecycleTracker() {
        this.initialized = false;
        this.listeners = new HashSet();
    }

    public static synchronized AppLifecycleTracker getInstance() {
        if (instance == null) {
            instance = new DefaultAppLifecycleTracker();
        }

        return instance;
    }

    public abstract boolean isForeground();

    public abstract Activity getCurrentActivity();

    public abstract void init(Application application, Activity activity);

    public final synchronized ArrayList getListeners() {
        return new ArrayList(this.listeners);
    }

    public final synchronized void addListener(ActivityLifecycleHandler listener) {
        this.listeners.add(listener);
    }

    static {
        StringFog.decrypt("", "");
    }
}
