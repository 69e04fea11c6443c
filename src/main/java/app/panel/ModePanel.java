/*
 * Shows a theme offer with two buttons at the same spot. show() and refreshButtons() keep exactly
 * one of them visible. The continue button replaces the login button when GameState records an
 * earlier Facebook login that is now logged out or offline. In every other case the login button
 * shows. Both buttons set hintCount to 2 and show an interstitial, and the cross closes through
 * the mode screen.
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.HowToPlayRegions;
import app.assets.MenuTextures;
import app.assets.UiTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.core.GameContext;
import app.game.GameState;
import app.input.WordClickListener;
import app.services.AdManager;

public class ModePanel extends BasePanel {
	public ActorGroupButton button_fb;
	public ActorGroupButton button_con;
	
	public ModePanel(GameContext g) {
		super(g);
		rootGroup.setY(-52);
		
		Actor banner = new Image(MenuTextures.banners[1]);
		banner.setPosition(    240 - banner.getWidth()/2    , 288);
		rootGroup.addActor(banner);

		Actor iActor;
		iActor = new Image(UiTextures.getThemeLogo);
		iActor.setPosition(    240 - iActor.getWidth()/2    , banner.getTop()-52);
		rootGroup.addActor(iActor);

		iActor = new Image(UiTextures.themeImages[1]);
		iActor.setPosition(38, 413);
		rootGroup.addActor(iActor);
		

		iActor = new Image(UiTextures.getThemeText);
		iActor.setPosition(57, 560);
		rootGroup.addActor(iActor);
		
		button_fb = new ActorGroupButton(HowToPlayRegions.loginButton);
		button_fb.setPosition(35, 319);
		button_fb.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				// This handler and the continue button's do the same thing, so which button is
				// visible changes only the image.
				GameState.instance.hintCount = 2;
				AdManager.instance.showInterstitial();
			}
		});
		rootGroup.addActor(button_fb);
		
		button_con = new ActorGroupButton(HowToPlayRegions.continueButton);
		// Placed at the same position as button_fb. The visibility checks below make sure only one
		// of the two is shown.
		button_con.setPosition(35, 319);
		button_con.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				GameState.instance.hintCount = 2;
				AdManager.instance.showInterstitial();
			}
		});
		rootGroup.addActor(button_con);
		
		iActor = new IconButton(MenuTextures.cross);
		iActor.setPosition(421, 626);
		rootGroup.addActor(iActor);
		
		iActor.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				game.getModeScreen().close();
			}
		});

	}
	
	@Override
	public void show() {
		super.show();
		// For example, haveFacebookLogined true and isFacebookLogined true with the network
		// unavailable shows continue. If haveFacebookLogined is false, login shows whatever the
		// other two flags are.
		if(GameState.instance.haveFacebookLogined==true&&(GameState.instance.isFacebookLogined==false||GameState.instance.isNetworkAvailable==false))
		{
			button_fb.setVisible(false);
			button_con.setVisible(true);
		}
		else
		{
			button_fb.setVisible(true);
			button_con.setVisible(false);

		}
	}
	
	/**
	 * Runs the same test as show() but without super.show(), so the buttons can be updated while
	 * the panel is already up.
	 */
	public void refreshButtons() {
		if(GameState.instance.haveFacebookLogined==true&&(GameState.instance.isFacebookLogined==false||GameState.instance.isNetworkAvailable==false))
		{
			button_fb.setVisible(false);
			button_con.setVisible(true);
		}
		else
		{
			button_fb.setVisible(true);
			button_con.setVisible(false);

		}
	}

}
