/*
 * Services and callbacks the ad code expects from its host: banner and interstitial configs,
 * fullscreen and native loaders, the Android context and activity, refresh and pause control,
 * lifecycle and tracking events, layout offsets, timeouts and per-format extras. BannerManager
 * reads the banner infos from it, and BannerAdGroup hands it to every adapter's setup.
 */
package adplacement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.doodlemobile.helper.AdFormatType;
import com.doodlemobile.helper.AdsType;

public interface BannerHost {
	AdConfig[] getBannerConfigs();

	/**
	 * Read once by the BannerManager constructor. Its length fixes the number of banner positions
	 * and the size of the visibility array.
	 */
	AdInfo[] getBannerInfos();

	AdConfig[] getInterstitialConfigs();

	fullscreen.FullscreenAdLoader getInterstitialLoaderForBanner();

	fullscreen.FullscreenAdLoader getRewardedLoader();

	nativead.NativeAdLoader getNativeLoader();

	nativead.NativeAdLoader getNativeBannerLoader();

    Context getContext();

    Activity getActivity();

    void startRefresh();

    void pauseAds();

    void resumeAds();

    void refreshAds();



	void onBannerShown(AdsType adType);
	void onBannerLoaded(AdsType adType);
	void onBannerFailed(AdsType adType, int errorCode);
	void stopRefresh();
	void destroy();

    void onAdLoadStarted(AdsType adType);
    void onAdLoadEnded(AdsType adType);

    void onAdFilled(AdsType adType, int requestId);

    void onAdShown(AdsType adType);
    void onAdStarted(AdsType adType);
    void onAdDismissed(AdsType adType);
    void onAdHidden(AdsType adType);
    void trackClick(AdsType adType,float ecpm,String id,String label,String bidder,String network);
    void trackImpression(AdsType adType,float ecpm,String id,String label,String bidder,String network);
    void trackRequest(AdsType adType,float ecpm,String id,String label,String bidder,String network);
    void trackRevenue(AdsType adType,float ecpm,String id,String label,String bidder,String network);
	void onAdError(AdsType adType, int errorCode, String message);
	void onAdExpired(AdsType adType);
	void onAdRequested(AdsType adType);

    void setBannerMargin(float left, float top);

    void setBannerOffset(float left, float top);

    void setLoadTimeout(int timeoutMs);

    String getPlacement();

    Bundle getAdExtras(AdFormatType fullscreenBanner);

    Class getAdClass(AdFormatType fullscreenBanner);

}
