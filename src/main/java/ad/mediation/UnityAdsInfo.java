package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.banners.BannerView;

import java.util.HashMap;

public final class UnityAdsInfo extends BridgeBase {
    public static final String ADUNIT_ACTIVITY_KEY_A = StringFog.decrypt("",
        "");
    public static final String ADUNIT_ACTIVITY_KEY_B = StringFog.decrypt(
        "", "");
    public static final String BANNER_KEY_A = StringFog.decrypt("",
        "");
    public static final String BANNER_KEY_B = StringFog.decrypt(
        "", "");

    public UnityAdsInfo(String str) {
        super(str);
    }

    @Override
    public final String computeName() {
        String version = UnityAds.getVersion();
        if (version == null) {
            return null;
        }
        String[] split = version.split(StringFog.decrypt("", ""));
        return split[0];
    }

    @Override
    public final Class findClass(String str) {
        char c;
        switch (str.hashCode()) {
            case 252148886:
                if (str.equals(ADUNIT_ACTIVITY_KEY_A)) {
                    c = 0;
                    break;
                }
                c = (char) 65535;
                break;
            case 961844241:
                if (str.equals(BANNER_KEY_A)) {
                    c = 2;
                    break;
                }
                c = (char) 65535;
                break;
            case 1067215379:
                if (str.equals(BANNER_KEY_B)) {
                    c = 3;
                    break;
                }
                c = (char) 65535;
                break;
            case 1531208100:
                if (str.equals(ADUNIT_ACTIVITY_KEY_B)) {
                    c = 1;
                    break;
                }
                c = (char) 65535;
                break;
            default:
                c = (char) 65535;
                break;
        }
        if (c != 0 && c != 1) {
            return (c == 2 || c == 3) ? BannerView.class : null;
        }
        return AdUnitActivity.class;
    }

    @Override
    public final HashMap buildHandlers() {
        return new HashMap();
    }
}
