/*
 * Banner variant that reports failures straight to the host instead of a manager and leaves state
 * unchanged. syncView asks the DoodleAdsListener to update the view for this ad's position.
 */
package adplacement;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAdsListener;

public abstract class LegacyBannerAd extends BaseBannerAd {

    public DoodleAdsListener bannerView;
    public abstract void init(AdConfig config, int position, DoodleAdsListener listener, BannerHost host);

    public void onAdFailed(AdsType adType, int errorCode) {
        if (host != null)
            host.onBannerFailed(adType, errorCode);
    }
    public void onLoaded() {}

    public void onClosed() {}

    public void syncView() {
        if (bannerView != null)
            bannerView.syncView(position);
    }

}
