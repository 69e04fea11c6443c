/*
 * Drives a classroom character through numbered story segments with 0.3 s blending between clips.
 * A segment starts with its "N_1" intro, which guochangdonghua replays until times runs out and
 * then replaces with the looping "N_2a" clip. When an "N_3" clip completes, the listener's
 * onFinished is called. updateAnimation writes the clip name and count into states and times, and
 * each completion reads them.
 */
package com.belririx.spineActor.classroom;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineAcorInterface.StorySpineActorListener;
import com.belririx.spineActor.SpineActor;

public class ClassroomJueseSpineActor extends SpineActor { 
    Animation animation;
    String states = null;
    int times;



    public ClassroomJueseSpineActor(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch batch, SkeletonData skeletonData,
                              final StorySpineActorListener spineActorListener) {//传入 SkeletonRenderer PolygonSpriteBatch即可
        super(skeletonRenderer, batch);
        AnimationStateData stateData;

        skeleton = new Skeleton(skeletonData);
        skeleton.setPosition(0, 0);

        stateData = new AnimationStateData(skeletonData);
        stateData.setDefaultMix(0.3f);//所有TRACK 过渡混合为0.3s

        state = new AnimationState(stateData);

        state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
            @Override
            public void start(int i) {

            }

            @Override
            public void end(int i) {

            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                // guochangdonghua handles and consumes intro completions, so only other clips
                // reach the "_3" checks; completions of "_2a" loops match nothing and are ignored.
                if (!guochangdonghua()) {
                    if (states.equals("1_3")) {
                        spineActorListener.onFinished();
                    } else if (states.equals("2_3")) {
                        spineActorListener.onFinished();
                    } else if (states.equals("3_3")) {
                        spineActorListener.onFinished();
                    } else if (states.equals("4_3")) {
                        spineActorListener.onFinished();
                    } else if (states.equals("5_3")) {
                        spineActorListener.onFinished();
                    }
                }
            }

            @Override
            public void event(int i, Event event) {

            }
        });

    }
    /**
     * With resetPose false the old clip keeps playing into the new one, and the 0.3 s default mix
     * blends them. With true the pose and track are reset first, so there is nothing to blend
     * from. Pending actions are cleared in both cases.
     */
    public void updateAnimation( Boolean resetPose,String states, int times) {
        clearActions();
        if (resetPose){
            skeleton.setToSetupPose();
            state.clearTrack(0);
        }

        if (times > 99) {
            state.setAnimation(0, states, true);
        } else {
            state.setAnimation(0, states, false);
        }
        animation = skeleton.getData().findAnimation(states);

        this.states = states;
        this.times = times;
    }

    public void stopAnimation(){
        skeleton.setToSetupPose();
        state.clearTrack(0);
    }

    // 仅仅停止动画播放（不重置slot）
    public void onlyStopAnimation(){
        state.clearTrack(0);

    }


    public void setSkin(String skin){
        skeleton.setSkin(skin);
    }

    // plays the "_1" intro the given number of times, then moves on to the matching "_2a" loop
    public boolean guochangdonghua(){
        // Example: updateAnimation(true, "2_1", 2) plays the intro once. The first completion
        // leaves times at 1 and replays it; the second leaves 0 and starts "2_2a" with a count of
        // 999999999, which loops. A starting times of 0 or less never reaches 0, so the intro
        // keeps replaying.
        if (states.equals("1_1")){
            times--;
            if (times==0){
                updateAnimation(false,"1_2a",999999999);
            }else{
                updateAnimation(false,"1_1",times);
            }
            return true;
        }else if (states.equals("2_1")){
            times--;
            if (times==0){
                updateAnimation(false,"2_2a",999999999);
            }else{
                updateAnimation(false,"2_1",times);
            }
            return true;
        }else if (states.equals("3_1")){
            times--;
            if (times==0){
                updateAnimation(false,"3_2a",999999999);
            }else{
                updateAnimation(false,"3_1",times);
            }
            return true;
        }else if (states.equals("4_1")){
            times--;
            if (times==0){
                updateAnimation(false,"4_2a",999999999);
            }else{
                updateAnimation(false,"4_1",times);
            }
            return true;
        }else if (states.equals("5_1")){
            times--;
            if (times==0){
                updateAnimation(false,"5_2a",999999999);
            }else{
                updateAnimation(false,"5_1",times);
            }
            return true;
        }else{
            return false;
        }
    }

}
