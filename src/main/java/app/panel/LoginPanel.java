/*
 * Builds a panel with a banner, logo, text, an animated skeleton actor, a cross and two buttons.
 * The cross and the second button do the same thing: they call login() on the login screen, then
 * start the game screen 0.75 s later through an action on rootGroup. The first button instead
 * increments GameState.rateTimes, sets rateDay from ZeroProvider.defaultValue() and calls grant(1)
 * on game.getRewards(). No button here hides the panel itself.
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.actors.ChainedSpeechActor;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.UiTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.core.GameContext;
import app.game.GameState;
import app.input.WordClickListener;
import app.input.ZeroProvider;
import app.ixvonia.l_2;

public class LoginPanel extends BasePanel {
	public LoginPanel(GameContext g) {
		super(g);
		rootGroup.setY(-52);

		Actor banner = new Image(MenuTextures.banners[1]);
		banner.setPosition(240 - banner.getWidth()/2    , 288);
		rootGroup.addActor(banner);

		Actor iActor;
		iActor = new Image(UiTextures.haveFunLogo);
		iActor.setPosition(    240 - iActor.getWidth()/2    , banner.getTop()-52);
		rootGroup.addActor(iActor);
		

		iActor = new Image(UiTextures.haveFunText);
		iActor.setPosition(107         , 569);
		rootGroup.addActor(iActor);
		
		Group group=new Group();
		l_2 skeletonData=GameAssets.instance.mainManager.get("ixvoNia/denglu/main.json", l_2.class);
		// The skeleton data goes, together with the shared game data and polygon batch, into a
		// ChainedSpeechActor. It is wrapped in a group so the 0.9 scale and the offset apply to it
		// as one unit.
		group.addActor(new ChainedSpeechActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, skeletonData));
		group.setScale(0.9f);
		
		// The negative y adds to rootGroup's -52, so the animation sits lower on screen than its
		// local coordinates suggest.
		group.setPosition(30         , -50);
		rootGroup.addActor(group);
		
		
		iActor = new IconButton(MenuTextures.cross);
		iActor.setPosition(421, 626);
		
		iActor.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.getLoginScreen().login();
				// start() on the game screen is deferred by 0.75 s through a sequence queued on
				// rootGroup, after login() has been called.
				LoginPanel.this.rootGroup.addAction(Actions.sequence(Actions.delay(0.75f),    Actions.run(new Runnable(){
	    			@Override
	    			public void run()
	    			{
	    				game.getGameScreen().start();
	    			}
	    	    }) ));

			}
		});
		
		
		rootGroup.addActor(iActor);
		
		
		iActor = new ActorGroupButton(UiTextures.haveFun0);
		iActor.setPosition(35, 320);
		
		iActor.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Only state updates and a reward grant happen here, so the panel stays open after
				// this click.
				GameState.instance.rateTimes++;
				GameState.instance.rateDay=ZeroProvider.defaultValue();
				game.getRewards().grant(1);
			}
		});
		rootGroup.addActor(iActor);
		
		
		iActor = new ActorGroupButton(UiTextures.haveFun1);
		iActor.setPosition(244, 321);
		
		iActor.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
		
				game.getLoginScreen().login();
				// This sequence is the same as the cross handler's, so both controls log in and
				// start the game the same way.
				LoginPanel.this.rootGroup.addAction(Actions.sequence(Actions.delay(0.75f),    Actions.run(new Runnable(){
	    			@Override
	    			public void run()
	    			{
	    				game.getGameScreen().start();
	    			}
	    	    }) ));
			}
		});
		rootGroup.addActor(iActor);
	}

}
