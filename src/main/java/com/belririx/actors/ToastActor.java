/*
 * Shows a background image with a text image over it as a toast that appears, stays opaque for 1.2
 * seconds, fades over 0.2 seconds and hides again; both images sit in an inner group that starts
 * hidden.
 */
package com.belririx.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;

/*吐司*/
public class ToastActor extends Group {
    Group rootGroup = new Group();




    public ToastActor(TextureRegion bgregion,TextureRegion textregion) {
        Image bgmage = new Image(bgregion);
        rootGroup.addActor(bgmage);

        final Image image = new Image(textregion);
        rootGroup.addActor(image);

        rootGroup.setVisible(false);
        this.addActor(rootGroup);
    }

    @Override
    public void setPosition(float x, float y) {
        // Moves only the inner group, so the toast actor's own position is left unchanged.
        rootGroup.setPosition(x,y);
    }

    public void show() {
        // Clearing first restarts the timing when show is called during a running toast.
        rootGroup.clearActions();
        rootGroup.addAction(Actions.sequence(
                Actions.visible(true),
                Actions.alpha(1),
                Actions.delay(1.2f),
                Actions.alpha(0, 0.2f),
                Actions.visible(false)
        ));
    }

    @Override
    public float getHeight() {
        // Height comes from the shared toast background region, not from the regions passed in.
        return GongyongAssets.toastDiRegion.getRegionHeight();
    }
}
