package ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionTracker {

    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String SDK_KEY = StringFog.decrypt("", "");
    public static final String STORAGE_KEY = StringFog.decrypt("", "");
    public static final String SESSION_COUNT_KEY = StringFog.decrypt("", "");
    public static final String INSTALL_ID_KEY = StringFog.decrypt("", "");
    public final ArrayList hpListeners = new ArrayList();
    public final ArrayList moListeners = new ArrayList();
    public final EventPayloadBuilder sender;
    public final ReceiverHolder broadcastManager;
    public final String appId;
    public final SetupOwner dispatcher;
    public final CallbackRegistry store;
    public final TimeTracker dedupFilter;
    public final Context context;
    public final Bridge settings;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final Handler handler;
    public boolean inactive;
    public boolean started;
    public boolean sending;
    public NetworkMonitor timer;
    public ConnectivityListener connectivityListener;

    public SessionTracker(Context context, SessionState sessionState, CallbackRegistry callbackRegistry, boolean active,
                          String appId, Bridge settings) {
        this.settings = settings;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        store = callbackRegistry;
        this.context = context;
        Loader settingsStore = new Loader(context, StringFog.decrypt("", ""),
                StringFog.decrypt("", ""));
        dispatcher = new SetupOwner(settingsStore, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        String sessionCountStr = settingsStore.get(SessionTracker.SESSION_COUNT_KEY);
        int sessionCount = 1;
        if (!TextUtils.isEmpty(sessionCountStr)) {
            sessionCount = Integer.parseInt(sessionCountStr) + 1;
        }
        settingsStore.put(SessionTracker.SESSION_COUNT_KEY, sessionCount + "");
        String installId = settingsStore.get(SessionTracker.INSTALL_ID_KEY);
        if (TextUtils.isEmpty(installId)) {
            installId = UUID.randomUUID().toString();
            settingsStore.put(SessionTracker.INSTALL_ID_KEY, installId);
        }
        String timeoutStr = ((Dispatcher) SdkCore.getInstance()).store.get(Dispatcher.TIMEOUT_KEY);
        long timeout = 0;
        if (!TextUtils.isEmpty(timeoutStr)) {
            timeout = Long.parseLong(timeoutStr);
        }
        sender = new EventPayloadBuilder(context, sessionState, sessionCount, installId, timeout);
        broadcastManager = new ReceiverHolder(context);
        started = false;
        HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
        dedupFilter = new TimeTracker(sessionCount);
        this.inactive = !active;
        this.appId = appId;
        synchronized (this) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new StartRunnable(this), 0L);
        }
        setUp();
    }

    public static void clearSendingFlag(SessionTracker session) {
        synchronized (session) {
            session.sending = false;
        }
    }

    public static void flushPending(SessionTracker session) {
        synchronized (session) {
            if (session.isStarted()) {
                if (!TextUtils.isEmpty(session.sender.sessionIdHolder.get()) && !session.isSending()) {
                    session.markSending();
                    Logger.debug(SessionTracker.LOG_TAG, StringFog.decrypt("",
                            ""));
                    Loader.getHandler().post(new LoadBatchTask(session.dispatcher, session.getConfig().getBatchSize(),
                            new FlushCallback(session)));
                }
            }
        }
    }

    public static void sendBatch(SessionTracker session, ArrayList events, BatchCallback callback) {
        JSONArray jsonArray = new JSONArray();
        for (EventEntry event : (ArrayList<EventEntry>) events) {
            JSONObject json;
            synchronized (event) {
                json = event.data.json;
            }
            if (!json.has(StringFog.decrypt("", ""))) {
                try {
                    long timestamp = json.optLong(KeyNames.TIMESTAMP);
                    json.put(StringFog.decrypt("", ""), timestamp);
                } catch (JSONException ignored) {
                }
            }
            if (session.dedupFilter.tryAdjust(json)) {
                session.dispatcher.process(event.data, null);
            }
            jsonArray.put(json);
        }
        EventPayloadBuilder sender = session.sender;
        boolean connected = session.broadcastManager.receiver.isConnected();
        BatchResultCallback resultCallback = new BatchResultCallback(session, jsonArray, events, callback);
        sender.handler.post(new SendEventsTask(sender, connected, jsonArray, resultCallback));
    }

    public void detach() {
        ConnectivityListener listener = connectivityListener;
        if (listener != null) {
            ConnectivityReceiver receiver = broadcastManager.receiver;
            synchronized (receiver) {
                receiver.listeners.remove(listener);
            }
        }
        timer.stop();
        timer = null;
    }

    public synchronized void stop() {
        started = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ConnectivityReceiver receiver = broadcastManager.receiver;
        receiver.context.unregisterReceiver(receiver);
        broadcastManager.unregistered = true;
        detach();
    }

    public synchronized void markSending() {
        sending = true;
    }

    public void setUp() {
        ConnectivityListener listener = connectivityListener = new ConnectivityListener(this);
        ConnectivityReceiver receiver = broadcastManager.receiver;
        synchronized (receiver) {
            receiver.listeners.add(listener);
        }
        timer = new NetworkMonitor(new Controller(this));
        ActivityLifecycleHandler lifecycleHandler = new ActivityLifecycleHandler(this);
        AppLifecycleTracker.getInstance().addListener(lifecycleHandler);
        SdkCore core = SdkCore.getInstance();
        ReadyCallback readyCallback = new ReadyCallback(this);
        Dispatcher coreDispatcher = (Dispatcher) core;
        Handler coreHandler = coreDispatcher.handler;
        if (coreHandler != null) {
            coreHandler.post(new CorePostTask(coreDispatcher, readyCallback));
        }
    }

    public void resetTimer() {
        synchronized (this) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            scheduleSend(true);
        }
    }

    public void shutdown() {
        try {
            inactive = true;
            MainThread.post(new UpdateTask(this));
            resetTimer();
        } catch (Exception e) {
            ErrorReporter.report(SessionTracker.LOG_TAG, StringFog.decrypt("",
                    ""), e, false);
        }
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public void notifyListeners(JSONObject json) {
        if (AdQualityManager.getInstance().isStarted()) {
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList(hpListeners);
            }
            MainThread.run(new NotifyListenersTask(listeners, json));
        }
    }

    public synchronized boolean isSending() {
        return sending;
    }

    public synchronized AdConfig getConfig() {
        return ((Dispatcher) SdkCore.getInstance()).config;
    }

    public void track(String name, JSONObject payload) {
        sendEvent(name, payload, null, null);
    }

    public void sendEvent(String name, JSONObject payload, JSONObject extra, PlacementCheckTask task) {
        Logger.info(SessionTracker.LOG_TAG, SessionTracker.LOG_TAG,
                LogText.concat("", "",
                        LogTextBuilder.build("", "", new StringBuilder(), name)),
                payload, true);
        try {
            if (getConfig().getIdList().contains(name)) {
                Logger.debug(SessionTracker.LOG_TAG, StringFog.decrypt("",
                        "") + name + StringFog.decrypt("",
                        ""));
                return;
            }
            Logger.debug(SessionTracker.LOG_TAG, StringFog.decrypt("",
                    "") + name);
            ConnectivityReceiver receiver = broadcastManager.receiver;
            boolean connected;
            synchronized (receiver) {
                connected = receiver.connected;
            }
            sender.postEvent(name, payload, extra, connected, new SendResultCallback(this, task));
        } catch (Exception e) {
            ErrorReporter.reportWithFlags(LOG_TAG, StringFog.decrypt("", ""), e,
                    false, false, true);
        }
    }

    public void removeIgnoredKeys(JSONObject json) {
        ConfigHolder config = getConfig();
        ConfigFields fields = config.fields;
        JSONObject fieldsJson = fields.json;
        String ignoreListKey = fields.ignoreListKey;
        List ignored = new ArrayList();
        JSONArray array = fieldsJson.optJSONArray(ignoreListKey);
        if (array != null) {
            ignored = JsonLists.toStringList(array);
        }
        JSONObject data;
        synchronized (config) {
            data = config.data;
        }
        String extraKey = StringFog.decrypt("", "");
        List empty = new ArrayList();
        JSONArray extraArray = data.optJSONArray(extraKey);
        ignored.addAll(extraArray != null ? JsonLists.toStringList(extraArray) : empty);
        for (String key : (List<String>) ignored) {
            json.remove(key);
        }
    }

    public synchronized void addCallback(MoListener callback) {
        moListeners.add(callback);
    }

    public synchronized void addListener(HpListener listener) {
        hpListeners.add(listener);
    }

    public synchronized void scheduleSend(boolean force) {
        if (force) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new StartRunnable(this), 0L);
        } else {
            Loader.getHandler().post(new LoadPendingTask(dispatcher, new ScheduleCallback(this)));
        }
    }
}
