/*
 * Handles a completed in-store purchase of a hint pack. It sends analytics for the pack bought,
 * turns on the limited-time flag for that offer's SKU, turns off ads for ad-free packs, and saves
 * these flags to preferences. It then puts the pack's increment in GameData.coinBuffer for the
 * game to pick up.
 */
package com.belririx.wordpuzzle;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.dm.doodlestorelibrary.Goods;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;

public class HintGoods extends Goods {
	/**
	 * The first six entries are the regular packs; the last one is the limited-time offer and is
	 * checked on its own.
	 */
	private static final String[] SKU_ID = { "hint_500", "hint_1300",
			"hint_3000", "hint_6500", "hint_17000", "hint_35000", "hint_2500" };
	private int increment;
	private boolean adFree;
	private Activity mainActivity;

	public HintGoods(Activity activity, String sKU_ID, int increment,
			boolean adFree) {
		super(sKU_ID);
		mainActivity = activity;
		this.increment = increment;
		this.adFree = adFree;
	}

	@Override
	public void onPurchaseSuccess(Purchase purchase) {

		GameData.instance.isCharged = true;

		// Only the first six SKUs are counted as numbered packs, reported as 1 to 6.
		for (int i = 0; i < 6; i++) {
			if (sku.equals(SKU_ID[i])) {
				int pack = i + 1;
				FlurryManager.insatance.outPut("Charge", "coin_buy",
						"coin_pack" + pack);
				FlurryManager.insatance.outPut("Charge", "coin_buy", ""
						+ GameData.instance.isPhoneGood);
			}
		}

		if (sku.equals(SKU_ID[6])) {

			FlurryManager.insatance.outPut("Charge", "LTO_success", ""
					+ GameData.instance.isPhoneGood);
			FlurryManager.insatance.outPut("LTO", "LTO_success", "LTO_success");

			// Scans the 4500 levels from the highest down and reports the first one that is
			// unlocked, as a 1-based number.
			for (int i = 4499; i >= 0; i--) {
				if (GameData.instance.isLocked[i] == false) {
					FlurryManager.insatance.outPut("LTO", "LTO_Level",
							"LTO_level" + (i + 1));
					break;
				}
			}

			GameData.instance.isTimeLimited = true;

			Prefs.instance.preferences.putBoolean("isTimeLimited",
					GameData.instance.isTimeLimited);
		}
		if (adFree) {
			GameData.instance.isNoAds = true;
			Prefs.instance.preferences.putBoolean("isNoAds",
					GameData.instance.isNoAds);
			PlatformManager.instance.closeBannerAds();
		}

		// One flush writes both the limited-time and the no-ads flags saved above.
		Prefs.instance.preferences.flush();

		// Sets the buffer to this pack's increment rather than adding to it.
		GameData.instance.coinBuffer = increment;
	}
}
