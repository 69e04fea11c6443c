/*
 * Adds the daily banner image to the button group at 202, 758. The texture comes from LanseAssets
 * on theme 3 and from GongyongAssets on every other theme, and no listener is attached.
 */
package com.belririx.ui.button;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.assets.LanseAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.data.GameData;

/**
 * The same daily banner image sits at a fixed spot on every theme, and only the texture source
 * changes with the theme.
 */
public class DailyButton extends UiButton {
	public DailyButton(UiCenter uiCenter) {
		super(uiCenter);
		
		if (GameData.instance.themeIs==3) {
   		Image daily = new Image(LanseAssets.dailyRegion);
   		daily.setPosition(202f, 758f);
   		rootGroup.addActor(daily);
   	} else {
   		Image daily = new Image(GongyongAssets.dailyRegion);
   		daily.setPosition(202f, 758f);
   		rootGroup.addActor(daily);		
   	}
	}
}
