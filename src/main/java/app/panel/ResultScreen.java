/*
 * Builds the rate-the-app dialog: a banner, title, text, star image, a close cross and an OK
 * button. Both buttons update the rate counters in GameState, close the dialog through the rate
 * controller, and then resume play with continueGame(1).
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.MenuTextures;
import app.assets.UiTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.core.GameContext;
import app.game.GameState;
import app.input.WordClickListener;
import app.input.ZeroProvider;
import app.manager.AdManager;

public class ResultScreen extends BasePanel {
    public ResultScreen(GameContext context) {
        super(context);
        // The same 52-unit downward shift and banner layout as the pause menu give the two dialogs
        // a matching frame.
        rootGroup.setY(-52);
        Actor background = new Image(MenuTextures.banners[1]);
        background.setPosition(240 - background.getWidth() / 2, 360 - 72);
        rootGroup.addActor(background);
        Actor title = new Image(UiTextures.rateLogo);
        title.setPosition(240 - title.getWidth() / 2, background.getTop() - 52);
        rootGroup.addActor(title);
        Actor actor = new IconButton(MenuTextures.cross);
        actor.setPosition(421, 690 - 64);
        actor.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Closing counts as one more declined prompt and resets rateDay to
                // ZeroProvider.defaultValue(), so the prompt timing starts again from that value.
                GameState.instance.rateTimes = GameState.instance.rateTimes + 1;
                GameState.instance.rateDay = ZeroProvider.defaultValue();
                // The dialog is closed before the game continues, and both buttons follow this
                // same order.
                game.getRateController().closeRate();
                game.getGameController().continueGame(1);
            }
        });
        rootGroup.addActor(actor);

        actor = new Image(UiTextures.rateText);
        actor.setPosition(44, 690 - 145);
        rootGroup.addActor(actor);
        actor = new Image(UiTextures.rateStar);
        actor.setPosition(74, 690 - 279);
        rootGroup.addActor(actor);
        actor = new ActorGroupButton(UiTextures.rateOkButton);
        actor.setPosition(138, 690 - 361);
        actor.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Setting rateTimes to 100 puts the counter well beyond the single increments the
                // close button adds.
                GameState.instance.rateTimes = 100;
                // The platform rating flow comes from AdManager.rateApp before the dialog closes.
                AdManager.instance.rateApp();
                game.getRateController().closeRate();
                game.getGameController().continueGame(1);
            }
        });
        rootGroup.addActor(actor);
    }

    @Override
    public void hide() {
        super.hide();
    }
}
