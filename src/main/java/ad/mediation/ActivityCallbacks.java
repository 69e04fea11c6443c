package ad.mediation;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;

public final class ActivityCallbacks implements ActivityLifecycleListener {
    public final Environment handler;
    public final ArrayList activities;

    public ActivityCallbacks(Environment handler,
                             ArrayList activities) {
        this.handler = handler;
        this.activities = activities;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String handlerName = StringFog.decrypt("", "");
        if (Environment.matchesActivity(this.handler, activity, this.activities)) {
            String callbackName = MessageBuilder.build("", "", new StringBuilder(), handlerName);
            Environment.dispatch(this.handler, callbackName, true, false, Collections.singletonList(activity));
            MainThread.post(new ActivityStartTask(this, callbackName, activity));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        String handlerName = StringFog.decrypt("", "");
        if (Environment.matchesActivity(this.handler, activity, this.activities)) {
            String callbackName = MessageBuilder.build("", "", new StringBuilder(), handlerName);
            Environment.dispatch(this.handler, callbackName, true, false, Collections.singletonList(activity));
            MainThread.post(new ActivityStartTask(this, callbackName, activity));
        }
    }
}
