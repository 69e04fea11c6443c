package ad.mediation;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public final class ListenerBroadcaster extends ViewEventListener {

    public final ViewEventListener l1;
    public final ViewEventListener l2;

    public ListenerBroadcaster(AdTask adTask, ViewEventListener l1, ViewEventListener l2) {
        this.l1 = l1;
        this.l2 = l2;
    }

    @Override
    public final void onAttach(JSONObject params, View view, Activity activity) {
        l1.onAttach(params, view, activity);
        final ViewEventListener listener = this.l2;
        AttachRunnable notifier = new AttachRunnable(listener, params, view, activity);
        MainThread.runOnUi(notifier);
    }

    @Override
    public final void onDetach(JSONObject params, View view, Activity activity) {
        l1.onDetach(params, view, activity);
        final ViewEventListener listener = this.l2;
        DetachRunnable notifier = new DetachRunnable(listener, params, view, activity);
        MainThread.runOnUi(notifier);
    }

    @Override
    public final void onClick(JSONObject params, View view, Activity activity) {
        l1.onClick(params, view, activity);
        final ViewEventListener listener = this.l2;
        ViewEventTask notifier = new ViewEventTask(listener, params, view, activity);
        MainThread.runOnUi(notifier);
    }

    @Override
    public final void onImpression(JSONObject params, View view, Activity activity) {
        l1.onImpression(params, view, activity);
        final ViewEventListener listener = this.l2;
        ClickRunnable notifier = new ClickRunnable(listener, params, view, activity);
        MainThread.runOnUi(notifier);
    }

    @Override
    public final void onTouch(JSONObject params, View view, TrackerProgress event, Activity activity) {
        l1.onTouch(params, view, event, activity);
        final ViewEventListener listener = this.l2;
        TouchRunnable notifier = new TouchRunnable(listener, params, view, event, activity);
        MainThread.runOnUi(notifier);
    }

    @Override
    public final void onLongPress(JSONObject params, View view, Activity activity) {
        l1.onLongPress(params, view, activity);
        final ViewEventListener listener = this.l2;
        LongPressRunnable notifier = new LongPressRunnable(listener, params, view, activity);
        MainThread.runOnUi(notifier);
    }

    @Override
    public final void onWebEvent(JSONObject param, View view, WebViewCallbackHandler webView, Activity activity) {
        l1.onWebEvent(param, view, webView, activity);
        final ViewEventListener listener = this.l2;
        WebEventRunnable notifier = new WebEventRunnable(listener, param, view, webView, activity);
        MainThread.runOnUi(notifier);
    }

    @Override
    public final void onSwipe(JSONObject params, View view, TrackerProgress event, Activity activity) {
        l1.onSwipe(params, view, event, activity);
        final ViewEventListener listener = this.l2;
        SwipeRunnable notifier = new SwipeRunnable(listener, params, view, event, activity);
        MainThread.runOnUi(notifier);
    }
}
