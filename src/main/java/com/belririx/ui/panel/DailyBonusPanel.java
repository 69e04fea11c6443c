/*
 * Runs the daily bonus wheel: tapping the spin actor turns the wheel to a sector taken from fixed
 * per-day tables, awards the matching coin value, saves progress and then reveals the exit
 * buttons. show() must run before a spin, because it sets GameData.bonusCount0, clamped to 0..6,
 * which indexes both the sector tables and the reward tables. startDailyBonus drives everything
 * through chained scene2d actions, so the result image, coin credit, saving and button fades
 * happen at fixed delays after the wheel stops. spinCount selects the first or second table set;
 * rewardVideoSuccess sets it to 1 and spins again.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MainAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.spineActor.DailyBonusDengpaoSpineActor;
import com.belririx.spineActor.DailyBonusSpinSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class DailyBonusPanel extends Panel {

    /**
     * Wheel sector (0 to 9, each 36 degrees wide) that the first spin lands on, indexed by
     * bonusCount0; show() keeps that index in 0..6, so only the first seven entries are read.
     */
    static final int[] DAILY_INDEX0 = {0, 2, 1, 3, 1, 7, 9, 3, 1, 3, 2, 4, 2, 8, 3, 1, 3, 2, 4, 2, 8};
    /**
     * Same as DAILY_INDEX0 but for the second spin, the one started by rewardVideoSuccess with
     * spinCount == 1.
     */
    static final int[] DAILY_INDEX1 = {2, 0, 2, 1, 2, 5, 7, 1, 3, 2, 4, 2, 8, 0, 1, 3, 2, 4, 2, 8, 0};

    /**
     * Coins for the first spin, indexed by bonusCount0 like DAILY_INDEX0; a value with no branch
     * in setRewardGroup gets no reward image.
     */
    static final int[] value0 = {100, 120, 150, 160, 150, 180, 300};
    /**
     * Coins for the second spin, read together with DAILY_INDEX1.
     */
    static final int[] value1 = {120, 100, 120, 150, 120, 170, 180};

    /**
     * Seconds per full wheel turn in the constant-speed part of the spin; the random offset is
     * timed at the same rate.
     */
    static public final float DELTA_TIME = 1;

    static public final int BONUS_COUNT = 10;
    DailyBonusSpinSpineActor dailyBonusSpinSpineActor;
    //转盘
    Image spinImage;
    /**
     * Pointer that ticks as the wheel turns; its origin is the top centre, so rotating it swings
     * the lower end.
     */
    Image spinIndexImage;
    Image dailybonusDiImage;
    //背景
    Group backGroup;
    Group spinGroup;
    Button1 okButton;
    Button1 watchVideoButton;
    //cha
    Button0 chaButton;

    DailyBonusDengpaoSpineActor dailyBonusDengpaoSpineActor;

    /**
     * Emptied and rebuilt by setRewardGroup for each spin result.
     */
    Group rewardGroup;

    public DailyBonusPanel(final UiCenter uiCenter){
        super(uiCenter);
        isCoinGroupFront = true;
        // Order matters for drawing: the base image goes into rootGroup first, then the wheel
        // group, then the buttons, so the buttons draw on top.
        initDailybonusDiImage();
        initSpinGroup();
        initCoinBonusSpineActor();
        initButton();
    }

    void initSpinGroup(){
        spinGroup = new Group();


        spinImage = new Image(MainAssets.spinRegion);
        // Centred on x = 240, with the rotation origin at the image centre so rotateBy spins the
        // wheel in place.
        spinImage.setPosition(240 - spinImage.getWidth() / 2, 219);
        spinImage.setOrigin(spinImage.getWidth() / 2, spinImage.getHeight() / 2);
        spinGroup.addActor(spinImage);


        dailyBonusDengpaoSpineActor = new DailyBonusDengpaoSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/dailyBonusDengpao/dengpao.json",SkeletonData.class));
        spinGroup.addActor(dailyBonusDengpaoSpineActor);

        spinIndexImage = new Image(MainAssets.spinIndexRegion);
        spinIndexImage.setPosition(240 - spinIndexImage.getWidth() / 2 + 0, 611 - 0);
        spinIndexImage.setOrigin(spinIndexImage.getWidth() / 2, spinIndexImage.getHeight());
        // Endless per-frame action (act always returns false) that moves the pointer only while
        // the wheel has actions running.
        spinIndexImage.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                if(spinImage.getActions().size != 0) {
                    // Normalise the rotation to 0..360, then take the position inside a 20-degree
                    // gap; in the upper half the pointer is pushed back by 2 * (20 - r), otherwise
                    // it rests at 0. Example: rotation 375 gives 15, then r = 5 and the pointer
                    // sits at -10 degrees.
                    float r = spinImage.getRotation() % 360;
                    if (r < 0) r += 360;
                    r = r % 20;
                    if (r > 10) r = 20 - r;
                    else r = 0;
                    spinIndexImage.setRotation(-r * 2);
                }
                return false;
            }
        });
        spinGroup.addActor(spinIndexImage);







        dailyBonusSpinSpineActor = new DailyBonusSpinSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/dailyBonusSpin/spin.json",SkeletonData.class));
        // Disables the spin actor so it cannot start a second spin, and hides the close button
        // until setOkAndBackVis shows it again.
        dailyBonusSpinSpineActor.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AudioManager.instance.play(AudioAssets.instance.luckywheelSound);
                dailyBonusSpinSpineActor.updateAnimation("1");
                dailyBonusSpinSpineActor.setTouchable(Touchable.disabled);

                dailyBonusDengpaoSpineActor.updateAnimation("2");

                chaButton.setVisible(false);

                startDailyBonus();
            }
        });
        spinGroup.addActor(dailyBonusSpinSpineActor);



        // Both groups are added after the pointer and spin actor, so they draw above the wheel.
        rewardGroupLoad();

        backGroupLoad();

        rootGroup.addActor(spinGroup);
    }

    void rewardGroupLoad(){
        rewardGroup = new Group();
        spinGroup.addActor(rewardGroup);
    }

    void backGroupLoad(){
        backGroup = new Group();

        Image yingyingImage = new Image(MainAssets.dailyBonusYingyingRegion);
        // Sized and placed like the wheel so it covers it exactly.
        yingyingImage.setSize(spinImage.getWidth(), spinImage.getHeight());
        yingyingImage.setPosition(240 - yingyingImage.getWidth() / 2, spinImage.getY());
        backGroup.addActor(yingyingImage);

        Image backImage = new Image(MainAssets.dailyBonusBackRegion);
        backImage.setPosition(yingyingImage.getX() + yingyingImage.getWidth() / 2 - backImage.getWidth() / 2, yingyingImage.getY() + yingyingImage.getHeight() / 2 - backImage.getHeight() / 2);
        backGroup.addActor(backImage);


        // Hidden until a spin finishes; setOkAndBackVis fades it in.
        backGroup.setVisible(false);
        spinGroup.addActor(backGroup);
    }

    public void setBackGroupVisible(boolean visible){
        backGroup.setVisible(visible);
    }

    void initCoinBonusSpineActor(){
    }

    void startDailyBonus(){

        AudioManager.instance.play(AudioAssets.instance.sSpinngingSound, 0.3f);

        // Choose the target sector from the table for this spin and this day.
        int index;
        if(GameData.instance.spinCount == 0)
            index = DAILY_INDEX0[(int)(GameData.instance.bonusCount0)];
        else
            index = DAILY_INDEX1[(int)(GameData.instance.bonusCount0)];

        // Stop angle inside the sector, keeping 5 degrees off each edge so it never lands on a
        // border; index 2 gives a value between 77 and 103.
        float random = MathUtils.random(36f * index + 5, (index + 1) * 36f - 5);

        // The second spin starts from the rotation R left by the first; adding 360 - R % 360
        // cancels it, so the final angle mod 360 equals random again. Example: R = 1530 (R % 360 =
        // 90): 1530 + 720 + random + 270 + 360 = 2880 + random, and 2880 is a multiple of 360.
        if(GameData.instance.spinCount == 1)
            random += 360 - spinImage.getRotation() % 360;

        // Two full turns of DELTA_TIME each, the offset at the same speed, then one more full turn
        // easing out over 2 seconds; the callback runs once the wheel has stopped.
        spinImage.addAction(Actions.sequence(
                Actions.repeat(2, Actions.rotateBy(360, DELTA_TIME / 1)),
                Actions.rotateBy(random, random / 360 * DELTA_TIME),
                Actions.rotateBy(360, 2 , Interpolation.sineOut),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        // Take the reward from the table that matches this spin, using the same
                        // bonusCount0 that chose the sector.
                        final int value;
                        if(GameData.instance.spinCount == 0){
                            value = value0[(int)(GameData.instance.bonusCount0)];
                        }else {
                            value = value1[(int)(GameData.instance.bonusCount0)];
                        }
                        setRewardGroup(value);

                        // Coin credit is delayed 0.5 seconds on this panel's own actions, so the
                        // reward image appears first.
                        if(value >= 10){
                            final int add = value;
                            addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable(){
                                @Override
                                public void run(){
                                    uiCenter.getAddCoinsProcessorInterface().addJiesuanCoins(220, 410, add, false);
                                }
                            })));
                        }

                        dailyBonusDengpaoSpineActor.updateAnimation("2");
                        // After 2.4 seconds, a first spin increments and saves bonusCount1, which
                        // show() uses to derive the day when the platform reports 0; then the
                        // bonus day is marked and the coin buffer is logged.
                        dailyBonusDengpaoSpineActor.addAction(Actions.sequence(Actions.delay(2.4f),
                                Actions.run(new Runnable(){
                                    @Override
                                    public void run(){
                                        if(GameData.instance.spinCount == 0){
                                            if(value0[(int)(GameData.instance.bonusCount0)] < 100)
                                                GameData.instance.updateHintHalfInfo(value0[(int)(GameData.instance.bonusCount0)]);

                                            GameData.instance.bonusCount1++;
                                            Prefs.instance.preferences.putLong("bonusCount1", GameData.instance.bonusCount1);
                                            Prefs.instance.preferences.flush();
                                        }else {
                                            if (value1[(int)(GameData.instance.bonusCount0)] < 100)
                                                GameData.instance.updateHintHalfInfo(value1[(int)(GameData.instance.bonusCount0)]);
                                        }

                                        PlatformManager.instance.setBonusDay();
                                        FlurryManager.insatance.outPut("View", "daily_bonus", "daily_bonus" + GameData.instance.coinBuffer);
                                    }
                                })));



                        // Buttons appear 3 seconds later when coins were credited, otherwise 2.
                        float delay = value >= 10 ? 3 : 2;
                        spinIndexImage.addAction(Actions.sequence(Actions.delay(delay),Actions.run(new Runnable(){
                            @Override
                            public void run(){
                                setOkAndBackVis();
                            }
                        })));


                            // Return the pointer to rest, since the ticking action stops moving it
                            // once the wheel has no actions.
                            spinIndexImage.addAction(Actions.rotateTo(0, 0.2f, Interpolation.pow2Out));



                        // OK becomes usable only now; until this point it was grey and disabled.
                        okButton.setTouchable(Touchable.enabled);
                        okButton.setColor(1, 1, 1, 1);

                        AudioManager.instance.play(AudioAssets.instance.luckywheelWinSound, 0.3f);
                    }
                })));
    }

    void setOkAndBackVis(){
        // The video offer appears only after the first spin, with a rewarded video ready and at
        // least 14 levels solved; otherwise OK is shown.
        if(PlatformManager.instance.isRewaedVideoReady() && GameData.instance.levelSolved >= 14
                && GameData.instance.spinCount == 0){
            watchVideoButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 1, Interpolation.pow2Out)));
            chaButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 1, Interpolation.pow2Out)));
        }else {
            okButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 1, Interpolation.pow2Out)));
            chaButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 1, Interpolation.pow2Out)));
        }
        // Fade the reward out over 1 second, hide it, then reset alpha to 1 so the group is not
        // left transparent.
        rewardGroup.addAction(Actions.sequence(Actions.alpha (0, 1), Actions.visible( false ), Actions.alpha( 1 )));
        backGroup.addAction(Actions.sequence (Actions.alpha (0), Actions.visible( true ), Actions.alpha( 1, 1 )));
    }

    void setRewardGroup(int value){
        // Remove the previous result so a second spin does not stack images.
        rewardGroup.clear();

        Image yingyingImage = new Image(MainAssets.dailyBonusYingyingRegion);
        yingyingImage.setSize(spinImage.getWidth(), spinImage.getHeight());
        yingyingImage.setPosition(240 - yingyingImage.getWidth() / 2, spinImage.getY());
        rewardGroup.addActor(yingyingImage);

        Image youEarnedImage = new Image(MainAssets.youearnedRegion);
        youEarnedImage.setPosition(121, 507);
        rewardGroup.addActor(youEarnedImage);



        System.out.println("value = " + value);
        // Only these coin values have an image; any other value leaves valueImage null.
        Image valueImage = null;
        if(value == 150)
            valueImage = new Image(MainAssets.reward150Region);
        else if(value == 180)
            valueImage = new Image(MainAssets.reward180Region);
        else if(value == 100)
            valueImage = new Image(MainAssets.reward100Region);
        else if(value == 120)
            valueImage = new Image(MainAssets.reward120Region);
        else if(value == 160)
            valueImage = new Image(MainAssets.reward160Region);
        else if(value == 170)
            valueImage = new Image(MainAssets.reward170Region);
        else if(value == 300)
            valueImage = new Image(MainAssets.reward300Region);

        if(valueImage != null){
            valueImage.setPosition(160, 337);
            rewardGroup.addActor(valueImage);

            // The fade-in sits inside the null check, so an unmatched value leaves the group's
            // visibility unchanged.
            rewardGroup.addAction(Actions.sequence(Actions.alpha(0), Actions.visible( true ),  Actions.alpha( 1, 0.5f )));
        }
    }

    void initDailybonusDiImage(){
        dailybonusDiImage = new Image(MainAssets.dailybonusDiRegion);
        dailybonusDiImage.setPosition(71, 652);
        rootGroup.addActor(dailybonusDiImage);
    }

    void initButton(){




        okButtonLoad();

        watchButtonLoad();

        chaButtonLoad();

    }

    void okButtonLoad(){
        okButton = new Button1(MainAssets.okRegion);
        okButton.setPosition(240 - okButton.getWidth() / 2, 71);
        // Starts grey and disabled; startDailyBonus enables it and restores full colour when the
        // wheel stops.
        okButton.setColor(0.65f, 0.65f, 0.65f, 1);
        okButton.setTouchable(Touchable.disabled);

        okButton.addListener(new ButtonClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                PlatformManager.instance.setBonusDay();

                uiCenter.getDailyBonusPanelInterface().hideDailyBonusPanel();

            }
        });
        okButton.setVisible(false);
        rootGroup.addActor(okButton);
    }

    void watchButtonLoad(){
        watchVideoButton = new Button1(MainAssets.watchVideo0Region);
        watchVideoButton.setPosition(240 - watchVideoButton.getWidth() / 2, 71);
        watchVideoButton.setVisible(false);
        watchVideoButton.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // The day is marked as used before the ad is requested, so it is recorded whether
                // or not the video completes.
                PlatformManager.instance.setBonusDay();

                GameData.instance.rewardVideoState = -1;
                PlatformManager.instance.showRewardedVideoAds();

                FlurryManager.insatance.outPut("newReward","dailyBonus" , "dailyBounsWatch");
            }
        });
        watchVideoButton.setVisible(false);
        rootGroup.addActor(watchVideoButton);
    }

    void chaButtonLoad(){
        chaButton = new Button0(GongyongAssets.chaRegion);
        chaButton.setPosition(421, 627);
        chaButton.addListener(new ButtonClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);


                // Closing also marks the day as used, just like OK.
                PlatformManager.instance.setBonusDay();

                uiCenter.getDailyBonusPanelInterface().hideDailyBonusPanel();
            }
        });
        rootGroup.addActor(chaButton);
    }

    @Override
    public void show() {
        isShowing = true;
        rootGroup.setVisible(true);

        // The platform's day count picks the table column; 0 falls back to the day after the last
        // saved first spin, wrapping every 7: bonusCount1 = 6 gives 0, and bonusCount1 = 2 gives
        // 3. The clamp keeps the index inside the 7-entry reward tables.
        GameData.instance.bonusCount0 = PlatformManager.instance.getBonusDayCount();
        if(GameData.instance.bonusCount0 == 0){
            GameData.instance.bonusCount0 = (GameData.instance.bonusCount0 + GameData.instance.bonusCount1 + 1) % 7;
        }
        if(GameData.instance.bonusCount0 < 0) GameData.instance.bonusCount0 = 0;
        else if(GameData.instance.bonusCount0 > 6) GameData.instance.bonusCount0 = 6;
    }

    @Override
    public void hide() {
        // Blocks input while the panel hides.
        this.setTouchable(Touchable.disabled);
        super.hide();
    }

    public void setBonusDay(){
        PlatformManager.instance.setBonusDay();
    }

    /**
     * Wrapped in a run action on watchVideoButton so the work happens when the stage next acts
     * that button.
     */
    public void rewardVideoSuccess(){
        FlurryManager.insatance.outPut("newReward","dailyBonus" , "dailyBounsWatchSuccess");
        watchVideoButton.addAction(Actions.run(new Runnable(){
            @Override
            public void run(){
                // The button fades out over 1 second, then spinCount becomes 1 and the wheel spins
                // again with the second tables; this chain keeps running after the button is
                // hidden below, because scene2d groups act on hidden children too.
                watchVideoButton.addAction(Actions.sequence(Actions.alpha(0, 1), Actions.visible(false), Actions.run(new Runnable(){
                    @Override
                    public void run(){
                        GameData.instance.spinCount = 1;
                        dailyBonusSpinSpineActor.setTouchable(Touchable.disabled);

                        startDailyBonus();
                    }
                })));
                // Clear the previous result's background and buttons straight away, before the
                // second spin starts.
                backGroup.setVisible(false);
                chaButton.addAction(Actions.sequence(Actions.alpha(0, 1), Actions.visible(false)));
                okButton.setVisible(false);
                watchVideoButton.setVisible(false);
            }
        }));
    }
}
