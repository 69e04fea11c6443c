package ad.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualityManager extends IronSourceAdQuality {

    public static final String TAG = StringFog.decrypt("", "");
    public static final String CONFIG_KEY = StringFog.decrypt("", "");

    public static AdQualityManager instance;

    static {
        StringFog.decrypt("", "");
        instance = null;
    }

    public boolean initialized = false;
    public boolean initializing = false;
    public boolean shutdown = false;
    public boolean ready = false;
    public boolean started = false;

    public Context context;
    public ISAdQualityConfig config;
    public ReceiverHolder receiverHolder;
    public SessionTracker eventTracker;
    public ServiceController serviceController;
    public RevenueTracker revenueTracker;
    public Preferences2 preferences;
    public Loader remoteConfig;
    public NetworkMonitor networkMonitor;

    public ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    public final CopyOnWriteArraySet initListeners = new CopyOnWriteArraySet();
    public ISAdQualityAdListener adListener;
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();

    public final SessionState state = new SessionState();

    public static AdQualityManager getInstance() {
        synchronized (AdQualityManager.class) {
            if (instance == null) {
                instance = new AdQualityManager();
            }
        }
        return instance;
    }

    public final synchronized void onStart() {
    }

    public final synchronized void start() {
        if (isShutdown()) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
        } else if (isInitialized()) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
        } else {
            started = true;
        }
    }

    public final synchronized boolean isShutdown() {
        return this.shutdown;
    }

    @Override
    public final void changeUserId(String userId) {
        try {
            if (!validateUserId(userId)) return;

            boolean isUserIdChanged = !userId.equals(this.getState().getUserId());
            boolean inForeground = AppLifecycleTracker.getInstance().isForeground();
            if (isUserIdChanged && inForeground) {
                SessionTracker tracker = this.eventTracker;
                MainThread.enqueue(new SessionEndTask(tracker));
            }
            this.startSession(context, userId, isUserIdChanged, true, inForeground);
        } catch (Exception e) {
            ErrorReporter.report(TAG, MessageFormatter.format("5XK8jMC8HqPUdKeN1bwYtcVyh4eS\n", "oADO47KcbcY=\n", new StringBuilder(), userId), e, true, false, true);
        }
    }

    public final synchronized boolean isInitialized() {
        return this.initialized;
    }

    public final synchronized boolean isStarted() {
        return started;
    }

    public final synchronized boolean isInitializing() {
        return initializing;
    }

    public final synchronized SessionState getState() {
        return this.state;
    }

    @Override
    public final void initialize(Context context, String appKey) {
        this.initialize(context, appKey, null);
    }

    @Override
    public final void initializeWithGameId(Context context, String gameId) {
        this.initializeWithGameId(context, gameId, null);
    }

    public final JSONObject getMetaDataJson() {
        ConcurrentHashMap conf;
        synchronized (this) {
            SessionState state = this.state;
            conf = state.metaData;
        }
        if (conf != null &&
                conf.containsKey(StringFog.decrypt("", ""))) {
            try {
                String metadata = (String) conf.get(StringFog.decrypt("", ""));
                return new JSONObject(metadata);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public final void doInitialize(Application application, Activity activity, String adQualityKey, String gameId, ISAdQualityConfig config) {
        if(config == null){
            config = new ISAdQualityConfig.Builder().build();
        }

        boolean disableLoad = false;
        if (this.config != null) {
            try {
                String disableLoadStr = (String) config.getMetaData().get(StringFog.decrypt("", ""));
                if (!TextUtils.isEmpty(disableLoadStr)) {
                    JSONObject json = new JSONObject(disableLoadStr);
                    disableLoad = json.optBoolean(StringFog.decrypt("", ""));
                }
            } catch (Throwable ignored) {

            }
        } else {
            disableLoad = true;
        }

        config = disableLoad? config:ISAdQualityConfig.merge(this.config, config);


        ISAdQualityInitError error = null;
        String errorMsg = null;
        synchronized (this) {
            if (this.shutdown) {
                error = ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN;
                errorMsg = StringFog.decrypt("", "");
            } else if (this.initializing) {
                error = ISAdQualityInitError.AD_QUALITY_ALREADY_INITIALIZED;
                errorMsg = StringFog.decrypt("", "");
            } else if (this.initialized){
                error = ISAdQualityInitError.AD_QUALITY_ALREADY_INITIALIZED;
                errorMsg = StringFog.decrypt("", "");
            } else {
                this.initializing = true;
            }
        }
        if (error != null) {
            if (error == ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN) {
                Logger.warn(TAG, errorMsg);
            }
            notifyInitListeners(config.getAdQualityInitListeners(), error, errorMsg);
        } else if (TextUtils.isEmpty(config.getUserId()) && config.isUserIdSet()) {
            String msg = StringFog.decrypt("", "");
            Logger.warn(TAG, msg);
            synchronized (this) {
                this.initializing = false;
            }
            notifyInitListeners(config.getAdQualityInitListeners(), ISAdQualityInitError.ILLEGAL_USER_ID, msg);
        } else if (!TextUtils.isEmpty(adQualityKey) || !TextUtils.isEmpty(gameId)) {
            synchronized (this) {
                initListeners.addAll(config.getAdQualityInitListeners());
            }
            ActivityLifecycle.register(application, activity);
            MainThread.execute(new AdListenerHolder(this, config, adQualityKey, gameId, application, activity));
        } else {
            String msg;
            ISAdQualityInitError err;
            if (gameId != null) {
                msg = StringFog.decrypt("", "");
                err = ISAdQualityInitError.ILLEGAL_GAME_ID;
            } else {
                msg = StringFog.decrypt("", "");
                err = ISAdQualityInitError.ILLEGAL_APP_KEY;
            }
            Logger.warn(TAG, msg);
            synchronized (this) {
                this.initializing = false;
            }
            notifyInitListeners(config.getAdQualityInitListeners(), err, msg);
        }
    }

    public final void startSession(Context context, String userId, boolean isUserIdChanged, boolean justStarted, boolean behind) {
        String prevUserId;
        synchronized (this) {
            SessionState state = this.state;
            prevUserId = state.getUserId();
        }

        this.getState().setUserId(userId);
        if (userId == null) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
        } else if (userId.equals(StringFog.decrypt("", ""))) {
            Logger.warn(TAG, MessageBuilder.append("C1iuSa1Nv5chf9t0mkzqvSdkmyaLBPruKm+aZ4oA6+47eZl03yXb7g==\n", "Tgr8Bv9sn84=\n", new StringBuilder(), userId)
                    .append(StringFog.decrypt("", "")).toString());
        } else {
            Logger.debug(TAG, TAG, MessageFormatter.format("UvIqqLkKHx5vzCq79So4JivOG5G5Nj86eb0WnrkqP2Ur\n", "C51f2plDTF8=\n", new StringBuilder(), userId), true);
        }

        SdkCore core = SdkCore.getInstance();
        SessionRunnable sessionRunnable = new SessionRunnable(this, isUserIdChanged, context, justStarted, prevUserId, behind);
        SdkCoreImpl coreImpl = (SdkCoreImpl) core;
        Handler handler = coreImpl.handler;
        if (handler != null) {
            handler.post(new CoreTask(coreImpl, sessionRunnable));
        }
        JSONObject json = this.getMetaDataJson();
        if (json != null) {
            SdkCore metaCore = SdkCore.getInstance();
            SessionState sessionState = this.getState();
            SdkCoreImpl metaCoreImpl = (SdkCoreImpl) metaCore;
            metaCoreImpl.lastSessionTime = 0L;
            metaCoreImpl.sessionState = sessionState;
            metaCoreImpl.applyMetaData(json);
            metaCoreImpl.resume();
            metaCoreImpl.flush();
        } else {
            SdkCore.getInstance().initSession(context, this.getState(), true);
        }
    }

    @Override
    public final void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue customRevenue) {
        boolean isShutdown;
        synchronized (this) {
            isShutdown = this.shutdown;
        }

        if (isShutdown) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
        } else if (!this.isInitialized()) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
        } else {
            if (customRevenue == null || customRevenue.getMediationNetwork() != ISAdQualityMediationNetwork.LEVEL_PLAY || customRevenue.getCustomData() == null || customRevenue.getCustomData().length() <= 0) {
                RevenueTracker tracker = this.revenueTracker;
                if (customRevenue != null) {
                    if (customRevenue.getRevenue() < 0.0) {
                        Logger.warn(RevenueTracker.TAG, StringFog.decrypt("", ""));
                    } else {
                        ISAdQualityMediationNetwork mediationNetwork = customRevenue.getMediationNetwork();
                        if (mediationNetwork != null && !TextUtils.isEmpty(RevenueTracker.networkName(mediationNetwork))) {
                            ISAdQualityAdType adType = customRevenue.getAdType();
                            if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO
                                    && adType != ISAdQualityAdType.REWARDED_VIDEO && adType != ISAdQualityAdType.REWARDED
                                    && (customRevenue.getMediationNetwork() != ISAdQualityMediationNetwork.LEVEL_PLAY
                                    || customRevenue.getCustomData() == null || customRevenue.getCustomData().length() <= 0)) {
                                Logger.warn(RevenueTracker.TAG, StringFog.decrypt("", ""));
                            } else {
                                RevenueTask task = new RevenueTask(tracker, customRevenue);
                                RemoteSettings settings = ((SdkCoreImpl) SdkCore.getInstance()).remoteSettings;
                                MainThread.executeDelayed(task, settings != null ? settings.json.optInt(StringFog.decrypt("", ""), 3000) : 3000);
                            }
                        } else {
                            Logger.warn(RevenueTracker.TAG, StringFog.decrypt("", ""));
                        }
                    }
                }
            } else {
                MainThread.execute(new CustomRevenueTask(this.revenueTracker, customRevenue));
            }

        }
    }

    @Override
    public final void setAdListener(ISAdQualityAdListener adListener) {
        boolean isShutdown;
        synchronized (this) {
            isShutdown = this.shutdown;
        }

        if (isShutdown) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
        } else {
            this.adListener = adListener;
        }
    }

    @Override
    public final void setConfig(ISAdQualityConfig config) {
        boolean isShutdown;
        synchronized (this) {
            isShutdown = this.shutdown;
        }
        if (isShutdown) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
        } else if (this.isInitializing()) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
        } else {
            this.config = config;
        }
    }

    @Override
    public final void setMetaData(String key, String value) {
        try {
            boolean isShutdown;
            synchronized (this) {
                isShutdown = this.shutdown;
            }
            if (isShutdown) {
                Logger.warn(TAG, StringFog.decrypt("", ""));
            } else if (!isInitialized()) {
                Logger.warn(TAG, StringFog.decrypt("", ""));
            } else if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                if (!BlockList.blockedKeys.contains(key)) {
                    if (BlockList.isBlocked(getState().metaData, key)) {
                        Logger.warn(TAG, StringFog.decrypt("", "") + key + StringFog.decrypt("", "") + "5" + StringFog.decrypt("", ""));
                        return;
                    }

                    if (!StringValidator.isValidLength(key, 64) || !StringValidator.isValidLength(value, 64)) {
                        Logger.warn(TAG, StringFog.decrypt("", "") + key + StringFog.decrypt("", "") + "1" + StringFog.decrypt("", "") + "64" + StringFog.decrypt("", ""));
                        return;
                    }
                }

                SessionState state = this.getState();
                if (key != null) {
                    if (value == null) {
                        state.metaData.remove(key);
                    } else {
                        state.metaData.put(key, value);
                    }
                }
                if (StringFog.decrypt("", "").equals(key)) {
                    this.getState().userId = value;
                }

            }
        } catch (Exception e) {
            ErrorReporter.report(TAG, MessageFormatter.format("B9Q786Wp03g20iDysKnNeDbHafi2/cE9\n", "QqZJnNeJoB0=\n", new StringBuilder(), key), e, true, false, true);
        }
    }

    @Override
    public final void setSegment(ISAdQualitySegment segment) {
        boolean isShutdown;
        synchronized (this) {
            isShutdown = this.shutdown;
        }
        if (isShutdown) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
        } else {
            MainThread.execute(new SegmentRunnable(this, segment));
        }
    }

    @Override
    public final void setUserConsent(boolean consent) {
        SessionState state;
        synchronized (this) {
            state = this.state;
        }
        state.userConsent = consent;
    }

    @Override
    public final synchronized void shutdown() {
        this.shutdownInternal(false);
    }

    public final synchronized void shutdownInternal(boolean drainPersistentQueue) {
        try {
            if (this.isShutdown()) {
                Logger.warn(TAG, StringFog.decrypt("", ""));
            } else if (!this.isInitialized()) {
                Logger.warn(TAG, StringFog.decrypt("", ""));
            } else {
                String msg = StringFog.decrypt("", "");
                if (drainPersistentQueue) {
                    msg = msg + StringFog.decrypt("", "");
                }

                JSONObject data = new JSONObject();

                String reason;
                if (drainPersistentQueue) {
                    reason = StringFog.decrypt("", "");
                } else {
                    reason = StringFog.decrypt("", "");
                }

                try {
                    data.put(StringFog.decrypt("", ""), reason);
                } catch (JSONException ignored) {

                }

                this.eventTracker.track(StringFog.decrypt("", ""), data);

                SdkCoreImpl core = (SdkCoreImpl) SdkCore.getInstance();
                String entryValue = null;
                PayloadEntry entry;
                if (CONFIG_KEY != null) {
                    entry = (PayloadEntry) core.getEntries().get(CONFIG_KEY);
                } else {
                    entry = null;
                }
                if (entry != null) {
                    entryValue = entry.value;
                }
                if (!TextUtils.isEmpty(entryValue)) {
                    msg = msg + StringFog.decrypt("", "") + entryValue;
                }

                Logger.info(TAG, msg);
                notifyInitListeners(this.initListeners, ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN, msg);
                this.shutdown = true;
                SdkCore.getInstance().stop();
                AdUnitManager adUnitManager = AdUnitManager.init(this.context);
                adUnitManager.start();
                this.serviceController.stop();
                ReceiverHolder holder = this.receiverHolder;
                RegisteredReceiver receiver = holder.receiver;
                receiver.context.unregisterReceiver(receiver);
                holder.unregistered = true;
                this.eventTracker.stop();
                Lifecycle.instance.unregister();
                SharedState.reset();
            }
        } catch (Exception e) {
            ErrorReporter.report(TAG, StringFog.decrypt("", ""), e, true, false, true);
        }
    }

    public final boolean validateUserId(String userId) {
        boolean isShutdown;
        synchronized (this) {
            isShutdown = this.shutdown;
        }
        if (isShutdown) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
            return false;
        } else if (!isInitialized()) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
            return false;
        } else if (TextUtils.isEmpty(userId)) {
            Logger.warn(TAG, StringFog.decrypt("", ""));
            return false;
        } else {
            return true;
        }
    }

    public static void clearInitializing(AdQualityManager instance) {
        synchronized(instance) {
            instance.initializing = false;
        }
    }

    public static void setReady(AdQualityManager instance, boolean ready) {
        synchronized(instance) {
            instance.ready = ready;
        }
    }

    public static boolean isReady(AdQualityManager instance) {
        synchronized(instance) {
            return instance.ready;
        }
    }

    public static SessionState stateOf(AdQualityManager instance) {
        synchronized(instance) {
            return instance.state;
        }
    }

    @Override
    public final void initialize(Context context, String appKey, ISAdQualityConfig config) {
        if (context instanceof Application) {
            Application application = (Application)context;
            this.doInitialize(application, null, appKey, null, config);
        } else {
            String msg;
            if (context != null && context.getApplicationContext() instanceof Application) {
                Application application = (Application)context.getApplicationContext();
                this.doInitialize(application, null, appKey, null, config);
            } else if (context instanceof Activity) {
                Activity activity1 = (Activity)context;
                Application application = activity1.getApplication();
                this.doInitialize(application, activity1, appKey, null, config);
            } else {
                msg = StringFog.decrypt("", "");
                Logger.warn(TAG, msg);
                Set listeners = null;
                if (config != null) {
                    listeners = config.getAdQualityInitListeners();
                }
                notifyInitListeners(listeners, ISAdQualityInitError.EXCEPTION_ON_INIT, msg);
            }
        }
    }

    @Override
    public final void initializeWithGameId(Context context, String gameId, ISAdQualityConfig config) {
        gameId = gameId == null ? "" : gameId;
        if (context instanceof Application) {
            Application application = (Application)context;
            this.doInitialize(application, null, null, gameId, config);
        } else {
            String msg;
            if (context != null && context.getApplicationContext() instanceof Application) {
                Application application = (Application)context.getApplicationContext();
                this.doInitialize(application, null, null, gameId, config);
            } else if (context instanceof Activity) {
                Activity activity1 = (Activity)context;
                Application application = activity1.getApplication();
                this.doInitialize(application, activity1, null, gameId, config);
            } else {
                msg = StringFog.decrypt("", "");
                Logger.warn(TAG, msg);
                Set listeners = null;
                if (config != null) {
                    listeners = config.getAdQualityInitListeners();
                }
                notifyInitListeners(listeners, ISAdQualityInitError.EXCEPTION_ON_INIT, msg);
            }
        }
    }

    public static void markInitialized(AdQualityManager instance) {
        synchronized(instance) {
            instance.initialized = true;
        }
    }

    public static void registerReceiver(AdQualityManager instance, Context context) {
        try {
            ConnectivityReceiver networkReceiver = new ConnectivityReceiver();
            IntentFilter filter = new IntentFilter(StringFog.decrypt("", ""));
            context.registerReceiver(networkReceiver, filter, null, MainThread.handler);
        } catch (Throwable e) {
            Logger.error(TAG, TAG, StringFog.decrypt("", ""), e, null, true);
        }
    }

    public static void sendDeviceInfo(AdQualityManager instance, Context context) {
        String fetchedConfig = instance.remoteConfig.get(StringFog.decrypt("", ""));
        if (!TextUtils.isEmpty(fetchedConfig)) {
            String storeName = StringFog.decrypt("", "");
            String payloadTag = StringFog.decrypt("", "");
            context = context.getApplicationContext();
            KeyValueStore preferences = new KeyValueStore(context, storeName);
            String platform = SdkInfo.PLATFORM;
            String packageName = context.getPackageName();
            String deviceId = DeviceIdProvider.getDeviceId(context);
            PayloadBuilder payload = new PayloadBuilder(platform, packageName, deviceId, payloadTag);
            try {
                final String key = StringFog.decrypt("", "");
                preferences.put(key, payload.build(fetchedConfig));
            } catch (Throwable ignored) {
            }

            Loader remoteConfig = instance.remoteConfig;
            String key = StringFog.decrypt("", "");
            remoteConfig.clear(key);
        }
    }

    public static void notifyInitListeners(Set listeners, ISAdQualityInitError error, String msg) {
        if (listeners != null) {
            MainThread.post(new InitCallback(listeners, error, msg));
        }
    }
}
