/*
 * Runs the game's server work against device.GameServer on loopback: downloading and applying a
 * theme, sending written feedback, taking the daily bonus by the server's clock, and saving
 * progress to the cloud then restoring it after a reinstall. Each test seeds prefs with player,
 * opens a Play through open, and closes it through close, which the @After hook also calls. Waits
 * go through until, which runs frames for up to 30 seconds of real time until a condition holds.
 * The server's saves and feedback are static and shared, so they are cleared before every test,
 * and the Facebook account is reset after every test.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static com.belririx.wordpuzzle.MainActivityTest.screen;
import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belririx.assets.BaseAssets;
import com.belririx.assets.ClassicalAssets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MainAssets;
import com.belririx.data.GameData;
import com.belririx.managers.PlatformManager;
import com.belririx.screen.GameplayScreen;
import com.belririx.screen.MainScreen;
import com.belririx.ui.panel.Panel;
import com.belririx.ui.panel.ThemesPanel;

import com.doodlemobile.helper.DDHelper;
import com.facebook.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The jobs that go through the game's servers (device.GameServer on loopback): themes, cloud save, feedback, server time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class ServerJobsTest {
	Play play;
	device.Screen phone;

	@Before
	public void emptyServer() throws Exception {
		device.GameServer.saves.clear();
		device.GameServer.feedback.clear();
	}

	@After
	public void stop() throws Exception {
		close();
		LoginManager.setAccount(null);
		LoginManager.getInstance().logOut();
	}

	/** A player past level 5, who took today's daily bonus (so no panel covers the menu). */
	static void player(int levelSolved) {
		// The daily bonus time is written in seconds, as the bonus code reads it.
		prefs("word").edit().putInt("levelSolved", levelSolved).putBoolean("isFirstIn", false).commit();
		prefs(".dmgames_prefs").edit().putLong("BonusTime", System.currentTimeMillis() / 1000).commit();
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The app in a new process: the game's data starts afresh. */
	void open() throws Exception {
		play = new Play();
		phone = play.phone;
	}

	void close() throws Exception {
		// A null phone means nothing is open, so the @After call after a test's own close does
		// nothing.
		if (phone == null) return;
		play.close();
		phone = null;
	}

	/** From the menu's PLAY (114,335) into the level. */
	GameplayScreen play() throws Exception {
		waitFor(phone, MainScreen.class);
		phone.frames(1);
		phone.tap(114 + MainAssets.playRegion.getRegionWidth() / 2f, 335 + MainAssets.playRegion.getRegionHeight() / 2f);
		GameplayScreen game = (GameplayScreen) waitFor(phone, GameplayScreen.class);
		phone.frames(1.5);
		return game;
	}

	/** The classic theme's pause button (1,747) opens the pause panel. */
	Panel pause(GameplayScreen game) throws Exception {
		// Taps the middle of the classic theme's pause button at (1, 747).
		phone.tap(1 + ClassicalAssets.pauseRegion.getRegionWidth() / 2f, 747 + ClassicalAssets.pauseRegion.getRegionHeight() / 2f);
		phone.frames(0.7);
		Panel pause = (Panel) field(game, "pausePanel");
		assertTrue("pause panel", pause.isShowing);
		return pause;
	}

	void until(String what, java.util.function.BooleanSupplier done) throws Exception {
		// Runs zero-length frames so the game keeps processing callbacks while the condition is
		// polled; the final assertion names the current screen when time runs out.
		for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && !done.getAsBoolean(); )
			phone.frames(0);
		assertTrue(what + " (on " + screen() + ")", done.getAsBoolean());
	}

	@Test
	public void downloadedThemeIsUnzippedAndPlayedIn() throws Exception {
		player(5);
		open();
		GameplayScreen game = play();
		// The pause panel's btn4 opens the themes panel.
		play.tap((Actor) field(pause(game), "btn4"));
		phone.frames(0.7);
		ThemesPanel themes = (ThemesPanel) field(game, "themesPanel");
		assertTrue("themes panel", themes.isShowing);

		Actor halloween = ((Group[]) field(themes, "themeGroup"))[2];
		play.tap(halloween);
		// The download state for theme 2 turns 1 once it has finished.
		until("theme 2 downloaded", () -> GameData.instance.themeDownloadState[2] == 1);
		phone.frames(0.5);
		phone.shot("target/theme-downloaded.png");
		// The archive must be unpacked into the local data folder and then deleted, and the state
		// kept in prefs.
		assertTrue(Gdx.files.local("data/theme2/theme2Atlas/halloween/halloween.atlas").exists());
		assertFalse("zip removed", Gdx.files.local("data/theme2.zip").exists());
		assertEquals(1, prefs("word").getInt("themeDownloadState2", -1));

		// A second tap on a downloaded theme applies it, which opens the level again on a new
		// GameplayScreen.
		play.tap(halloween);
		phone.frames(0.1);
		until("the level again", () -> screen() != game && screen() instanceof GameplayScreen);
		phone.frames(1.5);
		assertEquals(2, GameData.instance.themeIs);
		phone.shot("target/theme-halloween.png");
	}

	@Test
	public void writtenFeedbackReachesTheServer() throws Exception {
		player(5);
		open();
		GameplayScreen game = play();
		// the feedback button sits 35 in from the board's right edge, 40 up from its bottom
		Actor board = (Actor) field(game, "xianshikuangImage");
		phone.tap(board.getRight() - 35, board.getY() + 40);
		phone.frames(0.7);
		assertTrue("feedback panel", ((Panel) field(game, "feedbackPanel")).isShowing);
		// The dislike button placed at (34, 362) opens the written feedback panel.
		phone.tap(34 + GameplayAssets.feedbackDislikeRegion.getRegionWidth() / 2f, 362 + GameplayAssets.feedbackDislikeRegion.getRegionHeight() / 2f);
		phone.frames(1.3);
		assertTrue("written feedback panel", ((Panel) field(game, "feedback2Panel")).isShowing);

		// Taps the text field so it has focus before keys arrive.
		phone.tap(240, 210 + 339 / 2f);
		// A KeyEvent built from a string delivers all its characters in one event, typed into the
		// focused field.
		phone.graphics.getView().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "too hard", KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
		phone.frames(0.2);
		phone.shot("target/feedback-written.png");
		phone.tap(240, 110 + GameplayAssets.submitRegion.getRegionHeight() / 2f);
		until("feedback on the server", () -> device.GameServer.feedback.contains("too hard"));
		// The stored flag records that the written feedback was sent.
		assertTrue(prefs("word").getBoolean("2feedback6", false));
	}

	@Test
	public void dailyBonusCountsDaysByTheServersClock() throws Exception {
		// launched before: the bonus waits for the menu's first visit
		prefs("word").edit().putInt("levelSolved", 5).putBoolean("isFirstIn", false).putBoolean("isFirstLaunchedCoin", false).commit();
		open();
		MainScreen menu = (MainScreen) waitFor(phone, MainScreen.class);
		long now = System.currentTimeMillis() / 1000;
		// The game must have fetched the server's time; the check allows a minute of difference
		// from the local clock.
		assertTrue("server time " + DDHelper.serverTime, Math.abs(DDHelper.serverTime - now) < 60);
		phone.frames(1);
		assertTrue("daily bonus on a new day", ((Panel) field(menu, "dailyBonusPanel")).isShowing);
		phone.shot("target/daily-bonus.png");

		// The close button of the bonus panel, placed at (421, 627).
		phone.tap(421 + GongyongAssets.chaRegion.getRegionWidth() / 2f, 627 + GongyongAssets.chaRegion.getRegionHeight() / 2f);
		phone.frames(0.7);
		// The bonus time stored is the server's, not the phone's.
		assertEquals("today, by the server", DDHelper.serverTime, prefs(".dmgames_prefs").getLong("BonusTime", 0));
		assertEquals("taken today", -1, PlatformManager.instance.getBonusDayCount());
	}

	@Test
	public void cloudSaveComesBackOnAFreshInstall() throws Exception {
		// The account is set before launch so the Facebook login below succeeds with it.
		LoginManager.setAccount("player-one");
		player(5);
		open();
		GameplayScreen game = play();
		login(game);
		until("first save", () -> device.GameServer.saves.containsKey("player-one"));
		// Two back presses then close the settings and pause panels.
		phone.frames(3.2); // the spinner holds the input for 3 s
		phone.back();
		phone.back();
		phone.frames(0.7);
		// These three words solve level 6.
		for (String word : new String[] {"air", "ray", "airy"})
			swipe(game, word);
		until("level 6 solved", () -> GameData.instance.levelSolved == 6);
		phone.frames(1);
		// Closing the app first, so the save read below is the last one the game sent.
		close();
		JsonValue saved = new JsonReader().parse(device.GameServer.saves.get("player-one"));
		assertEquals("progress on the server", 6, saved.getInt("levelSolved"));
		int coins = saved.getInt("coinNumber");
		// At least 720: the starting 220 plus the first login's 500.
		assertTrue("the first login's 500 coins: " + coins, coins >= 720);

		// Clearing every pref file and logging out makes the next launch a fresh install.
		for (String name : new String[] {"word", "daily", ".dmgames_prefs"})
			prefs(name).edit().clear().commit();
		LoginManager.getInstance().logOut();
		open();
		// A fresh install opens straight into the first level rather than the menu.
		GameplayScreen fresh = (GameplayScreen) waitFor(phone, GameplayScreen.class);
		phone.frames(1.5);
		assertEquals(0, GameData.instance.levelSolved);
		phone.back(); // from the first level to the menu, and its settings button (90.5,37)
		MainScreen menu = (MainScreen) waitFor(phone, MainScreen.class);
		phone.frames(1);
		// Unlike MenuTest's taps, this one adds the viewport's y offset to the button's placed 37.
		phone.tap(90.5f + MainAssets.setRegion.getRegionWidth() / 2f, KeepAspectRatioViewport.y + 37 + MainAssets.setRegion.getRegionHeight() / 2f);
		phone.frames(0.7);
		settingsLogin(menu);
		// Logging in with the saved account brings back the server's progress and coins, then
		// writes them to prefs.
		until("progress back", () -> GameData.instance.levelSolved == 6);
		phone.frames(1);
		phone.shot("target/cloud-restored.png");
		assertEquals(coins, GameData.instance.coinNumber);
		assertEquals(6, prefs("word").getInt("levelSolved", 0));
		assertEquals(coins, prefs("word").getInt("coinNumber", 0));
	}

	/** Pause panel, its settings button (149,362.5 in a group set 52 down), then the Facebook login. */
	void login(GameplayScreen game) throws Exception {
		pause(game);
		// The settings slot's group is placed 52 below its y of 362.5.
		phone.tap(149 + GameplayAssets.pauseSettingRegion.getRegionWidth() / 2f, 362.5f - 52 + GameplayAssets.pauseSettingRegion.getRegionHeight() / 2f);
		phone.frames(0.7);
		settingsLogin(game);
	}

	/** The open settings panel's Facebook login (36,217). */
	void settingsLogin(Object screen) throws Exception {
		assertTrue("settings", ((Panel) field(screen, "settingsPanel")).isShowing);
		phone.tap(36 + BaseAssets.loginBtnRegion.getRegionWidth() / 2f, 217 + BaseAssets.loginBtnRegion.getRegionHeight() / 2f);
		// Returns once the game reports itself logged in, or fails after the 30 seconds of until.
		until("logged in", () -> GameData.instance.isFacebookLogined);
	}

	/** A finger through the wheel's letters that spell the word. */
	void swipe(GameplayScreen game, String word) throws Exception {
		// The game must be the current screen, whose wheel the points come from.
		phone.swipe(Play.swipeThrough(game, word));
		phone.frames(1);
	}
}
