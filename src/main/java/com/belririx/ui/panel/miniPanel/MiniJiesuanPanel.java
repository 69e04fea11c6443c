/*
 * Builds the mini game's result screen: a full-viewport background with decorations, a result
 * panel, restart and quit buttons and five labels. Each time it opens, show fills the labels from
 * MiniGameData and MiniGamePrefs with the score, the play time as mm:ss, the words as levelCount
 * minus one, the best score, and half the score as gold. It tints score and best when isHighScore
 * is set. Restart asks the interface for a new mini game and then hides this panel. Quit clears
 * the daily challenge flag, sets gameIs to levelSolved and calls updateMubuSpineActor(1).
 */
package com.belririx.ui.panel.miniPanel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MiniAssets;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.minigame.MiniGameData;
import com.belririx.minigame.MiniGamePrefs;
import com.belririx.minigame.MiniGameUtil;
import com.belririx.spineActor.StaticSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.ui.panel.Panel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class MiniJiesuanPanel extends Panel {

    Image jsTiao;
    Image jsFlower;
    Image jsLeaf;
    Image jsPanel;
    Image jsPanelText;
    Image jsGold;
    Button1 jsRestart;
    Button1 jsQuit;
    Image jsGameover;

    Label scoreLbl, timeLbl, wordsLbl, bestLbl, goldLbl;
    Image jsBg;
    public MiniJiesuanPanel(UiCenter uiCenterIn){
        super(uiCenterIn);
        jsBg = new Image(GongyongAssets.zhuobuRegion);
        // The background and the strip take their bounds from KeepAspectRatioViewport's static
        // fields, so the viewport must be sized before this panel is constructed.
        jsBg.setSize(KeepAspectRatioViewport.width,KeepAspectRatioViewport.height);
        jsBg.setPosition(KeepAspectRatioViewport.x,KeepAspectRatioViewport.y);
        rootGroup.addActor(jsBg);

        jsTiao = new Image(GongyongAssets.tiao);
        jsTiao.setWidth(KeepAspectRatioViewport.width);
        jsTiao.setPosition(KeepAspectRatioViewport.x,KeepAspectRatioViewport.y);
        rootGroup.addActor(jsTiao);

        jsFlower = new Image(GongyongAssets.flower);
        // Pins the flower to the top-left corner, with y equal to the viewport top minus the image
        // height.
        jsFlower.setPosition(KeepAspectRatioViewport.x,KeepAspectRatioViewport.top - jsFlower.getHeight());
        rootGroup.addActor(jsFlower);

        StaticSpineActor zhiwu1 = new StaticSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/jiemian/zhiwu1.json", SkeletonData.class));
        // Both plants sit 800 units below the viewport top, one at the left edge and one with its
        // x 480 units left of the right edge.
        zhiwu1.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top- 800);
        zhiwu1.updateAnimation("animation2");
        rootGroup.addActor(zhiwu1);
        StaticSpineActor zhiwu2 = new StaticSpineActor(Assets.instances.skeletonRenderer,Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/jiemian/zhiwu2.json",SkeletonData.class));
        zhiwu2.setPosition(KeepAspectRatioViewport.right-480,KeepAspectRatioViewport.top-800);
        zhiwu2.updateAnimation("animation2");
        rootGroup.addActor(zhiwu2);

        jsPanel = new Image(MiniAssets.jspanel);
        jsPanel.setPosition(20,186);
        rootGroup.addActor(jsPanel);

        jsPanelText = new Image(MiniAssets.jspaneltext);
        jsPanelText.setPosition(64,323);
        rootGroup.addActor(jsPanelText);

        jsGold = new Image(MiniAssets.jsgold);
        jsGold.setPosition(152,258);
        rootGroup.addActor(jsGold);

        jsRestart = new Button1(MiniAssets.jsrestart);
        // Centres the button vertically between the top of the strip and the bottom of jsPanel (y
        // = 186). With a strip top of 100 and a button 60 high, y = (100 + 186) / 2 - 30 = 113.
        jsRestart.setPosition(28,(jsTiao.getTop()+jsPanel.getY())/2 - jsRestart.getHeight()/2);
        rootGroup.addActor(jsRestart);
        jsRestart.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A new game is requested before the panel hides itself.
                uiCenter.getMiniJiesuanPanelInterface().miniGameNewGame();
                uiCenter.getMiniJiesuanPanelInterface().hideMiniJiesuanPanel();
            }
        });

        jsQuit = new Button1(MiniAssets.jsquit);
        // Quit shares the restart button's row.
        jsQuit.setPosition(252,jsRestart.getY());
        rootGroup.addActor(jsQuit);
        jsQuit.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameData.instance.isDailyChallenge = false;
                GameData.instance.gameIs = GameData.instance.levelSolved;
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
            }
        });

        jsGameover = new Image(MiniAssets.jsgameover);
        // Centres the game-over image between the flower's bottom and jsPanel's top, then lifts it
        // 40 units.
        jsGameover.setPosition(76,(jsFlower.getY()+jsPanel.getTop())/2 - jsGameover.getHeight()/2 + 40);
        rootGroup.addActor(jsGameover);


        // These styles are declared below the constructor, but field initialisers run before the
        // constructor body, so they already exist here.
        goldLblStyle.font = MiniAssets.heljs_36Font;
        scoreLblStyle.font = MiniAssets.hel_36Font;
        js18LblStyle.font = MiniAssets.heljs_18Font;

        scoreLbl = new Label("",scoreLblStyle);
        scoreLbl.setPosition(198,547);
        scoreLbl.setSize(83,40);
        scoreLbl.setAlignment(Align.center);
        rootGroup.addActor(scoreLbl);
        timeLbl = new Label("",js18LblStyle);
        timeLbl.setPosition(314,481);
        timeLbl.setSize(100,22);
        // The first argument aligns the text inside the label and the second aligns its lines;
        // right alignment makes the numbers end at x = 414.
        timeLbl.setAlignment(Align.right,Align.center);
        rootGroup.addActor(timeLbl);
        wordsLbl = new Label("",js18LblStyle);
        wordsLbl.setPosition(314,446);
        wordsLbl.setSize(100,22);
        wordsLbl.setAlignment(Align.right,Align.center);
        rootGroup.addActor(wordsLbl);
        bestLbl = new Label("",js18LblStyle);
        bestLbl.setPosition(314,412);
        bestLbl.setSize(100,22);
        bestLbl.setAlignment(Align.right,Align.center);
        rootGroup.addActor(bestLbl);
        goldLbl = new Label("",goldLblStyle);
        goldLbl.setPosition(260,298);
        goldLbl.setSize(150,35);
        goldLbl.setAlignment(Align.left,Align.center);
        rootGroup.addActor(goldLbl);
    }
    Label.LabelStyle goldLblStyle = new Label.LabelStyle();
    Label.LabelStyle scoreLblStyle = new Label.LabelStyle();
    Label.LabelStyle js18LblStyle = new Label.LabelStyle();

    @Override
    public void show() {
        // Both colour branches run on every showing, so a later showing without a record returns
        // these labels to white.
        if(MiniGameData.instance.isHighScore){
            scoreLbl.setColor(0.627451f,0.90588236f,0.13333334f,1);
            bestLbl.setColor(0.627451f,0.90588236f,0.13333334f,1);
        }
        else{
            scoreLbl.setColor(1,1,1,1);
            bestLbl.setColor(1,1,1,1);
        }
        scoreLbl.setText(MiniGameUtil.getString(MiniGameData.instance.score));

        // gameTime is in seconds, shown as mm:ss
        int mins = (int) MiniGameData.instance.gameTime;
        int minsInt = mins/60;
        int minsSec = mins % 60;
        String minsString;
        if(minsInt < 10)minsString = "0" + minsInt;
        else minsString = Integer.toString(minsInt);
        String secString;
        if(minsSec <10) secString = "0" +minsSec;
        else secString = Integer.toString(minsSec);
        timeLbl.setText(minsString+":"+secString);

        // levelCount is reduced by one for the words figure, so a levelCount of 1 shows 0.
        wordsLbl.setText(MiniGameUtil.getString(MiniGameData.instance.levelCount-1));

        bestLbl.setText(MiniGameUtil.getString(MiniGamePrefs.instance.getScore()));

        goldLbl.setText(MiniGameUtil.getString(MiniGameData.instance.score / 2));

        isShowing = true;
        // Drops any actions still pending on the panel before it becomes visible.
        clearActions();
        rootGroup.setVisible(true);
    }


    @Override
    public void hide() {
        isShowing = false;
        // Hiding clears the flag and actions and hides the root group.
        clearActions();
        rootGroup.setVisible(false);
    }
}
