/*
 * Builds the in-game pause control. The constructor reads the current theme from GameData once,
 * picks that theme's pause image, wraps it in Button0 and pins it near the left edge inside the
 * inherited rootGroup. The click listener sits on rootGroup rather than on the image, so a tap on
 * any child of the group triggers it. On click it asks the UiCenter's pause-panel interface to
 * show the panel. A theme change after construction is not picked up, so a new button has to be
 * built.
 */
package com.belririx.ui.button;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.assets.ClassicalAssets;
import com.belririx.assets.HalloweenAssets;
import com.belririx.assets.WinterAssets;
import com.belririx.assets.ValentineAssets;
import com.belririx.assets.LanseAssets;
import com.belririx.button.Button0;
import com.belririx.data.GameData;
import com.belririx.utils.ButtonClickListener;

/**
 * Pause button for the current theme. A tap anywhere in the group opens the pause dialog.
 */
public class PauseButton extends UiButton {

	public PauseButton(UiCenter uiCenter) {
		super(uiCenter);
		// A theme outside 0 to 4 leaves this as null, which is then passed to addActor.
		Actor pauseBtn = null;
		if (GameData.instance.themeIs==0) {
			
			pauseBtn = new Button0( ClassicalAssets.pauseRegion);
			pauseBtn.setPosition(1, 747f); 

		} else if (GameData.instance.themeIs==1) {
			
			pauseBtn = new Button0( WinterAssets.pause);
			pauseBtn.setPosition(1, 747f); 

		} else if (GameData.instance.themeIs==2) {
			
			pauseBtn = new Button0(  HalloweenAssets.pauseRegion);
			pauseBtn.setPosition(1, 747f); 

		} else if (GameData.instance.themeIs==3) {
			
			// Theme 3 sits 5 units higher than the other themes, at 752 instead of 747.
			pauseBtn = new Button0(  LanseAssets.pauseRegion);
			pauseBtn.setPosition(1, 752f); 

		} else if (GameData.instance.themeIs==4) {
			
			pauseBtn = new Button0( ValentineAssets.pauseRegion);
			pauseBtn.setPosition(1, 747f); 

		} 
		
		rootGroup.addActor(pauseBtn);
		
rootGroup.addListener(new ButtonClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				uiCenter.getPausePanelInterface().showPausePanel();
			}

		});
		
	}
	
	
}
