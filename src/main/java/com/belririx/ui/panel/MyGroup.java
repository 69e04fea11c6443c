/*
 * Adds pop-in and pop-out scale animations to a scene2d Group whose origin is (240,400), so it
 * scales about that point.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyGroup extends Group {
    public MyGroup (){
        setOrigin(240,400);
    }

    public void groupIn(){
        // Clearing pending actions lets a new call cut off a running in or out animation.
        clearActions();
        setVisible(false);
        addAction(Actions.sequence(Actions.scaleTo(0.5f,0.5f),Actions.visible(true),
                Actions.parallel(Actions.scaleTo(1.0f,1.0f,0.5f, Interpolation.swingOut))));
    }

    public void groupOut(){
        clearActions();
        setVisible(true);
        // After shrinking to zero the group hides, and its scale is reset to 1 while it stays
        // hidden.
        addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.0f,0.0f,0.5f, Interpolation.swingIn)),
                Actions.visible(false),Actions.scaleTo(1.0f,1.0f)));

    }

}
