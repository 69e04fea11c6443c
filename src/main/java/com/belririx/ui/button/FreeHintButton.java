/*
 * Puts the free gift spine animation at a fixed spot in an 80 by 80 group, always loaded from the
 * main asset manager. A click logs an analytics event. It then either goes straight to a rewarded
 * video, when the reminder is turned off, or opens the free hints panel. freeHintToFreeGift picks
 * the gift animation for the theme.
 */
package com.belririx.ui.button;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.esotericsoftware.spine.SkeletonData;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.spineActor.FreeHintsSpineActor;
import com.belririx.assets.Assets;
import com.belririx.data.GameData;
import com.belririx.utils.ButtonClickListener;

import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;

/**
 * Free gift button. Tapping it claims the gift when autoClaim is set, then shows a video or a
 * dialog.
 */
public class FreeHintButton extends UiButton {
	/**
	 * Spine actor that freeHintToFreeGift drives.
	 */
	public FreeHintsSpineActor giftSpine;
	/**
	 * Checked on every click, before the video or panel branch.
	 */
	public boolean autoClaim;	
	public FreeHintButton(UiCenter uiCenter) {
		super(uiCenter);

		// The offsets are written out as sums, giving an x of 409 and a y of 280.
		rootGroup.setPosition(372f+37f, 242+38);
		
		
		// The gift data is taken from the main manager for every theme, so it must be loaded there
		// before this constructor runs.
		SkeletonData giftIxvoNia = Assets.instances.assetManager.get("ixvoNia/freegift/freegift.json", SkeletonData.class);
		
    giftSpine = new FreeHintsSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,giftIxvoNia);
		rootGroup.addActor(giftSpine);
		rootGroup.setSize(80,80);
		
		rootGroup.addListener(new ButtonClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
			
				super.clicked(event, x, y);
				// The analytics event is sent before any branch, so every click is counted.
				FlurryManager.insatance.outPut("freeHints", "show", "click");
				if (autoClaim) {
					freeGiftToFreeHint();
				}
					
				// When the reminder is turned off, a video plays straight away, or message 7 is
				// shown if no video is ready. rewardVideoState is set to 3 before that happens.
				if (GameData.instance.isNoRemider) {
					GameData.instance.rewardVideoState=3;
					PlatformManager adManager = PlatformManager.instance;
					// The ready check comes first, so showRewardedVideoAds is only called when a
					// video is ready.
					if (adManager.isRewaedVideoReady())
						adManager.showRewardedVideoAds();
					else
						uiCenter.getToastInterface().showToast(7);
				} else {
					// With the reminder on, the panel handles the choice instead.
					uiCenter.getFreeHintsPanelInterface().showFreeHintsPanel();
				}
				
			}
		});
		
	}
public void freeHintToFreeGift() {
		
	    // Themes 3 and 4 map to animations "5" and "4", out of order. Any other theme plays
	    // nothing.
	    if (GameData.instance.themeIs==0) {
	    	giftSpine.updateAnimation("1");
	    } else if (GameData.instance.themeIs == 1) {
	    	giftSpine.updateAnimation("2");
	    } else if (GameData.instance.themeIs == 2) {
	    	giftSpine.updateAnimation("3");
	    } else if (GameData.instance.themeIs == 3) {
	    	giftSpine.updateAnimation("5");
	    } else if (GameData.instance.themeIs == 4) {
	    	giftSpine.updateAnimation("4");
	    }
	    
	}

/**
 * It has no body, so autoClaim has no effect yet.
 */
public void freeGiftToFreeHint() {
	
}
}
