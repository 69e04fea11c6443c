package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static com.belririx.wordpuzzle.MainActivityTest.screen;
import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belririx.assets.ClassicalAssets;
import com.belririx.assets.MainAssets;
import com.belririx.data.GameData;
import com.belririx.screen.GameplayScreen;
import com.belririx.screen.MainScreen;
import com.belririx.ui.panel.Panel;
import com.belririx.ui.panel.ThemesPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URI;

/** The jobs that go through the game's servers (device.GameServer on loopback): themes, cloud save, feedback, server time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class ServerJobsTest {
	ActivityController<MainActivity> app;
	device.Screen phone;

	@Before
	public void startServer() throws Exception {
		// the code reads the server's address once per run: come back on the same port
		String url = System.getProperty("wordpuzzle.cloudUrl");
		device.GameServer.start(url == null ? 0 : URI.create(url).getPort());
		device.GameServer.saves.clear();
		device.GameServer.feedback.clear();
	}

	@After
	public void stop() throws Exception {
		close();
		device.GameServer.stop();
	}

	/** A player past level 5, who took today's daily bonus (so no panel covers the menu). */
	static void player(int levelSolved) {
		prefs("word").edit().putInt("levelSolved", levelSolved).putBoolean("isFirstIn", false).commit();
		prefs(".dmgames_prefs").edit().putLong("BonusTime", System.currentTimeMillis() / 1000).commit();
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	void open() throws Exception {
		app = Robolectric.buildActivity(MainActivity.class).setup();
		phone = new device.Screen(app.get());
	}

	void close() throws Exception {
		if (phone == null) return;
		phone.pause();
		app.pause().stop();
		phone.close();
		phone = null;
	}

	void tap(Actor a) throws InterruptedException {
		Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		phone.tap(c.x, c.y);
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
		phone.tap(1 + ClassicalAssets.pauseRegion.getRegionWidth() / 2f, 747 + ClassicalAssets.pauseRegion.getRegionHeight() / 2f);
		phone.frames(0.7);
		Panel pause = (Panel) field(game, "pausePanel");
		assertTrue("pause panel", pause.isShowing);
		return pause;
	}

	void until(String what, java.util.function.BooleanSupplier done) throws Exception {
		for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && !done.getAsBoolean(); )
			phone.frames(0);
		assertTrue(what + " (on " + screen() + ")", done.getAsBoolean());
	}

	@Test
	public void downloadedThemeIsUnzippedAndPlayedIn() throws Exception {
		player(5);
		open();
		GameplayScreen game = play();
		tap((Actor) field(pause(game), "btn4"));
		phone.frames(0.7);
		ThemesPanel themes = (ThemesPanel) field(game, "themesPanel");
		assertTrue("themes panel", themes.isShowing);

		Actor halloween = ((Group[]) field(themes, "themeGroup"))[2];
		tap(halloween);
		until("theme 2 downloaded", () -> GameData.instance.themeDownloadState[2] == 1);
		phone.frames(0.5);
		phone.shot("target/theme-downloaded.png");
		assertTrue(Gdx.files.local("data/theme2/theme2Atlas/halloween/halloween.atlas").exists());
		assertFalse("zip removed", Gdx.files.local("data/theme2.zip").exists());
		assertEquals(1, prefs("word").getInt("themeDownloadState2", -1));

		tap(halloween);
		phone.frames(0.1);
		until("the level again", () -> screen() != game && screen() instanceof GameplayScreen);
		phone.frames(1.5);
		assertEquals(2, GameData.instance.themeIs);
		phone.shot("target/theme-halloween.png");
	}
}
