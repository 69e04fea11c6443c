/*
 * Wide-theme banner made of four alternative frames, a stretchable body and a label, all acted and
 * drawn by this actor. setText reveals every part, sizes the frames and body to the label and
 * centres them on x 240 with frame 3 showing. setFrame keeps only the chosen frame, and the base
 * class hides the whole banner half a second later.
 */
package ui.banner;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.LevelRegions;
import app.layout.ViewportScaler;
import app.screen.LevelScreen;
import com.belririx.newLabel.YulanNewLabel;

public class BannerWide extends BannerBase {
    public Image[] frames = new Image[4];
    public Image body;

    public YulanNewLabel label;

    public BannerWide() {
        for (int i = 0; i < 4; i++) {
            NinePatch np = new NinePatch(LevelRegions.previewFrames[i], 20, 20, 0, 0);
            frames[i] = new Image(np);
        }
        NinePatch np = new NinePatch(LevelRegions.yulanKuang, 20, 20, 0, 0);
        body = new Image(np);

        label = new YulanNewLabel("", LevelRegions.lowerLetterFrames, 3);

        // Unlike the medium theme, topOffset is not floored, the threshold is 840 and 20 px more
        // is added: viewHeight 900 gives 480 - 130 + 30 + 20, which is 400 above offsetY plus
        // topOffset.
        baseY = ViewportScaler.offsetY
                + LevelScreen.topOffset + 480f
                - 130f
                + Math.max((ViewportScaler.viewHeight - 840f) / 2f, 0f)
                + 20f;

        setVisible(false);
    }

    @Override
    public void setFrame(int frame) {
        super.setFrame(frame);

        for (int i = 0; i < 4; i++) {
            frames[i].setVisible(i == frame);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        for (int i = 0; i < 4; i++) {
            // Only the visible frame advances its actions.
            if (frames[i].isVisible()) {
                frames[i].act(delta);
            }
        }

        label.act(delta);
        body.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The body is drawn first, then the frames over it, then the label on top.
        if (body.isVisible()) {
            body.draw(batch, parentAlpha);
        }

        for (int i = 0; i < 4; i++) {
            if (frames[i].isVisible()) {
                frames[i].draw(batch, parentAlpha);
            }
        }

        if (label.isVisible()) {
            label.draw(batch, parentAlpha);
        }
    }

    @Override
    public float getTop() {
        return this.baseY + this.body.getHeight();
    }

    @Override
    public void setText(String text) {
        super.setText(text);

        this.setVisible(true);

        label.setText(text);
        // The label is anchored 11 px above baseY.
        label.setPosition(240f, baseY + 11f, 1);

        for (int i = 0; i < 4; i++) {
            // The frames and body share a width of label plus 40 and an x of 240 - width/2, which
            // keeps them centred on x 240 with 20 px margins.
            frames[i].setWidth(label.getWidth() + 40f);
            frames[i].setPosition(240f - frames[i].getWidth() / 2f, baseY);

            frames[i].setVisible(i == 3);
        }

        body.setWidth(label.getWidth() + 40f);
        body.setPosition(240f - body.getWidth() / 2f, baseY);

        body.setVisible(true);
        label.setVisible(true);
    }

    @Override
    public void setVisible(boolean isVisible) {
        super.setVisible(isVisible);
        for (int i = 0; i < 4; i++) {
            frames[i].setVisible(isVisible);
        }

        body.setVisible(isVisible);
        label.setVisible(isVisible);
    }
}
