/*
 * Runs a tap-to-collect treasure box shown over the whole 480x800 screen. A transparent image
 * catches taps, and together with the box actor's animation-complete listener it drives the
 * integer animationState through a small state machine. show() plays the intro, which settles into
 * an idle loop; the first tap opens the box. Each tap after that bursts coins and raises the shown
 * count, until touchCount0 taps have shown the whole aimCoinNumber. Once the final state is
 * reached, the listener passed in receives onFinished once, one second after an animation
 * completes. The group stays hidden until show().
 */
package com.belririx.actors;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.managers.AudioManager;
import com.belririx.newLabel.ShuziNewLabel;
import com.belririx.spineAcorInterface.SpineActorListener;
import com.belririx.spineActor.SpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class CoinBox extends Group {

    UiCenter uiCenter;
    boolean isEnd = false;
    /**
     * AssetManager.get throws if an asset is not loaded, so both skeleton files must be loaded
     * before a CoinBox is built.
     */
    public CoinBox(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch spriteBatch,int aimCoinNumber,final SpineActorListener spineActorListener) {
        boxSpineActor = new BoxSpineActor(skeletonRenderer, spriteBatch, Assets.instances.assetManager.get("ixvoNia/box/box.json",SkeletonData.class),spineActorListener);
        boxCoinSpineActor = new BoxCoinSpineActor(skeletonRenderer, spriteBatch,Assets.instances.assetManager.get("ixvoNia/boxCoin/coins.json",SkeletonData.class));

        touchImage = new Image(GongyongAssets.toumingRegion);
        touchImage.setSize(480,800);
        // The touch layer takes no input until show() enables it.
        touchImage.setTouchable(Touchable.disabled);

        taptoCollect0Image = new Image(GameplayAssets.taptoCollect0Region);
        taptoCollect0Image.setPosition(240-taptoCollect0Image.getWidth()/2,195);

        taptoCollectImage = new Image(GameplayAssets.taptoCollectRegion);
        taptoCollectImage.setPosition(240-taptoCollectImage.getWidth()/2,200);

        passImage = new Image(GameplayAssets.passRegion);
        passImage.setPosition(240-passImage.getWidth()/2,150);
        passImage.setVisible(false);

        // The order of addActor sets the draw and hit order: prompts sit behind the box, coins
        // over it, and the touch layer above both so it receives taps first.
        this.addActor(taptoCollect0Image);
        this.addActor(taptoCollectImage);
        this.addActor(boxSpineActor);
        this.addActor(boxCoinSpineActor);
        this.addActor(touchImage);
        this.addActor(passImage);
        touchImage.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // State 2 is the idle loop after the intro. A tap there shows the prompts and
                // plays the one-shot "3", whose completion moves to state 4.
                if (boxSpineActor.animationState== 2) {
                    setCollectImageVisible(true);
                    AudioManager.instance.play(AudioAssets.instance.openBoxSound);
                    boxSpineActor.animationState = 3;
                    boxSpineActor.updateAnimation("3",false);
                } else if (boxSpineActor.animationState == 3) {
                    boxSpineActor.animationState = 4;
                    boxSpineActor.updateAnimation("4",true);
                } else if (boxSpineActor.animationState == 4||boxSpineActor.animationState == 5) {
                    boxSpineActor.animationState = 5;
                    boxCoinSpineActor.setPosition(240+MathUtils.random(-30,30), 410);
                    boxCoinSpineActor.updateAnimation("coins",false);
                    AudioManager.instance.play(AudioAssets.instance.coinAddSound);
                    boxSpineActor.updateAnimation("5",false);

                    // With five taps and an aim of 1000, taps one to four show 200, 400, 600 and
                    // 800. The division happens first, so 1003/5*4 shows 800, and only the last
                    // tap shows the exact aim.
                    touchCount1++;
                    if (touchCount1 < touchCount0) {
                        shuziNewLabel.setText(CoinBox.this.aimCoinNumber/touchCount0*touchCount1);
                    } else {
                        taptoCollect0Image.setVisible(false);
                        taptoCollectImage.setVisible(false);
                        passImage.setVisible(false);
                        shuziNewLabel.setText(CoinBox.this.aimCoinNumber);
                        boxSpineActor.animationState = 6;
                        boxSpineActor.updateAnimation("4",true);
                        boxSpineActor.setTouchable(Touchable.disabled);
                    }
                    shuziNewLabel.setPosition(0,70);

                }
            }
        });

        this.aimCoinNumber = aimCoinNumber;
        this.nowCoinNumber = 0;
        // random(5,5) always returns 5, so five coin taps are needed.
        this.touchCount0 = MathUtils.random(5,5);
        this.touchCount1 = 0;
        shuziNewLabel = new ShuziNewLabel(skeletonRenderer,spriteBatch);
        addActor(shuziNewLabel);
        this.setVisible(false);
    }
    public void setUiCenter(UiCenter uiCenter) {
        this.uiCenter = uiCenter;
    }

    /**
     * Resets to state 1 and plays the one-shot intro. The prompts are hidden until the first tap,
     * but their bobbing starts now: up 20 (or 10) in 0.3 s, hold for 0.3 s, back down in 0.1 s and
     * hold for 0.1 s, a 0.8 s cycle that repeats forever.
     */
    public void show() {
        this.setVisible(true);
        boxSpineActor.animationState = 1;
        boxSpineActor.updateAnimation("1",false);
        touchImage.setTouchable(Touchable.enabled);
        this.setCollectImageVisible(false);
        taptoCollectImage.addAction(Actions.forever(Actions.sequence(Actions.delay(0), Actions.moveBy(0, 20, 0.3f,Interpolation.pow2Out), Actions.delay(0.3f), Actions.moveBy(0, -20, 0.1f,Interpolation.pow2Out), Actions.delay(0.1f))));
        taptoCollect0Image.addAction(Actions.forever(Actions.sequence(Actions.delay(0), Actions.moveBy(0, 10, 0.3f,Interpolation.pow2Out), Actions.delay(0.3f), Actions.moveBy(0, -10, 0.1f,Interpolation.pow2Out), Actions.delay(0.1f))));
    }
    /**
     * Resets nowCoinNumber but not the tap count.
     */
    public void setAimCoinNumber(int aimCoinNumber) {
        this.aimCoinNumber = aimCoinNumber;
        this.nowCoinNumber = 0;
        System.out.println("ininiin = "+aimCoinNumber);

    }
    public void setCollectImageVisible(boolean isVisible) {
        this.taptoCollect0Image.setVisible(isVisible);
        this.taptoCollectImage.setVisible(isVisible);
    }

    /**
     * Despite its name, this returns aimCoinNumber.
     */
    public int setAimCoinNumber() {
        return aimCoinNumber;
    }
    BoxCoinSpineActor boxCoinSpineActor;
    /**
     * Stays hidden until the first burst. Each call resets to the setup pose so the coin burst
     * replays from its first frame.
     */
    class BoxCoinSpineActor extends SpineActor {
        public BoxCoinSpineActor(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch spriteBatch, SkeletonData skeletonData) {
            super(skeletonRenderer, spriteBatch);
            AnimationStateData animationStateData = new AnimationStateData(skeletonData);
            skeleton = new Skeleton(skeletonData);
            animationStateData = new AnimationStateData(skeletonData);
            state = new AnimationState(animationStateData);

            state.setAnimation(0, "coins", false);
            this.setVisible(false);
        }
        public void updateAnimation(String evenetName, boolean isLoop) {
            this.setVisible(true);
            skeleton.setToSetupPose();
            state.setAnimation(0, evenetName,isLoop);
        }
    }

    BoxSpineActor boxSpineActor;
    class BoxSpineActor extends SpineActor {
        /**
         * 0 means not yet shown, 1 intro, 2 idle, 3 opening, 4 open loop, 5 coin burst, 6
         * finished.
         */
        int animationState;
        public BoxSpineActor(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch spriteBatch, SkeletonData skeletonData,final SpineActorListener spineActorListener) {
            super(skeletonRenderer, spriteBatch);
            AnimationStateData animationStateData = new AnimationStateData(skeletonData);
            skeleton = new Skeleton(skeletonData);
            animationStateData = new AnimationStateData(skeletonData);
            state = new AnimationState(animationStateData);
            state.setAnimation(0,"1",false);
            state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
                @Override
                public void start(int trackIndex) {

                }

                @Override
                public void end(int trackIndex) {

                }

                @Override
                public void complete(int trackIndex, int loopCount) {
                    // A looping animation fires complete at the end of each loop, so looping "4"
                    // reaches this in state 6. The one-shot states advance: 1 to 2, 3 to 4 and 5
                    // to 4.
                    if (animationState == 1) {
                        animationState = 2;
                        updateAnimation("2",true);
                    } else if (animationState == 3) {
                        System.out.println("3333");
                        animationState = 4;
                        updateAnimation("4",true);
                    } else if (animationState == 5) {
                        animationState = 4;
                        updateAnimation("4",true);
                    } else if (animationState == 6) {
                        // isEnd keeps the repeated loop completions in state 6 from scheduling
                        // onFinished more than once.
                        if (!isEnd) {
                            isEnd = true;
                            addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    spineActorListener.onFinished();
                                }
                            })   ));
                        }
                    }
                }

                @Override
                public void event(int trackIndex, Event event) {

                }
            });
            this.animationState = 0;
            this.setVisible(false);
        }

        public void updateAnimation(String evenetName, boolean isLoop) {
            this.setVisible(true);
            // looping animations keep their current pose
            if(!evenetName.equals("2") && !evenetName.equals("4")) skeleton.setToSetupPose();
            state.setAnimation(0, evenetName,isLoop);
        }
    }
    Image touchImage;
    Image taptoCollect0Image;
    Image taptoCollectImage;
    Image passImage;
    int aimCoinNumber;
    int nowCoinNumber;
    /**
     * touchCount0 is the number of coin taps needed and touchCount1 the number made so far.
     */
    int touchCount0;
    int touchCount1;

    ShuziNewLabel shuziNewLabel;
}
