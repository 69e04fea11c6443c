/*
 * Drives the main menu through real taps on a 480x800 portrait phone and checks where each control
 * leads: the level screen's chapter tiles and level rows, the settings toggles and their
 * persistence, the how-to-play, credits and what's-new panels, and the exit prompt. Each test
 * seeds the stored prefs through menu, which starts a Play, waits for the menu and backs out any
 * panels that opened by themselves. Screen positions are computed as an image's placed corner plus
 * half its texture region, so a tap lands in the middle of the control. Panels are read from the
 * current screen's panel stack, whose last entry is the one on top.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static com.belririx.wordpuzzle.MainActivityTest.screen;
import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MainAssets;
import com.belririx.button.Button4;
import com.belririx.data.GameData;
import com.belririx.data.Settings;
import com.belririx.screen.GameplayScreen;
import com.belririx.screen.LevelScreen;
import com.belririx.screen.MainScreen;
import com.belririx.ui.panel.Panel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Level select, settings, how-to-play, credits, what's new, exit: all from the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class MenuTest {

	/**
	 * Starts the game over the given prefs and returns it with the menu showing and no panel open;
	 * the two seconds of frames let panels such as the daily bonus appear before closePanels backs
	 * them out, so later taps are not swallowed by them.
	 */
	static Play menu(Object... prefs) throws Exception {
		Play p = Play.launch(prefs);
		waitFor(p.phone, MainScreen.class);
		p.phone.frames(2);
		p.closePanels();
		return p;
	}

	/**
	 * Returns the last entry of the current screen's panel array, which is the panel opened most
	 * recently, or null when none is open.
	 */
	static Panel top() throws ReflectiveOperationException {
		Array<Object> panels = Play.panels();
		return panels.size == 0 ? null : (Panel) panels.peek();
	}

	/**
	 * Taps the centre of a bottom-row button placed at (x, 37), taking every bottom button to be
	 * the size of the settings image; for example, x 90.5 reaches settings and x 310.5 reaches the
	 * level screen.
	 */
	static void bottomButton(Play p, float x) throws InterruptedException { // MainScreen.buttomButtonsLoad
		p.phone.tap(x + MainAssets.setRegion.getRegionWidth() / 2f, 37 + MainAssets.setRegion.getRegionHeight() / 2f);
		p.phone.frames(1);
	}

	/**
	 * Collects a and every Button4 under it, depth first, in child order, so the level rows come
	 * out in the order the container holds them.
	 */
	static void buttons(Actor a, Array<Button4> out) {
		if (a instanceof Button4) out.add((Button4) a);
		if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) buttons(c, out);
	}

	@Test
	public void chapterTileListsItsLevelsLockedLevelRefusesNextLevelPlays() throws Exception {
		// Level 14 solved makes level 15 the next one to play, which lies in chapter 2 (levels 13
		// to 24).
		try (Play p = menu("levelSolved", 14, "isFirstIn", false)) {
			bottomButton(p, 310.5f);
			Object levels = waitFor(p.phone, LevelScreen.class);
			p.phone.frames(1.5);
			Actor[] tiles = (Actor[]) field(levels, "chaptersGroup");
			Panel chapter = (Panel) field(levels, "chapterPanel");
			p.tap(tiles[2]); // chapter 3 starts at level 25: locked
			p.phone.frames(1);
			assertFalse("locked chapter refuses", chapter.isShowing);
			p.tap(tiles[1]);
			p.phone.frames(1);
			assertTrue("chapter 2 opens", chapter.isShowing);
			p.phone.shot("target/j13-chapter2.png");
			Array<Button4> rows = new Array<>();
			buttons((Actor) field(chapter, "levelContainer"), rows);
			// Twelve rows in chapter order, so row index i is level 13 + i; index 2 is level 15
			// and index 4 is level 17.
			assertEquals("levels 13..24", 12, rows.size);
			p.tap(rows.get(4)); // level 17: locked
			p.phone.frames(1);
			// Tapping a locked level must leave the same LevelScreen instance in place rather than
			// start a game.
			assertSame(levels, screen());
			p.tap(rows.get(2)); // level 15, the next one
			waitFor(p.phone, GameplayScreen.class);
			// The game records level 15 as gameIs 14, per this assertion.
			assertEquals(14, GameData.instance.gameIs);
		}
	}

	@Test
	public void everyChapterClearedLeavesNoRowCovered() throws Exception {
		// With 60 levels solved every chapter is open, so none of the covers drawn over locked
		// chapters may stay visible.
		try (Play p = menu("levelSolved", 60, "isFirstIn", false)) {
			bottomButton(p, 310.5f);
			Object levels = waitFor(p.phone, LevelScreen.class);
			p.phone.frames(1);
			for (Actor cover : (Actor[]) field(levels, "nonchapter"))
				assertFalse(cover.isVisible());
		}
	}

	@Test
	public void musicAndSoundOffAreKeptAcrossRestart() throws Exception {
		try (Play p = menu("levelSolved", 3, "isFirstIn", false)) {
			bottomButton(p, 90.5f);
			Panel settings = top();
			assertEquals("SettingsPanel", settings.getClass().getSimpleName());
			// The sound and music switches are placed at (328, 602) and (328, 504) in the settings
			// panel; half the frame region's size moves the tap to their centres.
			float w = GongyongAssets.setKuangRegion.getRegionWidth() / 2f, h = GongyongAssets.setKuangRegion.getRegionHeight() / 2f;
			p.phone.tap(328 + w, 602 + h); // sound
			p.phone.tap(328 + w, 504 + h); // music
			p.phone.frames(0.5);
			p.phone.shot("target/j18-settings-off.png");
			assertFalse(Settings.instance.isSettings[0]);
			assertFalse(Settings.instance.isSettings[1]);
		}
		// The in-memory switches are set back to on before relaunching, so the checks below pass
		// only if the new launch reloads the off state from stored prefs.
		Settings.instance.isSettings[0] = Settings.instance.isSettings[1] = true;
		// A plain Play writes no prefs, so this launch sees exactly what the first run stored.
		try (Play p = new Play()) {
			waitFor(p.phone, MainScreen.class);
			assertFalse("sound off kept", Settings.instance.isSettings[0]);
			assertFalse("music off kept", Settings.instance.isSettings[1]);
		}
	}

	@Test
	public void settingsOpenHowToPlayAndCreditsUpdateButtonOpensWhatsNew() throws Exception {
		try (Play p = menu("levelSolved", 3, "isFirstIn", false)) {
			bottomButton(p, 90.5f);
			p.phone.tap(36 + GongyongAssets.setHowtoplayRegion.getRegionWidth() / 2f, 114 + GongyongAssets.setHowtoplayRegion.getRegionHeight() / 2f);
			p.phone.frames(1);
			assertEquals("HowtoplayPanel", top().getClass().getSimpleName());
			p.phone.shot("target/howtoplay.png");
			// Back closes the how-to-play panel and leaves the settings panel beneath it for the
			// credits button.
			p.phone.back();
			p.phone.frames(1);
			p.phone.tap(245 + GongyongAssets.setDevelopsRegion.getRegionWidth() / 2f, 113 + GongyongAssets.setDevelopsRegion.getRegionHeight() / 2f);
			p.phone.frames(1);
			assertEquals("DevelopsPanel", top().getClass().getSimpleName());
			p.phone.shot("target/credits.png");
			p.closePanels();
			assertTrue("a player who had solved levels sees what's new", GameData.instance.isWhatnewShow);
			// The centre of the update button's 75x75 area placed at (20, 450).
			p.phone.tap(20 + 37, 450 + 37); // UpdateButton's 75x75 area
			p.phone.frames(1);
			assertEquals("WhatNewPanel", top().getClass().getSimpleName());
			p.phone.shot("target/whatsnew.png");
		}
	}

	@Test
	public void backOnMenuAsksToQuitNoStays() throws Exception {
		try (Play p = menu("levelSolved", 3, "isFirstIn", false)) {
			// Back on the menu with no panel open shows the exit prompt instead of leaving the
			// app.
			p.phone.back();
			p.phone.frames(1);
			Panel exit = top();
			assertEquals("ExitPanel", exit.getClass().getSimpleName());
			p.phone.shot("target/j23-exit.png");
			// A second back answers no: the prompt closes and the menu stays.
			p.phone.back();
			p.phone.frames(1);
			assertFalse(exit.isShowing);
			assertTrue(screen() instanceof MainScreen);
		}
	}
}
