/*
 * Builds the Halloween-theme hint banner: a text label centred at x 240 with a frame and four
 * state bars, all drawn and advanced by this actor. setText reveals it with bar 3 and fits the
 * frame and bars to the text. updateState keeps only the bar whose index equals the state, and
 * setVisible passes visibility to every part, including when the parent's delayed hide fires.
 */
package com.belririx.preview;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.HalloweenAssets;
import com.belririx.newLabel.YulanNewLabel;
import com.belririx.screen.GameplayScreen;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class Preview2 extends Preview { //万圣主题得提示
    private Image[] yulanDiImage = new Image[4];
    private Image yulanKuangImage;
    private YulanNewLabel yulanNewLabel;

    public Preview2() {

        for (int i = 0; i < 4; i++) {
            NinePatch npYulanDi = new NinePatch(HalloweenAssets.yulanRegion[i], 20, 20, 0, 0);
            yulanDiImage[i] = new Image(npYulanDi);
        }
        NinePatch npYulanKuang = new NinePatch(HalloweenAssets.yulanKuangRegion, 20, 20, 0, 0);
        yulanKuangImage = new Image(npYulanKuang);

        yulanNewLabel = new YulanNewLabel("", HalloweenAssets.yulanLetterRegions, 3);
        // Adds the region height minus 150 to the lower offset, which is never below 40, plus half
        // of any viewport height over 820. For example, y 0, offset 40, region height 400 and
        // viewport height 860 give 310.
        PREVIEW_Y = KeepAspectRatioViewport.y + Math.max(40, GameplayScreen.KEEPASPECTRATIOMIDDLE_BUTTOM) + HalloweenAssets.pinzhuankuangRegion.getRegionHeight() - 150 + Math.max((KeepAspectRatioViewport.height - 820) / 2, 0);
        // Runs last because the override touches the images and the label.
        setVisible(false);

    }

    @Override
    public void setVisible(boolean visible) { //此处提示在setVisible中会影响到此状态下每个物件得显示跟消失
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
        yulanNewLabel.setText(text);
        // Align 1 puts the label's centre 13 above the bottom of the bars.
        yulanNewLabel.setPosition(240, PREVIEW_Y + 13, 1);
        for (int i = 0; i < 4; i++) {
            yulanDiImage[i].setWidth(yulanNewLabel.getWidth() + 40); //跟随语字跟宽窄得而变
            yulanDiImage[i].setPosition(240 - yulanDiImage[i].getWidth() / 2, PREVIEW_Y);
            // Only bar 3 shows until updateState picks another.
            yulanDiImage[i].setVisible(i == 3); //宽窄条显现
        }

        yulanKuangImage.setWidth(yulanNewLabel.getWidth() + 40); //跟随语字跟宽窄得而变
        yulanKuangImage.setPosition(240 - yulanKuangImage.getWidth() / 2, PREVIEW_Y);
        yulanKuangImage.setVisible(true); //宽窄条显现
        yulanNewLabel.setVisible(true); //字显现
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        for (int i = 0; i < 4; i++) {
            if (yulanDiImage[i].isVisible()) {
                yulanDiImage[i].act(delta);
            }
        }

        yulanNewLabel.act(delta);
        yulanKuangImage.act(delta);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {


        super.draw(batch, parentAlpha);
        // The frame is drawn first, then the active bar over it, then the text on top.
        if (yulanKuangImage.isVisible()) {
            yulanKuangImage.draw(batch, parentAlpha);
        }
        for (int i = 0; i < 4; i++) {
            if (yulanDiImage[i].isVisible()) {
                yulanDiImage[i].draw(batch, parentAlpha);
            }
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
            // States outside 0 to 3 leave no bar shown.
            yulanDiImage[i].setVisible(i == state);
        }
    }


    @Override
    public float getTop() {

        return PREVIEW_Y + yulanKuangImage.getHeight();
    }
}
