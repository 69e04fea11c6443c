package ad.mediation;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class ViewEventTask extends BaseTask {
    public final Tracker tracker;
    public final JSONObject args;
    public final View view;
    public final KeyEvent.Callback callback;

    public ViewEventTask(Tracker tracker, JSONObject args, View view, KeyEvent.Callback callback) {
        this.tracker = tracker;
        this.args = args;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        tracker.track(args, view, callback);
    }
}
