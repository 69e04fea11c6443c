/*
 * Medium-theme banner built from four frame images, a stretchable body and a label, each acted and
 * drawn directly by this actor. setText reveals every part and sizes it around x 240 with frame 3
 * shown. setFrame then narrows to one frame and starts the base class's half-second hide. Vertical
 * placement comes from baseY, fixed when the banner is constructed.
 */
package ui.banner;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.LevelPanelRegions;
import app.layout.ViewportScaler;
import app.screen.LevelScreen;
import com.belririx.newLabel.YulanNewLabel;

public class BannerMedium extends BannerBase {
    public Image[] frames = new Image[4];
    public Image body;

    public YulanNewLabel label;

    public BannerMedium() {
        for (int i = 0; i < 4; i++) {
            // The nine-patches keep 20 px fixed ends horizontally, while the height stretches
            // freely.
            NinePatch np = new NinePatch(LevelPanelRegions.yulanFrames[i], 20, 20, 0, 0);
            frames[i] = new Image(np);
        }
        NinePatch np = new NinePatch(LevelPanelRegions.yulanKuang, 20, 20, 0, 0);
        body = new Image(np);

        label = new YulanNewLabel("", LevelPanelRegions.lowerLetterFrames, 3);

        // 480 - 160 adds a fixed 320 above the 40-floored inset, plus half of any view height
        // beyond 820: a height of 1020 adds 100.
        baseY = ViewportScaler.offsetY
                + Math.max(40f, LevelScreen.topInset) + 480f
                - 160f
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
        // Measured from baseY rather than the actor's own position, since the children are placed
        // from baseY.
        return this.baseY + this.body.getHeight();
    }

    @Override
    public void setText(String text) {
        super.setText(text);

        this.setVisible(true);

        label.setText(text);
        // The label is anchored 9 px above baseY; the frames and body take the label width plus
        // 40, so a 60 px label gives a 100 px width starting at x 190.
        label.setPosition(240f, baseY + 9f, 1);

        for (int i = 0; i < 4; i++) {
            frames[i].setWidth(label.getWidth() + 40f);
            frames[i].setPosition(240f - frames[i].getWidth() / 2f, baseY);

            // Frame 3 stays the shown frame until setFrame chooses another.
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
