/*
 * Builds a popup that offers a theme for linking a social account, with two link buttons stacked
 * at the same spot that take turns being shown. The constructor lays out the banner, logo, theme
 * preview and text inside rootGroup. It then wires both link buttons to the same handler, which
 * sets GameData.instance.facebookState to 2 and calls PlatformManager.instance.facebookLink().
 * show() and updateFacebookState() apply one identical rule to the GameData login flags so that
 * exactly one link button is visible; updateFacebookState() lets that rule be reapplied without
 * going through show().
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.BaseAssets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.managers.PlatformManager;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class GetTheThemePanel extends Panel{
	
	/**
	 * Both buttons sit at (35, 319), so visibility alone decides which one the player sees and can
	 * tap.
	 */
	Button1 facebookLoginImage;
	Button1 facebookContinueImage;
	public GetTheThemePanel(UiCenter uiCenter) {
		super(uiCenter);
		
		// Offsets every child 52 units downward, since the scene2d y axis points up.
		rootGroup.setY(-52);
		
		Image image;
		
		image = new Image(GongyongAssets.banziRegions[1]);
		image.setPosition(240-image.getWidth()/2, 288);
		rootGroup.addActor(image);
		
		image = new Image(GameplayAssets.getTheThemeLogoRegion);
		// The last child at this point is the banner, so the logo's bottom sits 52 below the
		// banner's top; with a banner 300 tall it lands at y = 288 + 300 - 52 = 536. This line
		// depends on running right after the banner is added.
		image.setPosition(240-image.getWidth()/2, rootGroup.getChild(rootGroup.getChildren().size-1).getTop()-52);
		rootGroup.addActor(image);
		
		image = new Image(GameplayAssets.themesRegion[1]);
		image.setPosition(38, 413);
		rootGroup.addActor(image);
		
		image = new Image(GameplayAssets.getTheThemeTextRegion);
		image.setPosition(57, 560);
		rootGroup.addActor(image);
		
		facebookLoginImage = new Button1(BaseAssets.loginBtnRegion);
		facebookLoginImage.setPosition(35, 319);
		facebookLoginImage.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				// Sets state 2 before starting the link call; the continue button below runs the
				// same two steps.
				GameData.instance.facebookState=2;
				
				PlatformManager.instance.facebookLink();
			}
		});
		rootGroup.addActor(facebookLoginImage);
		
		facebookContinueImage = new Button1(BaseAssets.continueBtnRegion);
		facebookContinueImage.setPosition(35, 319);
		facebookContinueImage.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				GameData.instance.facebookState=2;
				
				PlatformManager.instance.facebookLink();
			}
		});
		rootGroup.addActor(facebookContinueImage);
		
		Button0 chaButton = new Button0(GongyongAssets.chaRegion);
		chaButton.setPosition(421, 626);
		rootGroup.addActor(chaButton);
		chaButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				// Closing goes through the UiCenter interface rather than hiding rootGroup
				// directly.
				uiCenter.getGetTheThemePanelInterface().hideGetTheThemePanel();
			}
		});
		
		
	}

	@Override
	public void show() {
		super.show();
		
		// Continue shows only when an earlier login exists but the session is now logged out or
		// its token is invalid. Every other case, including never having logged in, shows the
		// login button. For example, haveFacebookLogined true, isFacebookLogined true and
		// isFacebookTokenValid false gives continue.
		if (GameData.instance.haveFacebookLogined) {
			if (!GameData.instance.isFacebookLogined
					|| !GameData.instance.isFacebookTokenValid) {
				facebookContinueImage.setVisible(true);
				facebookLoginImage.setVisible(false);
			}else {
				facebookContinueImage.setVisible(false);
				facebookLoginImage.setVisible(true);
			}
		}else {
			facebookContinueImage.setVisible(false);
			facebookLoginImage.setVisible(true);
		}
	}

	/**
	 * Same rule as show(), without the rest of show(); a change to one branch must be mirrored in
	 * the other method.
	 */
	public void updateFacebookState() {
		if (GameData.instance.haveFacebookLogined) {
			if (!GameData.instance.isFacebookLogined
					|| !GameData.instance.isFacebookTokenValid) {
				facebookContinueImage.setVisible(true);
				facebookLoginImage.setVisible(false);
			}else {
				facebookContinueImage.setVisible(false);
				facebookLoginImage.setVisible(true);
			}
		}else {
			facebookContinueImage.setVisible(false);
			facebookLoginImage.setVisible(true);
		}
	}

}
