/*
 * Builds a modal prompt on a shared banner background with a title, an illustration and two
 * buttons. The confirm button and the corner close button both dismiss it through the UI centre's
 * ask-friends interface, so either choice has the same effect. Positions assume a 480-wide layout
 * with 240 as the horizontal centre.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class AskFriendsPanel extends Panel {
	public AskFriendsPanel(UiCenter uiCenter) {
		super(uiCenter);
		// Moves the whole panel down 52 units, so every absolute y below lands lower on screen.
		rootGroup.setY(-52);
		Image banziRegions = new Image(GongyongAssets.banziRegions[1]);
		banziRegions.setPosition(240-banziRegions.getWidth()/2, 288);
		rootGroup.addActor(banziRegions);
		
		Image askFriendsTitleRegion = new Image(GameplayAssets.askfriendsLogoRegion);
		// Centred horizontally and placed 52 units below the banner's top edge, so it follows the
		// banner if that y changes.
		askFriendsTitleRegion.setPosition(240-askFriendsTitleRegion.getWidth()/2, banziRegions.getTop()-52);
		rootGroup.addActor(askFriendsTitleRegion);
		
		Image askFriendsTuRegion = new Image(GameplayAssets.askFriendsTuRegion);
		askFriendsTuRegion.setPosition(43, 419);
		rootGroup.addActor(askFriendsTuRegion);
		
		Button1 yesHelpButton = new Button1(GameplayAssets.getitButtonRegion);
		yesHelpButton.setPosition(140, 319);
		yesHelpButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getAskFriendsInterface().hideAskFriendsPanel();
			}
		});
		rootGroup.addActor(yesHelpButton);
		
		Button0 exitButton = new Button0(GongyongAssets.chaRegion);
		exitButton.setPosition(421, 626);
		rootGroup.addActor(exitButton);
		exitButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getAskFriendsInterface().hideAskFriendsPanel();
			}
		});
		
	}

}
