/*
 * Plays one named Spine animation again and again, with a random pause before each play.
 * updateAnimation stores the name and queues a delay-then-play action on the actor. When the
 * non-looping play completes, the listener calls updateAnimation again with the stored name, so a
 * single call starts an endless cycle. The constructor sets no animation, so nothing plays until
 * updateAnimation is first called.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class StaticSpineActor extends SpineActor {
    String name;
    float time;
    Animation animation;
    public StaticSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);
        skeleton = new Skeleton(createSpineGameData);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        state = new AnimationState(animationStateData);

        state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
            @Override
            public void start(int trackIndex) {

            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                // schedule the same animation again after another random pause
                updateAnimation(name);
            }

            @Override
            public void end(int trackIndex) {

            }

            @Override
            public void event(int trackIndex, Event event) {

            }
        });
    }
    /**
     * The pause comes from MathUtils.random(4, 8), a float of at least 4 and below 8 seconds. For
     * example, a draw of 5.3 starts the animation 5.3 seconds after this call or after the
     * previous play completes.
     */
    public void updateAnimation(String name) {
        this.name = name;
        addAction(Actions.sequence(Actions.delay(MathUtils.random(4.0F,8.0F),Actions.run(new Runnable() {
            @Override
            public void run() {
                skeleton.setToSetupPose();
                state.setAnimation(0,name,false);
            }
        }))));
    }
}
