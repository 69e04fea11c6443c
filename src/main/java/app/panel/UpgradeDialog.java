/*
 * Shows progress toward an extra-words coin reward and lets the player collect it. Each read goes
 * to DailyProgress when dailyLoaded is true and to GameState otherwise, with separate
 * GameConstants tables for the required amount and the reward. The times counter picks the table
 * slot. Collecting subtracts the required amount, flies the reward coins and saves or advances the
 * state. updateProgress then redraws the bar, label and button; it runs on every show and after
 * each collect.
 */
package app.panel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import app.actors.LoadingAnimActor;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.UiTextures;
import app.button.BadgeButton;
import app.button.IconButton;
import app.context.GameContext;
import app.daily.DailyProgress;
import zallalia.PlainDigitLabel;
import zallalia.WideDigitLabel;
import app.game.GameConstants;
import app.game.GameState;
import app.input.WordClickListener;
import app.ixvonia.SkeletonData;
import app.widgets.XpBar;

public class UpgradeDialog extends BasePanel {
    public XpBar progressBar;
    public Image progressMarker;
    public LoadingAnimActor spineEffect;
    public Image badgeImage;
    public PlainDigitLabel progressLabel;
    public BadgeButton buyButton;

    public UpgradeDialog(GameContext gameContext) {
        super(gameContext);
        // Shifts the whole dialog down 52 units; the child positions below are relative to this
        // group.
        rootGroup.setY(-52);

        Image bg = new Image(MenuTextures.banners[1]);
        bg.setPosition(480 / 2 - bg.getWidth() / 2, 288);
        rootGroup.addActor(bg);

        Image titleLabel = new Image(UiTextures.extrawordLogo);
        titleLabel.setPosition(480 / 2 - titleLabel.getWidth() / 2, bg.getTop() - 52);
        rootGroup.addActor(titleLabel);

        IconButton exitBtn = new IconButton(MenuTextures.cross);
        exitBtn.setPosition(420, 626);
        rootGroup.addActor(exitBtn);
        exitBtn.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getExtraWordsScreen().hideExtraWordsDialog();
            }
        });

        Image textLabel = new Image(UiTextures.extrawordText);
        textLabel.setPosition(45, 515);
        rootGroup.addActor(textLabel);

        NinePatch progressBg = new NinePatch(UiTextures.extraProgress0, 20, 20, 0, 0);
        progressBg.setMiddleWidth(346);
        Image progressBgImg = new Image(progressBg);
        progressBgImg.setPosition(480 / 2 - progressBgImg.getWidth() / 2, 437);
        rootGroup.addActor(progressBgImg);

        progressBar = new XpBar(UiTextures.extraProgress1);
        progressBar.setPosition(progressBgImg.getX(), 437);
        rootGroup.addActor(progressBar);

        progressMarker = new Image(UiTextures.switchPanel);
        rootGroup.addActor(progressMarker);

        spineEffect = new LoadingAnimActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("ixvoNia/bg/bg.json", SkeletonData.class));
        Group effectGroup = new Group();
        effectGroup.addActor(spineEffect);
        rootGroup.addActor(effectGroup);
        effectGroup.addActor(spineEffect);
        // Stretches the effect group 10% taller, scaling from the group's origin.
        effectGroup.setScaleY(1.1f);

        badgeImage = new Image(UiTextures.extrawordCoinBadge);
        badgeImage.setPosition(378, 428);
        rootGroup.addActor(badgeImage);

        progressLabel = new PlainDigitLabel(0);
        progressLabel.setTouchable(Touchable.disabled);
        rootGroup.addActor(progressLabel);

        buyButton = new BadgeButton(UiTextures.extraCollect0, MenuTextures.buttonCoin, 120, 25,
                new WideDigitLabel("123"), 50, 50);
        buyButton.setPosition(136, 320);
        buyButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The dailyLoaded flag picks the source. Counts, times and tables must come from
                // the same side, because each side indexes its own constant arrays.
                if (DailyProgress.instance.dailyLoaded) {
                    // The times counter must stay within penaltyAmounts and bonusAmounts, or these
                    // reads throw an index exception.
                    if (DailyProgress.instance.extraWordsCount >= GameConstants.penaltyAmounts[DailyProgress.instance.extraWordsTimes]) {
                        // Only the required amount is removed; a count of 12 against a requirement
                        // of 10 leaves 2 toward the next reward.
                        DailyProgress.instance.extraWordsCount -= GameConstants.penaltyAmounts[DailyProgress.instance.extraWordsTimes];
                        // Coins fly from (385, 390), near the coin badge at (378, 428); this side
                        // then saves with saveExtraWords.
                        game.getCoinScreen().flyCoins(385, 390, GameConstants.bonusAmounts[DailyProgress.instance.extraWordsTimes], false);
                        DailyProgress.instance.saveExtraWords();
                        updateProgress();
                    }
                } else {
                    if (GameState.instance.extraWordsCount >= GameConstants.hintLimits[GameState.instance.extraWordsTimes]) {
                        GameState.instance.extraWordsCount -= GameConstants.hintLimits[GameState.instance.extraWordsTimes];
                        game.getCoinScreen().flyCoins(385, 390, GameConstants.rewardLimits[GameState.instance.extraWordsTimes], false);
                        // This side advances the times counter, so the next requirement and reward
                        // come from the next slot of hintLimits and rewardLimits.
                        GameState.instance.incrementExtraWordsTimes();
                        updateProgress();
                    }
                }
            }
        });
        rootGroup.addActor(buyButton);

    }

    @Override
    public void show() {
        super.show();
        // Refreshes after super.show() so the bar shows the latest counts each time the dialog
        // opens.
        updateProgress();
    }

    public void updateProgress() {
        int totalCollected = DailyProgress.instance.dailyLoaded ? DailyProgress.instance.extraWordsCount
                : GameState.instance.extraWordsCount;
        int timesBought = DailyProgress.instance.dailyLoaded ? DailyProgress.instance.extraWordsTimes
                : GameState.instance.extraWordsTimes;
        int requiredAmount = DailyProgress.instance.dailyLoaded ? GameConstants.penaltyAmounts[timesBought]
                : GameConstants.hintLimits[timesBought];
        int rewardAmount = DailyProgress.instance.dailyLoaded ? GameConstants.bonusAmounts[timesBought]
                : GameConstants.rewardLimits[timesBought];
        // Multiplying by 1f forces float division, so 3 of 10 gives 0.3 rather than 0. A
        // requirement of zero gives Infinity or NaN, not an exception.
        float progress = 1f * totalCollected / requiredAmount;
        progressBar.setProgress(progress);
        // The effect is placed only strictly between 5% and 95% progress. Its position follows the
        // marker: the marker's center sits at barX + barWidth * progress, and the effect is offset
        // by (-308, -491) from it.
        if (progress > 0.05 && progress < 0.95f) {
            progressMarker.setVisible(false);
            spineEffect.setVisible(true);
            progressMarker.setPosition(progressBar.getX() + progressBar.getWidth() * progress - progressMarker.getWidth() / 2,
                    progressBar.getY() + 10);
            spineEffect.setPosition(progressMarker.getX() - 308, progressMarker.getY() - 491);
        } else {
            progressMarker.setVisible(false);
            spineEffect.setVisible(false);
        }

        progressMarker.setVisible(false);
        // The label shows collected over required, such as "3/10", centered at (240, 455).
        progressLabel.setText(totalCollected + "/" + requiredAmount);
        progressLabel.placeAt(240, 455, Align.center);
        // Rewards of 100 or more get the larger offset of 123 instead of 110, to fit the extra
        // digit.
        if (rewardAmount < 100) {
            buyButton.setReward(rewardAmount, 110, 29);
        } else {
            buyButton.setReward(rewardAmount, 123, 29);
        }

        // At or above the requirement the button is full color and clickable. Below it, the button
        // is greyed to 65% and ignores touches, so a click cannot reach the collect path.
        if (!(totalCollected < requiredAmount)) {
            buyButton.setColor(Color.WHITE);
            buyButton.setTouchable(Touchable.enabled);
        } else {
            buyButton.setTouchable(Touchable.disabled);
            buyButton.setColor(0.65f, 0.65f, 0.65f, 1f);
        }

        // Panel input follows the same rule as the button: enabled only when collected is at least
        // required.
        setInputEnabled(totalCollected >= requiredAmount);
    }

}
