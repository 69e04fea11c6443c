/*
 * Builds a coin counter using a HalloweenAssets background and plus icon, the shared coin icon,
 * two count labels and a hidden burst animation, all inside one content group. Offsetting that
 * group from the viewport's right and top edges places the whole widget. setText gives both labels
 * identical text and position, then makes just one visible according to the stored coin count.
 */
package com.belririx.ui.coinGroup;

import com.belririx.spineActor.XinghuaSpineActor;
import com.belririx.assets.Assets;
import com.belririx.assets.HalloweenAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.data.GameData;
import com.belririx.utils.StringUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.esotericsoftware.spine.SkeletonData;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.belririx.newLabel.CoinNewLabel;
import com.belririx.newLabel.HongseCoinNewLabel;

import com.belririx.ui.interfaces.UiCenter;

public class ButtonThree extends CoinGroup {

    /**
     * Owns every child, so moving this group moves the whole widget at once.
     */
    public Group content;

    public CoinNewLabel largeCounter;
    public HongseCoinNewLabel smallCounter;

    public ButtonThree(UiCenter owner) {
        super(owner);
        // group
        content = new Group();
        addActor(content);

        // bg
        Image background = new Image(HalloweenAssets.coinDiRegion);
        background.setPosition(6.0f + 315.0f, 747);
        content.addActor(background);

        // icon
        leftIcon = new Image(GongyongAssets.coinRegion);
        leftIcon.setPosition(317.0f, 746.0f);
        // A centered origin makes any rotation or scaling pivot on the middle of the icon.
        leftIcon.setOrigin(leftIcon.getWidth() / 2.0f, leftIcon.getHeight() / 2.0f);
        content.addActor(leftIcon);
        // add
        rightIcon = new Image(HalloweenAssets.coinJiaRegion);
        rightIcon.setPosition(430.0f, 746);
        rightIcon.setOrigin(rightIcon.getWidth() / 2.0f, rightIcon.getHeight() / 2.0f);
        content.addActor(rightIcon);

        // coin
        largeCounter = new CoinNewLabel(GameData.instance.coinNumber);
        this.content.addActor(largeCounter);

        smallCounter = new HongseCoinNewLabel(GameData.instance.coinNumber);
        this.content.addActor(smallCounter);
        // Runs only once both labels exist, because the override calls methods on them.
        setText(GameData.instance.coinNumber);
        // The coin-gain effect starts hidden and is shown by CoinGroup.act.
        effect = new XinghuaSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/xinghua/boom.json", SkeletonData.class));
        // With content at (right - 480, top - 800), this sits at (right - 138, top - 22).
        effect.setPosition(342, 778);
        effect.setVisible(false);
        this.content.addActor(effect);
        // position
        this.content.setPosition(KeepAspectRatioViewport.right - 480.0f, KeepAspectRatioViewport.top - 800.0f);
        // click
        addPressListener();
    }

    @Override
    public void setText(int coins) {
        super.setText(coins);
        largeCounter.setText(StringUtils.valueToString(coins));
        // 2 * 110 + 212 = 432; alignment 2 is libGDX Align.top, so the label's top-center lands at
        // (432, 760) inside content.
        largeCounter.setPosition(2 * 110 + 212, 760, 2);
        // Reads GameData.instance.coinNumber: this label shows at 60 or more and smallCounter
        // below 60, so exactly one of them is visible.
        largeCounter.setVisible(GameData.instance.coinNumber >= 60);
        smallCounter.setText(StringUtils.valueToString(coins));
        smallCounter.setPosition(2 * 110 + 212, 760, 2);
        smallCounter.setVisible(GameData.instance.coinNumber < 60);
    }
}
