/*
 * Builds the classic-theme hint banner: a text label centred at x 240 over a frame and four
 * background bars, one per state, all drawn and advanced by this actor itself. setText shows the
 * banner with bar 3 and sizes every part to the text. updateState then shows only the bar matching
 * the state, and the parent's delayed hide later calls setVisible(false), which this class passes
 * on to every part. PREVIEW_Y is computed in the constructor from the static viewport and layout
 * values.
 */
package com.belririx.preview;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.ClassicalAssets;
import com.belririx.newLabel.YulanNewLabel;
import com.belririx.screen.GameplayScreen;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class Preview0 extends Preview { //经典主题得提示
    private Image[] yulanDiImage = new Image[4];
    private Image yulanKuangImage;
    private YulanNewLabel yulanNewLabel;

    public Preview0() {
        for (int i = 0; i < 4; i++) {
            // Left and right borders of 10 with no top or bottom border, so width changes stretch
            // only the middle and leave the ends unscaled.
            NinePatch npYulanDi = new NinePatch(ClassicalAssets.yulanRegion[i], 10, 10, 0, 0);
            yulanDiImage[i] = new Image(npYulanDi);
        }
        NinePatch npYulanKuang = new NinePatch(ClassicalAssets.yulanKuangRegion, 10, 10, 0, 0);
        yulanKuangImage = new Image(npYulanKuang);

        yulanNewLabel = new YulanNewLabel("", ClassicalAssets.yulanletterTextureRegion, 3);
        // For example, viewport y 0, a bottom offset of 100 and a region height of 300 give a
        // PREVIEW_Y of 326.
        PREVIEW_Y = KeepAspectRatioViewport.y + GameplayScreen.KEEPASPECTRATIO_BUTTOM + ClassicalAssets.pinzhuankuangRegion.getRegionHeight() - 74;
        // Must come after the parts exist, since the override touches each of them.
        setVisible(false);

    }

    @Override
    public void setVisible(boolean visible) { //此处提示在setVisible中会影响到此状态下每个物件得显示跟消失
        super.setVisible(visible); //父亲是什么就给父亲得所有属性都附加上

        for (int i = 0; i < 4; i++) {
            yulanDiImage[i].setVisible(visible); //预览条
        }

        yulanKuangImage.setVisible(visible); //宽窄条
        yulanNewLabel.setVisible(visible); //字明显
    }


    @Override
    public void setText(String text) {
        super.setText(text); //父亲是什么就给父亲得所有属性都附加上
        setVisible(true);
        yulanNewLabel.setText(text); //预览语
        // Align 1 centres the label on this point, 11 above the bar's bottom edge.
        yulanNewLabel.setPosition(240, PREVIEW_Y + 11, 1); //预览语坐标
        for (int i = 0; i < 4; i++) {
            // Bars get 20 of padding on each side, so a 200-wide label gives a 240-wide bar placed
            // at x 120.
            yulanDiImage[i].setWidth(yulanNewLabel.getWidth() + 40); //跟随语字跟宽窄得而变
            yulanDiImage[i].setPosition(240 - yulanDiImage[i].getWidth() / 2, PREVIEW_Y); //预览条坐标
            yulanDiImage[i].setVisible(i == 3); //宽窄条显现
        }

        yulanKuangImage.setWidth(yulanNewLabel.getWidth() + 40); //跟随语字跟宽窄得而变
        yulanKuangImage.setPosition(240 - yulanKuangImage.getWidth() / 2, PREVIEW_Y); //宽窄条程位
        yulanKuangImage.setVisible(true); //宽窄条显现
        yulanNewLabel.setVisible(true); //字显现
    }

    @Override
    public void act(float delta) { //每帧都走
        super.act(delta);

        for (int i = 0; i < 4; i++) {
            if (yulanDiImage[i].isVisible()) { //整片走动
                yulanDiImage[i].act(delta);
            }
        }

        yulanNewLabel.act(delta); //整片走动
        yulanKuangImage.act(delta); //整片走动
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);//父亲画完后接着画
        for (int i = 0; i < 4; i++) {
            if (yulanDiImage[i].isVisible()) {
                yulanDiImage[i].draw(batch, parentAlpha);
            }
        }
        if (yulanKuangImage.isVisible()) {
            yulanKuangImage.draw(batch, parentAlpha);
        }
        if (yulanNewLabel.isVisible()) {
            yulanNewLabel.draw(batch, parentAlpha);
        }

    }


    @Override
    public void updateState(int state) {
        super.updateState(state); //父亲是什么就给父亲得所有属性都附加上
        //0:无       1:部分正确        2:完全正确   3:达成连线
        for (int i = 0; i < 4; i++) {
            // A state outside 0 to 3 hides all four bars.
            yulanDiImage[i].setVisible(i == state); //此处是颜色条显现,与底宽窄窄最大区别
        }
    }


    @Override
    public float getTop() {
        return PREVIEW_Y + yulanKuangImage.getHeight();
    }

}
