/*
 * Builds a button in the inherited root group from a Spine animation and an image hit area, and
 * opens the what's-new panel through the UiCenter when the group is clicked.
 */
package com.belririx.ui.button;

import com.belririx.spineActor.UpdateSpineActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.esotericsoftware.spine.SkeletonData;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.utils.ButtonClickListener;

public class UpdateButton extends UiButton {

	public UpdateButton(UiCenter uiCenter) {
		super(uiCenter);
		// The skeleton must already be loaded under this path, since AssetManager.get throws
		// rather than loading it.
		UpdateSpineActor aliensActor = new UpdateSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/update/update.skel", SkeletonData.class));
		rootGroup.addActor(aliensActor);
		// Gives the group a 75 by 75 clickable area at (20, 450) in the group's coordinates.
		Image clickBtn = new Image(GongyongAssets.toumingRegion);
		clickBtn.setPosition(20, 450);
		clickBtn.setSize(75,75);
		rootGroup.addActor(clickBtn);
		
		rootGroup.addListener(new ButtonClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Runs the inherited click handling before the panel opens.
				super.clicked(event, x, y);
				uiCenter.getWhatnewPanelInterface().showWhatNewPanel();
			}

		});
		
	}
	

	
}
