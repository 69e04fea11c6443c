/*
 * Shows the end-of-run screen of the mini game, with the score, three life images and two choices.
 * The continue button logs an event and asks PlatformManager for a rewarded video. The decline
 * button logs, hides this panel and then opens MiniJiesuanPanel with argument 1. show refreshes
 * the score text and restarts the delayed appearance of the decline button on every opening.
 */
package com.belririx.ui.panel.miniPanel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.belririx.assets.MiniAssets;
import com.belririx.button.Button0;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.minigame.MiniGameData;
import com.belririx.minigame.MiniGameUtil;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.ui.panel.Panel;
import com.belririx.utils.ButtonClickListener;

public class MiniFinishPanel extends Panel {
    Label finishLbl;
    /**
     * Its font is filled in by the constructor before finishLbl is created from it.
     */
    Label.LabelStyle lblStyle60 = new Label.LabelStyle();
    Button0 continueBtn;
    Image deadcontinue;
    Image deadlife[] = new Image[3];
    Image deadscore;
    Button0 deadthanks;
    public MiniFinishPanel(UiCenter uiCenterIn){
        super(uiCenterIn);
        lblStyle60.font = MiniAssets.hel_60Font;
        finishLbl = new Label("",lblStyle60);
        // A fixed 161 by 61 box keeps the centred score centred on x = 239.5 whatever width the
        // text has.
        finishLbl.setSize(161,61);
        finishLbl.setAlignment(Align.center);
        finishLbl.setPosition(159,342);
        rootGroup.addActor(finishLbl);

        continueBtn = new Button0(MiniAssets.continueBtn);
        continueBtn.setPosition(113,191);
        continueBtn.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                FlurryManager.insatance.outPut("miniGame","watchVideo","true");
                PlatformManager.instance.showRewardedVideoAds();
            }
        });
        rootGroup.addActor(continueBtn);

        deadcontinue = new Image(MiniAssets.deadcontinue);
        deadcontinue.setPosition(72,657);
        rootGroup.addActor(deadcontinue);

        deadscore = new Image(MiniAssets.deadscore);
        deadscore.setPosition(103,427);
        rootGroup.addActor(deadscore);

        deadthanks = new Button0(MiniAssets.deadthanks);
        deadthanks.setPosition(174,129);
        deadthanks.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                FlurryManager.insatance.outPut("miniGame","notWatchVideo","true");
                uiCenter.getMiniFinishPanelInterface().hideMiniFinishPanel();
                // Runs on a later act of this panel, after the hide above has already taken
                // effect.
                addAction(Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        uiCenter.getMiniJiesuanPanelInterface().showMiniJiesuanPanel(1);
                    }
                })));

            }
        });
        rootGroup.addActor(deadthanks);

        // Positions are set after the loop, placing the three images about 115 units apart on one
        // row.
        for(int i =0;i<3;i++){
            deadlife[i] = new Image(MiniAssets.deadlife);
            rootGroup.addActor(deadlife[i]);
        }
        deadlife[0].setPosition(76,524);
        deadlife[1].setPosition(192,524);
        deadlife[2].setPosition(307,524);
    }

    @Override
    public void show() {
        finishLbl.setText(MiniGameUtil.getString(MiniGameData.instance.score));
        // the decline button only appears after a short delay
        deadthanks.setVisible(false);
        deadthanks.addAction(Actions.sequence(Actions.delay(1.5f),Actions.visible(true)));
        // super.show comes last, after the label text and button state are ready.
        super.show();
    }

    @Override
    public void hide() {
        // Hides by clearing isShowing and the root group's visibility directly, without calling
        // Panel.hide.
        isShowing = false;
        rootGroup.setVisible(false);
    }
}
