/*
 * Exercises the jobs the game hands to the Android side: the rate-us intent, coin purchases
 * through billing, rewarded videos, banner and interstitial ads, the daily bonus wheel, analytics
 * events and Facebook login and logout. launch seeds prefs, clears the recorded analytics and
 * marks ads ready, then opens a Play whose activity and phone the tests share through fields; the
 * @After hook closes it. Controls are found by at, which walks every Stage field of the current
 * screen for a visible listening actor placed at the given local position, so taps go through real
 * input. Coin checks start from a balance of 220, and ads are counted through the log lines the ad
 * helper writes.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static com.belririx.wordpuzzle.MainActivityTest.screen;
import static com.belririx.wordpuzzle.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.PlatformManager;
import com.belririx.screen.GameplayScreen;
import com.belririx.screen.MainScreen;
import com.doodlemobile.helper.DoodleAds;
import com.flurry.android.FlurryAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/** The jobs that go through the platform bridge: rate us, shop, videos, ads, Facebook, daily bonus, analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class PlatformJobsTest {
	/**
	 * Set by launch and closed after each test; stays null when a test never launches.
	 */
	Play play;
	ActivityController<MainActivity> activity;
	device.Screen phone;

	/** Starts the game on a phone whose "word" prefs a player has brought to this state; today's bonus already taken unless said. */
	device.Screen launch(boolean bonusTaken, Object... word) throws Exception {
		// BonusTime is written in seconds, matching the divide by 1000, so the bonus counts as
		// taken today and its panel does not cover the menu.
		if (bonusTaken)
			RuntimeEnvironment.getApplication().getSharedPreferences(".dmgames_prefs", 0).edit()
					.putLong("BonusTime", System.currentTimeMillis() / 1000).commit();
		// Events from a previous test would otherwise satisfy the analytics checks.
		FlurryAgent.events.clear();
		DoodleAds.setAdsReady(true);
		play = Play.launch(word);
		activity = play.activity;
		phone = play.phone;
		return phone;
	}

	@After
	public void close() throws Exception {
		if (play != null) play.close();
	}

	/** The game's actors on the current screen's stages. */
	static Actor find(Predicate<Actor> p) throws ReflectiveOperationException {
		// Walks from the screen's class up to Object so stages declared in a base screen class are
		// searched too; a null stage field is skipped.
		for (Class<?> c = screen().getClass(); c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (Stage.class.isAssignableFrom(f.getType())) {
					f.setAccessible(true);
					Stage s = (Stage) f.get(screen());
					Actor a = s == null ? null : find(s.getRoot(), p);
					if (a != null) return a;
				}
		return null;
	}

	static Actor find(Group g, Predicate<Actor> p) {
		for (Actor a : g.getChildren()) {
			// An invisible actor is skipped with its whole subtree, so hidden panels cannot match.
			if (!a.isVisible()) continue;
			if (p.test(a)) return a;
			if (a instanceof Group) {
				Actor b = find((Group) a, p);
				if (b != null) return b;
			}
		}
		return null;
	}

	/** The visible actor the code placed at (x, y) in its parent. */
	static Actor at(float x, float y) throws ReflectiveOperationException {
		// Compares local coordinates with exact float equality, so x and y must be the very values
		// the game placed the control at; requiring a listener on the actor or an ancestor rules
		// out plain images at the same spot.
		Actor a = find(b -> b.getX() == x && b.getY() == y && listens(b));
		assertNotNull("control at " + x + "," + y, a);
		return a;
	}

	/**
	 * True if a or any ancestor has a listener, since a control's input may be handled by the
	 * group it belongs to.
	 */
	static boolean listens(Actor a) {
		for (; a != null; a = a.getParent())
			if (a.getListeners().size > 0) return true;
		return false;
	}

	/** Swipes each word over the wheel's letters, as a finger would. */
	void swipe(String... words) throws Exception {
		for (String w : words) {
			phone.swipe(Play.swipeThrough(screen(), w));
			phone.frames(0.5);
		}
	}

	/** From the menu, PLAY opens the next unsolved level. */
	void play() throws Exception {
		// The PLAY button is the listening actor placed at (114, 335).
		waitFor(phone, MainScreen.class);
		phone.frames(1);
		play.tap(at(114, 335));
		waitFor(phone, GameplayScreen.class);
		phone.frames(1.5);
	}

	@Test
	public void rateUsOpensTheStorePageOfTheApp() throws Exception {
		// Ten levels solved: the game opens level 11, which the three words below complete.
		launch(true, "isFirstIn", false, "levelSolved", 10);
		play();
		swipe("ilk", "ski", "silk");
		phone.frames(2.5);
		Object result = field(screen(), "jiesuanPanel");
		assertTrue("level result", ((com.belririx.ui.panel.Panel) result).isShowing);
		// A tap in the middle of the screen moves past the result, which brings up the having-fun
		// prompt.
		phone.tap(240, 400);
		phone.frames(1);
		assertTrue("having fun?", ((com.belririx.ui.panel.Panel) field(screen(), "havingfunPanel")).isShowing);
		play.tap(at(244, 321)); // no
		phone.frames(1.5);
		assertTrue("rate us", ((com.belririx.ui.panel.Panel) field(screen(), "rateusPanel")).isShowing);
		phone.shot("target/rate-us.png");
		play.tap(at(138, 329)); // OK
		// Robolectric records started activities instead of running them; OK on rate us must have
		// started a view intent for the app's store page.
		Intent market = shadowOf(activity.get()).getNextStartedActivity();
		assertNotNull("store page opened", market);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.belririx.wordpuzzle", market.getDataString());
	}

	@Test
	public void aCoinPackGivesItsCoinsOnlyWhenPaid() throws Exception {
		launch(true, "isFirstIn", false, "levelSolved", 10);
		play();
		play.tap(((com.belririx.ui.coinGroup.CoinGroup) field(screen(), "coinGroup")).rightIcon);
		phone.frames(1);
		phone.shot("target/shop.png");
		// The billing helper leaves the first purchase unpaid, so coins stay at the starting 220.
		play.tap(at(324, 493)); // 500 coins, the user leaves the billing flow unpaid
		phone.frames(1);
		assertEquals(220, GameData.instance.coinNumber);
		// Makes the next purchase succeed.
		com.dm.doodlestorelibrary.BillingDataSource.payNextPurchase();
		play.tap(at(324, 493));
		phone.frames(1.5);
		// 220 + 500 = 720, both in memory and in the stored prefs; buying coins also turns on
		// no-ads.
		assertEquals(720, GameData.instance.coinNumber);
		assertEquals(720, Prefs.instance.preferences.getInteger("coinNumber", 0));
		assertTrue(GameData.instance.isNoAds);
		com.dm.doodlestorelibrary.BillingDataSource.payNextPurchase();
		play.tap(at(324, 570)); // the limited-time offer
		phone.frames(1.5);
		// The limited-time offer adds 2500: 720 + 2500 = 3220, and the offer is marked as used.
		assertEquals(3220, GameData.instance.coinNumber);
		assertTrue(Prefs.instance.preferences.getBoolean("isTimeLimited", false));
	}

	@Test
	public void freeCoinsAfterAWatchedVideoNoneWithoutAnAd() throws Exception {
		launch(true, "isFirstIn", false, "levelSolved", 15);
		play();
		// With no ad ready, watching gives nothing.
		DoodleAds.setAdsReady(false);
		play.tap(at(409, 280)); // free gift
		phone.frames(1);
		play.tap(at(140, 340), 0.9f); // watch, above the no-remind box
		phone.frames(3);
		assertEquals(220, GameData.instance.coinNumber);
		phone.shot("target/free-coins.png");
		DoodleAds.setAdsReady(true);
		play.tap(at(140, 340), 0.9f);
		phone.frames(4);
		// A watched video adds 40 coins: 220 + 40 = 260.
		assertEquals(260, GameData.instance.coinNumber);
	}

	/**
	 * Counts log entries under the tag whose message equals msg exactly.
	 */
	static int logged(String tag, String msg) {
		int n = 0;
		for (org.robolectric.shadows.ShadowLog.LogItem i : org.robolectric.shadows.ShadowLog.getLogsForTag(tag))
			if (i.msg.equals(msg)) n++;
		return n;
	}

	/** Back after a minute away: the game's pause, the phone's, then its resume. */
	void awayFor(long ms) throws Exception {
		phone.pause();
		activity.pause();
		// Moves the pause's start back by ms instead of waiting, so the resume sees that much time
		// away.
		GameData.instance.pauseLeftTime -= ms;
		activity.resume();
		phone.frames(0.5);
	}

	@Test
	public void bannerAfterFifteenLevelsInterstitialOnReturnAfterAMinute() throws Exception {
		launch(true, "isFirstIn", false, "levelSolved", 15);
		play();
		assertEquals(1, logged("DoodleAds", "banner shown"));
		int before = logged("DoodleAds", "interstitial shown and closed");
		// 61000 ms is just over a minute, the time away the test name calls for.
		awayFor(61000);
		assertEquals(before + 1, logged("DoodleAds", "interstitial shown and closed"));
	}

	@Test
	public void noAdsAtAllOnceBought() throws Exception {
		// isNoAds stored as bought: neither banner nor interstitial may be logged, even after a
		// minute away.
		launch(true, "isFirstIn", false, "levelSolved", 15, "isNoAds", true);
		play();
		awayFor(61000);
		assertEquals(0, logged("DoodleAds", "banner shown"));
		assertEquals(0, logged("DoodleAds", "interstitial shown and closed"));
	}

	@Test
	public void dailyBonusWheelCreditsItsSpin() throws Exception {
		// Passing false leaves BonusTime unset, so the wheel shows on the menu's first visit.
		launch(false, "isFirstIn", false, "levelSolved", 10, "isFirstLaunchedCoin", false);
		waitFor(phone, MainScreen.class);
		phone.frames(1);
		assertTrue("daily bonus", ((com.belririx.ui.panel.Panel) field(screen(), "dailyBonusPanel")).isShowing);
		play.tap(at(165, 325)); // spin
		phone.frames(2);
		phone.shot("target/daily-bonus.png");
		// Nine frames in all let the wheel stop and its coins be credited.
		phone.frames(7);
		// 220 + 100 = 320 for the first day.
		assertEquals(320, GameData.instance.coinNumber); // day 1: 100
		assertEquals(0, Prefs.instance.preferences.getLong("bonusCount1", -1));
		assertEquals(-1, PlatformManager.instance.getBonusDayCount()); // taken today
	}

	@Test
	public void analyticsGetTheBucketedEventNames() throws Exception {
		launch(true, "isFirstIn", false, "levelSolved", 10);
		play();
		// Level 11 goes into the 1-20 bucket of the start-level event; the message holds the whole
		// event list.
		assertTrue(FlurryAgent.events.toString(), FlurryAgent.events.contains("newLevel1-20 {Start=level11}"));
		assertTrue(FlurryAgent.events.contains("phone {startGame_1-500=" + GameData.instance.isPhoneGood + "}"));
		// The size bucket records 480*800, the phone size set by the @Config qualifiers.
		assertTrue(FlurryAgent.events.contains("phone {phone_1001-1500=480*800}"));
	}

	@Test
	public void facebookLoginUnlocksTheFirstThemeAndNamesTheCloudSaveLogoutEndsIt() throws Exception {
		launch(true, "isFirstIn", false, "levelSolved", 10);
		play();
		play.tap(at(1, 747)); // pause
		phone.frames(1);
		play.tap(at(37, 467)); // themes
		phone.frames(1);
		// Slot 1 of the themes panel is locked until the player logs in.
		Actor slot1 = ((Group[]) field(field(screen(), "themesPanel"), "themeGroup"))[1];
		play.tap(slot1);
		phone.frames(1);
		assertTrue("locked: get the theme by login", ((com.belririx.ui.panel.Panel) field(screen(), "getTheThemePanel")).isShowing);
		// A null account makes the login end without a user.
		com.facebook.login.LoginManager.setAccount(null);
		play.tap(at(35, 319)); // login, no account chosen
		phone.frames(1);
		assertFalse(GameData.instance.isFacebookLogined);
		com.facebook.login.LoginManager.setAccount("alice");
		play.tap(at(35, 319));
		phone.frames(1);
		phone.shot("target/facebook-login.png");
		assertTrue(GameData.instance.isFacebookLogined);
		// The logged-in account id is kept as curId.
		assertEquals("alice", Prefs.instance.preferences.getString("curId", ""));
		// Waits out the login's spinner before the slot can be tapped again.
		phone.frames(3.5);
		play.tap(slot1);
		phone.frames(0.5);
		// The theme is stored as unlocked.
		assertFalse(Prefs.instance.preferences.getBoolean("isThemeLocked", true));
		phone.back(); // themes
		phone.frames(1);
		play.tap(at(149, 362.5f)); // settings
		phone.frames(1);
		play.tap(at(329, 217)); // log out
		phone.frames(1);
		play.tap(at(34, 442)); // yes
		phone.frames(1);
		assertFalse(GameData.instance.isFacebookLogined);
		assertFalse(Prefs.instance.preferences.getBoolean("isFacebookLogined", true));
		// Clears the account so later tests start logged out.
		com.facebook.login.LoginManager.setAccount(null);
	}

	@Test
	public void resultPanelWatchDoublesTheChestAfterTheVideo() throws Exception {
		// Level 24 comes next; the seven words below solve it.
		launch(true, "isFirstIn", false, "levelSolved", 23);
		play();
		swipe("rues", "ruse", "spur", "sure", "user", "purse", "super");
		phone.frames(2.5);
		// Eight taps, 0.7 s apart, open the chest and take its 30 coins before the result panel.
		for (int i = 0; i < 8; i++) { // the chest: 30 coins
			phone.tap(240, 400);
			phone.frames(0.7);
		}
		phone.frames(2);
		assertTrue("level result", ((com.belririx.ui.panel.Panel) field(screen(), "jiesuanPanel")).isShowing);
		int coins = GameData.instance.coinNumber;
		phone.shot("target/result-watch.png");
		play.tap((Actor) field(field(screen(), "jiesuanPanel"), "watchButton"));
		phone.frames(3);
		// Watching the video adds 60 to the balance taken after the chest.
		assertEquals(coins + 60, GameData.instance.coinNumber);
	}
}
