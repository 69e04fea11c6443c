/*
 * Shows the mini game's pause overlay, made of two nine-patch buttons with icon images drawn over
 * them and a paused title. The left button hides this overlay and opens MiniJiesuanPanel with
 * argument 0. The right button only hides the overlay. Listeners are attached once, from the
 * constructor.
 */
package com.belririx.ui.panel.miniPanel;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.MiniAssets;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.ui.panel.Panel;
import com.belririx.utils.ButtonClickListener;

public class MiniPausePanel extends Panel {
    Image pauseBtnl;
    Image pauseBtnr;
    Image pauseBack;
    Image pauseContinue;
    Image paused;
    public MiniPausePanel(UiCenter uiCenterIn){
        super(uiCenterIn);
        // Borders of 11 units on each side around a middle of 81 by 82 give each button a size of
        // 103 by 104 units.
        NinePatch pause9 = new NinePatch(MiniAssets.pausebtn,11,11,11,11);
        pause9.setMiddleWidth(81);
        pause9.setMiddleHeight(82);
        // The same NinePatch instance backs both button images.
        pauseBtnl = new Image(pause9);
        pauseBtnl.setPosition(110,395);
        rootGroup.addActor(pauseBtnl);

        pauseBtnr = new Image(pause9);
        pauseBtnr.setPosition(267,395);
        rootGroup.addActor(pauseBtnr);
        pauseBack = new Image(MiniAssets.pauseback);
        pauseBack.setPosition(129,426);
        rootGroup.addActor(pauseBack);
        pauseContinue = new Image(MiniAssets.pausecontinue);
        pauseContinue.setPosition(306,426);
        rootGroup.addActor(pauseContinue);
        paused = new Image(MiniAssets.paused);
        paused.setPosition(158,548);
        rootGroup.addActor(paused);
        setInputControl();
    }

    /**
     * Adds listeners each time it runs, so calling it a second time would make each click act
     * twice.
     */
    public void setInputControl() {
        // the icons sit on top of the buttons, so let clicks pass through to them
        pauseBack.setTouchable(Touchable.disabled);
        pauseContinue.setTouchable(Touchable.disabled);
        pauseBtnl.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The pause overlay is hidden before the result panel is shown.
                uiCenter.getMiniPausePanelInterface().hideMiniPausePanel();
                uiCenter.getMiniJiesuanPanelInterface().showMiniJiesuanPanel(0);
            }
        });
        pauseBtnr.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getMiniPausePanelInterface().hideMiniPausePanel();
            }
        });

    }

    @Override
    public void hide() {
        // Hides directly by clearing isShowing and the root group's visibility, without calling
        // Panel.hide.
        isShowing = false;
        rootGroup.setVisible(false);
    }
}
