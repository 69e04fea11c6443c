/*
 * Shows a spinning ring image. It is mirrored horizontally, centered on the 480-wide layout at y
 * 300, and turns one full clockwise circle every 1.5 seconds without stopping. show() and hide()
 * only set isShowing and the root group's visibility.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.ui.interfaces.UiCenter;

public class QuanPanel extends Panel {
	public QuanPanel(UiCenter uiCenter) {
		super(uiCenter);
		TextureRegion region = GongyongAssets.quanRegion;
		region.flip(true, false);
		Image quanImage = new Image(region);
		quanImage.setPosition(
				480 / 2 - quanImage.getWidth() / 2,
				300);
		// A center origin makes the rotation pivot on the middle of the ring instead of its
		// lower-left corner.
		quanImage.setOrigin(quanImage.getWidth() / 2,
				quanImage.getHeight() / 2);
		quanImage.addAction(Actions.forever(Actions.rotateBy(-360,
				3f/2)));
		rootGroup.addActor(quanImage);
	}

	public void show() {
		isShowing = true;
		rootGroup.setVisible(true);
	}

	public void hide() {
		isShowing = false;
		rootGroup.setVisible(false);
	}
}
