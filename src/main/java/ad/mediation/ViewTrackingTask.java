package ad.mediation;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewTrackingTask extends BaseTask {

    public final ViewRegistry viewRegistry;
    public final TrackingListener listener;

    public ViewTrackingTask(ViewRegistry viewRegistry, TrackingListener listener) {
        this.viewRegistry = viewRegistry;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        for (WeakReference ref : (ArrayList<WeakReference>) viewRegistry.views) {
            View view = (View) ref.get();
            if (view != null) {
                MainThread.run(new ViewNotifyTask(this, view));
            }
        }
    }
}
