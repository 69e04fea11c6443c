/*
 * Builds a popup that asks the player to link a Facebook account, with a board, logo, text and
 * picture, a login button and a close button. Login records facebookState 1 and then asks the
 * platform manager to link. Close hides the panel through the UiCenter. The layout shifts the
 * whole group down 52 units, the same way the time-limited offer panel does.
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

public class LoginFacebookPanel extends Panel {
	public LoginFacebookPanel(UiCenter uiCenter) {
		super(uiCenter);
		rootGroup.setY(-52);
		Image image=new Image(GongyongAssets.banziRegions[1]);
		image.setPosition(480/2-image.getWidth()/2,288);
		rootGroup.addActor(image);

		Image logoImage=new Image(GameplayAssets.loginFacebookLogoRegion);
		// The logo is placed 52 units below the top of the board image.
		logoImage.setPosition(480/2-logoImage.getWidth()/2,image.getTop()-52);
		rootGroup.addActor(logoImage);

		Image logoFacebookText0Image=new Image(GameplayAssets.logoFacebookText0Region);
		logoFacebookText0Image.setPosition(55, 545);
		rootGroup.addActor(logoFacebookText0Image);

		Image logoFacebookTuImage=new Image(GameplayAssets.logoFacebookTuRegion);
		logoFacebookTuImage.setPosition(113, 401);
		rootGroup.addActor(logoFacebookTuImage);
		
		Button1 loginFacebookPanelLoginButton=new Button1(BaseAssets.loginBtnRegion);
		loginFacebookPanelLoginButton.setPosition(35, 319);
		loginFacebookPanelLoginButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The state is set before the link call, so it is already 1 when the platform
				// starts the link.
				GameData.instance.facebookState=1;
				PlatformManager.instance.facebookLink();
			}
		});
		rootGroup.addActor(loginFacebookPanelLoginButton);
		
		Button0 loginFacebookClosedButton=new Button0(GongyongAssets.chaRegion);
		// The close button uses the same spot, (421, 626), as the close button of the offer panel.
		loginFacebookClosedButton.setPosition(421, 626);
		rootGroup.addActor(loginFacebookClosedButton);
		loginFacebookClosedButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getLoginFacebookPanelInterface().hideLoginFacebookPanel();
			}
		});
	}
}
