/*
 * Holds the helpers the other tests import (screen, waitFor, field and freshSingletons) and one
 * test of the launch flow. A first launch passes LoadScreen and lands in the first level with its
 * tutorial dialog. A second Play, starting from the first one's saved state, lands on MainScreen
 * instead.
 */
package com.belririx.wordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.DailyGame.DailyPrefs;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.screen.GameplayScreen;
import com.belririx.screen.LoadScreen;
import com.belririx.screen.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Starts MainActivity as the phone does (device.Phone): the splash, then the first level's tutorial; later, the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class MainActivityTest {

	@Test
	public void firstLaunchTeachesTheFirstLevelLaterLaunchOpensTheMenu() throws Exception {
		try (Play first = new Play()) {
			first.phone.frame();
			// After one frame the game is still on LoadScreen.
			assertEquals(LoadScreen.class, screen().getClass());
			first.phone.shot("target/first-launch-splash.png");
			Screen gameplay = waitFor(first.phone, GameplayScreen.class);
			first.phone.frames(2);
			assertNotNull("first level's tutorial", field(gameplay, "yindaoDialog"));
			first.phone.shot("target/first-launch-tutorial.png");
		}

		try (Play later = new Play()) {
			later.phone.frame();
			assertEquals(LoadScreen.class, screen().getClass());
			waitFor(later.phone, MainScreen.class);
			later.phone.frames(2);
			later.phone.shot("target/later-launch-menu.png");
		}
	}

	/** The game's singletons outlive a test: binds them to this run's app and its fresh prefs (before the game starts). */
	static void freshSingletons() {
		// Each singleton is replaced rather than cleared, so no field of the previous run's
		// objects carries over.
		GameData.instance = new GameData();
		DailyGameData.instance = new DailyGameData();
		Prefs.instance = new Prefs();
		DailyPrefs.instance = new DailyPrefs();
	}

	static Screen screen() {
		// Gdx.app is the running application; its listener is the Game, whose current screen is
		// returned.
		return ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	static Screen waitFor(device.Screen phone, Class<?> type) throws InterruptedException {
		// Steps at most 30 * 60 = 1800 times, stopping as soon as the current screen is an
		// instance of type.
		for (int i = 0; i < 30 * 60 && !type.isInstance(screen()); i++)
			phone.frames(0);
		// An exact class match is asserted, so a subclass of type ends the loop but fails here; a
		// timeout fails with both classes named.
		assertEquals(type, screen().getClass());
		return screen();
	}

	/** A field of o, declared in its class or one it extends. */
	static Object field(Object o, String name) throws ReflectiveOperationException {
		// Walks up from the runtime class, so fields declared in superclasses are found; the first
		// match wins, so a subclass field hides a same-named one above it.
		for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// Only once the search reaches a class with no superclass is the
				// NoSuchFieldException rethrown.
				if (c.getSuperclass() == null) throw e;
			}
		}
	}
}
