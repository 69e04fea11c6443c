package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.webview.WebViewEventCategory;

import java.util.ArrayList;

public final class WebViewCategoryFunction implements BridgeHandler {
    public final WebViewCategoryHolder holder;

    public WebViewCategoryFunction(WebViewCategoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        int index = 0;
        String name = (String) args.get(0);
        this.holder.getClass();
        // Maps the category name to the index of its enum constant
        switch (name.hashCode()) {
            case -1810696374:
                if (name.equals(StringFog.decrypt("", ""))) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1166291365:
                if (name.equals(StringFog.decrypt("", ""))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -276710660:
                if (name.equals(StringFog.decrypt("", ""))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -54373961:
                if (name.equals(StringFog.decrypt("", ""))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 63879010:
                if (name.equals(StringFog.decrypt("", ""))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1167718561:
                if (name.equals(StringFog.decrypt("", ""))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1813675631:
                if (name.equals(StringFog.decrypt("", ""))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 1815350732:
                if (name.equals(StringFog.decrypt("", ""))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1926303783:
                if (name.equals(StringFog.decrypt("", ""))) {
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return WebViewEventCategory.ADUNIT;
            case 1:
                return WebViewEventCategory.VIDEOPLAYER;
            case 2:
                return WebViewEventCategory.REQUEST;
            case 3:
                return WebViewEventCategory.RESOLVE;
            case 4:
                return WebViewEventCategory.CACHE;
            case 5:
                return WebViewEventCategory.CONNECTIVITY;
            case 6:
                return WebViewEventCategory.STORAGE;
            case 7:
                return WebViewEventCategory.BROADCAST;
            case 8:
                return WebViewEventCategory.LIFECYCLE;
            default:
                return null;
        }
    }
}
