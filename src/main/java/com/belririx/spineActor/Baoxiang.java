/*
 * Builds two Spine actors from the same loaded coins.json skeleton data and wires them together.
 * Clicking the click actor calls go() on the loop actor, and the loop actor's own complete
 * callback also calls go(). Both actors play "coins" once on track 0 when they are created. go()
 * only prints a fixed string, so neither path changes any animation.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.assets.Assets;
import com.belririx.utils.ButtonClickListener;

public class Baoxiang {
    LoopSpineActor loopSpineActor;
    public Baoxiang() {
        // The asset manager must already hold coins.json loaded as SkeletonData, because
        // AssetManager.get throws for an asset that is not loaded.
        ClickSpineActor clickSpineActor=new ClickSpineActor(new SkeletonRenderer(),new PolygonSpriteBatch(), Assets.instances.assetManager.get("ixvoNia/boxCoin/coins.json", SkeletonData.class));
        loopSpineActor=new LoopSpineActor(new SkeletonRenderer(),new PolygonSpriteBatch(), Assets.instances.assetManager.get("ixvoNia/boxCoin/coins.json", SkeletonData.class));
        // The listener sits on the click actor but reaches the loop actor through the outer
        // loopSpineActor field, which is assigned on the line above, before any click can arrive.
        clickSpineActor.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                loopSpineActor.go();
            }
        });
    }

    class LoopSpineActor extends SpineActor{

        public LoopSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
            super(renderer, polygonSpriteBatch);
            AnimationStateData stateData=new AnimationStateData(skeletonData);
            skeleton=new Skeleton(skeletonData);
            stateData=new AnimationStateData(skeletonData);
            state=new AnimationState(stateData);
            state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
                @Override
                public void event(int trackIndex, Event event) {

                }

                @Override
                public void complete(int trackIndex, int loopCount) {
                    // Goes through the outer field rather than this, so it acts on whichever
                    // LoopSpineActor the Baoxiang currently holds.
                    loopSpineActor.go();
                }

                @Override
                public void start(int trackIndex) {

                }

                @Override
                public void end(int trackIndex) {

                }
            });
            state.setAnimation(0,"coins",false);
        }
        public  void  go(){
            // Writes a fixed string to standard output and leaves the skeleton and animation state
            // untouched.
            System.out.println("dshaf");
        }
    }

    class ClickSpineActor extends SpineActor{
        public ClickSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData skeletonData) {
            super(renderer, polygonSpriteBatch);
            AnimationStateData stateData=new AnimationStateData(skeletonData);
            skeleton=new Skeleton(skeletonData);
            stateData=new AnimationStateData(skeletonData);
            state=new AnimationState(stateData);
            state.setAnimation(0,"coins",false);
        }
    }
}
