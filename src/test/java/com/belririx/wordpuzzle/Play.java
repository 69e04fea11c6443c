/*
 * Builds one test launch of the game: launch stores prefs, then the constructor starts the local
 * game server, sets up MainActivity through Robolectric, resets the game's singletons so they read
 * those prefs, and wraps the activity in a device.Screen that the tests drive with taps, swipes,
 * back presses and frames. close undoes the three steps in reverse: the phone leaves the activity,
 * the screen closes, the server stops. The static helpers read the current screen by reflection:
 * its open panels and the wheel letters, turned into swipe points.
 */
package com.belririx.wordpuzzle;

import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** One launch of MainActivity, as a process start: its servers, fresh game statics over the phone's stored prefs. */
class Play implements AutoCloseable {
	final ActivityController<MainActivity> activity;
	final device.Screen phone;

	/** Stores the given ints/booleans in the game's "word" prefs, as earlier play would have, then starts the game. */
	static Play launch(Object... wordPrefs) throws Exception {
		// Values go in key, value pairs; a Boolean is stored as a boolean and anything else is
		// cast to Integer, so a value of another type fails with ClassCastException and an odd
		// count runs past the end of the array.
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("word", 0).edit();
		for (int i = 0; i < wordPrefs.length; i += 2) {
			if (wordPrefs[i + 1] instanceof Boolean) e.putBoolean((String) wordPrefs[i], (Boolean) wordPrefs[i + 1]);
			else e.putInt((String) wordPrefs[i], (Integer) wordPrefs[i + 1]);
		}
		// commit writes synchronously, so the prefs are on disk before the activity starts and
		// reads them.
		e.commit();
		return new Play();
	}

	Play() throws Exception {
		// The server has to be running before setup, when the game first reaches it.
		device.GameServer.start(0);
		activity = Robolectric.buildActivity(MainActivity.class).setup();
		// a new process: the game's singletons start over and read this phone's prefs
		MainActivityTest.freshSingletons();
		phone = new device.Screen(activity.get());
	}

	/** Taps the middle of an actor where it is on screen (a group with no size: its first child). */
	void tap(Actor a) throws InterruptedException {
		// A zero-width group is tapped at its first child; such a group must have at least one
		// child.
		if (a.getWidth() == 0 && a instanceof Group) a = ((Group) a).getChildren().first();
		tap(a, 0.5f);
	}

	/** Taps the middle of an actor at this height of it (0 bottom, 1 top), e.g. where no other control covers it. */
	void tap(Actor a, float h) throws InterruptedException {
		// h picks the height within the actor, for example 0.9 taps near its top;
		// localToStageCoordinates adds the offsets of all the parents.
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() * h));
		phone.tap(v.x, v.y);
	}

	@SuppressWarnings("unchecked")
	static Array<Object> panels() throws ReflectiveOperationException {
		// The array belongs to whichever screen is current at the moment of the call.
		return (Array<Object>) MainActivityTest.field(MainActivityTest.screen(), "panels");
	}

	/** The centres of the wheel letters spelling word, in the order of the word (game coordinates). */
	static float[] swipeThrough(Object game, String word) throws ReflectiveOperationException {
		// Each letter of word is matched to the first unused wheel letter with that character, so
		// repeated letters use distinct tiles: for the wheel "aab" and the word "ab", a takes tile
		// 0 and b takes tile 2. Every letter of word must be on the wheel, or the index runs past
		// the end.
		String letters = (String) MainActivityTest.field(game, "gameLetter");
		Group[] tiles = (Group[]) MainActivityTest.field(game, "letters");
		boolean[] used = new boolean[letters.length()];
		float[] xy = new float[word.length() * 2];
		for (int c = 0; c < word.length(); c++) {
			int i = 0;
			while (used[i] || letters.charAt(i) != word.charAt(c)) i++;
			used[i] = true;
			// The point is the tile's centre in its parent's coordinates, as x then y pairs.
			xy[2 * c] = tiles[i].getX() + tiles[i].getWidth() / 2;
			xy[2 * c + 1] = tiles[i].getY() + tiles[i].getHeight() / 2;
		}
		return xy;
	}

	/** Closes what opens by itself on the menu (the daily bonus) with the back key. */
	void closePanels() throws Exception {
		// Each back press must close the top panel, or the loop never ends.
		while (panels().size > 0) {
			phone.back();
			phone.frames(0.5);
		}
	}

	@Override
	public void close() throws Exception {
		phone.leave(activity);
		phone.close();
		device.GameServer.stop();
	}
}
