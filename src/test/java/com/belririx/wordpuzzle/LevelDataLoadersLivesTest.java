/*
 * Checks data and loaders that the started game uses. WordData's tables are compared against
 * level.csv. MiniFileTextureData and MiniTextureLoader are checked for scaling, SkeletonDataLoader
 * for binary and JSON skeletons, and lifeActor for its life count. Each test runs inside
 * AssetGroupsTest.Started, so Gdx.files and the game's statics are set up.
 */
package com.belririx.wordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.belririx.data.WordData;
import com.belririx.loader.MiniFileTextureData;
import com.belririx.loader.MiniTextureLoader;
import com.belririx.minigame.lifeActor;
import com.belririx.spineLoad.SkeletonDataLoader;
import com.esotericsoftware.spine.SkeletonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The level file's tables, the weak-phone texture loader, the Spine loader and the lives row, inside the started game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class LevelDataLoadersLivesTest {

	@Test
	public void levelFileGivesChaptersChestCoinsAndExtraWords() throws Exception {
		try (AssetGroupsTest.Started game = new AssetGroupsTest.Started()) {
			// The first row is the header, so N is the row count minus one.
			String[] rows = Gdx.files.internal("fileData/level.csv").readString().split("\n");
			assertEquals(rows.length - 1, WordData.N);
			for (int c = 1; c <= WordData.chapterTotal; c++) {
				// chapterIs0 and chapterIs1 hold a chapter's first and last level, counted from 1.
				int first = WordData.chapterIs0[c], last = WordData.chapterIs1[c];
				assertTrue("chapter " + c + " of at most 20", first > 0 && last - first < 20);
				// Chapter 1 starts at level 1, and every later chapter starts just after the
				// previous one ends, so no level is skipped or shared.
				assertEquals("chapters follow on", c == 1 ? 1 : WordData.chapterIs1[c - 1] + 1, first);
				for (int level = first; level <= last; level++) {
					assertEquals(c, WordData.is[level]);
					// coinReword is indexed from 0, hence level - 1; it must be positive exactly
					// on the chapter's last level.
					assertEquals("chest only on a chapter end, level " + level, level == last, WordData.coinReword[level - 1] > 0);
				}
			}
			// The last chapter ends on level N, so every level belongs to some chapter.
			assertEquals(WordData.N, WordData.chapterIs1[WordData.chapterTotal]);
			// the extra-word slots the game reads (12 .. M-5) are the file's x columns
			int extras = 0;
			for (String col : rows[0].split(",")) if (col.startsWith("x")) extras++;
			// Data columns 12 through M-5 are the extras, which makes M - 4 - 12 columns. File
			// column i + 4 holds data column i, as the checks below show.
			assertEquals(extras, WordData.M - 4 - 12);
			// A limit of -1 keeps trailing empty fields, so column positions stay fixed.
			String[] first = rows[1].split(",", -1);
			// File column 4 is data column 0, and likewise file column 16 is data column 12.
			assertEquals(first[4], WordData.data[0][0]);
			assertEquals(first[5], WordData.data[0][1]);
			assertEquals(first[16], WordData.data[0][12]);
			assertEquals("", WordData.data[0][3]);
		}
	}

	@Test
	public void weakPhoneTexturesAreHalvedButReportTheirSizeAndSpineReaderFollowsTheExtension() throws Exception {
		try (AssetGroupsTest.Started game = new AssetGroupsTest.Started()) {
			FileHandle png = Gdx.files.internal("gongyong/gongyong.png");
			Pixmap full = new Pixmap(png);
			// With 0.5 as the last argument, the pixmap comes out at half size while getWidth and
			// getHeight still report the file's full size, as the checks below show.
			MiniFileTextureData data = new MiniFileTextureData(png, null, null, false, 0.5f);
			data.prepare();
			Pixmap half = data.consumePixmap();
			assertEquals(full.getWidth() / 2, half.getWidth());
			assertEquals(full.getHeight() / 2, half.getHeight());
			assertEquals(full.getWidth(), data.getWidth());
			assertEquals(full.getHeight(), data.getHeight());

			AssetManager manager = new AssetManager();
			// The loaders are registered before any load call, so they handle these types.
			manager.setLoader(Texture.class, new MiniTextureLoader(new InternalFileHandleResolver(), 0.5f));
			manager.setLoader(SkeletonData.class, new SkeletonDataLoader(new InternalFileHandleResolver()));
			manager.load("gongyong/gongyong.png", Texture.class);
			manager.load("ixvoNia/facebook/facebook.skel", SkeletonData.class);
			manager.load("ixvoNia/mubu/mubu.json", SkeletonData.class);
			manager.finishLoading();
			assertEquals(full.getWidth(), manager.get("gongyong/gongyong.png", Texture.class).getWidth());
			assertTrue(manager.get("ixvoNia/facebook/facebook.skel", SkeletonData.class).getAnimations().size > 0);
			assertTrue(manager.get("ixvoNia/mubu/mubu.json", SkeletonData.class).getAnimations().size > 0);
			// Loading each skeleton also loads the atlas beside it, for both the .skel and the
			// .json extension.
			assertTrue("atlas beside it", manager.isLoaded("ixvoNia/facebook/facebook.atlas") && manager.isLoaded("ixvoNia/mubu/mubu.atlas"));
			manager.dispose();
			full.dispose();
			half.dispose();
		}
	}

	@Test
	public void livesCountDownToZeroNeverBelowAndRefill() throws Exception {
		try (AssetGroupsTest.Started game = new AssetGroupsTest.Started()) {
			lifeActor lives = new lifeActor();
			assertEquals(3, lives.getLifeCount());
			// Four reductions from 3 still leave 0, so the count stops at zero.
			for (int i = 0; i < 4; i++) lives.reduceLife();
			assertEquals(0, lives.getLifeCount());
			// init restores the full count of 3.
			lives.init();
			assertEquals(3, lives.getLifeCount());
		}
	}
}
