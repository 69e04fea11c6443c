/*
 * Builds a logout confirmation dialog. Yes calls AdManager.handler.logout() and then hides the
 * dialog through getLogoutScreen(); no only hides it.
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.ads.AdManager;
import app.assets.MenuTextures;
import app.button.ActorGroupButton;
import app.context.GameContext;
import app.input.WordClickListener;

public class PauseDialog extends BasePanel {

    public PauseDialog(GameContext gameContext) {
        super(gameContext);
        // Moves the whole group down 80 units; children keep their own coordinates, so the
        // background at y = 413 appears at 333.
        rootGroup.setY(-80);

        Image bg = new Image(MenuTextures.banners[0]);
        bg.setPosition(480 / 2 - bg.getWidth() / 2, 413);
        rootGroup.addActor(bg);

        Image logoutLabel = new Image(MenuTextures.facebookLogoutLogo);
        logoutLabel.setPosition(480 / 2 - logoutLabel.getWidth() / 2, bg.getTop() - 52);
        rootGroup.addActor(logoutLabel);

        Image textLabel = new Image(MenuTextures.facebookLogoutText);
        textLabel.setPosition(52, 543);
        rootGroup.addActor(textLabel);

        Actor yesBtn = new ActorGroupButton(MenuTextures.exitYes);
        yesBtn.setPosition(34, 442);
        rootGroup.addActor(yesBtn);
        yesBtn.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Logout is called before the hide, so the handler runs while the dialog is still
                // on screen.
                AdManager.handler.logout();
                game.getLogoutScreen().hideLogoutDialog();
            }
        });

        Actor noBtn = new ActorGroupButton(MenuTextures.exitNo);
        noBtn.setPosition(246, 442);
        rootGroup.addActor(noBtn);
        noBtn.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getLogoutScreen().hideLogoutDialog();
            }
        });
    }
}
