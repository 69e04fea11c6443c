/*
 * Shows a one-time reward panel made of static artwork, a claim button, a close button and a spine
 * animation that appears once the reward has been taken. Claiming sets
 * GameData.instance.isNewVersionRewarded, persists it through PrefsManager, logs an event, sets
 * GameData.instance.coinBuffer to 200, switches the panel to its claimed look and closes it half a
 * second later. updateState is the one place that maps the reward flag onto the claim button, the
 * disabled image and the spine actor's visibility. show calls it with no delay, so a reopened
 * panel matches the stored flag.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MainAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.data.PrefsManager;
import com.belririx.managers.FlurryManager;
import com.belririx.spineActor.ZhangSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class WhatNewPanel extends Panel {
    ZhangSpineActor zhangSpineActor;
    Button1 claimButton;
    Image disImage;
    public WhatNewPanel(UiCenter uiCenterIn) {
        super(uiCenterIn);
        Image redImage = new Image(GongyongAssets.banziRegions[3]);
        // Centres the image on x = 240; an image 400 wide lands at x = 40.
        redImage.setPosition(240-redImage.getWidth()/2,69);
        rootGroup.addActor(redImage);

        Image newLogoImage = new Image(MainAssets.whatnewLogoRegion);
        // Places the logo's bottom edge 52 units below the top of the red banner image.
        newLogoImage.setPosition(240-newLogoImage.getWidth()/2,redImage.getTop()-52);
        rootGroup.addActor(newLogoImage);

        Image newvalueImage = new Image(MainAssets.whatnewValueRegion);
        newvalueImage.setPosition(55,320);
        rootGroup.addActor(newvalueImage);

        // Parallel arrays indexed like MainAssets.whatnewRegions: entry i positions region i, so
        // region 0 sits at (26, 569); both arrays need at least five entries for the loop below.
        float xs[] = {26,24,419,434,409};
        float ys[] = {569,236,594,496,117};

        for(int i=0;i<5;i++){
            Image newImage = new Image(MainAssets.whatnewRegions[i]);
            newImage.setPosition(xs[i],ys[i]);
            rootGroup.addActor(newImage);
        }

        claimButton = new Button1(MainAssets.claimRegion);
        claimButton.setPosition(143,110);
        // The disabled-look image shares the claim button's position and is added first, so the
        // button draws over it until updateState hides the button.
        disImage = new Image(MainAssets.claimRegion1);
        disImage.setPosition(143,110);
        rootGroup.addActor(disImage);
        claimButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameData.instance.isNewVersionRewarded = true;
                PrefsManager.instance.putBoolean("isNewVersionRewarded",true,true);
                FlurryManager.insatance.outPut("whatnew","whatnew","version63");
                // Assigns rather than adds, so any value already in coinBuffer is replaced by 200.
                GameData.instance.coinBuffer = 200;
                // The one-second delay keeps the claim button on screen briefly before it is
                // swapped for the disabled image.
                updateState(1);
                // Queued on the panel, so the animation starts on a later act of the panel rather
                // than inside the click handler.
                addAction(Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        zhangSpineActor.updateAnimation();
                    }
                })));
                // Closing is timed on the claim button's own actions and fires 0.5 seconds after
                // the click.
                claimButton.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        uiCenter.getWhatnewPanelInterface().hideWhatNewPanel();
                    }
                })));
            }
        });
        rootGroup.addActor(claimButton);

        Button0 chaButton = new Button0(GongyongAssets.chaRegion);
        chaButton.setPosition(420,700);
        chaButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getWhatnewPanelInterface().hideWhatNewPanel();
            }
        });
        rootGroup.addActor(chaButton);
        Image text = new Image(MainAssets.whatnewTextRegion);
        text.setPosition(51,450);
        rootGroup.addActor(text);

        // AssetManager.get throws if this skeleton has not been loaded, so the panel must be built
        // after asset loading finishes.
        zhangSpineActor = new ZhangSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/zhang/red.json", SkeletonData.class));
        zhangSpineActor.setPosition(-18,14);
        rootGroup.addActor(zhangSpineActor);
        zhangSpineActor.setVisible(false);

    }

    @Override
    public void show() {
        super.show();
        updateState(0);
    }

    /**
     * delay only affects the claimed branch, where the claim button hides and the disabled image
     * shows after that many seconds. The unclaimed branch resets everything at once, including
     * full alpha on the button. Touch is switched immediately in both branches.
     */
    public void updateState(float delay) {
        if(GameData.instance.isNewVersionRewarded){
            isCoinGroupFront = false;
            claimButton.setTouchable(Touchable.disabled);
            claimButton.addAction(Actions.sequence(Actions.delay(delay),Actions.visible(false)));
            disImage.addAction(Actions.sequence(Actions.delay(delay),Actions.visible(true)));
            zhangSpineActor.setVisible(true);
        }
        else{
            isCoinGroupFront = true;
            claimButton.setTouchable(Touchable.enabled);
            claimButton.setColor(1,1,1,1);
            claimButton.setVisible(true);
            disImage.setVisible(false);
            zhangSpineActor.setVisible(false);
        }
    }

    @Override
    public void hide() {
        super.hide();
    }
}
