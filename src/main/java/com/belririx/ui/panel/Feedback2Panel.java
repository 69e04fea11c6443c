/*
 * Builds a free-text feedback form with a TextField, a wrapping label, a submit button and a close
 * button, styled with one font and a yellow colour. Submit shows toast 2 for empty text. Otherwise
 * it uploads the text once per level, guarded by a "2feedback<level>" preference. After a
 * successful upload it shows the feedback quan panel, stores the flag, and 1.4 s later shows toast
 * 1 and hides itself. show() clears the field each time the panel opens.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.aws.S3Utils;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class Feedback2Panel extends Panel {

    /**
     * The field is kept so that show() can clear it and the submit handler can read it.
     */
    TextField textField;
    Label feedbackLabel;

    public Feedback2Panel(UiCenter uiCenter) {
        super(uiCenter);

        Image childBianziImage = new Image(GongyongAssets.banziRegions[3]);
        childBianziImage.setPosition(480f / 2f - childBianziImage.getWidth() / 2f , 70);
        rootGroup.addActor(childBianziImage);

        Image logoImage = new Image(GameplayAssets.feedbackLogoRegion);
        logoImage.setPosition(480.0f / 2.0f - logoImage.getWidth() / 2.0f , childBianziImage.getTop() - 52);
        rootGroup.addActor(logoImage);

        Image textImage = new Image(GameplayAssets.feedbackText0Region);
        textImage.setPosition(68 , 558);
        rootGroup.addActor(textImage);

        TextureRegionDrawable cursorDrawable = new TextureRegionDrawable(GongyongAssets.baidiRegion);
        TextureRegionDrawable selectionDrawable = new TextureRegionDrawable(GongyongAssets.baidiRegion);
        TextureRegionDrawable textbgDrawable = new TextureRegionDrawable(GameplayAssets.shadowRegion);

        BitmapFont bitmapFont = Assets.instances.assetManager.get("font/a.fnt" , BitmapFont.class);
        // RGB 255, 219, 58 is divided by 255 into the 0 to 1 range that libGDX Color uses. The
        // same colour is used for the field and the label.
        Color textButtonColor = new Color(255.0f / 255.0f ,  219.0f / 255.0f , 58.0f / 255.0f , 1f);
        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle(bitmapFont , textButtonColor, cursorDrawable, selectionDrawable,textbgDrawable);

        textField = new TextField("" , textFieldStyle);

        textField.setTextFieldListener(new TextField.TextFieldListener() {

            @Override
            public void keyTyped(TextField textField, char key) {

            }
        });
        // The field is 386 by 339. Centred, its x is 240 - 193 = 47, and it spans y 210 to 549.
        textField.setSize(393 - 7, 342 -3);
        textField.setPosition(480.0f/2f - textField.getWidth()/2f, 210);

        rootGroup.addActor(textField);

        Label.LabelStyle feedbackLabelStyle = new Label.LabelStyle(Assets.instances.assetManager.get("font/a.fnt" , BitmapFont.class) , textButtonColor);
        feedbackLabel = new Label("   " , feedbackLabelStyle);
        feedbackLabel.setWrap(true);
        feedbackLabel.setWidth(380);
        feedbackLabel.setAlignment(Align.top | Align.left , Align.left);
        // Sets the label's y so its top meets the field's top, at 210 + 339 = 549, by subtracting
        // the label's own height.
        feedbackLabel.setPosition(50 , textField.getY() + textField.getHeight() - feedbackLabel.getHeight());
        rootGroup.addActor(feedbackLabel);

        Button1 submitButton = new Button1(GameplayAssets.submitRegion);
        submitButton.setPosition(480.0f / 2.0f - submitButton.getWidth() / 2.0f , 110);
        submitButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Empty text gives toast 2 and returns early, so nothing is uploaded and the flag
                // stays unset.
                if(textField.getText().length() == 0)
                {
                    uiCenter.getToastInterface().showToast(2);
                    return;
                }

                // The key uses gameIs + 1, so gameIs 4 gives "2feedback5". If that flag is already
                // set, the click does nothing at all and shows no toast.
                if(!Prefs.instance.preferences.getBoolean("2feedback" + (GameData.instance.gameIs + 1 ) , false)) {
                    // writeToS3 returns a boolean. On false no flag is stored and the panel stays
                    // open.
                    if (S3Utils.writeToS3(GameData.instance.gameIs, textField.getText())) {
                        uiCenter.getQuanPanelInterface().showFeedbackQuanPanel();
                        // The 1.4 s delay lets the quan panel be seen before the toast and the
                        // hide.
                        addAction(Actions.sequence(Actions.delay(1.4f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                uiCenter.getToastInterface().showToast(1);
                                uiCenter.getFeedback2PanelInterface().hideFeedback2Panel();
                            }
                        })));
                        // The flag is set only once the upload succeeds, so a failed send can be
                        // retried for that level.
                        Prefs.instance.preferences.putBoolean("2feedback" + (GameData.instance.gameIs + 1 ) , true);
                        // The flush writes the flag to storage right away, rather than waiting for
                        // a later flush.
                        Prefs.instance.preferences.flush();
                    }
                }
            }
        });
        rootGroup.addActor(submitButton);

        Button0 angPanelChaButton = new Button0(GongyongAssets.chaRegion);
        angPanelChaButton.setPosition(420, 700);
        angPanelChaButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Closing the form shows the same toast 1 as a successful send.
                uiCenter.getToastInterface().showToast(1);
                uiCenter.getFeedback2PanelInterface().hideFeedback2Panel();
            }
        });
        rootGroup.addActor(angPanelChaButton);
    }

    @Override
    public void show() {
        super.show();
        // The text is cleared after super.show(), so each opening starts with an empty field.
        textField.setText("");
    }
}
