/*
 * Animates a coin reward by flying three reusable coin images from a start point to an end point,
 * one after another, and can also fly a "+N" label alongside them. The coins and labels are
 * created hidden in the constructor under one inner root group. Each call only appends actions to
 * them, so overlapping calls run their sequences side by side on the same actors. When the third
 * coin lands, the amount is written to GameData's coinBuffer, which is the only effect outside the
 * animation.
 */
package com.belririx.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.data.GameData;
import com.belririx.newLabel.CoinNewLabel;
import com.belririx.ui.interfaces.UiCenter;

public class AddCoinsProcessorGroup extends Group {
    UiCenter uiCenter;
    Group rootGroup;
    Actor[] coins;
    Label label;
    CoinNewLabel coinNewLabel;
    public AddCoinsProcessorGroup(UiCenter uiCenter) {
        this.uiCenter = uiCenter;
        rootGroup = new Group();
        this.addActor(rootGroup);
        coins = new Actor[3];
        for (int i = 0; i < 3; i++) {
            coins[i] = new Image(GongyongAssets.coinRegion);
            coins[i].setVisible(false);
            rootGroup.addActor(coins[i]);
        }
        label = new Label("", Assets.instances.labelStyle);
        label.setVisible(false);
        label.setFontScale(0.65f);
        rootGroup.addActor(label);

        // Kept hidden and parked far off screen until addCoins shows it for a "+N" flight.
        coinNewLabel = new CoinNewLabel(66);
        coinNewLabel.setVisible(false);
        coinNewLabel.setPosition(-100,-500);
        rootGroup.addActor(coinNewLabel);
    }

    /**
     * Width and height are those of one coin image, not the bounds of the group's children.
     */
    public float getWidth() {
        return coins[0].getWidth();
    }

    public float getHeight() {
        return coins[0].getHeight();
    }

    /**
     * Flies the coins to the origin (0,0) and shows no number label.
     */
    public void addCoins(float startX,float startY,int coinNumber){
        addCoins(startX, startY,0,0, coinNumber,false);
    }

    public void addCoins(float startX, float startY, float endX, float endY, final int coinNumber,boolean isShowNumber){

        // Coins start 0.15 s apart (0, 0.15 and 0.3 s) and each flight takes 0.9 s, so the last
        // coin lands 1.2 s after the call. The scale is set back to 1 because addJiesuanCoins
        // starts the coins enlarged.
        for (int i = 0; i < 3; i++) {
            coins[i].setScale(1,1);
            final int index = i;
            coins[i].addAction(Actions.sequence(
                    Actions.delay(0.15f*i),
                    Actions.moveTo(startX, startY),
                    Actions.visible(true),
                    Actions.moveTo(endX, endY, 0.9f, Interpolation.pow2In),
                    Actions.visible(false),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Only index 2, the last coin to land, stores the amount, so
                            // coinBuffer is set once per call with the whole coinNumber rather
                            // than once per coin.
                            if (index == 2) {
                                GameData.instance.coinBuffer = coinNumber;
                            }
                        }
                    })
            ));
        }
        if (!isShowNumber) {
            return;
        }

        coinNewLabel.setText("+"+coinNumber);
        // The label starts at 0.3 s, together with the third coin, and follows the same 0.9 s path
        // shifted 47 right and 8 up.
        coinNewLabel.addAction(Actions.sequence(
                Actions.delay(0.3f),
                Actions.moveTo(startX+47,startY+8),
                Actions.visible(true),
                Actions.moveTo(endX+47,endY+8,0.9f,Interpolation.pow2In),
                Actions.visible(false)
        ));

    }

    /**
     * Uses the same staggered flight as addCoins, but each coin starts scaled by about 1.37 and
     * shrinks to 1 during the move; no label is shown.
     */
    public void addJiesuanCoins(float startX, float startY, float endX, float endY, final int coinNumber){

        for (int i = 0; i < 3; i++) {
            coins[i].setScale(1.3673469f,1.3773584f);
            final int index = i;
            coins[i].addAction(Actions.sequence(
                    Actions.delay(0.15f*i),
                    Actions.moveTo(startX, startY),
                    Actions.visible(true),
                    Actions.parallel(
                    Actions.moveTo(endX, endY, 0.9f, Interpolation.pow2In),
                            Actions.scaleTo(1,1,0.9f,Interpolation.pow2In)
                    ),

                    Actions.visible(false),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (index == 2) {
                                GameData.instance.coinBuffer = coinNumber;
                            }
                        }
                    })
            ));
        }

    }
}
