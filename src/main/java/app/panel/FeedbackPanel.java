/*
 * Builds a feedback panel with a banner, logo, text, like and dislike buttons and a close cross,
 * all added to the inherited rootGroup. Like and dislike each log one analytics event per chapter:
 * a preference flag named from the 1-based chapter number is checked, and is then set and flushed
 * after the first vote. Like then shows a dialog and hides the current panel. Dislike hides the
 * panel and refreshes the main screen half a second later. The cross only hides the current panel.
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.MenuTextures;
import app.assets.UiTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.core.GameContext;
import app.game.GamePreferences;
import app.game.GameState;
import app.input.WordClickListener;
import app.services.Analytics;

public class FeedbackPanel extends BasePanel {

	public FeedbackPanel(GameContext g) {
		super(g);

		Actor banner = new Image(MenuTextures.banners[0]);
		// x = 240 - width/2 puts the banner's centre on x = 240, whatever the texture's width.
		banner.setPosition(    240 - banner.getWidth()/2    , 333);
		rootGroup.addActor(banner);

		Actor iActor;
		iActor = new Image(UiTextures.feedbackLogo);
		// Placed 52 units below the banner's top edge, so the logo follows the banner if its y
		// changes.
		iActor.setPosition(    240 - iActor.getWidth()/2    , banner.getTop()-52);
		rootGroup.addActor(iActor);
		

		iActor = new Image(UiTextures.feedbackText);
		iActor.setPosition(91 , 470);
		rootGroup.addActor(iActor);

		
		iActor = new ActorGroupButton(UiTextures.feedbackLike);
		iActor.setPosition(245 , 362);
		iActor.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.getDialogs().show(1);
				game.getPanels().hideCurrent();
				// The key is "feedback" plus currentChapter+1, so chapter index 0 uses
				// "feedback1". The default of false lets the first vote in a chapter log, and the
				// flag set below blocks any later vote.
				if(GamePreferences.instance.preferences.getBoolean("feedback"+(GameState.instance.currentChapter+1), false)==false)
				{
					// Label and value both use the 1-based chapter, so chapter index 2 logs
					// "level3" with value 3.
					Analytics.tracker.logEventWithValue("feedback", "feedback_like", "level"+(GameState.instance.currentChapter+1), GameState.instance.currentChapter+1);
					GamePreferences.instance.preferences.putBoolean("feedback"+(GameState.instance.currentChapter+1), true);
					// Flushing writes the flag to storage, so the once-per-chapter rule still
					// holds after a restart.
					GamePreferences.instance.preferences.flush();
				}

			}
		});
		rootGroup.addActor(iActor);

		iActor = new ActorGroupButton(UiTextures.feedbackDislike);
		iActor.setPosition(34 , 362);
		iActor.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// This is the same key the like handler uses, so like and dislike share one flag
				// and only the first vote of either kind is logged for a chapter.
				if(GamePreferences.instance.preferences.getBoolean("feedback"+(GameState.instance.currentChapter+1), false)==false)
				{
					Analytics.tracker.logEventWithValue("feedback", "feedback_dislike", "level"+(GameState.instance.currentChapter+1), GameState.instance.currentChapter+1);
					GamePreferences.instance.preferences.putBoolean("feedback"+(GameState.instance.currentChapter+1), true);
					GamePreferences.instance.preferences.flush();
				}
				game.getPanels().hideCurrent();
				// The action is queued on this panel itself, not on rootGroup, and calls refresh()
				// on the main screen 0.5 s after the click.
				FeedbackPanel.this.addAction(Actions.sequence(Actions.delay(0.5f),    Actions.run(new Runnable(){
	    			@Override
	    			public void run()
	    			{
	    				game.getMainScreen().refresh();
	    			}
	    	    }) ));

			}
		});
		rootGroup.addActor(iActor);

		Actor exitButton = new IconButton(MenuTextures.cross);
		exitButton.setPosition(421 , 546);

		exitButton.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The cross neither logs nor sets the flag, so the chapter can still be voted on
				// later.
				game.getPanels().hideCurrent();

			}
		});
		rootGroup.addActor(exitButton);
	}

}
