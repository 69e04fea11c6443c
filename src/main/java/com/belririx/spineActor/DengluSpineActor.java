/*
 * Spine actor that plays "1" once and then switches for good to a looping "2". The isOne flag,
 * true at construction, lets the complete callback make that switch only the first time. A looping
 * track keeps reporting a completion on every cycle, so without the flag the switch would repeat.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class DengluSpineActor  extends SpineActor {
    boolean isOne;
    public DengluSpineActor (SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        stateData=new AnimationStateData(skeletonData);
        isOne=true;
        state=new AnimationState(stateData);
        state.setAnimation(0,"1",false);
        state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
            @Override
            public void event(int trackIndex, Event event) {

            }
            @Override
            public void complete(int trackIndex, int loopCount) {
                // After the first completion the flag is false. Later completions of the looping
                // "2" then leave the track alone instead of restarting it each cycle.
                if (isOne==true){
                    isOne=false;
                    skeleton.setToSetupPose();
                    state.setAnimation(0,"2",true);
                }

            }
            @Override
            public void start(int trackIndex) {

            }
            @Override
            public void end(int trackIndex) {

            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
