/*
 * Checks the pause panel's three slots from a level in chapter 3: chapter opens the level screen
 * at that chapter, home returns to the menu, and daily challenge starts the daily puzzle.
 * pauseSlot walks from the menu into the level and opens the pause panel each time, so the test
 * can chain the slots one after another. shows searches a panel's images for a given texture
 * region to tell which caption the panel carries, the daily logo in a normal level and the resume
 * caption in the daily puzzle.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.belririx.screen.DailyGameScreen;
import com.belririx.assets.GameplayAssets;
import com.belririx.data.GameData;
import com.belririx.screen.GameplayScreen;
import com.belririx.screen.LevelScreen;
import com.belririx.screen.MainScreen;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pause panel's chapter, home and daily-challenge slots, from level 31 (chapter 3), and its captions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class PausePanelTest {

	/** PLAY on the menu, then the pause button (PauseButton at 1,747), then the slot at x (PausePanel, root y -52). */
	static void pauseSlot(Play p, float x, Supplier<TextureRegion> region) throws Exception {
		// Waits for the menu first, so the helper works both right after launch and after a slot
		// has led back to the menu.
		waitFor(p.phone, MainScreen.class);
		p.phone.frames(1.5);
		p.closePanels();
		LevelResultTest.tapPlay(p);
		waitFor(p.phone, GameplayScreen.class);
		p.phone.frames(2);
		p.closePanels();
		// The centre of the pause button at (1, 747).
		p.phone.tap(25, 772);
		p.phone.frames(1);
		assertEquals("PausePanel", MenuTest.top().getClass().getSimpleName());
		// The daily-logo caption must be present; at level 31 the player is past level 25.
		assertTrue("the fourth caption past level 25", shows(MenuTest.top(), GameplayAssets.pauseDailyLogoRegion));
		TextureRegion slot = region.get(); // loaded by the game screen
		// The slot group sits 52 below its placed y of 362.5, so the tap's y is 310.5 plus half
		// the slot image's height.
		p.phone.tap(x + slot.getRegionWidth() / 2f, 362.5f - 52 + slot.getRegionHeight() / 2f);
	}

	/** Whether a, or an image in it, shows this region. */
	static boolean shows(Actor a, TextureRegion region) {
		// Matches by identity of the TextureRegion, not by its pixels, and does not check
		// visibility; groups are searched depth first and the first match ends the search.
		if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
				&& ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion() == region) return true;
		if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) if (shows(c, region)) return true;
		return false;
	}

	@Test
	public void chapterHomeAndDailySlotsLeadWhereTheySay() throws Exception {
		// Level 30 solved makes level 31 the next one; the daily tutorial flag is already set so
		// the daily slot goes straight to the puzzle.
		try (Play p = Play.launch("levelSolved", 30, "isFirstIn", false, "dailyTaskYindaoed", true)) {
			pauseSlot(p, 249, () -> GameplayAssets.pauseChapterRegion);
			waitFor(p.phone, LevelScreen.class);
			// Level 31 falls in chapter 3, which the MenuTest chapters give as levels 25 to 36.
			assertEquals("level 31's chapter", 3, GameData.instance.chapterIs);
			// Back from the level screen leads to the menu, where the next pauseSlot starts.
			p.phone.back();
			pauseSlot(p, 50, () -> GameplayAssets.pauseMainRegion);
			waitFor(p.phone, MainScreen.class);
			// The home slot has already brought the menu up, so this pauseSlot's wait returns at
			// once.
			pauseSlot(p, 349, () -> GameplayAssets.pauseDailyChallengeRegion);
			waitFor(p.phone, DailyGameScreen.class);
			p.phone.frames(1);
			// Closes whatever opens by itself on the daily puzzle before the pause button is
			// tapped.
			p.closePanels();
			p.phone.tap(25, 772);
			p.phone.frames(1);
			assertEquals("PausePanel", MenuTest.top().getClass().getSimpleName());
			assertTrue("Resume under the daily puzzle's resume button", shows(MenuTest.top(), GameplayAssets.pauseResumeTextRegion));
			assertFalse(shows(MenuTest.top(), GameplayAssets.pauseDailyLogoRegion));
			p.phone.shot("target/pause-daily.png");
		}
	}
}
