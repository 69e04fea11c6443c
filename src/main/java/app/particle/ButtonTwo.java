package app.particle;

import app.actors.ShowAnimationActor;
import app.assets.GameAssets;
import app.assets.LevelPanelRegions;
import app.assets.MenuTextures;
import app.game.GameState;
import app.input.TextFormat;
import app.layout.ViewportScaler;
import app.ixvonia.SkeletonData;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import zallalia.CounterLabel;
import zallalia.GroupedLabel;

import app.context.GameContext;

public class ButtonTwo extends ScaleButton {

    public Group content;

    public CounterLabel largeCounter;
    public GroupedLabel smallCounter;

    public ButtonTwo(GameContext owner) {
        super(owner);
        // group
        content = new Group();
        addActor(content);

        // bg
        Image background = new Image(LevelPanelRegions.coinDi);
        // Laid out like ButtonOne but with a different background and add-icon texture.
        background.setPosition(6.0f + 315.0f, 747);
        content.addActor(background);

        // icon
        leftIcon = new Image(MenuTextures.coin);
        leftIcon.setPosition(317.0f, 746.0f);
        // Centered origins let the scale animations grow the icons around their middle.
        leftIcon.setOrigin(leftIcon.getWidth() / 2.0f, leftIcon.getHeight() / 2.0f);
        content.addActor(leftIcon);
        // add
        rightIcon = new Image(LevelPanelRegions.coinJia);
        rightIcon.setPosition(430.0f, 746);
        rightIcon.setOrigin(rightIcon.getWidth() / 2.0f, rightIcon.getHeight() / 2.0f);
        content.addActor(rightIcon);

        // coin
        largeCounter = new CounterLabel(GameState.instance.coinNumber);
        this.content.addActor(largeCounter);

        smallCounter = new GroupedLabel(GameState.instance.coinNumber);
        this.content.addActor(smallCounter);
        // Called after both labels exist, because the method sets text on each of them.
        onCoinsChanged(GameState.instance.coinNumber);

        // The coin-gain effect starts hidden and is shown by ScaleButton.act.
        effect = new ShowAnimationActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/xinghua/boom.json", SkeletonData.class));
        effect.setPosition(342, 778);
        effect.setVisible(false);
        this.content.addActor(effect);
        // position
        this.content.setPosition(ViewportScaler.right - 480.0f, ViewportScaler.maxX - 800.0f);
        // click
        addPressListener();
    }

    @Override
    public void onCoinsChanged(int coins) {
        super.onCoinsChanged(coins);
        largeCounter.setText(TextFormat.formatWithSeparators(coins));
        largeCounter.setAlignedPosition(2 * 110 + 212, 760, 2);
        // Visibility depends on the stored total rather than the coins argument, so during a
        // count-up the label choice already follows the final value.
        largeCounter.setVisible(GameState.instance.coinNumber >= 60);
        smallCounter.setText(TextFormat.formatWithSeparators(coins));
        // Both labels share one anchor at x = 2 * 110 + 212 = 432, and only one is visible at a
        // time.
        smallCounter.setAlignedPosition(2 * 110 + 212, 760, 2);
        smallCounter.setVisible(GameState.instance.coinNumber < 60);
    }
}
