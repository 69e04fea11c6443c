/*
 * Renders a small themed banner from four alternative frames, a body strip and a text label, which
 * it acts and draws itself. setText shows all parts, fits them to the label and centres them on x
 * 240 with frame 3 selected. A later setFrame keeps one frame and lets the base class hide the
 * banner after 0.5 s.
 */
package ui.banner;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.GameRegions;
import app.layout.ViewportScaler;
import app.screen.LevelScreen;
import com.belririx.newLabel.YulanNewLabel;

public class BannerSmall extends BannerBase {
    public Image[] frames = new Image[4];
    public Image body;

    public YulanNewLabel label;

    public BannerSmall() {
        for (int i = 0; i < 4; i++) {
            // The 10 px ends stay fixed on the left and right; the middle and the full height
            // stretch.
            NinePatch np = new NinePatch(GameRegions.previewFrames[i], 10, 10, 0, 0);
            frames[i] = new Image(np);
        }
        NinePatch np = new NinePatch(GameRegions.previewFrame, 10, 10, 0, 0);
        body = new Image(np);

        label = new YulanNewLabel("", GameRegions.doubleLetters, 3);

        // Fixed at construction: 74 px lower than the sum of offsetY, topOffset and the quality
        // frame height.
        baseY = ViewportScaler.offsetY + LevelScreen.topOffset
                + GameRegions.qualityFrame.getRegionHeight() - 74f;

        // Comes last, because the setVisible override reaches the frames, body and label.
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

        // Frames come first, then the body, so the body covers the frame beneath it.
        for (int i = 0; i < 4; i++) {
            if (frames[i].isVisible()) {
                frames[i].draw(batch, parentAlpha);
            }
        }

        if (body.isVisible()) {
            body.draw(batch, parentAlpha);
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
        // The label is anchored 11 px above baseY; the frames and body below are 40 px wider than
        // it and centred on x 240.
        label.setPosition(240f, baseY + 11f, 1);

        for (int i = 0; i < 4; i++) {
            frames[i].setWidth(label.getWidth() + 40f);
            frames[i].setPosition(240f - frames[i].getWidth() / 2f, baseY);

            // Frame 3 is shown, and no hide is queued until setFrame is called.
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
