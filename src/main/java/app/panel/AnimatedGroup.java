/*
 * Adds pop-in and shrink-out animations to a scene2d group, scaling about a fixed origin at (240,
 * 400).
 */
package app.panel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class AnimatedGroup extends Group {
    public AnimatedGroup() {
        this.setOrigin(240F, 400F);
    }

    public void showAnimated() {
        // Clearing actions first lets a new call cancel an unfinished show or hide instead of
        // running alongside it.
        clearActions();
        setVisible(false);
        addAction(Actions.sequence(Actions.scaleTo(0.5F, 0.5F), Actions.visible(true), Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.swingOut))));
    }

    public void hideAnimated() {
        clearActions();
        setVisible(true);
        addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.5F, Interpolation.swingIn)), Actions.visible(false), Actions.scaleTo(1.0F, 1.0F)));
    }
}
