package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u645;
import com.ironsource.adqualitysdk.sdk.i.u675;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStartTask extends BaseTask {
    public final SessionStarter owner;

    public SessionStartTask(SessionStarter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionData session = owner.session;
        SessionRequest config = session.config;
        if (config.settings == null) {
            config.settings = new JsonSettings(config.data.optJSONObject(SessionRequest.SETTINGS_KEY));
        }
        if (config.settings != null) {
            synchronized (session) {
                session.settings = config.settings;
            }
            if (session.options.isDebug()) {
                GlobalSettings.current = config.settings;
            }
        }
        config.getLogger().start(StringFog.decrypt("", ""), session.options);

        for (String s : (Set<String>) config.getAdUnits().keySet()) {
            AdUnit adUnit = (AdUnit) config.getAdUnits().get(s);
            if (adUnit.disabled) {
                continue;
            }
            AdDataProvider adDataProvider = session.createAdData(adUnit);
            AdTask adTask = new AdTask(session, session.id, session.options, adDataProvider, config.getLogger());
            session.tasks.add(adTask);
        }
        session.startAll();
        for (AdTask adTask : (ArrayList<AdTask>) session.getAdTasks()) {
            adTask.start();
        }

        ListenerHolder sessionListener = owner.manager.listener;
        if (sessionListener != null) {
            ListenerNotifier notifier = new ListenerNotifier(sessionListener, owner.id, u645.ﻛ);
            MainThread.post(notifier);
        }
        Logger.info(StringFog.decrypt("", ""),
                owner.session.config.key + StringFog.decrypt("", ""));
    }

    @Override
    public final void onError(Throwable t) {
        try {
            Object cfg = ServiceController.getConfigs(owner.manager).get(owner.session.config.configName);
            ((JSONObject) cfg).put(StringFog.decrypt("", ""), false);
        } catch (JSONException e) {
            String tag = StringFog.decrypt("", "");
            Logger.error(tag, tag,
                    StringFog.decrypt("",
                            ""), e, null, false);
        }

        ListenerHolder sessionListener = owner.manager.listener;
        if (sessionListener != null) {
            ErrorNotifier notifierTask = new ErrorNotifier(sessionListener, owner.id, u675.ﻛ);
            MainThread.post(notifierTask);
        }

        ErrorReporter.reportFatal(StringFog.decrypt("", ""),
                ErrorMessages.format("UasSQwrG1tYeug==\n", "cch9LWSjtaI=\n",
                        new StringBuilder().append(StringFog.decrypt("", ""))
                                .append(owner.session.config.key)), t, true, true, true);
        Logger.debug(StringFog.decrypt("", ""),
                StringFog.decrypt("",
                        "") + owner.session.config.key + StringFog.decrypt("", ""));
    }
}
