/*
 * The libGDX entry point. The constructor hands the platform helper to PlatformManager, and create
 * then sets up data in a fixed order: flags, the device check, the viewport, assets, preferences
 * and analytics, before the load screen is shown. Pause records the time and saves preferences. On
 * resume an interstitial is shown if enough time has passed.
 */
package com.belririx.wordpuzzle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.DailyGame.DailyPrefs;
import com.belririx.assets.Assets;
import com.belririx.aws.DynamoDBUtils;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.screen.LoadScreen;

public class MyGame extends Game {

	public BitmapFont font;
	public BitmapFont monthFont;
	public BitmapFont lanseFont;
	public BitmapFont lanse2Font;
	public Label.LabelStyle monthLabelStyle;
	public Label.LabelStyle lanse2LabelStyle;

	public MyGame(DoodleHelper doodleHelper) {
		PlatformManager.instance.setDoodleHelper(doodleHelper);
	}

	@Override
	public void create() {

		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);

		GameData.instance.canShowBanners = false;

		// The device check must run before the viewport and the analytics below, which report
		// isPhoneGood.
		initData();

		PlatformManager.instance.checkPhone();

		KeepAspectRatioViewport.init();

		Assets.instances.init();

		GameData.instance.themeIs = Prefs.instance.preferences.getInteger(
				"theme", 0);

		// When the key is missing the default is true, so this resets the theme, the daily state
		// and the 17 daily hint indexes.
		if (Prefs.instance.preferences.getBoolean("version63", true)) {
			GameData.instance.themeIs = 0;
			DailyPrefs.instance.preferences.putInteger("dailyState", 0);
			DailyPrefs.instance.preferences.putString("dailyExtraState",
					Constants.EXTRA_STRING);

			for (int i = 0; i < 17; i++)
				DailyPrefs.instance.preferences.putInteger("dailyHintIndex" + i,
						0);

		}

		GameData.instance.levelSolved = Prefs.instance.preferences.getInteger(
				"levelSolved", 0);

		GameData.instance.isFirstIn = Prefs.instance.preferences.getBoolean(
				"isFirstIn", true);

		DailyGameData.instance.isDataloadFinished = false;
		DailyGameData.instance.isDailyChellenge = false;
		GameData.instance.isDataloadFinished = false;
		GameData.instance.isRewardVideo = false;
		GameData.instance.canShowInterstitial = true;

		Prefs.instance.load();

		DailyPrefs.instance.load();

		// DynamoDB setup runs on its own thread so that create does not wait on it.
		new Thread(new Runnable() {

			@Override
			public void run() {
				DynamoDBUtils.init();
			}
		}).start();

		// The device rating is reported once, and the flag is written so that later launches skip
		// this event.
		if (GameData.instance.isPhoneFlurryed == false) {
			Prefs.instance.preferences.putBoolean("isPhoneFlurryed", true);
			Prefs.instance.preferences.flush();
			FlurryManager.insatance.outPut("phone", "phone",
					GameData.instance.isPhoneGood + "");
		}

		FlurryManager.insatance.outPut(
				"phone",
				"phone",
				Gdx.graphics.getWidth() + "*"
						+ Gdx.graphics.getHeight());

		FlurryManager.insatance.outPut("phone", "startGame",
				"" + GameData.instance.isPhoneGood);

		// Removes the local theme archives on every launch.
		Gdx.files.local("data/theme1.zip").delete();
		Gdx.files.local("data/theme2.zip").delete();
		Gdx.files.local("data/theme3.zip").delete();

		GameData.instance.isFirstInScreen = true;
		this.setScreen(new LoadScreen(this));
	}

	void initData() {
		AudioManager.instance.playingMusic = null;
		GameData.instance.isFangye = false;
		GameData.instance.assetIs = -1;

		GameData.instance.isFirstInMainScreen = true;

	}

	@Override
	public void pause() {
		super.pause();

		GameData.instance.pauseLeftTime = System.currentTimeMillis();
		Prefs.instance.save();
	}

	@Override
	public void resume() {
		super.resume();

		// An ad is shown only when the flag is set and the app was paused for at least 60000 ms
		// (one minute).
		if (GameData.instance.canShowInterstitial
				&& System.currentTimeMillis()
						- GameData.instance.pauseLeftTime >= 60000) {

			PlatformManager.instance.showFullScreenSmall();
		}

		// This class sets the flag back to true only in create.
		GameData.instance.canShowInterstitial = false;

	}

	@Override
	synchronized public void render() {

		super.render();
	}

	@Override
	public void dispose() {

		super.dispose();

		// The end event is sent after the screens are disposed and before the assets are released.
		FlurryManager.insatance.outPut("phone", "endGame",
				GameData.instance.isPhoneGood + "");

		Assets.instances.dispose();

	}
}
