package ad.mediation;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebViewClientFactory {
    public static final String TAG = StringFog.decrypt("", "");
    public static boolean probeDone = true;
    public static boolean clientProbeAllowed = true;
    public static boolean chromeProbeAllowed = true;
    public static boolean clientSupported = false;
    public static boolean chromeSupported = false;
    public static StateFlags clientProbe = new StateFlags();
    public static StateFlags chromeProbe = new StateFlags();

    public static WebViewClient createWebViewClient(WebView view) {
        if (Build.VERSION.SDK_INT >= 26) {
            ConfigSnapshot config = getConfig();
            JSONObject settings;
            synchronized (config) {
                settings = config.settings;
            }
            if (settings.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = view.getContext();
                if (clientProbeAllowed) {
                    try {
                        clientProbeAllowed = false;
                        WebView probeWebView = new WebView(context);
                        ProbeWebViewClient delegate = new ProbeWebViewClient();
                        WebViewClientWrapper wrapper = new WebViewClientWrapper(null, delegate);
                        probeWebView.setWebViewClient(wrapper);
                        // The getter is usable only if it hands back the very client that was set
                        WebViewClient client = probeWebView.getWebViewClient();
                        clientSupported = wrapper == client;
                    } catch (Throwable t) {
                        ErrorReporter.report(TAG,
                                StringFog.decrypt("", ""),
                                t, false);
                    }
                }

                if (clientSupported) {
                    return view.getWebViewClient();
                }
            }
        }

        initProbes(view.getContext());
        ClientHandle handle = createClient(view, new WebViewClientMatcher(), clientProbe);
        if (handle == null) {
            throw new RuntimeException(StringFog.decrypt("", ""));
        }
        return (WebViewClient) ((FieldHandle) handle).getValue();
    }

    public static WebChromeClient createWebChromeClient(WebView view) {
        if (Build.VERSION.SDK_INT >= 26) {
            ConfigSnapshot config = getConfig();
            JSONObject settings;
            synchronized (config) {
                settings = config.settings;
            }
            if (settings.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = view.getContext();
                if (chromeProbeAllowed) {
                    chromeProbeAllowed = false;
                    WebView probeWebView = new WebView(context);
                    ProbeChromeClient delegate = new ProbeChromeClient();
                    WebChromeClientWrapper wrapper = new WebChromeClientWrapper(delegate);
                    probeWebView.setWebChromeClient(wrapper);
                    WebChromeClient client = probeWebView.getWebChromeClient();
                    chromeSupported = wrapper == client;
                }

                if (chromeSupported) {
                    return view.getWebChromeClient();
                }
            }
        }

        initProbes(view.getContext());
        ClientHandle handle = createClient(view, new WebChromeClientMatcher(), chromeProbe);
        if (handle == null) {
            throw new RuntimeException(StringFog.decrypt("", ""));
        }
        return (WebChromeClient) ((FieldHandle) handle).getValue();
    }

    public static synchronized ConfigSnapshot getConfig() {
        return ((Dispatcher) SdkCore.getInstance()).config;
    }

    public static StateFlags probeClients(WebView view, ScriptFunction function, Predicate predicate) {
        StateFlags flags = new StateFlags();
        ConfigFields fields = getConfig().lookupFields;
        JSONArray array = fields.values.optJSONArray(fields.primaryNamesKey);
        List<String> targetList = array != null ? JsonKeys.toStringList(array) : fields.primaryNames;

        ConfigFields fields1 = getConfig().lookupFields;
        ClientHandle handle = resolveCall(view, predicate, targetList, fields1.values.optInt(fields1.primaryDepthKey, 7));
        if (handle != null) {
            Object result = ((FieldHandle) handle).getValue();
            if (result == function) {
                flags.directMatch = true;
            } else {
                // The first lookup gave a holder; look one level further for the wrapper
                ConfigFields fields2 = getConfig().lookupFields;
                JSONArray array1 = fields2.values.optJSONArray(fields2.secondaryNamesKey);
                List<String> nextList = array1 != null ? JsonKeys.toStringList(array1) : fields2.secondaryNames;
                ConfigFields fields3 = getConfig().lookupFields;
                ClientHandle nextHandle = resolveCall(result, predicate, nextList,
                        fields3.values.optInt(fields3.secondaryDepthKey, 2));
                if (nextHandle != null && ((FieldHandle) nextHandle).getValue() == function) {
                    flags.nestedMatch = true;
                }
            }
        }

        return flags;
    }

    public static ClientHandle createClient(WebView view, Predicate predicate, StateFlags flags) {
        try {
            if (flags.directMatch || flags.nestedMatch) {
                ConfigFields fields = getConfig().lookupFields;
                JSONArray array = fields.values.optJSONArray(fields.primaryNamesKey);
                List<String> targetList = array != null ? JsonKeys.toStringList(array) : fields.primaryNames;
                ConfigFields fields1 = getConfig().lookupFields;
                ClientHandle handle = resolveCall(view, predicate, targetList,
                        fields1.values.optInt(fields1.primaryDepthKey, 7));
                if (flags.nestedMatch && handle != null) {
                    Object result = ((FieldHandle) handle).getValue();
                    if (result != null && !result.getClass().equals(((FieldHandle) handle).field.getType())) {
                        ConfigFields fields2 = getConfig().lookupFields;
                        JSONArray array1 = fields2.values.optJSONArray(fields2.secondaryNamesKey);
                        List<String> nextList = array1 != null ? JsonKeys.toStringList(array1) : fields2.secondaryNames;
                        ConfigFields fields3 = getConfig().lookupFields;
                        handle = resolveCall(result, predicate, nextList,
                                fields3.values.optInt(fields3.secondaryDepthKey, 2));
                    }
                }

                return handle;
            }
        } catch (Throwable t) {
            ErrorReporter.report(TAG, StringFog.decrypt("", ""), t, false);
        }

        return null;
    }

    public static ClientHandle resolveCall(Object instance,
                                           Predicate predicate,
                                           List<String> methodNames,
                                           int maxDepth) {
        TrackingEngine engine = SharedState.getInstance().secondaryStore;
        ValueList rawNames = new ValueList(methodNames);
        engine.getClass();
        TrackingState state = new TrackingState();
        TrackingRecord record = state.store;
        record.index = -1;
        state.reporter = predicate;
        state.session = rawNames;
        record.names = methodNames;
        record.maxDepth = maxDepth;
        record.matcherClass = predicate.getClass();
        state.store.valueClass = ValueList.class;
        return engine.resolve(instance, state);
    }

    public static void initProbes(Context context) {
        if (probeDone) {
            probeDone = false;
            try {
                WebView probeWebView = new WebView(context);
                MarkerWebViewClient clientMarker = new MarkerWebViewClient();
                final WebViewClientWrapper clientWrapper = new WebViewClientWrapper(null, clientMarker);
                probeWebView.setWebViewClient(clientWrapper);
                MarkerChromeClient chromeMarker = new MarkerChromeClient();
                final WebChromeClientWrapper chromeWrapper = new WebChromeClientWrapper(chromeMarker);
                probeWebView.setWebChromeClient(chromeWrapper);
                WebViewClientFactory.clientProbe = probeClients(probeWebView, clientWrapper, new WebViewClientMatcher());
                WebViewClientFactory.chromeProbe = probeClients(probeWebView, chromeWrapper, new WebChromeClientMatcher());
            } catch (Throwable t) {
                ErrorReporter.report(TAG, StringFog.decrypt("", ""), t, false);
            }
        }
    }
}
