/*
 * Declares the platform hooks the game core calls. GameApp hands an implementation to AdManager,
 * and AndroidPlatform supplies the Android one.
 */
package app.layout;

public interface PlatformServices {
	void updateQualityFlag();
	void showInterstitial();
	boolean isInterstitialReady();
	void showBanner();
	long getStoredLong();
	boolean isAdReady();
	void showPrompt();
	void hideBanner1();
	void setAdsEnabled(boolean b);
	boolean isAdsSupported();
	void storeLong(long computeBonusDay);
	void clearStoredValue();
	void reportLevelGroup(String parentEventId, String eventId, String paramName, int levelIndex);
	void reportLevelStats(String logEvent, String is, String paramName);
	void setLevelSelect(int currentIndex);
	void rateApp();
}
