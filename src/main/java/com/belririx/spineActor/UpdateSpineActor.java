/*
 * Replays "1" about every five seconds until the shared GameData flag isNewVersionRewarded is set,
 * after which the timer stops. The flag also picks the first animation at construction: "2" if it
 * is already set, "1" otherwise. updateAnimation restarts "1" at once and leaves the timer alone.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.data.GameData;

public class UpdateSpineActor extends SpineActor {

    float animationTime=5;

    public UpdateSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        skeleton = new Skeleton(createSpineGameData);
        animationStateData = new AnimationStateData(createSpineGameData);
        animationTime=5;
        state = new AnimationState(animationStateData);
        if(GameData.instance.isNewVersionRewarded){
            state.setAnimation(0, "2", false);
        }
        else state.setAnimation(0, "1", false);

    }

    @Override
    public void act(float delta) {
        // super.act runs before the flag check, so actions and inherited per-frame work go on even
        // when the timer is off.
        super.act(delta);
        if(GameData.instance.isNewVersionRewarded){
            return;
        }
        animationTime -= delta;
        if(animationTime<0){
            // Resetting to 5 drops any overshoot. At about 0.0167 per frame, the replay comes
            // roughly every 300 frames.
            animationTime=5;
            skeleton.setToSetupPose();
            state.setAnimation(0,"1",false);
        }
    }

    public void updateAnimation(){
        skeleton.setToSetupPose();
        state.setAnimation(0,"1",false);
    }
}
