/*
 * Covers three parts of the started game: which coin group CoinGroupFactory builds for each theme,
 * when DynamoDBUtils.canWork allows cloud saving, and the free hint button's states. Each test
 * boots through AssetGroupsTest.Started and reads screen fields by reflection. Started's close
 * wipes prefs, so values a test writes do not reach the next test.
 */
package com.belririx.wordpuzzle;

import static com.belririx.wordpuzzle.MainActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belririx.assets.Assets;
import com.belririx.assets.HalloweenAssets;
import com.belririx.assets.LanseAssets;
import com.belririx.assets.ValentineAssets;
import com.belririx.assets.WinterAssets;
import com.belririx.aws.DynamoDBUtils;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.ui.button.HintButton;
import com.belririx.ui.coinGroup.*;
import com.belririx.ui.interfaces.UiCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The coin group each theme shows, the cloud-save guard, and the free hint button, inside the started game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class CoinGroupCloudSaveHintTest {

	@Test
	public void eachThemeGetsItsCoinGroupOthersNone() throws Exception {
		try (AssetGroupsTest.Started game = new AssetGroupsTest.Started()) {
			UiCenter uiCenter = (UiCenter) field(MainActivityTest.screen(), "uiCenter");
			// themes 1..4 as a download leaves them in local storage
			for (int t = 1; t <= 4; t++) {
				// Theme folders are copied into local storage before loadGameplayAssets queues
				// them, because those themes' atlases are fetched from localAssetManager under
				// data/.
				new FileHandle(new File("stubs/themes/data/theme" + t)).copyTo(Gdx.files.local("data"));
				Assets.instances.loadGameplayAssets(t);
			}
			// Both managers are drained so that the four theme atlases can be fetched with get.
			Assets.instances.localAssetManager.finishLoading();
			Assets.instances.assetManager.finishLoading();
			// Each theme's region holder is filled before getCoinGroup is asked for that theme.
			WinterAssets.load(Assets.instances.localAssetManager.get("data/theme1/theme1Atlas/winter/winter.atlas", TextureAtlas.class));
			HalloweenAssets.load(Assets.instances.localAssetManager.get("data/theme2/theme2Atlas/halloween/halloween.atlas", TextureAtlas.class));
			LanseAssets.load(Assets.instances.localAssetManager.get("data/theme3/theme3Atlas/lanse/lanse.atlas", TextureAtlas.class));
			ValentineAssets.load(Assets.instances.localAssetManager.get("data/theme4/theme4Atlas/valentine/valentine.atlas", TextureAtlas.class));

			Class<?>[] groups = {ButtonOne.class, ButtonTwo.class, ButtonThree.class, ButtonFour.class, ButtonFive.class};
			for (int t = 0; t < 5; t++)
				assertEquals(groups[t], CoinGroupFactory.getCoinGroup(t, uiCenter).getClass());
			// Indexes outside 0..4 on either side give null rather than throwing.
			assertNull(CoinGroupFactory.getCoinGroup(5, uiCenter));
			assertNull(CoinGroupFactory.getCoinGroup(-1, uiCenter));
		}
	}

	@Test
	public void cloudSaveWorksOnlyForARealIdAfterTheDataLoaded() throws Exception {
		try (AssetGroupsTest.Started game = new AssetGroupsTest.Started()) {
			// Started has already waited for the gameplay screen, by which point data loading has
			// finished.
			assertTrue(GameData.instance.isDataloadFinished);
			// No curId has been stored yet, so the player counts as a guest.
			assertFalse("guest", DynamoDBUtils.canWork());
			Prefs.instance.preferences.putString("curId", "123456").flush();
			// The id "123456" is refused here, while "1234567890" passes below.
			assertFalse("short id", DynamoDBUtils.canWork());
			Prefs.instance.preferences.putString("curId", "1234567890").flush();
			// With a valid id stored, only isDataloadFinished is flipped, which shows it is also
			// required.
			GameData.instance.isDataloadFinished = false;
			assertFalse("data not loaded", DynamoDBUtils.canWork());
			GameData.instance.isDataloadFinished = true;
			assertTrue(DynamoDBUtils.canWork());
			// After the checks, GameData holds the id that was stored in prefs.
			assertEquals("1234567890", GameData.instance.curId);
		}
	}

	@Test
	public void freeHintShowsItsIconUntilUsedAndStaysUsed() throws Exception {
		try (AssetGroupsTest.Started game = new AssetGroupsTest.Started()) {
			HintButton hint = (HintButton) field(MainActivityTest.screen(), "hintButton");
			// hintState(true) puts the button in its free state: the active icon is shown and the
			// normal icon hidden.
			hint.hintState(true);
			assertTrue(hint.isFree && hint.activeIcon.isVisible() && !hint.normalIcon.isVisible());
			for (EventListener l : hint.rootGroup.getListeners())
				if (l instanceof ClickListener) ((ClickListener) l).clicked(new InputEvent(), 40, 40);
			assertTrue(!hint.isFree && !hint.activeIcon.isVisible() && hint.normalIcon.isVisible());
			// isFreeHint true in prefs is how the spent free hint is recorded.
			assertTrue("kept for the next start", Prefs.instance.preferences.getBoolean("isFreeHint", false));
		}
	}
}
