/*
 * Builds the blue-theme hint banner: a label at x 240, a frame and four bars, one per state, drawn
 * manually in draw. setText shows the banner with bar 3 and sizes the frame and bars to the text.
 * updateState then shows only the bar for that state. Hiding through setVisible, whether called
 * directly or by the parent's delayed hide, covers every part. PREVIEW_Y comes from static layout
 * values when the constructor runs.
 */
package com.belririx.preview;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.LanseAssets;
import com.belririx.newLabel.YulanNewLabel;
import com.belririx.screen.GameplayScreen;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class Preview3 extends Preview { //蓝色主题走法提示上方
    private Image[] yulanDiImage = new Image[4];
    private Image yulanKuangImage;
    private YulanNewLabel yulanNewLabel;

    public Preview3() {

        for (int i = 0; i < 4; i++) {
            // Only the 10-wide left and right borders stay fixed while the width changes.
            NinePatch npYulanDi = new NinePatch(LanseAssets.yulanRegion[i], 10, 10, 0, 0);
            yulanDiImage[i] = new Image(npYulanDi);
        }
        NinePatch npYulanKuang = new NinePatch(LanseAssets.yulanKuangRegion, 10, 10, 0, 0);
        yulanKuangImage = new Image(npYulanKuang);

        yulanNewLabel = new YulanNewLabel("", LanseAssets.yulanletterTextureRegion, 3);
        // With viewport y 20, a bottom offset of 60 and a region height of 500, this gives 563.
        PREVIEW_Y = KeepAspectRatioViewport.y + GameplayScreen.KEEPASPECTRATIO_BUTTOM + LanseAssets.pinzhuankuangRegion.getRegionHeight() - 17;
        setVisible(false);

    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible); //父亲是什么就给父亲得所有属性都附加上

        for (int i = 0; i < 4; i++) {
            yulanDiImage[i].setVisible(visible);
        }
        yulanKuangImage.setVisible(visible);
        yulanNewLabel.setVisible(visible);
    }

    @Override
    public void setText(String text) {
        super.setText(text); //父亲是什么就给父亲得所有属性都附加上
        setVisible(true);

        float yulan_y = PREVIEW_Y;
        yulanNewLabel.setText(text);
        // Align 1 centres the label 5 above the banner's bottom.
        yulanNewLabel.setPosition(240, 5 + yulan_y, 1);
        for (int i = 0; i < 4; i++) {
            // Label width plus 40 leaves 20 on each side, so a 100-wide label yields a 140-wide
            // bar placed at x 170.
            yulanDiImage[i].setWidth(yulanNewLabel.getWidth() + 40);
            yulanDiImage[i].setPosition(240 - yulanDiImage[i].getWidth() / 2, yulan_y);
            yulanDiImage[i].setVisible(i == 3);
        }
        yulanKuangImage.setWidth(yulanNewLabel.getWidth() + 40);
        yulanKuangImage.setPosition(240 - yulanKuangImage.getWidth() / 2, yulan_y);
        yulanKuangImage.setVisible(true);
        yulanNewLabel.setVisible(true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        for (int i = 0; i < 4; i++) {
            if (yulanDiImage[i].isVisible()) {
                // Hidden bars are not advanced, while the label and frame act every frame.
                yulanDiImage[i].act(delta);
            }
        }
        yulanNewLabel.act(delta);
        yulanKuangImage.act(delta);

    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        for (int i = 0; i < 4; i++) {
            if (yulanDiImage[i].isVisible()) {
                yulanDiImage[i].draw(batch, parentAlpha);
            }
        }

        // The frame is drawn after the bars, so it lies over the active bar.
        if (yulanKuangImage.isVisible()) {
            yulanKuangImage.draw(batch, parentAlpha);
        }
        if (yulanNewLabel.isVisible()) {
            yulanNewLabel.draw(batch, parentAlpha);
        }

    }

    @Override
    public void updateState(int state) {
        super.updateState(state);
        //0:无       1:部分正确        2:完全正确   3:达成连线
        for (int i = 0; i < 4; i++) {
            // A state outside 0 to 3 hides every bar.
            yulanDiImage[i].setVisible(i == state);
        }
    }

    @Override
    public float getTop() {
        return PREVIEW_Y + yulanKuangImage.getHeight();
    }
}
