/*
 * Builds the extra-word button from the theme's spine data, places it from per-theme tables that
 * depend on progress, and opens the extra-word panel on click. Each frame, act compares the count
 * of found extra words with the limit for the current limit step, using either daily or normal
 * progress. While the limit is reached, a timer replays the theme's animation. Theme 0 always
 * plays "1" and the other themes play "3", whether from a touch, from the timer or through
 * updateAnimation.
 */
package com.belririx.ui.button;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.esotericsoftware.spine.SkeletonData;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.spineActor.ExtrawordSpineActor;
import com.belririx.assets.Assets;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.utils.ButtonClickListener;

/**
 * Hint button that plays its spine animation when touched, and again every 3 seconds once the hint
 * count reaches its limit.
 */
public class ExtraWordButton extends UiButton {

	/**
	 * Spine actor shared by the touch listener, the timer in act and updateAnimation.
	 */
	public ExtrawordSpineActor hintActor;
	/**
	 * Seconds counted toward the next replay. It only grows while the limit is reached, and it is
	 * not reset when the count falls below the limit.
	 */
	public float elapsed;
	
	public ExtraWordButton(UiCenter uiCenter) {
		super(uiCenter);
		SkeletonData hintIxvoNia;
    // Theme 0 loads from the main manager and the other themes from the theme manager, so the
    // spine data must be loaded into that manager first.
    if (GameData.instance.themeIs == 0) { 
    	hintIxvoNia = Assets.instances.assetManager.get(Constants.THEME_EXTEAWORD_PATH[GameData.instance.themeIs], SkeletonData.class);
  	} else {
    	hintIxvoNia = Assets.instances.localAssetManager.get(Constants.THEME_EXTEAWORD_PATH[GameData.instance.themeIs], SkeletonData.class);	
  	}
		hintActor = new ExtrawordSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,hintIxvoNia);
		rootGroup.addActor(hintActor);
		
		// These tables are indexed by theme, so they need one entry for each theme from 0 to 4.
		float [] hintxlist1 = {10,10,10,10,0};
		float [] hintylist1 = {10,10,10,10,0};
		
		float [] hintxlist2 = {10,10,10,10,10};
		float [] hintylist2 = {70,63,63,63,63};
		
		// Past 14 solved levels the button moves to the second table, for example theme 0 goes
		// from y 10 to y 70.
		if ((GameData.instance.levelSolved > 14)){
			rootGroup.setPosition(hintxlist2[GameData.instance.themeIs], hintylist2[GameData.instance.themeIs]);
		} else {
			rootGroup.setPosition(hintxlist1[GameData.instance.themeIs], hintylist1[GameData.instance.themeIs]);
		}
		
		rootGroup.addListener(new ButtonClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				super.clicked(event, x, y);
				// The panel opens on a completed click, while the animation has already started on
				// touch down.
				uiCenter.getExtraWordPanelInterface().showExtraWordPanel();
			}
			@Override
			public boolean touchDown(InputEvent event, float x,	float y, int pointer, int button) {
				if (GameData.instance.themeIs==0) {
					hintActor.updateAnimation("1");
				} else {
					hintActor.updateAnimation("3");
				}
					
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		rootGroup.setSize(90,90); // larger touch area
		elapsed = 0;
		
	}
	/**
	 * Plays the same clip as a touch, chosen only by theme.
	 */
	public void updateAnimation(String animName) {
		
	    if (GameData.instance.themeIs == 0) {
	    	hintActor.updateAnimation("1");
	    } else {
	    	hintActor.updateAnimation("3");
	    	
	    }
	}

	
	@Override
	public void act (float delta) {
		super.act(delta);
		
		int hintsUsed,hintLimit;
		// In daily mode both the count and the limit come from the daily progress. Otherwise both
		// come from the game state, so the two always come from the same source.
		if (DailyGameData.instance.isDailyChellenge) {
			hintsUsed = DailyGameData.instance.extraWordsCount;
		} else {
			hintsUsed = GameData.instance.extraWordsCount;
		}
		
		if (DailyGameData.instance.isDailyChellenge) {
			// extraWordsTimes selects the limit from the table, so it must stay within that
			// table's length.
			hintLimit = Constants.DAILYEXTRAWORDS_COUNT[DailyGameData.instance.extraWordsTimes];
		} else {
			hintLimit = Constants.EXTRAWORDS_COUNT[GameData.instance.extraWordsTimes];
		}
		
		// For example, with a limit of 5 a count of 5 or more runs the timer, and a count of 4
		// leaves it paused.
		if (hintsUsed >= hintLimit) {
			elapsed+=delta;
			// The timer only runs while the limit is reached, and resetting it to 0 keeps the
			// replay to once every 3 seconds.
			if (elapsed > 3) {
				elapsed = 0;
			
		    if (GameData.instance.themeIs==0) {
		    	
		    	hintActor.updateAnimation("1");
		    } else {
		    	
		    	hintActor.updateAnimation("3");
		    }

			}	
		}
	}
}
