/*
 * Builds the Valentine-theme hint banner: a label centred at x 240 above a frame and four state
 * bars, all drawn and advanced by this actor. setText shows it with bar 3 and fits the frame and
 * bars to the text. updateState swaps to the bar matching the state, and the parent's delayed hide
 * turns everything off through the setVisible override. PREVIEW_Y is computed once from static
 * layout values.
 */
package com.belririx.preview;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.ValentineAssets;
import com.belririx.newLabel.YulanNewLabel;
import com.belririx.screen.GameplayScreen;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class Preview4 extends Preview { //情人主题得
    private Image[] yulanDiImage = new Image[4];
    private Image yulanKuangImage;
    private YulanNewLabel yulanNewLabel;

    public Preview4() {
        for (int i = 0; i < 4; i++) {
            // Left and right borders of 20 only, so stretching the width keeps both ends unscaled.
            NinePatch npYulanDi = new NinePatch(ValentineAssets.yulanRegion[i], 20, 20, 0, 0);
            yulanDiImage[i] = new Image(npYulanDi);
        }
        NinePatch npYulanKuang = new NinePatch(ValentineAssets.yulanKuangRegion, 20, 20, 0, 0);
        yulanKuangImage = new Image(npYulanKuang);

        yulanNewLabel = new YulanNewLabel("", ValentineAssets.yulanLetterRegions, 3);
        // The fixed part is 480 minus 130 plus 20, which puts the banner 370 above the bottom
        // offset. Half of any viewport height over 840 is added, so a height of 900 adds 30 and a
        // height of 800 adds nothing.
        PREVIEW_Y = KeepAspectRatioViewport.y + GameplayScreen.KEEPASPECTRATIO_BUTTOM + 480 - 130 + Math.max((KeepAspectRatioViewport.height - 840) / 2, 0) + 20;
        // Called after the parts exist, since the override reaches into each of them.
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
        // The label's centre sits 11 above the bottom of the bars.
        yulanNewLabel.setPosition(240, PREVIEW_Y + 11, 1);
        for (int i = 0; i < 4; i++) {
            yulanDiImage[i].setWidth(yulanNewLabel.getWidth() + 40); //跟随语字跟宽窄得而变
            // Half the bar width is subtracted so the bar is centred on x 240, like the label.
            yulanDiImage[i].setPosition(240 - yulanDiImage[i].getWidth() / 2, PREVIEW_Y);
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

        // The frame is drawn first, then the active bar, then the text on top.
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
            yulanDiImage[i].setVisible(i == state);
        }
    }

    @Override
    public float getTop() {

        // setText only sets widths, so the frame height is unchanged by it.
        return PREVIEW_Y + yulanKuangImage.getHeight();
    }

}
