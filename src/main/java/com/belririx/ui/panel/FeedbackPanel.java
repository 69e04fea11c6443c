/*
 * Builds a like/dislike prompt for the current level. Like shows toast 1 and hides the panel.
 * Dislike hides it and, 0.5 s later, opens Feedback2Panel for written feedback. Both buttons log a
 * Flurry event at most once per level, guarded by a "feedback<level>" preference that is set and
 * flushed right after logging. The close button only hides the panel.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.FlurryManager;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class FeedbackPanel extends Panel {

    public FeedbackPanel(UiCenter uiCenter) {
        super(uiCenter);

        Image word_container = new Image(GongyongAssets.banziRegions[0]);
        // 240 is half the 480 layout width, so this centres the background.
        word_container.setPosition(240 - word_container.getWidth()/2 , 333);
        rootGroup.addActor(word_container);

        Image logoImage = new Image(GameplayAssets.feedbackLogoRegion);
        logoImage.setPosition(480.0f / 2.0f - logoImage.getWidth() / 2.0f , word_container.getTop() - 52);
        rootGroup.addActor(logoImage);

        Image textImage = new Image(GameplayAssets.feedbackTextRegion);
        textImage.setPosition(91 , 470);
        rootGroup.addActor(textImage);

        Button1 goodButton = new Button1(GameplayAssets.feedbackLikeRegion);
        // The like button sits on the right at x 245, and dislike sits on the left at x 34.
        goodButton.setPosition(245 , 362);
        goodButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The toast and hide run on every click; only the Flurry logging below is limited
                // by the flag.
                uiCenter.getToastInterface().showToast(1);
                uiCenter.getFeedbackPanelInterface().hideFeedbackPanel();

                // The level number is gameIs + 1, and like and dislike share this key. Once either
                // has been logged, neither logs again for that level.
                if(!Prefs.instance.preferences.getBoolean("feedback" + (GameData.instance.gameIs + 1 ) , false)) {
                    FlurryManager.insatance.outPut("feedback" , "feedback_like" , "level" + (GameData.instance.gameIs + 1 ) , GameData.instance.gameIs + 1);
                    Prefs.instance.preferences.putBoolean("feedback" + (GameData.instance.gameIs + 1 ) , true);
                    Prefs.instance.preferences.flush();
                }
            }
        });
        rootGroup.addActor(goodButton);

        Button1 badButton = new Button1(GameplayAssets.feedbackDislikeRegion);
        badButton.setPosition(34 , 362);
        badButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(!Prefs.instance.preferences.getBoolean("feedback" + (GameData.instance.gameIs + 1) , false)) {
                    FlurryManager.insatance.outPut("feedback" , "feedback_dislike" , "level" + (GameData.instance.gameIs + 1 ), GameData.instance.gameIs + 1);
                    Prefs.instance.preferences.putBoolean("feedback" + (GameData.instance.gameIs + 1) , true);
                    Prefs.instance.preferences.flush();
                }

                // The written form opens whether or not the flag was already set, 0.5 s after the
                // hide, through an action queued on this panel.
                uiCenter.getFeedbackPanelInterface().hideFeedbackPanel();
                addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {

                    @Override
                    public void run() {

                        uiCenter.getFeedback2PanelInterface().showFeedback2Panel();

                    }
                })));

            }
        });
        rootGroup.addActor(badButton);

        Button0 chaButton = new Button0(GongyongAssets.chaRegion);
        chaButton.setPosition(421, 546);
        chaButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getFeedbackPanelInterface().hideFeedbackPanel();
            }
        });
        rootGroup.addActor(chaButton);

    }
}
