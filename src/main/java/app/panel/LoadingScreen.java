/*
 * Shows a flipped ring image spinning endlessly at the screen center while active. show and hide
 * only switch the active flag and the visibility of rootGroup.
 */
package app.panel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.MenuTextures;
import app.core.GameContext;

public class LoadingScreen extends BasePanel {
    public LoadingScreen(GameContext context) {
        super(context);
        TextureRegion ringRegion = MenuTextures.ring;
        // flip mutates the shared MenuTextures.ring region itself rather than a copy, so every
        // other user of that region also sees it mirrored.
        ringRegion.flip(true, false);
        Actor spinner = new Image(ringRegion);
        spinner.setPosition(240 - spinner.getWidth() / 2, 360 - 42 - 18);
        // The origin must be at the image's center, or rotateBy would swing the ring around its
        // bottom-left corner.
        spinner.setOrigin(spinner.getWidth() / 2, spinner.getHeight() / 2);
        // The negative angle turns the ring clockwise, one full turn every 1.5 seconds, and
        // forever repeats this with no end.
        spinner.addAction(Actions.forever(Actions.rotateBy(-360, 1.5f)));
        rootGroup.addActor(spinner);
    }

    @Override
    public void show() {
        active = true;
        rootGroup.setVisible(true);
    }

    @Override
    public void hide() {
        active = false;
        rootGroup.setVisible(false);
    }
}
