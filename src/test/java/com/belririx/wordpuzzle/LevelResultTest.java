/*
 * Plays chapter 1's last level from a save with 11 levels solved. It goes through the chest, the
 * result panel and the page turn, then restarts to check that levelSolved was saved. spell swipes
 * one word and waits a second; tapPlay taps the centre of the PLAY region.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static com.belririx.wordpuzzle.MainActivityTest.screen;
import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belririx.assets.MainAssets;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.screen.GameplayScreen;
import com.belririx.screen.MainScreen;
import com.belririx.ui.panel.Panel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The last level of chapter 1 ends in the chest, then the result panel, the page turn to level 13; kept over a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class LevelResultTest {

	/** Swipes through the wheel letters that spell the word. */
	static void spell(Play p, Object gameplay, String word) throws Exception {
		p.phone.swipe(Play.swipeThrough(gameplay, word));
		p.phone.frames(1);
	}

	static void tapPlay(Play p) throws InterruptedException {
		// The tap point is the region's centre: its origin (114, 335) plus half its width and
		// height.
		p.phone.tap(114 + MainAssets.playRegion.getRegionWidth() / 2f, 335 + MainAssets.playRegion.getRegionHeight() / 2f);
	}

	@Test
	public void lastLevelOfChapterOpensChestPaysRewardTurnsPageAndIsKeptAcrossRestart() throws Exception {
		try (Play p = Play.launch("levelSolved", 11, "isFirstIn", false)) {
			waitFor(p.phone, MainScreen.class);
			p.phone.frames(2);
			p.closePanels();
			int coins = GameData.instance.coinNumber;
			tapPlay(p);
			Object level12 = waitFor(p.phone, GameplayScreen.class);
			p.phone.frames(2);
			// gameIs counts from 0, so 11 is level 12, the last level of chapter 1.
			assertEquals(11, GameData.instance.gameIs);
			for (String w : new String[] {"low", "owl", "yowl"})
				spell(p, level12, w);
			p.phone.frames(2);
			Actor chest = (Actor) field(level12, "coinBox");
			assertTrue("chest shows", chest.isVisible());
			p.phone.shot("target/j7-chest.png");
			for (int tap = 0; tap < 7; tap++) { // open it, then five taps for the coins
				p.phone.tap(240, 400);
				p.phone.frames(0.8);
			}
			p.phone.frames(1.5);
			Panel result = (Panel) field(level12, "jiesuanPanel");
			assertTrue("result panel", result.isShowing);
			// The result panel's range for chapter 1 runs from index 0 to index 11.
			assertEquals(0, field(result, "chapterStart"));
			assertEquals(11, field(result, "chapterEnd"));
			p.phone.shot("target/j7-result.png");
			assertTrue(Prefs.instance.preferences.getBoolean("gameoverCoined11", false));
			// Waits at most 240 frames for the screen to change, stopping early once it does.
			for (int i = 0; i < 30 * 8 && screen() == level12; i++)
				p.phone.frames(0);
			assertNotSame("page turned", level12, screen());
			p.phone.frames(1);
			assertEquals("next level", 12, GameData.instance.gameIs);
			// The chest paid 25 on top of the balance taken before the level began.
			assertEquals("chest coins", coins + 25, GameData.instance.coinNumber);
			p.phone.shot("target/j7-next-level.png");
		}
		// A second Play given no save values reads what the first one wrote, so levelSolved 12
		// shows the finish was stored.
		try (Play p = new Play()) {
			waitFor(p.phone, MainScreen.class);
			assertEquals("levelSolved kept", 12, GameData.instance.levelSolved);
		}
	}
}
