/*
 * Presents a five-page how-to-play carousel with arrow buttons, swipe navigation and a row of
 * position dots. howtoplayState holds the current page, 0 to 4. goLeft() and goRight() are the
 * only methods that change it, and each keeps page visibility, arrow visibility and the indicator
 * dot in step with it. The arrows call them on click, and a gesture listener on mainGroup calls
 * them at most once per drag. show() itself leaves howtoplayState untouched.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.belririx.assets.BaseAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.managers.FlurryManager;
import com.belririx.spineActor.JiantouSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class HowtoplayPanel extends Panel{
	
	Image zuoImage,youImage;
	
	Group mainGroup;
	Group[] mainGroups;
	
	float mainGroupDelta;
	
	int howtoplayState;
	
	Image howtoplayYuanImage;
	
	JiantouSpineActor jiantouSpineActor;
	
	public HowtoplayPanel(UiCenter uiCenter) {
		super(uiCenter);
		
		Image image;
		
		image = new Image(GongyongAssets.banziRegions[2]);
		image.setPosition(240-image.getWidth()/2, 205);
		rootGroup.addActor(image);
		
		image = new Image(BaseAssets.howtoplayLogoRegion);
		image.setPosition(240-image.getWidth()/2, rootGroup.getChild(rootGroup.getChildren().size-1).getTop()-52);
		rootGroup.addActor(image);
		
		mainGroup = new Group();
		
		// Per-page offsets for each illustration, indexed the same way as howtoplayTuRegions.
		float[] mainGroupXs = {39,48,51,61,77};
		float[] mainGroupYs = {259,262,283,278,281};
		
		mainGroups = new Group[5];
		for (int i = 0; i < 5; i++) {
			mainGroups[i] = new Group();
			mainGroups[i].setPosition(0, 0);
			
			image = new Image(BaseAssets.howtoplayTuRegions[i]);
			image.setPosition(mainGroupXs[i], mainGroupYs[i]);
			mainGroups[i].addActor(image);
			
			// Only page 0 starts visible, which matches howtoplayState = 0 and the hidden left
			// arrow.
			mainGroups[i].setVisible(i == 0 ? true : false);
			mainGroup.addActor(mainGroups[i]);
		}
		
		rootGroup.addActor(mainGroup);
		
		TextureRegion textureRegion = new TextureRegion(BaseAssets.howtoplayJiantouRegion);
		// Mirrors the arrow horizontally so one texture serves both directions; flipping a new
		// TextureRegion leaves the shared region unflipped for the right arrow.
		textureRegion.flip(true, false);
		zuoImage = new Image(textureRegion);
		zuoImage.setPosition(10, 454);
		zuoImage.setVisible(false);
		rootGroup.addActor(zuoImage);
		zuoImage.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				goLeft();
			}
		});
		
		youImage = new Image(BaseAssets.howtoplayJiantouRegion);
		youImage.setPosition(480-youImage.getWidth()-10, 454);
		rootGroup.addActor(youImage);
		youImage.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				goRight();
			}
		});
		
		mainGroup.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Resets on every touch so a new drag can turn a page again after the sentinel
				// below.
				mainGroupDelta=0;
				super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				super.pan(event, x, y, deltaX, deltaY);
				
				mainGroupDelta+=deltaX;
				
				// Drags under 5 units are ignored as jitter. The above-480 test catches the
				// sentinel, so after one page turn the rest of the same drag does nothing.
				// Example: deltas of +3 then +4 sum to 7, which turns to the previous page.
				if (Math.abs(mainGroupDelta)<5 || Math.abs(mainGroupDelta)>480) 
					return;
				
				// A positive sum (dragging right) goes to the previous page; a negative sum goes
				// to the next page.
				if (mainGroupDelta>5) 
					goLeft();
				else
					goRight();
				
				// Sentinel value so one swipe turns only one page
				mainGroupDelta=-123456789;
			}
		});
		
		// Draws five dots with x centers 290, 265, 240, 215 and 190 for i from -2 to 2.
		for (int i = -2; i <= 2; i++) {
			image = new Image(BaseAssets.howtoplayYuanDiRegion);
			image.setPosition(240-i*25-image.getWidth()/2, 235);
			rootGroup.addActor(image);
		}
		
		howtoplayState=0;
		howtoplayYuanImage = new Image(BaseAssets.howtoplayYuanRegion);
		// Starts on the dot centered at 190, which is page 0's position in the formula used by
		// goLeft and goRight.
		howtoplayYuanImage.setPosition(240-50-howtoplayYuanImage.getWidth()/2, 233.5f);
		rootGroup.addActor(howtoplayYuanImage);
		
		Button0 chaButton = new Button0(GongyongAssets.chaRegion);
		chaButton.setPosition(421, 627);
		rootGroup.addActor(chaButton);
		chaButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				uiCenter.getHowtoplayPanelInterface().hideHowtoplayPanel();
			}
		});
		
	}

	/**
	 * Steps back one page and does nothing on page 0. Any step back re-shows the right arrow, and
	 * reaching page 0 hides the left arrow.
	 */
	void goLeft(){
		if (howtoplayState==0) 
			return;
		howtoplayState--;
		youImage.setVisible(true);
		if (howtoplayState==0) 
			zuoImage.setVisible(false);
		
		for (int i = 0; i < 5; i++) {
			mainGroups[i].setVisible(i == howtoplayState ? true : false);
		}
		// Maps the page to a dot center of 240 + (state - 2) * 25: page 0 gives 190, page 2 gives
		// 240 and page 4 gives 290.
		howtoplayYuanImage.setX(240+(howtoplayState-2)*25-howtoplayYuanImage.getWidth()/2);
	}
	/**
	 * Steps forward one page and does nothing on page 4. Any step forward re-shows the left arrow,
	 * and reaching page 4 hides the right arrow.
	 */
	void goRight(){
		if (howtoplayState>=4) 
			return;
		zuoImage.setVisible(true);
		
		howtoplayState++;
		if (howtoplayState==4) 
			youImage.setVisible(false);
		for (int i = 0; i < 5; i++) {
			mainGroups[i].setVisible(i == howtoplayState ? true : false);
		}
		howtoplayYuanImage.setX(240+(howtoplayState-2)*25-howtoplayYuanImage.getWidth()/2);
	}
	

	@Override
	public void show() {
		super.show();
		
		// Reports a view through FlurryManager on every show.
		FlurryManager.insatance.outPut("howtoplay", "howtoplay", "howtoplay");
	}
}
