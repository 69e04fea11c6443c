/*
 * Android entry point. onCreate sets up the login and share helper, the daily bonus and
 * server-time fetch, and video ads, then starts the libGDX game; only after that does it build the
 * store goods and connect the store. The static instance lets game code reach buy and the login
 * calls; it is set in onCreate and never cleared. Video-ad results are forwarded to ScreenManager
 * on the game's thread, and lifecycle callbacks are passed on to the helper and the store.
 */
package com.belririx.wordpuzzle;

import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.belririx.data.Constants;
import com.belririx.screen.ScreenManager;
import com.dm.doodlestorelibrary.DoodleStore;
import com.doodlemobile.helper.DDHelper;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.GetServerTimeListener;

public class MainActivity extends AndroidApplication {
	private static MainActivity instance;

	// HintGoods' SKUs; the last is the limited-time offer
	private static final String[] SKU_ID = { "hint_500", "hint_1300",
			"hint_3000", "hint_6500", "hint_17000", "hint_35000", "hint_2500" };

	private FacebookHelper facebookHelper;
	private DoodleStore doodleStore;
	/**
	 * One HintGoods per SKU, in the same order, so the index passed to buy is a position in
	 * SKU_ID; if SHOP_COIN has six entries, goods 0 to 5 take those amounts and goods 6 gets 2500.
	 */
	private HintGoods[] goods = new HintGoods[SKU_ID.length];

	public static MainActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		facebookHelper = new FacebookHelper(this, savedInstanceState);

		DDHelper.initDailyBonus(this);
		DDHelper.fetchServerTime(true, new GetServerTimeListener() {
			@Override
			public void onServerTimeRecived(long date) {
				// The fetched time is only written into DDHelper.serverTime, and nothing in this
				// method waits for it.
				DDHelper.serverTime = date;
			}
		});

		DoodleAds.onCreate(this, new DoodleAds.VideoAdsListener() {
			@Override
			public void onVideoAdsClosed(final boolean watched) {
				// the game hears of it on its own thread
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if (watched)
							ScreenManager.rewardVideoSuccess();
						else
							ScreenManager.rewardVideoSkipped();
					}
				});
			}
		});

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new MyGame(new AndroidDoodleHelper()), config);

		// after initialize: Constants needs Gdx.app. Coin packs as in Constants.SHOP_COIN, then
		// the 2500-coin offer; any purchase removes ads
		for (int i = 0; i < goods.length; i++)
			goods[i] = new HintGoods(this, SKU_ID[i],
					i < Constants.SHOP_COIN.length ? Constants.SHOP_COIN[i] : 2500, true);
		doodleStore = new DoodleStore(null, goods);
		DoodleStore.setPurchaseListener(new DoodleStore.PurchaseListener() {
			@Override
			public void onPurchase(Purchase purchase) {
				// Each purchase is passed to the store's history listener first and acknowledged
				// after that.
				doodleStore.purchaseHistoryListener.onPurchase(purchase);
				doodleStore.acknowledgePurchase(purchase);
			}
		});
		doodleStore.connect(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		facebookHelper.onResume();
	}

	@Override
	protected void onPause() {
		facebookHelper.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The helper and the store are released before the activity's own teardown runs.
		facebookHelper.destroy();
		doodleStore.destroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		facebookHelper.onActivityResult(requestCode, resultCode, data);
	}

	public void buy(int id) {
		// id indexes goods, so it must be 0 to 6.
		doodleStore.purchase(goods[id], null, null);
	}

	public void facebookLogin() {
		facebookHelper.login();
	}

	public void facebookLogout() {
		facebookHelper.logout();
	}

	public boolean checkFacebookTokenValid() {
		return facebookHelper.isAccessTokenValid();
	}

	public void facebookShare() {
		facebookHelper.sharePhoto();
	}
}
