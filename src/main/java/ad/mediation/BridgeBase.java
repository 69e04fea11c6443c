package ad.mediation;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class BridgeBase extends AdapterSuper implements ScriptFunction {
    public static final String LABEL = StringFog.decrypt("", "");
    public static final String LONG_LABEL = StringFog.decrypt("", "");
    public static final String SHORT_LABEL = StringFog.decrypt("", "");
    public static final String BYTE_TYPE_NAME = StringFog.decrypt("", "");
    public static final String CHAR_TYPE_NAME = StringFog.decrypt("", "");
    public static final String VOID_TYPE_NAME = StringFog.decrypt("", "");
    public static final String SHORT_TYPE_NAME = StringFog.decrypt("", "");
    public static final String INT_TYPE_NAME = StringFog.decrypt("", "");
    public static final String LONG_TYPE_NAME = StringFog.decrypt("", "");
    public static final String DOUBLE_TYPE_NAME = StringFog.decrypt("", "");
    public static final String FLOAT_TYPE_NAME = StringFog.decrypt("", "");
    public static final String BOOLEAN_TYPE_NAME = StringFog.decrypt("", "");
    public final String logTag;
    public Map handlers;
    public String cachedName;
    public String customName;

    public BridgeBase(String logTag) {
        this.logTag = logTag;
    }

    public abstract Class findClass(String className);

    public abstract String computeName();

    public abstract HashMap buildHandlers();

    @Override
    public final Object invoke(Environment environment, final String methodName, final ArrayList args, final CallContext ctx, ErrorCallback errorCallback) {
        BridgeHandler handler = (BridgeHandler) handlers.get(methodName);
        try {
            if (handler != null) {
                return handler.invoke(args, ctx);
            }
            final String logTag = this.logTag;
            com.ironsource.adqualitysdk.sdk.i.e_2 fallback = new com.ironsource.adqualitysdk.sdk.i.e_2(environment, errorCallback, logTag, methodName);
            String tag = logTag;
            fallback.ﾒ(tag);
        } catch (Exception exception) {
            ErrorLogger.log(logTag, ErrorMessages.build("", "", MessageBuilder.join("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(logTag), methodName)), exception, null);
        }
        return null;
    }

    public boolean isBannerAd() {
        return this instanceof DefaultTypeResolver;
    }

    public boolean isRewardedAd() {
        return this instanceof RewardedBridge;
    }

    public final synchronized String resolveName() {
        if (TextUtils.isEmpty(this.cachedName) || this.cachedName.equals(StringFog.decrypt("", ""))) {
            this.cachedName = computeName();
        }
        return this.cachedName;
    }

    public final Class loadClass(String name, boolean logErrors) {
        try {
            if (name.contains(StringFog.decrypt("", ""))) {
                String reflectionTag = Reflection.TAG;
                try {
                    return Class.forName(name);
                } catch (Throwable throwable) {
                    if (!logErrors) {
                        return null;
                    }
                    ErrorLogger.log(Reflection.TAG, StringFog.decrypt("", "") + name + StringFog.decrypt("", ""), throwable, null);
                    return null;
                }
            }
            int typeIndex;
            switch (name.hashCode()) {
                case -1325958191:
                    if (name.equals(DOUBLE_TYPE_NAME)) {
                        typeIndex = 2;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 104431:
                    if (name.equals(INT_TYPE_NAME)) {
                        typeIndex = 0;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 3029738:
                    if (name.equals(BOOLEAN_TYPE_NAME)) {
                        typeIndex = 4;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 3039496:
                    if (name.equals(BYTE_TYPE_NAME)) {
                        typeIndex = 6;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 3052374:
                    if (name.equals(CHAR_TYPE_NAME)) {
                        typeIndex = 5;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 3327612:
                    if (name.equals(LONG_TYPE_NAME)) {
                        typeIndex = 1;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 3625364:
                    if (name.equals(VOID_TYPE_NAME)) {
                        typeIndex = 7;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 97526364:
                    if (name.equals(FLOAT_TYPE_NAME)) {
                        typeIndex = 3;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 109413500:
                    if (name.equals(SHORT_TYPE_NAME)) {
                        typeIndex = 8;
                        break;
                    }
                    typeIndex = -1;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }
            switch (typeIndex) {
                case 0:
                    return Integer.TYPE;
                case 1:
                    return Long.TYPE;
                case 2:
                    return Double.TYPE;
                case 3:
                    return Float.TYPE;
                case 4:
                    return Boolean.TYPE;
                case 5:
                    return Character.TYPE;
                case 6:
                    return Byte.TYPE;
                case 7:
                    return Void.TYPE;
                case 8:
                    return Short.TYPE;
                default:
                    return findClass(name);
            }
        } catch (Throwable throwable) {
            if (logErrors) {
                ErrorLogger.log(this.logTag, ErrorMessages.build("", "", MessageBuilder.join("", "", new StringBuilder(), name)), throwable, null);
            }
            return null;
        }
    }

    public String getDisplayName() {
        return this.customName == null ? resolveName() : this.customName;
    }

    public final void fireEvent(MapMarker map, final CallContext ctx, String eventName, Object... params) {
        DeferredCall finalCall;
        try {
            final ArrayList arrayList = new ArrayList(Arrays.asList(params));
            arrayList.add(0, map);
            Environment.dispatch(ctx.environment, eventName, true, false, arrayList);
            try {
                MainThread.runOnMain(new DeferredCall(ctx, eventName, false, arrayList));
            } catch (Throwable unused) {
            }
            finalCall = new DeferredCall(ctx, eventName, true, arrayList);
        } catch (Throwable throwable) {
            ErrorLogger.log(this.logTag, StringFog.decrypt("", "") + this, throwable, null);
            return;
        }
        try {
            MainThread.schedule(new ScheduleTask(finalCall));
        } catch (Throwable unused) {
        }
    }
}
