/*
 * Builds the hint button from the theme's spine data, with two cost icons, and places it from
 * per-theme tables. Touch down plays the press clip. A completed click spends the hint through the
 * UI centre and switches the button back to normal mode. hintState turns free mode on or off and
 * swaps the icons. While free mode is on, act counts time and calls hint to replay the hint clip.
 */
package com.belririx.ui.button;

import com.belririx.spineActor.HintSpineActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.esotericsoftware.spine.SkeletonData;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.data.Constants;
import com.belririx.data.Prefs;
import com.belririx.data.GameData;
import com.belririx.utils.ButtonClickListener;

/**
 * Hint button. When free, it shows the free icon and replays its hint animation every 10
 * seconds.
 */
public class HintButton extends UiButton {
	/**
	 * Spine actor played by touch down, by hint and by the timer in act.
	 */
	public HintSpineActor hintSpine;
	/**
	 * These position tables are indexed by theme, so they need five entries each.
	 */
	public float [] hintxlist = {9,8,8,8,8};
	public float [] hintylist = {350,340,280,345,340};
	/**
	 * Seconds since the last replay in free mode. hintState does not reset it, so after 4 free
	 * seconds, turning free mode off and on again leaves 6 seconds until the next replay.
	 */
	public float hintTimer = 0f;
	/**
	 * Written only by hintState and the click. act reads it to run the timer.
	 */
	public boolean isFree;
	public Image normalIcon;
	public Image activeIcon;
	public HintButton(UiCenter uiCenter) {
		super(uiCenter);
 
		// The scale of 0.95 also shrinks the 80 by 80 touch area set below.
		rootGroup.setScale(0.95f);
		
		isFree = false;
	    
		SkeletonData hintIxvoNia;
	    if (GameData.instance.themeIs == 0) { 
	    	hintIxvoNia = Assets.instances.assetManager.get(Constants.THEME_HINT_PATH[GameData.instance.themeIs], SkeletonData.class);
	  	} else {
	    	hintIxvoNia = Assets.instances.localAssetManager.get(Constants.THEME_HINT_PATH[GameData.instance.themeIs], SkeletonData.class);	
	  	}
			hintSpine = new HintSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,hintIxvoNia);
			
			rootGroup.addActor(hintSpine);
			
			// Create and add both icons
			normalIcon = new Image(GameplayAssets.hintHalfValueRegion);
			if (GameData.instance.themeIs==0) {
				normalIcon.setPosition(11, -25);
			} else if (GameData.instance.themeIs==3) {
				normalIcon.setPosition(12, -27);
			} else {
				normalIcon.setPosition(12, -25);
			}
			
	    rootGroup.addActor(normalIcon);
	    activeIcon = new Image(GameplayAssets.hintFreeRegion);
	    if (GameData.instance.themeIs==0) {
	    	activeIcon.setPosition(6, -25);
			} else if (GameData.instance.themeIs==3) {
				activeIcon.setPosition(10, -27);
			} else {
				activeIcon.setPosition(10, -25);
			}
	    activeIcon.setVisible (false);
	    rootGroup.addActor(activeIcon);
		    
	    rootGroup.setPosition(hintxlist[GameData.instance.themeIs], hintylist[GameData.instance.themeIs]);
	    
	    // Only theme 2 moves up by 57 after 14 solved levels. For example, its y goes from 280 to
	    // 337.
	    if ((GameData.instance.themeIs == 2) && (GameData.instance.levelSolved > 14)) {
	    	rootGroup.setY(hintylist[GameData.instance.themeIs]+57);
	    }
	    rootGroup.setSize(80,80); // larger touch area
	    rootGroup.addListener(new ButtonClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
				
					super.clicked(event, x, y);
					
					// The preference is saved before the hint runs, so the free hint state is
					// kept even if the game closes.
					isFree = false;
					// The key is written as true on every click, whether or not the button was in
					// free mode.
					Prefs.instance.preferences.putBoolean("isFreeHint", true);
					Prefs.instance.preferences.flush();
					uiCenter.getHintInterface().hint();
					// This also swaps the icons back, which the field assignment above does not
					// do.
					hintState (false);
				}

			@Override
			public boolean touchDown(InputEvent event, float x,	float y, int pointer, int button) {
				if (GameData.instance.themeIs==0) {
					// On press, theme 0 plays "1" and every other theme plays "3". hint() uses
					// "hint" and "2" instead.
					hintSpine.updateAnimation("1");
				} else {
					hintSpine.updateAnimation("3");
				}
				
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	public void hint() {
		
	    if (GameData.instance.themeIs==0) {
	    	hintSpine.updateAnimation("hint");
	    } else {
	    	hintSpine.updateAnimation("2");
	    }
	}
	
	@Override
	public void act (float delta) {
		super.act(delta);
		if (isFree) {
			hintTimer+=delta;
			// Checking with >= and then resetting to 0 drops any extra time, so the interval can
			// drift a little longer than 10 seconds.
			if (hintTimer>=10) {
				hintTimer = 0;
				hint();
			}
		}

	}
	
	public void hintState (boolean active) {
		// Exactly one icon is shown: true shows the free icon, and false shows the normal one.
		this.isFree = active;
		activeIcon.setVisible (active);
		normalIcon.setVisible (!active);
	}
	
	/**
	 * getX and getY return the table position for the theme and ignore both the real position and
	 * the 57 shift for theme 2.
	 */
	@Override
	public float getX() {
		return hintxlist[GameData.instance.themeIs];
	}

	@Override
	public float getY() {
		return hintylist[GameData.instance.themeIs];
	}
}
