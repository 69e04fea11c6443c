package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ReportEventTask extends BaseTask {

    public final SessionTracker tracker;

    public ReportEventTask(SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        Bridge eventSender = tracker.settings;
        String method = StringFog.decrypt("", "");
        BridgeCall task = new BridgeCall(eventSender, method);
        MainThread.runOnUi(task);
        tracker.track(StringFog.decrypt("", ""), new JSONObject());
    }
}
