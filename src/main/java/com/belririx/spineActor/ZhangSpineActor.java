/*
 * Keeps a skeleton at x 375, y 775 with no animation set, so track 0 stays empty until
 * updateAnimation shows the actor and plays "animation2" once from the setup pose.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class ZhangSpineActor extends SpineActor {

    public ZhangSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);

        skeleton = new Skeleton(createSpineGameData);
        skeleton.setPosition(375,775);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        // No animation is set here, and each updateAnimation call replaces track 0, so every call
        // restarts "animation2" from its first frame.
        state = new AnimationState(animationStateData);
    }
    public void updateAnimation(){
        setVisible(true);
        skeleton.setToSetupPose();
        state.setAnimation(0,"animation2",false);
    }

}
