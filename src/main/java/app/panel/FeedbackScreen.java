/*
 * Builds a feedback panel with a large text field, a submit button and a close button. Submit
 * reads the typed text and passes it with the current chapter to AdviceClient.sendAdvice. A
 * per-chapter preference flag means a chapter's text is sent at most once after a success. A
 * successful send shows a toast, stores the flag, and after a short delay sets status 1 and hides
 * the panel. Each show() empties the field so earlier text does not carry over.
 */
package app.panel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.UiTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.cloud.AdviceClient;
import app.context.GameContext;
import app.game.GamePreferences;
import app.game.GameState;
import app.input.WordClickListener;

public class FeedbackScreen extends BasePanel {
    public TextField feedbackField;
    public Label feedbackLabel;

    public FeedbackScreen(GameContext gameContext) {
        super(gameContext);

        Image bg = new Image(MenuTextures.banners[3]);
        // Centers the banner on a 480-wide layout: x is 240 minus half the banner's width.
        bg.setPosition(480 / 2 - bg.getWidth() / 2, 70);
        rootGroup.addActor(bg);

        Image label = new Image(UiTextures.feedbackLogo);
        label.setPosition(480 / 2 - label.getWidth() / 2, bg.getTop() - 52);
        rootGroup.addActor(label);

        Image textLabel = new Image(UiTextures.feedbackText0);
        textLabel.setPosition(68, 558);
        rootGroup.addActor(textLabel);

        TextureRegionDrawable normalRegionDrawable = new TextureRegionDrawable(MenuTextures.whiteBg);
        TextureRegionDrawable focusRegionDrawable = new TextureRegionDrawable(MenuTextures.whiteBg);
        TextureRegionDrawable selectionRegionDrawable = new TextureRegionDrawable(UiTextures.shadow);
        // Channels 255, 219 and 58 are divided by 255 to get the 0..1 floats that Color expects;
        // the field and the label share this text color.
        Color purpleColor = new Color(255f / 255f, 219f / 255f, 58f / 255f, 1f);

        final TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle(
                GameAssets.instance.mainManager.get("font/a.fnt", BitmapFont.class), purpleColor,
                normalRegionDrawable, focusRegionDrawable, selectionRegionDrawable);
        feedbackField = new TextField("", textFieldStyle);
        feedbackField.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void keyTyped(TextField textField, char c) {
            }
        });
        feedbackField.setSize(386, 339);
        feedbackField.setPosition(480 / 2 - feedbackField.getWidth() / 2, 210);
        rootGroup.addActor(feedbackField);

        Label.LabelStyle labelStyle = new Label.LabelStyle(
                GameAssets.instance.mainManager.get("font/a.fnt", BitmapFont.class), purpleColor);
        // The label wraps at 380 units and starts as three spaces, so it has a nonzero height
        // before any text is set.
        feedbackLabel = new Label("   ", labelStyle);
        feedbackLabel.setWrap(true);
        feedbackLabel.setWidth(380);
        feedbackLabel.setAlignment(Align.top | Align.left, Align.left);
        // Aligns the label's top with the field's top: y = 210 + 339 - label height.
        feedbackLabel.setPosition(50, feedbackField.getY() + feedbackField.getHeight() - feedbackLabel.getHeight());
        rootGroup.addActor(feedbackLabel);

        Actor submitBtn = new ActorGroupButton(UiTextures.submitButton);
        submitBtn.setPosition(240 - submitBtn.getWidth() / 2, 110);
        submitBtn.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Only a length of zero counts as empty, so text made only of spaces still goes on
                // to the send path; empty text sets status 2 and sends nothing.
                if (feedbackField.getText().length() == 0) {
                    game.getStatusScreen().setStatus(2);
                } else {
                    // feedback is sent only once per chapter
                    if (!GamePreferences.instance.preferences
                            .getBoolean("2feedback" + (GameState.instance.currentChapter + 1), false)) {
                        // The returned boolean alone decides what follows; on false there is no
                        // toast, no flag and the panel stays open.
                        boolean sendSucceed = AdviceClient.sendAdvice(GameState.instance.currentChapter,
                                feedbackField.getText());
                        if (sendSucceed) {
                            game.getToastScreen().showFeedbackSent();
                            // The 1.4 second delay leaves the toast on screen before the status
                            // changes and the panel hides.
                            addAction(Actions.sequence(Actions.delay(1.4f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    game.getStatusScreen().setStatus(1);
                                    game.getFeedbackScreen().hideFeedback();
                                }
                            })));
                            // The flag is stored only once sending succeeds, so a failed chapter
                            // can be retried.
                            GamePreferences.instance.preferences
                                    .putBoolean("2feedback" + (GameState.instance.currentChapter + 1), true);
                            // flush writes the flag to storage now, so it survives a restart even
                            // if the app closes during the delay.
                            GamePreferences.instance.preferences.flush();
                        }
                    }
                }
            }
        });
        rootGroup.addActor(submitBtn);

        Actor closExit = new IconButton(MenuTextures.cross);
        closExit.setPosition(420, 700);
        closExit.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Closing does the same status change and hide as a successful send, but without
                // sending or setting any flag.
                game.getStatusScreen().setStatus(1);
                game.getFeedbackScreen().hideFeedback();
            }
        });
        rootGroup.addActor(closExit);

    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so each opening starts with an empty field.
        feedbackField.setText("");
    }

}
