/*
 * Banner ad that updates its own state and forwards load results and closes, tagged with its
 * position, to an InterstitialManager. Each callback tolerates a null listener.
 */
package adplacement;

import com.doodlemobile.helper.AdsType;

public abstract class CallbackBannerAd extends BaseBannerAd {


    
    public InterstitialManager listener;

    public abstract void init(AdConfig config, int position, BannerHost host, InterstitialManager listener);

    public void onAdFailed(AdsType adType, int errorCode) {
        // State 3 makes isLoadable true again, so the ad can be retried.
        state = 3;
        if(listener != null)
            listener.onAdLoadFailed(adType, errorCode,position);
    }

    public void onLoaded() {
        state = 2;
        if (listener != null)
        listener.onAdLoaded(position);
    }

    public void onClosed() {
        if (listener != null)
            listener.reloadAds(position);

    }

}
