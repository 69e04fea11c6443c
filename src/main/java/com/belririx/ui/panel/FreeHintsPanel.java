/*
 * Builds a panel offering hints for watching a rewarded video, with a rotating light behind the
 * artwork and a "no reminder" toggle. Watch checks with PlatformManager whether a video is ready.
 * If not, it shows toast 7; otherwise it sets GameData.rewardVideoState to 0 and starts the ad.
 * The toggle is a pair of buttons at one spot: setNoRemider shows one, hides the other and stores
 * the choice in GameData.isNoRemider. show() turns the toggle on only on the very first show,
 * tracked by a preference, and act() spins the light while the panel is showing.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class FreeHintsPanel extends Panel {

    /**
     * Degrees per second the light turns; at 80, one full turn takes 4.5 s.
     */
    float speed = 80;
    /**
     * The current angle is kept in the range (-360, 0] by act().
     */
    float rotation = 0;
    Image freeHintsGuangImage;
    Button0 yesButton;
    Button0 noButton;

    public FreeHintsPanel(UiCenter uiCenter) {
        super(uiCenter);

        // The whole group is moved down by 52, so every position below is drawn 52 units lower
        // than written.
        rootGroup.setY(-52);

        Image childBianziImage = new Image(GongyongAssets.banziRegions[1]);
        childBianziImage.setPosition(480.0f / 2.0f - childBianziImage.getWidth() / 2.0f , 288);
        rootGroup.addActor(childBianziImage);

        Image logoImage = new Image(GongyongAssets.freeHintsLogoRegion);
        logoImage.setPosition(480.0f / 2.0f - logoImage.getWidth() / 2.0f , childBianziImage.getTop() - 52);
        rootGroup.addActor(logoImage);

        Image textImage = new Image(GongyongAssets.freeHintsTextRegion);
        textImage.setPosition(69 , 546);
        rootGroup.addActor(textImage);

        freeHintsGuangImage = new Image(GongyongAssets.freeHintsGuangRegion);
        freeHintsGuangImage.setPosition(52 , 387);
        // Setting the origin at the image centre makes setRotation spin the light about its middle
        // instead of its bottom-left corner.
        freeHintsGuangImage.setOrigin(freeHintsGuangImage.getWidth() / 2f, freeHintsGuangImage.getHeight() / 2f);
        rootGroup.addActor(freeHintsGuangImage);

        Image turImage = new Image(GongyongAssets.freeHintsTuRegion);
        // The artwork uses the light's position and is added after it, so it draws on top of the
        // spinning light.
        turImage.setPosition(52 , 387);
        rootGroup.addActor(turImage);

        Image hints40Image = new Image(GongyongAssets.freeHints40Region);
        hints40Image.setPosition(120, 427);
        rootGroup.addActor(hints40Image);

        Button0 angPanelChaButton = new Button0(GongyongAssets.chaRegion);
        angPanelChaButton.setPosition(420 + 1, 700 - 74);
        rootGroup.addActor(angPanelChaButton);
        angPanelChaButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getFreeHintsPanelInterface().hideFreeHintsPanel();
                FlurryManager.insatance.outPut("freeHints", "cha", "cha");
            }
        });

        Button1 watchButton = new Button1(GongyongAssets.freeWatchRegion);
        watchButton.setPosition(140, 340);
        rootGroup.addActor(watchButton);
        watchButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(!PlatformManager.instance.isRewaedVideoReady()) {
                    uiCenter.getToastInterface().showToast(7);
                }
                else
                {
                    FlurryManager.insatance.outPut("freeHints", "watch", "watch");
                    // The state is set to 0 before showRewardedVideoAds is called, so it already
                    // holds 0 when the ad starts.
                    GameData.instance.rewardVideoState = 0;
                    PlatformManager.instance.showRewardedVideoAds();
                }
            }
        });

        Image noRemiderImage = new Image(GongyongAssets.noRemiderRegion);
        noRemiderImage.setPosition(156, 316);
        rootGroup.addActor(noRemiderImage);

        // Yes is visible when the no-reminder setting is on, and clicking it turns the setting
        // off. It starts hidden, so until setNoRemider runs, the visible no button shows the
        // setting as off.
        yesButton = new Button0(GongyongAssets.noRemiderYesRegion);
        yesButton.setPosition(108, 314);
        yesButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                setNoRemider(false);
            }
        });
        yesButton.setVisible(false);
        rootGroup.addActor(yesButton);

        noButton = new Button0(GongyongAssets.noRemiderNoRegion);
        noButton.setPosition(yesButton.getX(), yesButton.getY());
        noButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                setNoRemider(true);
            }
        });
        rootGroup.addActor(noButton);
    }

    /**
     * Keeps both buttons and GameData in step. Exactly one button is visible, and that button's
     * click flips the value.
     */
    public void setNoRemider(boolean isNoRemider)
    {
        yesButton.setVisible(isNoRemider);
        noButton.setVisible(!isNoRemider);
        GameData.instance.isNoRemider = isNoRemider;
    }

    @Override
    public void show() {
        super.show();

        // The default of true marks the first show ever. The flag is stored and flushed before the
        // toggle is turned on, so later shows leave the toggle as it is.
        if(Prefs.instance.preferences.getBoolean("freeHintsPanelFirstShow" , true)){
            Prefs.instance.preferences.putBoolean("freeHintsPanelFirstShow" , false);
            Prefs.instance.preferences.flush();

            setNoRemider(true);
        }

        // This event is logged on every show, not only the first.
        FlurryManager.insatance.outPut("freeHints" , "show" , "show");
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // isShowing comes from Panel. When it is false the angle is held, so the spin resumes from
        // the same angle.
        if(isShowing)
        {
            // For example, rotation -355 with delta 0.1 becomes -363, which is then wrapped to -3.
            rotation -= delta * speed;
            if(rotation < -360)
            {
                rotation += 360;
            }
            freeHintsGuangImage.setRotation(rotation);
        }
    }
}
