/*
 * Builds a button group that holds the theme's ask-friends spine animation at a fixed spot. A
 * press plays animation "2", and a completed click calls the platform manager's askFriends.
 */
package com.belririx.ui.button;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.managers.PlatformManager;
import com.belririx.spineActor.AskFriendsSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

/**
 * Ask-friends button in the free-hint slot: a tap shares the puzzle to ask friends for help.
 */
public class AskFriendsButton extends UiButton {

	public AskFriendsButton(UiCenter uiCenter) {
		super(uiCenter);
		// Theme 0 comes from the main manager, themes 1 to 4 from the downloaded theme files.
		SkeletonData skeletonData;
		if (GameData.instance.themeIs == 0) {
			// themeIs indexes the path table, so it must lie within THEME_ASK_FRIENDS_PATH. The
			// data must already be loaded in the chosen manager, or get throws.
			skeletonData = Assets.instances.assetManager.get(Constants.THEME_ASK_FRIENDS_PATH[GameData.instance.themeIs], SkeletonData.class);
		} else {
			skeletonData = Assets.instances.localAssetManager.get(Constants.THEME_ASK_FRIENDS_PATH[GameData.instance.themeIs], SkeletonData.class);
		}
		final AskFriendsSpineActor askFriendsSpineActor = new AskFriendsSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, skeletonData);
		rootGroup.addActor(askFriendsSpineActor);
		// Same spot as the free-hint button, which the screens place at the same offset.
		rootGroup.setPosition(409, 280);
		rootGroup.setSize(80, 80);
		rootGroup.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				PlatformManager.instance.askFriends();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The animation starts on press, before super.touchDown, so it plays even when the
				// touch is dragged off and no click follows.
				askFriendsSpineActor.updateAnimation("2");
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
}
