/*
 * Drives the daily challenge. start() launches a save with enough solved levels and reaches the
 * menu. Each test then opens the daily screen by tapping its button and spells answers with
 * swipeWord. The tests check the wordState bits, the result screen, the streak reward, entry from
 * a pause panel with ads not ready, and that progress survives leaving. Daily progress is read
 * straight from the Android "daily" shared preferences. stop() closes whichever Play is current,
 * including one a test relaunched.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static com.belririx.wordpuzzle.MainActivityTest.screen;
import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.assets.GameplayAssets;
import com.belririx.data.GameData;
import com.belririx.screen.BaseScreen;
import com.belririx.screen.DailyGameScreen;
import com.belririx.screen.DailyJiesuanScreen;
import com.belririx.screen.GameplayScreen;
import com.belririx.screen.MainScreen;
import com.belririx.utils.CalendarUtils;
import com.doodlemobile.helper.DoodleAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The daily challenge, opened from the menu after 25 solved levels, and its result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class DailyChallengeTest {
	Play play;
	device.Screen phone;

	@Before
	public void start() throws Exception {
		// 26 solved levels is above the 25 the daily challenge needs, so its button is on the
		// menu.
		play = Play.launch("levelSolved", 26, "isFirstIn", false);
		phone = play.phone;
		waitFor(phone, MainScreen.class);
		phone.frames(1.5);
	}

	@After
	public void stop() throws Exception {
		play.close();
	}

	@Test
	public void swipingEachWordFillsTheCrosswordThenTheResultShows() throws Exception {
		// (240, 231) is that button's centre: 114 + 252/2 = 240 and 186 + 90/2 = 231.
		phone.tap(240, 231); // the daily button at (114,186), 252x90
		Screen daily = waitFor(phone, DailyGameScreen.class);
		phone.frames(1);
		String[] answers = (String[]) field(daily, "gameAnswer");
		swipeWord(daily, answers[0]);
		phone.frames(1);
		phone.shot("target/daily-first-word.png");
		// Only answer 0 has been found, so only bit 0 is set.
		assertEquals(1, (int) (Integer) field(daily, "wordState"));
		for (int i = 1; i < answers.length; i++)
			swipeWord(daily, answers[i]);
		// Finding every answer sets every bit; for 4 answers that is (1 << 4) - 1 = 15.
		assertEquals((1 << answers.length) - 1, (int) (Integer) field(daily, "wordState"));
		phone.frames(2.5);
		phone.shot("target/daily-solved.png");
		phone.tap(240, 400); // the result panel's tap-anywhere
		waitFor(phone, DailyJiesuanScreen.class);
		// The solved flag is keyed by CalendarUtils.getToday(), and the streak length starts at 1.
		assertTrue(daily().getBoolean("dailySolved" + CalendarUtils.getToday(), false));
		assertEquals(1, daily().getInt("dailyLength", 0));
	}

	@Test
	public void aThirdDayInARowPaysTheThirdSlotThenContinueGoesToTheGame() throws Exception {
		int yesterday = CalendarUtils.getYesterady();
		// Seeds a streak: yesterday solved, dailyLength 2 and puzzle 3. So today continues to a
		// third day and the next puzzle, 4.
		daily().edit().putInt("dailyToday", yesterday).putInt("dailyYesterday", yesterday)
				.putBoolean("dailySolved" + yesterday, true).putInt("dailyLength", 2).putInt("dailyGameIs", 3).commit();
		int coins = GameData.instance.coinNumber;
		phone.tap(240, 231);
		Screen daily = waitFor(phone, DailyGameScreen.class);
		phone.frames(1);
		assertEquals(4, DailyGameData.instance.dailyGameIs);
		for (String answer : (String[]) field(daily, "gameAnswer"))
			swipeWord(daily, answer);
		phone.frames(2.5);
		phone.tap(240, 400);
		Screen result = waitFor(phone, DailyJiesuanScreen.class);
		// Waits at most 300 frames for the coins to land, stopping as soon as the total changes.
		for (int f = 0; f < 30 * 10 && GameData.instance.coinNumber == coins; f++)
			phone.frames(0); // the coins fly after 1.2 s
		phone.shot("target/daily-result.png");
		assertEquals(coins + 100, GameData.instance.coinNumber); // Day 3 of {80,90,100,...}
		Actor go = (Actor) field(result, "continueBtn");
		phone.tap(go.getX() + go.getWidth() / 2, go.getY() + go.getHeight() / 2);
		waitFor(phone, GameplayScreen.class);
	}

	@Test
	public void openedFromAChestLevelWithNoVideoTheResultStillShows() throws Exception {
		play.close();
		// The first Play is closed before relaunching, and stop() later closes this new one.
		play = Play.launch("levelSolved", 35, "isFirstIn", false, "dailyTaskYindaoed", true); // level 36's chest unpaid
		phone = play.phone;
		// Ads are marked not ready so the path without a video is taken; the finally block
		// restores them for the tests that follow.
		DoodleAds.setAdsReady(false);
		try {
			// pauseSlot is given the region that the daily challenge slot shows on the pause
			// panel.
			PausePanelTest.pauseSlot(play, 349, () -> GameplayAssets.pauseDailyChallengeRegion);
			Screen daily = waitFor(phone, DailyGameScreen.class);
			phone.frames(1);
			// Any panels the daily screen opened on entry are closed before swiping.
			play.closePanels();
			for (String answer : (String[]) field(daily, "gameAnswer"))
				swipeWord(daily, answer);
			phone.frames(2.5);
			phone.tap(240, 400);
			waitFor(phone, DailyJiesuanScreen.class);
		} finally {
			DoodleAds.setAdsReady(true);
		}
	}

	@Test
	public void leavingMidPuzzleAndComingBackTheSameDayKeepsFoundWords() throws Exception {
		phone.tap(240, 231);
		Screen daily = waitFor(phone, DailyGameScreen.class);
		phone.frames(1);
		// Only the second answer is found, so wordState should read 2 when the screen is reopened.
		swipeWord(daily, ((String[]) field(daily, "gameAnswer"))[1]);
		phone.back();
		waitFor(phone, MainScreen.class);
		phone.frames(1.5);
		Field panels = BaseScreen.class.getDeclaredField("panels");
		panels.setAccessible(true);
		if (((Array<?>) panels.get(screen())).size > 0)
			phone.back(); // closes the lucky wheel the menu may open on its second show
		phone.frames(1);
		phone.shot("target/daily-menu-again.png");
		phone.tap(240, 231);
		daily = waitFor(phone, DailyGameScreen.class);
		phone.frames(1);
		phone.shot("target/daily-resumed.png");
		assertEquals(2, (int) (Integer) field(daily, "wordState"));
		// dailyGameIs stays 0 because the unfinished puzzle does not advance.
		assertEquals(0, DailyGameData.instance.dailyGameIs);
	}

	static SharedPreferences daily() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("daily", Context.MODE_PRIVATE);
	}

	/** Swipes the word's letters on the wheel, passing through the wheel's centre between letters. */
	void swipeWord(Screen daily, String word) throws Exception {
		String letters = (String) field(daily, "gameLetter");
		Group[] tiles = (Group[]) field(daily, "letters");
		float cx = 0, cy = 0;
		for (int i = 0; i < letters.length(); i++) {
			// The wheel centre is the mean of all tile centres, with each centre divided by the
			// letter count as it is added.
			cx += center(tiles[i])[0] / letters.length();
			cy += center(tiles[i])[1] / letters.length();
		}
		// Each letter adds one point and each gap adds the centre point, at 2 floats each: 4n - 2
		// floats, so a 3-letter word needs 10.
		float[] path = new float[word.length() * 4 - 2];
		boolean[] used = new boolean[letters.length()];
		for (int k = 0, p = 0; k < word.length(); k++) {
			int i = 0;
			while (used[i] || letters.charAt(i) != word.charAt(k)) i++;
			used[i] = true;
			if (k > 0) { path[p++] = cx; path[p++] = cy; }
			path[p++] = center(tiles[i])[0];
			path[p++] = center(tiles[i])[1];
		}
		phone.swipe(path);
	}

	static float[] center(Group g) {
		// The centre comes from the group's x, y, width and height.
		return new float[] {g.getX() + g.getWidth() / 2, g.getY() + g.getHeight() / 2};
	}
}
