/*
 * Shows a challenge offer on the banner background with a title, an illustration, a text image and
 * three buttons: close, cancel and confirm. Each button reports its choice to analytics under the
 * "Challenger" event, with a level tag built from GameData's current gameIs. Close and cancel then
 * dismiss the panel through the UI centre's challenge interface.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.managers.FlurryManager;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class ChallengePanel extends Panel {

	public ChallengePanel(UiCenter uiCenter) {
		super(uiCenter);
		// Uses the same frame as the ask-friends prompt: the group sits 52 units low and the
		// banner is centred on x 240.
		rootGroup.setY(-52);
		Image banziRegions = new Image(GongyongAssets.banziRegions[1]);
		banziRegions.setPosition(240-banziRegions.getWidth()/2, 288);
		rootGroup.addActor(banziRegions);
		
		Image challengePanelTitleRegion = new Image(GameplayAssets.challengeTitleRegion);
		challengePanelTitleRegion.setPosition(240-challengePanelTitleRegion.getWidth()/2, banziRegions.getTop()-52);
		rootGroup.addActor(challengePanelTitleRegion);
		
		Image challengePanelTuRegion = new Image(GameplayAssets.challengeTuRegion);
		challengePanelTuRegion.setPosition(38, 412);
		rootGroup.addActor(challengePanelTuRegion);
		
		Image challengePanelTextRegion = new Image(GameplayAssets.challengeTextRegion);
		challengePanelTextRegion.setPosition(67, 552);
		rootGroup.addActor(challengePanelTextRegion);
		
		Button0 exitButton = new Button0(GongyongAssets.chaRegion);
		exitButton.setPosition(421, 626);
		rootGroup.addActor(exitButton);
		exitButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The third argument is a concatenation, so a gameIs of 4 gives the tag "level4";
				// "cha" marks the close button.
				FlurryManager.insatance.outPut("Challenger", "cha", "level"+GameData.instance.gameIs);
				uiCenter.getChallengePanelInterface().hideChallengePanel();
			}
		});
		
		Button1 cancelButton = new Button1(GongyongAssets.exitNoRegion);
		cancelButton.setPosition(34, 319);
		cancelButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// "no" marks the cancel button, which sits on the left at x 34, while confirm sits
				// at x 245.
				FlurryManager.insatance.outPut("Challenger", "no", "level"+GameData.instance.gameIs);
				uiCenter.getChallengePanelInterface().hideChallengePanel();
			}
		});
		rootGroup.addActor(cancelButton);
		
		Button1 confirmButton = new Button1(GongyongAssets.exitYesRegion);
		confirmButton.setPosition(245, 319);
		confirmButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// This listener sends the "yes" report and does nothing else.
				FlurryManager.insatance.outPut("Challenger", "yes", "level"+GameData.instance.gameIs);
			}
		});
		rootGroup.addActor(confirmButton);
	}

}
