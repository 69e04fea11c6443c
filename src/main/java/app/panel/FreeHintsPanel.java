/*
 * Shows a free-hints offer made of artwork with a glow that spins while the panel is active, a
 * watch button that plays a rewarded video when one is ready, and a pair of toggle buttons for a
 * no-reminder choice. The two toggle buttons share one position. setButtonsVisible keeps exactly
 * one of them visible and copies the choice into GameState.isNoRemider. The first time the panel
 * is ever shown, which is recorded in a flushed preference, the toggle is switched on. Later shows
 * keep whatever state the buttons already have.
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.MenuTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.core.GameContext;
import app.game.GamePreferences;
import app.game.GameState;
import app.input.WordClickListener;
import app.services.AdManager;
import app.services.Analytics;

public class FreeHintsPanel extends BasePanel {
	public Image spinner;
	/**
	 * Current glow angle in degrees. act() lowers it each frame, so the spin is clockwise in
	 * scene2d.
	 */
	public float rotation = 0;
	/**
	 * Degrees per second: at 80, one full turn takes 4.5 s.
	 */
	public float rotationSpeed = 80;
	
	public IconButton button_dialogShow;
	public IconButton button_dialogHide;
	
	public FreeHintsPanel(GameContext g) {
		super(g);
		
		// Lowers the whole panel by 52 units. All positions below are relative to rootGroup.
		rootGroup.setY(-52);

		Actor banner = new Image(MenuTextures.banners[1]);
		banner.setPosition(    240 - banner.getWidth()/2    , 288);
		rootGroup.addActor(banner);
		
		Actor iActor;
		iActor = new Image(MenuTextures.freeHintsLogo);
		iActor.setPosition(    240 - iActor.getWidth()/2    , banner.getTop()-52);
		rootGroup.addActor(iActor);
		
		iActor = new Image(MenuTextures.freeHintsText);
		iActor.setPosition( 69, 546);
		rootGroup.addActor(iActor);

		spinner = new Image(MenuTextures.freeHintsGlow);
		spinner.setPosition(     52 ,  387);
		// With the origin at the centre, setRotation spins the glow in place instead of around its
		// lower-left corner.
		spinner.setOrigin(spinner.getWidth()/2, spinner.getHeight()/2);
		rootGroup.addActor(spinner);

		// Placed at the same point as the glow and added after it, so this image draws on top of
		// it.
		iActor = new Image(MenuTextures.freeHintsImage);
		iActor.setPosition(     52 ,  387);
		rootGroup.addActor(iActor);

		iActor = new Image(MenuTextures.freeHints40);
		iActor.setPosition( 120,  427);
		rootGroup.addActor(iActor);

		
		iActor = new IconButton(MenuTextures.cross);
		iActor.setPosition(421, 626);
		rootGroup.addActor(iActor);
		
		// This cross shows a video through game.getAds() and logs an event. It does not hide the
		// panel here.
		iActor.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.getAds().showVideo();
				Analytics.tracker.logEvent("freeHints", "cha", "cha");
			}
		});
		
		
		iActor = new ActorGroupButton(MenuTextures.freeWatch);
		iActor.setPosition(140,  340);
		rootGroup.addActor(iActor);

		iActor.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// If no rewarded ad is ready, dialog 7 is shown. Otherwise the handler logs,
				// resets isLoaded to 0, and only then starts the video.
				if(AdManager.instance.isRewardedReady()==false)
				{
					game.getDialogs().show(7);
				}
				else
				{
					Analytics.tracker.logEvent("freeHints", "watch", "watch");
					GameState.instance.isLoaded=0;
					AdManager.instance.showRewardedVideo();
				}
			}
		});
		

		iActor = new Image(MenuTextures.noReminder);
		iActor.setPosition( 156,  316);
		rootGroup.addActor(iActor);
		
		button_dialogShow = new IconButton(MenuTextures.noReminderYes);
		button_dialogShow.setPosition(  108,  314);
		button_dialogShow.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setButtonsVisible(false);
			}
		});
		// The panel starts with the "yes" button hidden and the "no" button visible, and
		// isNoRemider is left alone until setButtonsVisible is first called.
		button_dialogShow.setVisible(false);
		rootGroup.addActor(button_dialogShow);
		
		button_dialogHide = new IconButton(MenuTextures.noReminderNo);
		button_dialogHide.setPosition( button_dialogShow.getX(),  button_dialogShow.getY());
		button_dialogHide.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setButtonsVisible(true);
			}
		});
		rootGroup.addActor(button_dialogHide);

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The glow turns only while the inherited active flag is set.
		if (active) {
			// A 0.1 s frame lowers the angle by 8 degrees.
			rotation -= delta * rotationSpeed;
			// Wrapping keeps the angle within [-360, 0] so it does not grow without bound. For
			// example, -365 becomes -5.
			if (rotation < -360) {
				rotation += 360;
			}
			spinner.setRotation(rotation);
		}
	}
	
	@Override
	public void show() {
		super.show();
		// The default of true lets a fresh install take this branch. Writing false and flushing
		// makes it run only once.
		if(GamePreferences.instance.preferences.getBoolean("freeHintsPanelFirstShow", true))
		{
			GamePreferences.instance.preferences.putBoolean("freeHintsPanelFirstShow", false);
			GamePreferences.instance.preferences.flush();
			setButtonsVisible(true);
		}

		Analytics.tracker.logEvent("freeHints", "show", "show");

	}
	
	public void setButtonsVisible(boolean isShow) {
		button_dialogShow.setVisible(isShow);
		button_dialogHide.setVisible(!isShow);
		// isShow true makes the "yes" button visible, hides the "no" button, and sets isNoRemider
		// to true.
		GameState.instance.isNoRemider = isShow;
	}
}
