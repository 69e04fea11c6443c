/*
 * Drives each story through the game on the simulated phone. openStory launches with a
 * solved-level count, taps the main screen's middle bottom button and waits for the expected story
 * screen. answer then waits until that screen's answer buttons take input, and picks the right or
 * a wrong spelling by comparing each button with the screen's TRUE_WORD entry for the current
 * section. After the result screen appears, the tests read GameData and Prefs. openStory sets play
 * and phone, and stop closes play after each test, so every test must call openStory first.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static com.belririx.wordpuzzle.MainActivityTest.screen;
import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belririx.button.StoryButton;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.minigame.lifeActor;
import com.belririx.screen.BathroomScreen;
import com.belririx.screen.ClassroomScreen;
import com.belririx.screen.MainScreen;
import com.belririx.screen.StoryJiesuanScreen;
import com.belririx.screen.WildScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stories, opened from the menu's middle button by solved-level count; answers, lives and the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class StoryTest {
	Play play;
	device.Screen phone;

	@Test
	public void bathroomFiveRightAnswersWinTenCoinsAWord() throws Exception {
		// A count of 10 solved levels leads to the bathroom story.
		Screen story = openStory(10, BathroomScreen.class);
		int coins = GameData.instance.coinNumber;
		for (int i = 0; i < 5; i++)
			answer(story, true);
		waitFor(phone, StoryJiesuanScreen.class);
		// The loop is capped at 300 one-frame calls, about 10 s at 30 fps, so it ends even if the
		// coins never arrive. The assertion below then reports the shortfall.
		for (int f = 0; f < 30 * 10 && GameData.instance.coinNumber == coins; f++)
			phone.frames(0); // the coins fly after 1.5 s
		phone.shot("target/story-bathroom-result.png");
		assertEquals(5, GameData.instance.storyTrueWord);
		// Five right words at ten coins each: 5 × 10 = 50.
		assertEquals(coins + 50, GameData.instance.coinNumber);
		// The integer division gives 6 / 20 = 0.
		assertEquals(0, Prefs.instance.preferences.getInteger("storyLevel", -1)); // (10-4)/20
	}

	@Test
	public void wildReachesItsEndThroughTheScrollingSections() throws Exception {
		Screen story = openStory(30, WildScreen.class);
		for (int i = 0; i < 5; i++)
			answer(story, true);
		waitFor(phone, StoryJiesuanScreen.class);
		assertEquals(5, GameData.instance.storyTrueWord);
	}

	@Test
	public void classroomThirdWrongAnswerEndsTheStoryWithNoLivesLeft() throws Exception {
		Screen story = openStory(50, ClassroomScreen.class);
		answer(story, false);
		answer(story, false);
		// Two wrong answers leave one life and the third leaves none, so the story starts here
		// with three.
		assertEquals(1, ((lifeActor) field(story, "lifeActor")).getLifeCount());
		phone.shot("target/story-classroom-one-life.png");
		answer(story, false);
		assertEquals(0, ((lifeActor) field(story, "lifeActor")).getLifeCount());
		waitFor(phone, StoryJiesuanScreen.class);
		assertEquals(0, GameData.instance.storyTrueWord);
		// Every wrong tap counts, so there are 3 here. answer has already checked that each tap
		// raised the count by one.
		assertEquals(3, GameData.instance.storyFalseWord);
	}

	Screen openStory(int levelSolved, Class<?> type) throws Exception {
		play = Play.launch("levelSolved", levelSolved, "isFirstIn", false);
		phone = play.phone;
		waitFor(phone, MainScreen.class);
		phone.frames(1.5);
		// x 240 is the middle of the 480-wide screen. y is 37 + 39.5 = 76.5, the button's vertical
		// centre, in game coordinates with y up.
		phone.tap(240, 37 + 79 / 2f); // the middle bottom button at (200.5, 37), 79x79
		Screen story = waitFor(phone, type);
		phone.frames(0.5);
		return story;
	}

	@After
	public void stop() throws Exception {
		play.close();
	}

	/** Waits until the section's four spellings take taps, then taps the right one or a wrong one. */
	void answer(Screen story, boolean right) throws Exception {
		StoryButton[] buttons = (StoryButton[]) field(story, "sbtn");
		// Polls for up to 900 frames, about 30 s at 30 fps. The assertion after it turns a timeout
		// into a clear failure instead of a tap that lands too early.
		for (int f = 0; f < 30 * 30 && !ready(story, buttons); f++)
			phone.frames(0);
		assertTrue("answers shown", ready(story, buttons));
		// The index is safe to use here: ready has already required that section is not 0.
		String truth = ((String[]) field(story, "TRUE_WORD"))[(Integer) field(story, "section")];
		int falseBefore = GameData.instance.storyFalseWord;
		for (StoryButton b : buttons)
			if (b.getValue().equals(truth) == right) {
				phone.tap(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2);
				break;
			}
		// A right tap must leave storyFalseWord unchanged, and a wrong one must raise it by
		// exactly one. This is read straight after the tap's frames.
		assertEquals(falseBefore + (right ? 0 : 1), GameData.instance.storyFalseWord);
	}

	static boolean ready(Screen story, StoryButton[] buttons) throws Exception {
		// The screen is not ready while another screen is shown, while section is still 0, or
		// while the button group is hidden.
		if (screen() != story || (Integer) field(story, "section") == 0 || !((Group) field(story, "sbtnGroup")).isVisible())
			return false;
		InputMultiplexer input = (InputMultiplexer) field(story, "inputMultiplexer");
		// The story's multiplexer must be the active input processor and must hold gameStage;
		// otherwise the tap would reach no button.
		if (Gdx.input.getInputProcessor() != input || !input.getProcessors().contains((Stage) field(story, "gameStage"), true))
			return false;
		// The buttons count as ready only once every one of them has use false.
		for (StoryButton b : buttons)
			if ((Boolean) field(b, "use"))
				return false;
		return true;
	}
}
