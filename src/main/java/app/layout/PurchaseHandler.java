/*
 * Handles a completed purchase of one product id. It logs analytics per pack, records the
 * limited-time offer and ad removal in preferences, flushes them once, then hands the pack's coin
 * count to the game through GameState.coinBuffer.
 */
package app.layout;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import app.billing.PurchaseCallback;
import app.game.GamePreferences;
import app.game.GameState;
import services.AdManager;
import services.Analytics;

public class PurchaseHandler extends PurchaseCallback {
	public static final String[] HINT_PRODUCT_IDS = {"hint_500", "hint_1300", "hint_3000", "hint_6500", "hint_17000", "hint_35000", "hint_2500"};

	public Activity ac;
	public boolean removeAds;
	public int coinCount;

	
	public PurchaseHandler(Activity ac, String productId, int coinCount, boolean removeAds) {
		super(productId);
		
		this.ac = ac;
		this.coinCount = coinCount;
		this.removeAds = removeAds;
	}
	
	
	@Override
	public void onPurchase(Purchase purchase) {
		GameState.instance.isPlaying = true;
		
		// Only the first six ids count as coin packs, logged as pack i + 1; for example, hint_1300
		// at index 1 is reported as coin_pack2.
		for(int i = 0; i < 6; i ++) {
			if(productId.equals(HINT_PRODUCT_IDS[i])) {
				Analytics analytics = Analytics.instance;
				analytics.track("Charge", "coin_buy", "coin_pack" + (i + 1));
				analytics.track("Charge", "coin_buy", GameState.instance.isFlagB + "");
			}
		}
			
		if(productId.equals(HINT_PRODUCT_IDS[6])) {
			Analytics analytics = Analytics.instance;
			analytics.track("Charge", "LTO_success", "" + GameState.instance.isFlagB);
			
			analytics.track("LTO", "LTO_success", "LTO_success");
			
			// Scans down from index 4499 and logs the highest word not yet revealed, so
			// isWordRevealed must hold at least 4500 entries.
			for(int i = 4499; i >= 0; i --) {
				if(!GameState.instance.isWordRevealed[i]) {
					Analytics.instance.track("LTO", "LTO_Level", "LTO_level" + (i + 1));
					
					break;
				}
			}
			
			GameState.instance.isTimeLimited = true;
			
			GamePreferences.instance.preferences.putBoolean("isTimeLimited", GameState.instance.isTimeLimited);
		}
		
		if(removeAds) {
			GameState.instance.isNoAds = true;
			
			GamePreferences.instance.preferences.putBoolean("isNoAds", GameState.instance.isNoAds);
	
			AdManager.instance.disableAds();
		}
		
		
		// This one flush persists both optional puts above.
		GamePreferences.instance.preferences.flush();
		
		// Overwrites the buffer with this purchase's count instead of adding to it.
		GameState.instance.coinBuffer = coinCount;
	}

}
