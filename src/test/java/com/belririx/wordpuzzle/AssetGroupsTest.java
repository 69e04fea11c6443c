/*
 * Checks that every asset group the game queues loads, and that each static region holder finds
 * every region it asks for. Started boots the game through Play to its first GameplayScreen, and
 * on close wipes both preference stores and replaces GameData, so each start behaves as a first
 * launch. The test queues every group and waits on both AssetManagers. It then hands each holder a
 * Lookup that wraps the loaded atlas. Every Lookup records the names its atlas lacks into one
 * shared sorted set, and the test asserts that the set is empty.
 */
package com.belririx.wordpuzzle;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belririx.DailyGame.DailyPrefs;
import com.belririx.assets.*;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.screen.GameplayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;
import java.util.TreeSet;

/** Every asset group LoadScreen queues loads, and the region holders the screens fill from it find every region they name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class AssetGroupsTest {

	/** The game started as a player starts it (fresh statics), left on its first screen; close() puts it away. */
	static class Started extends Play {
		/**
		 * Runs one frame so the game starts, then steps frames until the screen is a
		 * GameplayScreen; waitFor fails the construction if that never happens.
		 */
		Started() throws Exception {
			phone.frame();
			MainActivityTest.waitFor(phone, GameplayScreen.class);
		}

		@Override
		public void close() throws Exception {
			super.close();
			// the next start (here or in another test) is a first launch again
			Prefs.instance.preferences.clear();
			Prefs.instance.preferences.flush();
			DailyPrefs.instance.preferences.clear();
			DailyPrefs.instance.preferences.flush();
			// GameData is a static singleton, so a new instance drops the in-memory state the
			// finished game left behind.
			GameData.instance = new GameData();
		}
	}

	/** An atlas that looks up regions in the loaded one and notes each name it lacks. */
	static class Lookup extends TextureAtlas {
		final TextureAtlas atlas;
		final String path;
		final Set<String> missing;

		Lookup(String path, Set<String> missing) {
			// AssetManager.get throws for a path that is not loaded, so a Lookup may only be built
			// after finishLoading.
			this.atlas = Assets.instances.assetManager.get(path, TextureAtlas.class);
			this.path = path;
			this.missing = missing;
		}

		@Override
		public AtlasRegion findRegion(String name) {
			AtlasRegion r = atlas.findRegion(name);
			// A missing region is noted as "path: name" and null is still returned, so the holder
			// carries on and every gap is gathered in one run.
			if (r == null) missing.add(path + ": " + name);
			return r;
		}

		@Override
		public AtlasRegion findRegion(String name, int index) {
			AtlasRegion r = atlas.findRegion(name, index);
			// Indexed lookups are noted with the index after an underscore, e.g. name "x" with
			// index 3 is noted as "x_3".
			if (r == null) missing.add(path + ": " + name + "_" + index);
			return r;
		}
	}

	@Test
	public void everyQueuedGroupAndTheme0ArtLoads() throws Exception {
		try (Started game = new Started()) {
			Assets a = Assets.instances;
			a.loadGongyongAssets();
			a.loadMainAssets();
			// Only theme 0's gameplay art is queued here; themes 1 to 4 need files in local
			// storage, as CoinGroupCloudSaveHintTest sets up.
			a.loadGameplayAssets(0);
			a.loadFontAssets();
			a.loadAudioAssets();
			a.loadDailyChallengeAssets();
			a.loadBaseAssets();
			a.loadLevelAssets();
			a.loadAskAssets();
			a.loadDailyJiesuanAssets();
			a.loadBathroomAssets();
			a.loadWildAssets();
			a.loadClassroomAssets();
			a.loadStoryJiesuanAssets();
			a.loadFileAssets();
			// Both managers are drained before any get, since each Lookup reads from assetManager
			// as it is built.
			a.localAssetManager.finishLoading();
			a.assetManager.finishLoading();

			Set<String> missing = new TreeSet<String>();
			GongyongAssets.load(new Lookup("gongyong/gongyong.atlas", missing));
			MainAssets.load(new Lookup("main/main.atlas", missing));
			BaseAssets.load(new Lookup("base/base.atlas", missing));
			GameplayAssets.load(new Lookup("gameplay/gameplay.atlas", missing));
			ClassicalAssets.load(new Lookup("classical/classical.atlas", missing));
			LevelAssets.load(new Lookup("level/level.atlas", missing));
			DailyJiesuanAssets.load(new Lookup("dailyData/dailyJiesuan.atlas", missing));
			BathroomAssets.load(new Lookup("storyData/bathroom/bathroom.atlas", missing));
			WildAssets.load(new Lookup("storyData/wild/wild.atlas", missing));
			ClassroomAssets.load(new Lookup("storyData/classroom/classroom.atlas", missing));
			StoryJiesuanAssets.load(new Lookup("storyData/storyJiesuan.atlas", missing));
			AudioAssets.instance.load(a.assetManager);
			// Comparing the TreeSet's text to "[]" makes a failure print every missing region,
			// sorted by atlas path.
			assertEquals("regions the holders name but the atlases lack", "[]", missing.toString());
		}
	}
}
