/*
 * Drives one bathroom character's Spine skeleton through named clips and tells a
 * StorySpineActorListener when a story step ends. updateAnimation picks the clip, whether it loops
 * and its speed, then stores the clip name and a repeat count in states and times. The completion
 * listener reads those two fields to decide whether to replay the clip, chain to another one,
 * schedule a delayed step, or call onFinished. The knock clip "2_1" runs as an endless cycle of
 * rounds, switching between the jg and knockTime entries that jgType selects.
 */
package com.belririx.spineActor.bathroom;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineAcorInterface.StorySpineActorListener;
import com.belririx.spineActor.SpineActor;

public class BathroomJueseSpineActor extends SpineActor { 
    Animation animation;
    String states = null;
    /**
     * Remaining repeat count for the current clip, which the listener decrements on repeating
     * clips; a value above 99 also makes updateAnimation loop the clip.
     */
    int times;

    /**
     * Index into jg and knockTime for the knock round in progress; it flips between 0 and 1 after
     * each round.
     */
    public int jgType;
    // length of one knock step in seconds
    final float stepDuration=0.6333f;

    public BathroomJueseSpineActor(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch batch, SkeletonData skeletonData,
                              final StorySpineActorListener spineActorListener) {//传入 SkeletonRenderer PolygonSpriteBatch即可
        super(skeletonRenderer, batch);
        AnimationStateData stateData;

        skeleton = new Skeleton(skeletonData);
        skeleton.setPosition(0, 0);

        stateData = new AnimationStateData(skeletonData);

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
                if ( states.equals("1_3")){
                    spineActorListener.onFinished();
                }else if (states.equals("2_1")){//敲门
                    times--;
                    // At the end of a round the next one is scheduled. With jgType at 0, the first
                    // round switches it to 1, waits 0.6333 × 1 s and knocks once; the next round
                    // switches it back to 0, waits 0.6333 × 3 ≈ 1.9 s and knocks twice.
                    if(times==0){
                        jgType=(jgType+1)%2;
                        addAction(Actions.sequence(Actions.delay(stepDuration*jg[jgType]), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                updateAnimation(false,"2_1",knockTime[jgType]);
                            }
                        })));
                    }else{
                        updateAnimation(false,"2_1",times);
                    }
                }else if(states.equals("2_2")){//跳舞
                    spineActorListener.onFinished();
                }else if(states.equals("3_2")){//唱歌
                    times--;
                    // "3_2" is always set looping, so this branch runs once per loop and stops the
                    // skeleton after times loops.
                    if(times==0) {
                        stopAnimation();
                        spineActorListener.onFinished();
                    }
                }else if(states.equals("3_3")){//沐浴露擦身
                    times--;
                    if (times > 0) {
                        updateAnimation(false, "3_3",times);//擦身重复
                    }else {
                        updateAnimation(true, "1_1",999999999);//恢复默认动画
                    }
                }else if(states.equals("4_2a")){//迷糊
                    // "4_2b" starts at once, and half a second later the "face" skin is applied
                    // and the face and tou slots return to setup pose; updateAnimation clears
                    // actions before this one is added, so the delay survives.
                    updateAnimation(false,"4_2b",1);
                    addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            setSkin("face");
                            skeleton.findSlot("face").setToSetupPose();
                            skeleton.findSlot("tou").setToSetupPose();
                        }
                    })));
                }else if(states.equals("4_2b")){//迷糊
                    spineActorListener.onFinished();
                }else if(states.equals("4_4")) {//眨眼
                    times--;
                    if (times > 0) {
                        updateAnimation(false,"4_4",times);
                    }else{
                        updateAnimation(false,"1_1",999999999);
                    }
                }else if(states.equals("5_2")){//微笑
                    setSkin("face");
                    skeleton.findSlot("face").setToSetupPose();
                    skeleton.findSlot("tou").setToSetupPose();
                    spineActorListener.onFinished();
                }
            }

            @Override
            public void event(int i, Event event) {

            }
        });

    }
    /**
     * clearActions cancels any pending delayed step, such as a scheduled knock round. With
     * resetPose false the skeleton keeps its current pose when the new clip starts.
     */
    public void updateAnimation( Boolean resetPose,String states, int times) {
        clearActions();
        if (resetPose){
            skeleton.setToSetupPose();
            state.clearTrack(0);
        }
        if (states.equals("3_2")){
            state.setAnimation(0, states, true);
        }else{
            if (times > 99) {
                state.setAnimation(0, states, true);
            } else {
                state.setAnimation(0, states, false);
            }
        }
        animation = skeleton.getData().findAnimation(states);

        // Dividing the clip length by a target length makes the clip last that many seconds: a 1.2
        // s "1_3" at time scale 1.2 / 0.6 = 2 finishes in 0.6 s. The scale applies to the whole
        // AnimationState, so every other clip sets it back to 1.
        if (states.equals("1_3")){
            state.setTimeScale(animation.getDuration() / 0.6f);
        }else if (states.equals("1_1")){
            state.setTimeScale(animation.getDuration() / 0.3f);
        }else if (states.equals("1_2")){
            state.setTimeScale(animation.getDuration() / 0.8f);
        }else if (states.equals("4_2b")){
            state.setTimeScale(animation.getDuration() / 1.2f);
        }else if (states.equals("5_2")){
            state.setTimeScale(animation.getDuration() / 1.2f);
        }else{
            state.setTimeScale(1);
        }
        this.states = states;
        this.times = times;
    }

    public void stopAnimation(){
        skeleton.setToSetupPose();
        state.clearTrack(0);
    }

    // pause before each knock round, in knock steps
    public int[] jg={3,1};

    // number of knocks in each round
    public int[] knockTime={2,1};


    public void setSkin(String skin){
        skeleton.setSkin(skin);
    }

}
