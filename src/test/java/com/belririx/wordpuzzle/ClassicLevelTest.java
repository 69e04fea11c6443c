/*
 * Plays classic level 24, and level 6 for a coin word, from a save launched with a given
 * levelSolved count. The tests drive the phone through swipes and taps and read the screen's
 * private fields by reflection. play() launches the game, clears any menu panels, taps PLAY, and
 * checks the level index and letters. Each test then swipes words and checks the wordState bits,
 * coins, extra-word counts and the HUD. close() shuts the game down after each test. assertCounter
 * reads the coin counter's digits back from their texture regions.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static com.belririx.wordpuzzle.MainActivityTest.screen;
import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static com.belririx.wordpuzzle.TutorialLevelTest.assertFilled;
import static com.belririx.wordpuzzle.Play.swipeThrough;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.belririx.assets.GongyongAssets;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.newLabel.NewLabel;
import com.belririx.screen.GameplayScreen;
import com.belririx.screen.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Level 24 (letters U R P S E; 7 answers, extras PURE, PER, ...; level 6 for the coin word):
 * a player with solved levels taps PLAY on the menu and plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class ClassicLevelTest {
	/**
	 * Set by play(); it stays null if the launch threw, which close() allows for.
	 */
	Play play;
	device.Screen phone;
	/**
	 * The GameplayScreen that play() waited for; the fields the tests read through field() belong
	 * to it.
	 */
	Screen game;

	@Test
	public void rightWordFillsItsCellsWrongOneIsRefused() throws Exception {
		play(23, 2, "urpse");
		String[] answers = (String[]) field(game, "gameAnswer");
		// coinWordIndex counts answers from 1: level 6's value 2 is its second answer, RAY. So
		// when the value is 1, the first answer is the coin word and answer 1 is swiped instead,
		// keeping the coin total still.
		int w = GameData.instance.coinWordIndex[23] == 1 ? 1 : 0; // a plain word; the coin word has its own test
		phone.swipe(swipeThrough(game, answers[w]));
		phone.frames(1);
		// wordState holds one bit per answer found; answer w sets bit w, so for w = 1 the value is
		// 2.
		assertEquals(1 << w, field(game, "wordState"));
		assertFilled(game, w);
		phone.shot("target/classic-right-word.png");
		// Swiping the same answer again must leave the bit as it was and add nothing.
		phone.swipe(swipeThrough(game, answers[w]));
		phone.frames(0.5);
		assertEquals("found once", 1 << w, field(game, "wordState"));

		phone.swipe(swipeThrough(game, "rps"));
		phone.frames(0.5);
		assertEquals("wrong word refused", 1 << w, field(game, "wordState"));
		// The refused word leaves extraWordsCount at the 2 the launch seeded, and leaves coins at
		// 220, so it neither pays nor costs.
		assertEquals("not an extra word either", 2, GameData.instance.extraWordsCount);
		assertEquals(220, GameData.instance.coinNumber);
	}

	@Test
	public void extraWordIsCountedAndCollectedForCoins() throws Exception {
		play(23, 2, "urpse"); // two extras found on earlier levels
		phone.swipe(swipeThrough(game, "pure"));
		phone.frames(0.5);
		assertEquals(3, GameData.instance.extraWordsCount);
		// extrawordState is indexed by level from 0, so entry 23 is this level; PURE sets it to 1.
		assertEquals(1, GameData.instance.extrawordState[23]);
		// An extra word is not an answer, so no wordState bit is set.
		assertEquals("no answer", 0, field(game, "wordState"));
		phone.swipe(swipeThrough(game, "pure"));
		phone.frames(0.5);
		assertEquals("counted once", 3, GameData.instance.extraWordsCount);

		play.tap((Actor) field(field(game, "extraWordButton"), "rootGroup"));
		phone.frames(1);
		Object panel = field(game, "extraWordPanel");
		// panels is used as a stack; peek() gives the top one, so this checks that the extra-word
		// panel is in front.
		assertEquals("extra-word panel open", panel, ((Array<?>) field(game, "panels")).peek());
		phone.shot("target/classic-extra-panel.png");
		play.tap((Actor) field(panel, "collectButton"));
		phone.frames(3);
		// On this first collection the test expects the first EXTRAWORDS_VALUE entry to be paid,
		// the count to reset to 0 and extraWordsTimes to rise to 1.
		assertEquals(220 + Constants.EXTRAWORDS_VALUE[0], GameData.instance.coinNumber);
		assertEquals(0, GameData.instance.extraWordsCount);
		assertEquals(1, GameData.instance.extraWordsTimes);
		assertCounter(220 + Constants.EXTRAWORDS_VALUE[0]);
	}

	@Test
	public void coinWordFliesItsCoinsIntoTheCounter() throws Exception {
		// levelSolved 5 opens level index 5, level 6; its coinWordIndex of 2 points at its second
		// answer.
		play(5, 0, "ayir"); // level 6: its second answer, RAY, is a coin word on a new save
		assertEquals(2, GameData.instance.coinWordIndex[5]);
		phone.swipe(swipeThrough(game, "ray"));
		phone.frames(0.5);
		// Half a second in, the coins are still flying, so the total has not moved; 2.5 s later
		// they have landed, giving 220 + 20 = 240.
		assertEquals("coins still in flight", 220, GameData.instance.coinNumber);
		phone.frames(2.5);
		assertEquals(240, GameData.instance.coinNumber);
		// coinBuffer back at -1, plus the saved coinNumber and the isCoined5 flag, show that the
		// payment was also written to prefs.
		assertEquals(-1, GameData.instance.coinBuffer);
		assertEquals(240, Prefs.instance.preferences.getInteger("coinNumber", 0));
		assertTrue(Prefs.instance.preferences.getBoolean("isCoined5", false));
		assertCounter(240);
		phone.shot("target/classic-coin-word.png");
	}

	@Test
	public void hintCostsCoinsAndOpensTheShopWhenShort() throws Exception {
		play(23, 0, "urpse");
		Actor hint = (Actor) field(field(game, "hintButton"), "rootGroup");
		// Each hint costs 60, so the three taps expect 160, 100 and 40.
		for (int coins = 160; coins >= 40; coins -= 60) { // a save from before this version had its free hint
			play.tap(hint);
			phone.frames(0.5);
			assertEquals(coins, GameData.instance.coinNumber);
		}
		// hintIndex[23][2] counts the letters shown in the third answer. With one hint per answer
		// in turn, three hints leave it at 1 and reveal letter[2][0].
		assertEquals("hints go to the words in turn", 1, GameData.instance.hintIndex[23][2]);
		assertTrue(((Group[][]) field(game, "letter"))[2][0].isVisible());
		assertCounter(40);
		assertEquals(0, ((Array<?>) field(game, "panels")).size);
		// With 40 coins, below the 60 a hint costs, a tap spends nothing and opens a shop; either
		// shop panel is accepted.
		play.tap(hint);
		phone.frames(1);
		assertEquals("too few coins: nothing spent", 40, GameData.instance.coinNumber);
		Object top = ((Array<?>) field(game, "panels")).peek();
		assertTrue("shop open", top == field(game, "shopPanel") || top == field(game, "timeLimitShopPanel"));
		phone.shot("target/classic-hint-shop.png");
	}

	@Test
	public void shuffleMovesTheLettersToNewSlots() throws Exception {
		play(23, 0, "urpse");
		int[] before = ((int[]) field(game, "rank")).clone();
		// A shuffle can land on the same order, so up to three shuffles are tried before the
		// assert.
		for (int i = 0; i < 3 && Arrays.equals(before, (int[]) field(game, "rank")); i++) {
			play.tap((Actor) field(field(game, "shuffleButton"), "rootGroup"));
			phone.frames(1.5);
		}
		int[] rank = (int[]) field(game, "rank");
		assertFalse("rank reshuffled", Arrays.equals(before, rank));
		Group[] letters = (Group[]) field(game, "letters");
		for (int i = 0; i < 5; i++) {
			// rank[i] is the slot that letter i sits in. The letter's centre must be within 1
			// pixel of that slot's POSITION_X_5 and POSITION_Y_5 entries.
			assertEquals(Constants.POSITION_X_5[rank[i]], letters[i].getX() + letters[i].getWidth() / 2, 1);
			assertEquals(Constants.POSITION_Y_5[rank[i]], letters[i].getY() + letters[i].getHeight() / 2, 1);
		}
		phone.shot("target/classic-shuffled.png");
	}

	/** A saved game with solved levels and extra words; the menu's PLAY opens the next level. */
	void play(int levelSolved, int extraWords, String letters) throws Exception {
		// Launch takes key/value pairs for the save; with isFirstIn false the game must open on
		// MainScreen, which the next line waits for.
		play = Play.launch("levelSolved", levelSolved, "isFirstIn", false, "extraWordsCount", extraWords);
		phone = play.phone;
		waitFor(phone, MainScreen.class);
		phone.frames(1.5);
		// Back closes the top panel each time; the loop ends when none is left, so the PLAY tap
		// reaches the menu itself.
		while (((Array<?>) field(screen(), "panels")).size > 0) { // the daily bonus, if it came up
			phone.back();
			phone.frames(1);
		}
		phone.tap(180, 425); // PLAY: MainAssets.playRegion at (114, 335)
		game = waitFor(phone, GameplayScreen.class);
		phone.frames(2);
		// gameIs counts from 0, so 23 solved levels open index 23, level 24.
		assertEquals(levelSolved, GameData.instance.gameIs);
		assertEquals(letters, field(game, "gameLetter"));
	}

	@After
	public void close() throws Exception {
		if (play != null) play.close();
	}

	/** The digits the HUD coin counter shows. */
	void assertCounter(int coins) throws ReflectiveOperationException {
		Object group = field(game, "coinGroup");
		// Totals of 60 or more are read from largeCounter using coinNumber digits, and smaller
		// ones from smallCounter using hongseCoinsRegion digits.
		NewLabel label = (NewLabel) field(group, coins >= 60 ? "largeCounter" : "smallCounter");
		TextureRegion[] digits = coins >= 60 ? GongyongAssets.coinNumber : GongyongAssets.hongseCoinsRegion;
		StringBuilder shown = new StringBuilder();
		assertTrue(label.isVisible());
		for (Image digit : label.images) {
			// Null or hidden slots are skipped, so only the digits on screen are read.
			if (digit == null || !digit.isVisible()) continue;
			TextureRegion r = ((TextureRegionDrawable) digit.getDrawable()).getRegion();
			// A region's position in the digit array is its digit, so a region at index 4 appends
			// "4". A region missing from the array appends "-1", which fails the compare.
			shown.append(Arrays.asList(digits).indexOf(r));
		}
		assertEquals(String.valueOf(coins), shown.toString());
	}
}
