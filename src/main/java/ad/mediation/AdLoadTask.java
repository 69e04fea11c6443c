package ad.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class AdLoadTask extends BaseTask {

    public final TrackerHolder holder;
    public final JSONObject object;

    public AdLoadTask(TrackerHolder holder, JSONObject object) {
        this.holder = holder;
        this.object = object;
    }

    @Override
    public final void run() {
        TrackerContext context = holder.context;

        context.tracker.dedupFilter.tryAdjust(object);

        SessionTracker sessionTracker = context.tracker;
        ReceiverHolder receiverHolder = sessionTracker.broadcastManager;
        Endpoint store = sessionTracker.store;
        String name;
        if (!((Dispatcher) SdkCore.getInstance()).useStoredName) {
            TrackerConfig trackerConfig = sessionTracker.getTrackerConfig();
            JSONObject configJson;
            synchronized (trackerConfig) {
                configJson = trackerConfig.json;
            }
            JSONObject section = configJson.optJSONObject(StringFog.decrypt("", ""));
            if (section != null) {
                name = section.optString(StringFog.decrypt("", ""), trackerConfig.fallbackName);
            } else {
                name = trackerConfig.fallbackName;
            }
        } else {
            name = sessionTracker.getTrackerConfig().getName();
        }
        String path = store.baseUrl;
        String url = (path != null ? path : "") + StringFog.decrypt("", "") + (name != null ? name : "");

        SessionTracker sessionTracker1 = context.tracker;
        SessionState sessionState = sessionTracker1.sender.state;
        Context ctx = sessionTracker1.context;
        Dispatcher sdkDispatcher = (Dispatcher) SdkCore.getInstance();
        boolean consentChanged = sdkDispatcher.isReady() && sdkDispatcher.mode != sdkDispatcher.getMode();
        ContextHolder contextHolder = new ContextHolder(context);
        if (!TextUtils.isEmpty(url)) {
            SendRequest request = new SendRequest(object, url, sessionState, ctx, consentChanged);
            if (receiverHolder.disabled) {
                Logger.warn(ReceiverHolder.TAG,
                        StringFog.decrypt("",
                                ""));
            } else {
                SendTask sendTask = new SendTask(receiverHolder, contextHolder, request);
                String tag = TaskRunner.TAG;
                try {
                    Executors.newSingleThreadExecutor().execute(sendTask);
                } catch (Throwable e) {
                    ErrorReporter.report(tag, StringFog.decrypt("", ""), e,
                            false);
                }
            }
        } else {
            String tag = ReceiverHolder.TAG;
            Logger.reportError(tag, tag,
                    StringFog.decrypt("",
                            ""), true);
        }
    }
}
