/*
 * Plays the tutorial level of a first launch on the simulated phone and checks, through
 * GameplayScreen's fields, that words are accepted only in tutorial order. launch opens a fresh
 * Play, waits for the gameplay screen and builds each swipe with Play.swipeThrough. Every swipe is
 * followed by a second of frames before the screen's state is read. With ateFirst set, ATE is
 * swiped first to show it is refused while AT is still missing.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static com.belririx.wordpuzzle.Play.swipeThrough;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belririx.actors.YindaoDialog;
import com.belririx.data.Prefs;
import com.belririx.screen.GameplayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first launch opens level 1 (A T E); swiping AT, then ATE fills the grid and ends the tutorial. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class TutorialLevelTest {

	@Test
	public void firstLaunchSwipesAtThenAteIntoTheGrid() throws Exception {
		launch(false);
	}

	@Test
	public void tutorialHoldsBackAteUntilAtIsFound() throws Exception {
		launch(true);
	}

	void launch(boolean ateFirst) throws Exception {
		// Try-with-resources closes the Play even when an assertion fails partway through.
		try (Play first = new Play()) {
			device.Screen phone = first.phone;
			Screen game = waitFor(phone, GameplayScreen.class);
			phone.frames(1.5);
			assertEquals("ate", field(game, "gameLetter"));
			assertEquals(0, ((YindaoDialog) field(game, "yindaoDialog")).getTextIndex());

			if (ateFirst) {
				phone.swipe(swipeThrough(game, "ate"));
				phone.frames(1);
				// A refused word leaves wordState at 0, keeps the second answer's first cell
				// hidden and leaves the tutorial text where it was.
				assertEquals("ATE waits for AT", 0, field(game, "wordState"));
				assertFalse(((Group[][]) field(game, "letter"))[1][0].isVisible());
				assertEquals(0, ((YindaoDialog) field(game, "yindaoDialog")).getTextIndex());
			}
			phone.swipe(swipeThrough(game, "at"));
			phone.frames(1);
			assertEquals("AT found", 1, field(game, "wordState"));
			assertFilled(game, 0);
			assertEquals("tutorial goes on", 1, ((YindaoDialog) field(game, "yindaoDialog")).getTextIndex());
			phone.shot("target/tutorial-at.png");

			phone.swipe(swipeThrough(game, "ate"));
			phone.frames(1);
			assertEquals("ATE found", 3, field(game, "wordState"));
			assertFilled(game, 1);
			assertTrue("tutorial done", Prefs.instance.preferences.getBoolean("isYindaoed0", false));
			assertFalse(((Group) field(game, "yindao0Group")).isVisible());
			phone.frames(2);
			phone.shot("target/tutorial-ate.png");
		}
	}

	/** Every cell of answer w shows its letter. */
	static void assertFilled(Screen game, int w) throws ReflectiveOperationException {
		// A cell counts as filled only when it is visible and fully opaque (alpha 1), so a cell
		// that is still fading in fails. This is why each check comes after frames(1).
		for (Group cell : ((Group[][]) field(game, "letter"))[w])
			assertTrue("cell of word " + w + " filled", cell.isVisible() && cell.getColor().a == 1);
	}
}
