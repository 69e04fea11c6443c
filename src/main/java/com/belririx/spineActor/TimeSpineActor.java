/*
 * Keeps a hidden skeleton until updateAnimation is called, then shows it, plays one of two
 * animations once and reports each completion to the listener passed in. The constructor already
 * plays "animation3" while hidden, but isUpdated is still false then, so that completion does not
 * reach the listener.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineAcorInterface.SpineActorListener;

public class TimeSpineActor extends SpineActor {


    /**
     * Set to true on the first updateAnimation call and never cleared, so every later completion
     * calls onFinished.
     */
    boolean isUpdated = false;

    public TimeSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData, final SpineActorListener spineActorListener) {
        super(renderer,polygonSpriteBatch);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        skeleton = new Skeleton(createSpineGameData);
        animationStateData = new AnimationStateData(createSpineGameData);
        state = new AnimationState(animationStateData);
        state.setAnimation(0, "animation3", false);
        state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
            @Override
            public void start(int trackIndex) {

            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                if(isUpdated){
                    spineActorListener.onFinished();
                }
            }

            @Override
            public void end(int trackIndex) {

            }

            @Override
            public void event(int trackIndex, Event event) {

            }
        });
        setVisible(false);
    }
    public void updateAnimation(){
        isUpdated = true;
        setVisible(true);
        skeleton.setToSetupPose();
        // MathUtils.randomBoolean gives each name an even chance. The play does not loop, so it
        // yields one complete event and one onFinished call.
        state.setAnimation(0,MathUtils.randomBoolean()?"animation2":"animation3",false);

    }
}
