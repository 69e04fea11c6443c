/*
 * Builds a popup inside rootGroup lowered by 52 units. It holds a board, a logo, a text image, a
 * glow that spins forever behind a daily challenge image, and close and go buttons. The go button
 * fills DailyGameData from CalendarUtils and the DailyPrefs preferences. It resets the stored
 * dailyLength when the saved dailyToday is later than today. Then it passes 7 to the mubu spine
 * actor if today is already marked solved; otherwise it sets the daily challenge flag and passes
 * 6.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.DailyGame.DailyPrefs;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.CalendarUtils;

public class NewFeaturePanel extends Panel{
    public NewFeaturePanel(UiCenter u) {
        super(u);

        rootGroup.setY(-52);

        Image bgImage = new Image(GongyongAssets.banziRegions[1]);
        bgImage.setPosition(240 - bgImage.getWidth()/2, 288);
        rootGroup.addActor(bgImage);

        Image logoImage = new Image(GameplayAssets.newFeatureLogoRegion);
        logoImage.setPosition(240 - logoImage.getWidth() / 2, bgImage.getTop() - LOGO_DELTA);
        rootGroup.addActor(logoImage);

        Image textImage = new Image(GameplayAssets.newFeatureTextRegion);
        textImage.setPosition(57, 548);
        rootGroup.addActor(textImage);


        Image guangImage = new Image(GameplayAssets.guangRegion);
        // Origin at the image centre makes rotateBy spin it in place; forever repeats a 360-degree
        // turn every 5 seconds.
        guangImage.setOrigin(guangImage.getWidth()/2, guangImage.getHeight()/2);
        guangImage.setPosition(133, 376);
        guangImage.addAction(Actions.forever(Actions.rotateBy(360,5.0f)));
        rootGroup.addActor(guangImage);

        Image jinriImage = new Image(GameplayAssets.pauseDailyChallengeRegion);
        jinriImage.setPosition(198, 438);
        rootGroup.addActor(jinriImage);

        Button0 cross = new Button0(GongyongAssets.chaRegion);
        cross.setPosition(421,626);
        rootGroup.addActor(cross);

        cross.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getNewFeaturePanelInterface().hideNewFeaturePanel();
            }
        });

        Button1 go = new Button1(GameplayAssets.noAdsGoRegion);
        go.setPosition(140,319);
        go.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Set before any branch, so both the solved and unsolved paths carry it.
                DailyGameData.instance.isGameToDailyJiesuan = true;
                int today = CalendarUtils.getToday();
                DailyGameData.instance.today = today;
                // The saved day is read into a local for the comparison below and read again for
                // DailyGameData; -1 is returned when nothing is stored.
                int dailyToday = DailyPrefs.instance.preferences.getInteger("dailyToday",-1);
                DailyGameData.instance.dailyToday = DailyPrefs.instance.preferences.getInteger("dailyToday",-1);
                DailyGameData.instance.yesterday = CalendarUtils.getYesterady();
                // A saved day later than today clears dailyLength to 0, and the flush writes the
                // reset to storage at once.
                if( dailyToday > today){
                    DailyPrefs.instance.preferences.putInteger("dailyLength",0);
                    DailyPrefs.instance.preferences.flush();
                }
                // Solved state is keyed per day by appending today's value to dailySolved; a
                // missing key counts as unsolved.
                boolean daySolved = DailyPrefs.instance.preferences.getBoolean("dailySolved"+today,false);
                if(daySolved){
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(7);
                }else {
                    // Only the unsolved path sets this flag; the solved path leaves it unchanged.
                    DailyGameData.instance.isDailyChellenge = true;
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(6);
                }
            }
        });
        rootGroup.addActor(go);
    }
}
