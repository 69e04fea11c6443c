/*
 * Runs the libGDX game lifecycle. create loads preferences, layout, assets and daily data, starts
 * cloud sync on a background thread and opens the loading screen. pause stamps the time and saves
 * preferences, and resume may notify the ad manager once a minute has passed since that stamp.
 * GameState.instance holds the shared state that each step reads and writes.
 */
package app.layout;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.assets.GameAssets;
import app.cloud.CloudSync;
import app.daily.DailyPreferences;
import app.daily.DailyProgress;
import app.game.GameConstants;
import app.game.GamePreferences;
import app.game.GameState;
import app.screen.LoadingScreen;
import services.AdManager;
import services.Analytics;
import services.SoundManager;

public class GameApp extends Game {
	public Label.LabelStyle labelStyle;
	public Label.LabelStyle hintLabelStyle;
	
	public BitmapFont smallFont;
	public BitmapFont largeFont;
	public BitmapFont titleFont;
	public BitmapFont hintFont;
	
	public GameApp(PlatformServices platformServices) {
		// Stores the platform hooks in AdManager at construction, ahead of every lifecycle
		// callback.
		AdManager.instance.setPlatform(platformServices);
		
	}

	// game lifecycle
	@Override
	public void create() {
		// Catching the back and menu keys stops the system from acting on them, so the game's own
		// input handling receives them.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
		
		GameState.instance.isShowingAd = false;
		
		resetGameState();
		
		AdManager.instance.init();

		ViewportScaler.updateViewport();

		GameAssets.instance.init();

		// load theme and reset daily data after the version63 update
		GameState.instance.theme = GamePreferences.instance.preferences.getInteger("theme", 0);

		// When the version63 preference is missing or true, theme is forced to 0 and the daily
		// state, the extra state string and the 17 daily hint indices are reset. None of these
		// puts are flushed here.
		if(GamePreferences.instance.preferences.getBoolean("version63", true)) {
			GameState.instance.theme = 0;

			final DailyPreferences dp = DailyPreferences.instance;
			dp.preferences.putInteger("dailyState", 0);
			dp.preferences.putString("dailyExtraState", GameConstants.zeroPadding);

			for(int i = 0; i < 17; i ++) {

				dp.preferences.putInteger("dailyHintIndex" + i, 0);

			}
		}

		GameState.instance.levelSolved = GamePreferences.instance.preferences.getInteger("levelSolved", 0);
		GameState.instance.isVersion63 = GamePreferences.instance.preferences.getBoolean("isFirstIn", true);

		DailyProgress.instance.loading = false;
		DailyProgress.instance.dailyLoaded = false;

		GameState.instance.isLoadComplete = false;
		GameState.instance.isNew = false;
		GameState.instance.isLaunched = true;

        GamePreferences.instance.loadAll();
        DailyPreferences.instance.reloadDaily();
        
        // Cloud sync initialises off the render thread, so create goes on to the loading screen
        // without waiting for it.
        Thread background = new Thread(new Runnable() {
        	public void run() {
        			CloudSync.init();
        			
        	} 
        } );
        
        background.start();

		// Writes and flushes the marker preference, then tracks the quality flag in this branch.
		if(!GameState.instance.isPhoneFlurryed) {
			GamePreferences.instance.preferences.putBoolean("isPhoneFlurryed", true);
			GamePreferences.instance.preferences.flush();
			
			Analytics.instance.track("phone", "phone", "" + GameState.instance.isFlagB);
		}
		
		Analytics.instance.track("phone", "phone", Gdx.graphics.getWidth() + "*" + Gdx.graphics.getHeight());
		
		Analytics.instance.track("phone", "startGame", "" + GameState.instance.isFlagB);
		
		
		String theme1 = "data/theme1.zip";
		String theme2 = "data/theme2.zip";
		String theme3 = "data/theme3.zip";
		
		// Any theme archives left in local storage are deleted on every launch.
		Gdx.files.local(theme1).delete();
		Gdx.files.local(theme2).delete();
		Gdx.files.local(theme3).delete();
        
		GameState.instance.isNewGame = true;
		
		setScreen(new LoadingScreen(this));
	}

	@Override
	public void dispose() {
		super.dispose();
		
		Analytics.instance.track("phone", "endGame", "" + GameState.instance.isFlagB);
		
		GameAssets.instance.dispose();
	}

	@Override
	public void pause() {
		super.pause();
		
		GameState.instance.timeLimitEnd = System.currentTimeMillis();
				
		GamePreferences.instance.saveAll();
	}
	
	@Override
	public synchronized void render() {
		super.render();
	}

	@Override
	public void resume() {
		super.resume();
		
		// create sets isLaunched and every resume clears it. The ad hook therefore runs only on a
		// resume that still finds the flag set and comes at least 60 000 ms after the last pause.
		if(GameState.instance.isLaunched && System.currentTimeMillis() - GameState.instance.timeLimitEnd >= 60000) {
			AdManager.instance.onResume();
		}
		
		GameState.instance.isLaunched = false;

	}

	/**
	 * Sets the per-game starting values (no music, not won, hintCountdown -1, half price active).
	 * create applies them before AdManager.init.
	 */
	public void resetGameState() {
		SoundManager.instance.currentMusic = null;
				
		GameState.instance.isWon = false;
		GameState.instance.hintCountdown = -1;

		GameState.instance.isHalfPriceActive = true;
	}
}
