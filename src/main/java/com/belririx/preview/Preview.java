/*
 * Base of the themed hint banners. It keeps the banner's y position, which each subclass sets, and
 * hides the banner half a second after any state update.
 */
package com.belririx.preview;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.belririx.someInterfaces.ResetInterface;

public class Preview extends Actor implements PreviewInterface, ResetInterface {

    public float PREVIEW_Y;//提示语位置

    @Override
    public void updateState(int state) {
        //0:无       1:部分正确        2:完全正确   3:达成连线

        addAction(Actions.sequence(Actions.delay(0.5f), Actions.visible(false)));
    }


    @Override
    public void reset() {
        setVisible(false);
        // Drops any pending delayed hide before opacity is set back to 1.
        clearActions();
        addAction(Actions.alpha(1));
    }

    @Override
    public void setText(String text) {

    }
}
