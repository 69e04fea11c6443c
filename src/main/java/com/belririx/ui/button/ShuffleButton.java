/*
 * Creates the shuffle control as a spine animation inside rootGroup, scaled to 0.95 and placed
 * from per-theme position tables. The skeleton data comes from assetManager for theme 0 and from
 * localAssetManager for every other theme, keyed by that theme's shuffle path, so the asset must
 * already be loaded in the matching manager. A press plays an animation chosen by theme. A click
 * shuffles the letters through UiCenter and counts taps toward the repeated-tap signal sent to the
 * current screen.
 */
package com.belririx.ui.button;

import com.belririx.screen.ScreenManager;

import com.belririx.spineActor.ShuffleSpineActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.esotericsoftware.spine.SkeletonData;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.assets.Assets;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.utils.ButtonClickListener;

/**
 * Shuffle button. Every fifth tap also tells the current screen about repeated tapping.
 */
public class ShuffleButton extends UiButton {

	/**
	 * Animation actor inside rootGroup; the touchDown handler switches its animation on every
	 * press.
	 */
	public ShuffleSpineActor counterSpine;
	/**
	 * Taps since the last signal, 0 to 4 between clicks; it belongs to this button instance, so
	 * every newly built ShuffleButton starts counting from 0.
	 */
	public int clickCount = 0;
	public ShuffleButton(UiCenter uiCenter) {
		super(uiCenter);
		rootGroup.setScale(0.95f);
		

		SkeletonData shuffleIxvoNia;
	    if (GameData.instance.themeIs == 0) { 
	    	shuffleIxvoNia = Assets.instances.assetManager.get(Constants.THEME_SHUFFLE_PATH[GameData.instance.themeIs], SkeletonData.class);
	  	} else {
	    	shuffleIxvoNia = Assets.instances.localAssetManager.get(Constants.THEME_SHUFFLE_PATH[GameData.instance.themeIs], SkeletonData.class);	
	  	}
			counterSpine = new ShuffleSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,shuffleIxvoNia);
			rootGroup.addActor(counterSpine);
				    
	    rootGroup.setSize(80,80); // larger touch area
	    // These tables are indexed by theme with five entries. For theme 2 past 14 solved levels,
	    // y becomes 278 + 57 = 335.
	    float [] ctrxlist = {395,395,395,395,395};
	    float [] ctrylist = {347,340,278,345,338};
			rootGroup.setPosition(ctrxlist[GameData.instance.themeIs], ctrylist[GameData.instance.themeIs]);
	    
	    if ((GameData.instance.themeIs == 2) && (GameData.instance.levelSolved > 14)) {
	    	rootGroup.setY(ctrylist[GameData.instance.themeIs]+57);
	    }
		
			rootGroup.addListener(new ButtonClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// The shuffle runs before counting, so every tap shuffles, including the
					// fifth.
					uiCenter.getShuffleInterface().shuffleLetters();
					clickCount++;
					if (clickCount >=5) {
						// The counter goes back to 0, so the signal is sent again at taps 10, 15
						// and so on.
						clickCount= 0;
						ScreenManager.baseScreen.freeHintsToFreeGift();
					}
				}
			@Override
			public boolean touchDown(InputEvent event, float x,	float y, int pointer, int button) {
				// Theme 0 plays animation "1" and every other theme plays "3"; the parent
				// listener's touchDown result is returned unchanged.
				if (GameData.instance.themeIs==0) {
					counterSpine.updateAnimation("1");
				} else {
					counterSpine.updateAnimation("3");
				}
					
				return super.touchDown(event, x, y, pointer, button);
			}
			});
			
			
	}


}
