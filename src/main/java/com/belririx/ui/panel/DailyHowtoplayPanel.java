/*
 * Shows a two-page daily-challenge tutorial that the player pages through with arrow images or a
 * horizontal swipe. goLeft and goRight share howtoplayState, which alone decides the visible page
 * group, which arrows show and where the indicator dot sits. The close button asks UiCenter to
 * hide the panel.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.belririx.assets.BaseAssets;
import com.belririx.assets.DailyChallengeAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.spineActor.JiantouSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class DailyHowtoplayPanel extends Panel {
    public static final int STEP = 2;

    JiantouSpineActor jiantouSpineActor;
    Image  rightImage;
    Image leftImage;
    Group mainGroup;
    Group[] mainGroups;
    Image howtoplayYuanImage;
    int howtoplayState;
    float mainGroupDelta;

    public DailyHowtoplayPanel(UiCenter uiCenter) {
        super(uiCenter);

        // Shifts the whole panel down 52 units; every position set below is relative to this.
        rootGroup.setY(-52);

        Image bg = new Image(GongyongAssets.banziRegions[2]);
        bg.setPosition(240 - bg.getWidth() / 2, 205);
        rootGroup.addActor(bg);

        Image logo = new Image(BaseAssets.howtoplayLogoRegion);
        logo.setPosition(240 - logo.getWidth() / 2, bg.getTop() - 52);
        rootGroup.addActor(logo);


        mainGroup = new Group();
        // Image offsets for page i; only the first STEP entries are read.
        float[] xs = {42, 59, 51, 60, 77};
        float[] ys = {284, 281, 283, 281, 281};
        mainGroups = new Group[STEP];
        for(int i = 0; i < STEP; i++) {
            mainGroups[i] = new Group();

            mainGroups[i].setPosition(0, 0);

            Image image = new Image(DailyChallengeAssets.yindaoTuRegions[i]);
            image.setPosition(xs[i], ys[i]);
            mainGroups[i].addActor(image);
            // Only the first page starts visible.
            mainGroups[i].setVisible(i == 0);
            mainGroup.addActor(mainGroups[i]);
        }
        rootGroup.addActor(mainGroup);

        TextureRegion leftJiantouRegion = new TextureRegion(BaseAssets.howtoplayJiantouRegion);
        leftJiantouRegion.flip(true, false);
        leftImage = new Image(leftJiantouRegion);
        leftImage.setPosition(10, 454);
        // The left arrow starts hidden because page 0 has no earlier page.
        leftImage.setVisible(false);
        rootGroup.addActor(leftImage);
        leftImage.addListener(new ButtonClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                goLeft();
            }
        });

        rightImage = new Image(BaseAssets.howtoplayJiantouRegion);
        rightImage.setPosition(480 - rightImage.getWidth() - 10, 454);
        rootGroup.addActor(rightImage);
        rightImage.addListener(new ButtonClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                goRight();
            }
        });

        mainGroup.addListener(new ActorGestureListener(){
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button){
                // Reset the swipe total on each new touch, which also clears the blocking value
                // set after a page turn.
                mainGroupDelta = 0;
                super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void pan (InputEvent event, float x, float y, float deltaX, float deltaY) {
                super.pan(event, x, y, deltaX, deltaY);

                // Add up the horizontal drag; once the total reaches 5 units one page turns,
                // dragging right (positive) going back and dragging left going forward. Example:
                // drags of 3 then 4 give 7, so goLeft runs.
                mainGroupDelta += deltaX;
                if(Math.abs(mainGroupDelta) >= 5 && Math.abs(mainGroupDelta) <= 480){
                    if(mainGroupDelta > 5){
                        goLeft();
                    } else {
                        goRight();
                    }
                    // Block further page turns until the next touch down
                    mainGroupDelta = -123456789;
                }
            }
        });

        // Draws one dot per page, at i = -1 and 1, which puts the dot centres at x = 252.5 and
        // 227.5.
        for(int i = -1; i <= 2; i += STEP) {
            Image yuanDi = new Image(BaseAssets.howtoplayYuanDiRegion);
            yuanDi.setPosition(240 - i * 25 / 2f - yuanDi.getWidth() / 2, 235);
            rootGroup.addActor(yuanDi);
        }

        howtoplayState = 0;
        howtoplayYuanImage = new Image(BaseAssets.howtoplayYuanRegion);
        // The indicator starts on the 227.5 dot, the one used for page 0.
        howtoplayYuanImage.setPosition(227.5f - howtoplayYuanImage.getWidth() / 2, 233.5f);
        rootGroup.addActor(howtoplayYuanImage);

        //cha
        Button0 chaButton = new Button0(GongyongAssets.chaRegion);
        chaButton.setPosition(421, 627);
        rootGroup.addActor(chaButton);
        chaButton.addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y){
                super.clicked(event, x, y);

                uiCenter.getDailyHowtoplayPanelInterface().hideDailyHowtoplayPanel();
            }
        });
    }

    /**
     * Moves one page back; the indicator x works out to 227.5 on page 0 and 252.5 on page 1,
     * matching the dots drawn in the constructor.
     */
    void goLeft(){
        // Already on the first page, so there is nothing to do.
        if(howtoplayState == 0) return;

        howtoplayState--;

        rightImage.setVisible(true);

        if(howtoplayState == 0){
            leftImage.setVisible(false);
        }

        //设置页面显示
        for(int j = 0; j < STEP; j++)
            mainGroups[j].setVisible(j == howtoplayState);

        //指示
        howtoplayYuanImage.setX(240 - (howtoplayState != 0 ? -1 : 1) * 12.5f - howtoplayYuanImage.getWidth() / 2);
    }

    /**
     * Moves one page forward; the guard at 1 is the last page index for STEP = 2, and the right
     * arrow hides on reaching it.
     */
    void goRight(){
        if(howtoplayState >= 1) return;

        leftImage.setVisible(true);

        howtoplayState++;

        if(howtoplayState == 1){
            rightImage.setVisible(false);
        }

        //设置页面显示
        for(int j = 0; j < STEP; j++)
            mainGroups[j].setVisible(j == howtoplayState);

        //指示
        howtoplayYuanImage.setX(240 - (howtoplayState != 0 ? -1 : 1) * 12.5f - howtoplayYuanImage.getWidth() / 2);
    }
}
