/*
 * Shows a banner of four alternative frames, a stretchable body and a label, acting and drawing
 * them as its own children. setText makes everything visible, fits the body and frames to the
 * label width and centres them on x 240. setFrame then leaves only the chosen frame visible until
 * the base class hides the banner 0.5 s later.
 */
package ui.banner;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.GameTextures;
import app.layout.ViewportScaler;
import app.screen.LevelScreen;
import com.belririx.newLabel.YulanNewLabel;

public class BannerLarge extends BannerBase {
    public Image[] frames = new Image[4];
    public Image body;

    public YulanNewLabel label;

    public BannerLarge() {
        for (int i = 0; i < 4; i++) {
            // The 20 px left and right ends stay fixed while the rest stretches to the width set
            // in setText.
            NinePatch np = new NinePatch(GameTextures.previews[i], 20, 20, 0, 0);
            frames[i] = new Image(np);
        }
        NinePatch np = new NinePatch(GameTextures.previewFrame, 20, 20, 0, 0);
        body = new Image(np);

        label = new YulanNewLabel("", GameTextures.doubleLetters, 3);

        // The inset is floored at 40, and a view height over 820 adds half the excess: viewHeight
        // 900 adds 40, while 800 adds 0.
        baseY = ViewportScaler.offsetY
                + Math.max(40f, LevelScreen.topInset) + GameTextures.fruit.getRegionHeight()
                - 150f
                + Math.max((ViewportScaler.viewHeight - 820f) / 2f, 0f);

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
            // Only a visible frame is ticked; the label and body always receive the delta.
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

        // The body is drawn first, so the visible frame is drawn on top of it.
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
        // The label is anchored 13 px above baseY, the bottom edge shared by the frames and body.
        label.setPosition(240f, baseY + 13f, 1);

        for (int i = 0; i < 4; i++) {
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
