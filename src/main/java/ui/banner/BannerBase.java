/*
 * Shared base for the themed banners: subclasses lay out from baseY, while setFrame and reset
 * drive the timed hide and the alpha restore.
 */
package ui.banner;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public abstract class BannerBase extends Actor {
    public float baseY;

    public void setFrame(int frame) {
        // hide the banner shortly after a frame is chosen
        this.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.visible(false)));
    }

    public void reset() {
        setVisible(false);
        // Drops any hide still queued by setFrame.
        clearActions();
        addAction(Actions.alpha(1f));
    }

    public void setText(String text) { }
}
