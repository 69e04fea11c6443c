/*
 * Rating prompt with a board, logo, text, stars, an OK button and a close button. Both buttons
 * hide the panel and send code 1 to the fangye spine actor. They differ in what they write to
 * GameData: close counts a dismissal and records the day, while OK sets the counter to a fixed
 * value and calls the platform rating routine.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.managers.PlatformManager;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.TimeUtils;

public class RateusPanel extends Panel{
	public RateusPanel(UiCenter uiCenter) {
		super(uiCenter);
		rootGroup.setY(-52f);
		Image banziImage = new Image(GongyongAssets.banziRegions[1]);
		banziImage.setPosition(480/2f-banziImage.getWidth()/2, 288);
		rootGroup.addActor(banziImage);
		Image rateLogoImage = new Image(GameplayAssets.rateLogoRegion);
		rateLogoImage.setPosition(480/2f-rateLogoImage.getWidth()/2, banziImage.getTop()-52);
		rootGroup.addActor(rateLogoImage);
		Button0 closeButton = new Button0(GongyongAssets.chaRegion);
		closeButton.setPosition(421, 626);
		closeButton.addListener(new ButtonClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Each dismissal adds one to rateTimes and stamps rateDay with the current day of
				// the year from TimeUtils.
				GameData.instance.rateTimes++;
				GameData.instance.rateDay = TimeUtils.getYearDay();
				uiCenter.getRateusPanelInterface().hideRateusPanel();
				uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
			}	
		});
		rootGroup.addActor(closeButton);
		Image rateTextImage = new Image(GameplayAssets.rateTextRegion);
		rateTextImage.setPosition(44, 545);
		rootGroup.addActor(rateTextImage);
		Image rateStarImage = new Image(GameplayAssets.rateStarRegion);
		rateStarImage.setPosition(74, 411);
		rootGroup.addActor(rateStarImage);
		Button1 okButton = new Button1(GameplayAssets.rateOkRegion);
		okButton.setPosition(138, 329);
		okButton.addListener(new ButtonClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// OK sets rateTimes to the fixed value 100 instead of adding one, and it leaves
				// rateDay unchanged.
				GameData.instance.rateTimes=100;
				PlatformManager.instance.gotoRate();
				uiCenter.getRateusPanelInterface().hideRateusPanel();
				uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
			}
		});
		rootGroup.addActor(okButton);
	}
	public void hide(){
		super.hide();
	}
}
