/*
 * Builds a static developers panel: a board, a logo and a credits image, plus a close button that
 * asks the UiCenter's develop-panel interface to hide the panel. It adds no show or hide behaviour
 * beyond what Panel provides.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class DevelopsPanel extends Panel {

	public DevelopsPanel(UiCenter uiCenter) {
		super(uiCenter);

		Image banziImage = new Image(GongyongAssets.banziRegions[1]);
		banziImage.setPosition(240 - banziImage.getWidth() / 2.0f, 289);
		rootGroup.addActor(banziImage);

		Image logoImage = new Image(GongyongAssets.developersLogoRegion);
		// The logo sits 52 px below the board's top edge, the same inset the exit and extra-word
		// panels use for their logos.
		logoImage.setPosition(240 - logoImage.getWidth() / 2.0f, banziImage.getTop() - 52);
		rootGroup.addActor(logoImage);

		Image devTextImage = new Image(GongyongAssets.developersRegion);
		devTextImage.setPosition(40, 328);
		rootGroup.addActor(devTextImage);

		Button0 chaImage = new Button0(GongyongAssets.chaRegion);
		chaImage.setPosition(421, 627);
		chaImage.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getDevelopPanelInterface().hideDevelopPanel();
			}
		});
		rootGroup.addActor(chaImage);

		chaImage.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
	}

}
