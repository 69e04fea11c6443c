/*
 * Lists the platform services the shared game code calls, covering ads, rating, billing, Facebook,
 * bonus days, device checks and analytics events, so that each platform can provide its own
 * version.
 */
package com.belririx.wordpuzzle;

public interface DoodleHelper {
	public boolean hasAdsReady();

	public void showBanner(boolean visible);

	public void showInterstitial();

	public void showVideoAds();

	public boolean isVideoAdsReady();

	public void rate();

	public void askFriends();

	public void checkPhone();

	public void billingHandler(int id);

	public void facebookLogin();

	public void facebookLogout();

	public boolean checkFacebookTokenValid();

	public void share();

	public void setBonusDay();

	public void setBonusDay(long time);

	public long getBonusDayCount();

	public void outPut(String eventName, String keyName, String valueName);

	/**
	 * The int argument is the number that the implementation groups into 20-wide ranges.
	 */
	public void outPut(String eventName, String keyName, String valueName, int values);
}
