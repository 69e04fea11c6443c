/*
 * Draws a banner made of four alternative frame images, a stretchable body and a text label,
 * acting and drawing them itself. setText sizes the body and frames to the label, centres them on
 * x 240 and shows frame 3. setFrame then swaps to one chosen frame and, through the base class,
 * hides everything half a second later.
 */
package ui.banner;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.LevelTextures;
import app.layout.ViewportScaler;
import app.screen.LevelScreen;
import com.belririx.newLabel.YulanNewLabel;

public class BannerCompact extends BannerBase {
    public Image[] frames = new Image[4];
    public Image body;

    public YulanNewLabel label;

    public BannerCompact() {
        for (int i = 0; i < 4; i++) {
            // The 10 px left and right ends stay fixed as the width stretches; with no top or
            // bottom insets, the whole height stretches.
            NinePatch np = new NinePatch(LevelTextures.previews[i], 10, 10, 0, 0);
            frames[i] = new Image(np);
        }
        NinePatch np = new NinePatch(LevelTextures.previewFrame, 10, 10, 0, 0);
        body = new Image(np);

        label = new YulanNewLabel("", LevelTextures.doubleLetters, 3);

        // Computed once, so later changes to these static layout values do not move this banner.
        baseY = ViewportScaler.offsetY + LevelScreen.topOffset
                + LevelTextures.qualityFrame.getRegionHeight() - 17f;

        // Runs after every child exists, since the overriding setVisible touches all of them.
        setVisible(false);
    }

    @Override
    public void setFrame(int frame) {
        super.setFrame(frame);

        for (int i = 0; i < 4; i++) {
            // An index outside 0 to 3 leaves every frame hidden.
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

        // Frames go down first, so the body is drawn over them.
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

        float fillY = this.baseY;

        label.setText(text);
        label.setPosition(240f, fillY + 5f, 1);

        for (int i = 0; i < 4; i++) {
            // Width is the label width plus 40, a 20 px margin per side, and x = 240 - width/2
            // centres it: a 100 px label gives width 140 at x 170.
            frames[i].setWidth(label.getWidth() + 40f);
            frames[i].setPosition(240f - frames[i].getWidth() / 2f, fillY);

            frames[i].setVisible(i == 3);
        }

        body.setWidth(label.getWidth() + 40f);
        body.setPosition(240f - body.getWidth() / 2f, fillY);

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
