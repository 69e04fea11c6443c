/*
 * Plays animation "1" once at a point the caller chooses. The actor starts hidden, and
 * updateAnimation moves it to x, y, shows it and plays "1" from the setup pose. The skeleton
 * itself stays at x 480, y 0.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class WenziSpineActor extends SpineActor {


    public WenziSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);

        skeleton = new Skeleton(createSpineGameData);
        skeleton.setPosition(480,0);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        state = new AnimationState(animationStateData);
        // This looping play runs while the actor is hidden; updateAnimation replaces it with a
        // single play.
        state.setAnimation(0, "1", true);
        setVisible(false);
    }
    public void updateAnimation(float x,float y){
        setPosition(x,y);
        setVisible(true);
        skeleton.setToSetupPose();
        state.setAnimation(0, "1", false);
    }

}
