package ad.mediation;

import android.app.Activity;

public final class ActivityLifecycleHandler extends ActivityCallbacks2 {
    public final SessionTracker host;

    public ActivityLifecycleHandler(SessionTracker host) {
        super();
        this.host = host;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.host.shutdown();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        SessionTracker host = this.host;
        if (host.inactive) {
            MainThread.post(new ReportEventTask(host));
        }
        host.inactive = false;
    }
}
