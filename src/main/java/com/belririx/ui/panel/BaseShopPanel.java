/*
 * Base for shop panels. Showing one clears the charge flag. Hiding it offers a free-hints panel
 * half a second later when at least 15 levels are solved, nothing was charged meanwhile and a
 * rewarded video is ready.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.belririx.data.GameData;
import com.belririx.managers.PlatformManager;
import com.belririx.ui.interfaces.UiCenter;

public abstract class BaseShopPanel extends Panel {

	public BaseShopPanel(UiCenter uiCenter) {
		super(uiCenter);
	}

	@Override
	public void show() {
		super.show();
		// Reset on every show, so hide only sees charges made while this panel was open.
		GameData.instance.isCharged = false;
	}
	
	@Override
	public void hide() {
		super.hide();
		
		if (GameData.instance.levelSolved >= 15 && !GameData.instance.isCharged) {
			if (PlatformManager.instance.isRewaedVideoReady()) {
				rootGroup.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
					@Override
					public void run() {
						uiCenter.getMiniFreeHintsPanelInterface().showMiniFreeHintsPanel();
					}
				})));
			}
			
		}
	}
	
	
}
