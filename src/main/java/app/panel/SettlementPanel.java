/*
 * Builds and drives the panel shown after a level: a celebration skeleton, a text skeleton, a
 * tap-anywhere overlay and, when levelSolved is non-negative and the current chapter has a
 * positive coin reward and no word lock, a reward row with watch and continue buttons; otherwise
 * an optional bonus video button. The constructor decides which actors exist and lays them out,
 * and show later hides, pulses or moves them according to levelSolved, video readiness and daily
 * mode. Exits go through the game context's screens, flow or coin flyer, and the coin-granting
 * paths clear the input processor and switch screens after a delayed action.
 */
package app.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.actors.ScoreActor;
import app.actors.TextActor;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.SoundAssets;
import app.assets.UiTextures;
import app.button.ActorGroupButton;
import app.button.BadgeButton;
import app.daily.DailyProgress;
import app.game.GameConstants;
import app.game.GameState;
import app.game.LevelRange;
import app.input.WordClickListener;
import app.input.ZeroProvider;
import app.screen.ScreenRelay;
import app.ixvonia.SkeletonData;
import zallalia.DigitLabel;
import zallalia.PlusLabel;
import zallalia.SpacedDigitLabel;
import core.GameContext;
import platform.AdManager;
import platform.Analytics;
import platform.SoundManager;
import widget.ProgressBar;

public class SettlementPanel extends BasePanel {
    public PlusLabel rewardLabel;
    public Image overlayImage;
    public Image coinIcon;
    public Group rewardGroup;
    public BadgeButton watchButton;
    public ActorGroupButton continueButton;
    /**
     * Restarted at index 0 by show; playCelebration switches it to another index.
     */
    public ScoreActor celebrationSpine;
    public Group progressGroup;
    public ActorGroupButton bonusButton;
    /**
     * Zero-based first and last level of the range named by chapterIndex; e.g. table values 11 and
     * 20 give minLevel 10, maxLevel 19 and levelCount 10.
     */
    public int minLevel;
    public int maxLevel;
    public int levelCount;
    public ProgressBar progressBar;
    public int chapterIndex;
    /**
     * Only setFinished sets it and only isFinished reads it in this class; nothing here resets it.
     */
    public boolean finished = false;
    public SkeletonData assetData = null;

    public SettlementPanel(GameContext g) {
        super(g);
        assetData = GameAssets.instance.mainManager.get(GameConstants.settlementSpinePaths[0], SkeletonData.class);
        celebrationSpine = new ScoreActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, assetData);
        if(LevelRange.chapterCoinRewards[GameState.instance.currentChapter] <= 0 || GameState.instance.isWordLocked[GameState.instance.currentChapter]){
            celebrationSpine.setPosition(0, 0);
        }

        rootGroup.addActor(celebrationSpine);
        if(GameState.instance.theme == 3){
            celebrationSpine.setY(100);
        }
        TextActor textActor = new TextActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,
            GameAssets.instance.mainManager.get("ixvoNia/jiesuantx/jiesuantx.skel", SkeletonData.class));
        rootGroup.addActor(textActor);

        boolean hasBonusButton = false;
        // All three tests must pass for the reward branch; if any fails, the else branch runs,
        // which never creates the reward row or continue button, so coinIcon, rewardGroup,
        // rewardLabel and continueButton stay null there.
        if(GameState.instance.levelSolved >= 0 && LevelRange.chapterCoinRewards[GameState.instance.currentChapter] > 0 && !GameState.instance.isWordLocked[GameState.instance.currentChapter]) {
            inputEnabled = true;
            overlayImage = new Image(UiTextures.tapHint) {
                // Accepts touches over the whole screen area
                @Override
                public Actor hit(float x, float y, boolean touchable) {
                    // The coordinates are local to the image, so the band is measured from its own
                    // bottom-left corner and taps far from the drawn hint still reach its
                    // listener.
                    return (x >= 0 && x < 480 && y >= -400 && y < 800) ? this : null;
                }
            };
            overlayImage.setPosition(240.0F - overlayImage.getWidth() / 2.0F, 95.0F);
            overlayImage.addListener(new WordClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // dailyLoaded is cleared before leaving for screen 7, so later reads of it
                    // take the non-daily path.
                    if (DailyProgress.instance.dailyLoaded) {
                        DailyProgress.instance.dailyLoaded = false;
                        SettlementPanel.this.game.getScreens().goTo(7);
                    } else {
                        SettlementPanel.this.game.getScreens().goTo(1);
                    }
                }
            });
            rootGroup.addActor(overlayImage);
            rewardGroup = new Group();
            coinIcon = new Image(UiTextures.extrawordCoin);
            rewardGroup.addActor(coinIcon);
            rewardLabel = new PlusLabel("+ " + LevelRange.chapterCoinRewards[GameState.instance.currentChapter]);
            rewardGroup.addActor(rewardLabel);
            // The coin, a 10-unit gap and the label are centered as one row and then nudged 5
            // left; e.g. a 50-wide coin and 40-wide label give a 100-wide row, coin x 185 and
            // label x 240.
            float rowWidth = coinIcon.getWidth() + 10.0F + rewardLabel.getWidth();
            coinIcon.setPosition(240.0F - rowWidth / 2.0F - 5.0F, 400.0F);
            rewardLabel.setPosition(coinIcon.getRight() + 10.0F - 5.0F, 415.0F);
            rootGroup.addActor(rewardGroup);
            // The watch badge shows twice the chapter reward, e.g. "+50" for a reward of 25.
            DigitLabel digitLabel = new SpacedDigitLabel("+" + LevelRange.chapterCoinRewards[GameState.instance.currentChapter] * 2);
            this.watchButton = new BadgeButton(UiTextures.settlementWatch, MenuTextures.newButtonCoin, 177.0F, 49.0F, digitLabel, UiTextures.settlementWatch.getRegionWidth() / 2.0F + digitLabel.getWidth() / 2.0F, 55.0F, true);
            this.watchButton.setPosition(240.0F - this.watchButton.getWidth() / 2.0F, 216.0F);
            this.watchButton.addListener(new WordClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Marker 2 is set before the rewarded video request; on desktop an
                    // interstitial is also requested through ScreenRelay.current.
                    GameState.instance.isLoaded = 2;
                    AdManager.instance.showRewardedVideo();
                    Analytics.instance.logEvent("newReward", "jiesuanPanel", "jiesuanWatch");
                    if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                        ScreenRelay.current.showInterstitialAd();
                    }
                }
            });
            rootGroup.addActor(this.watchButton);
            continueButton = new ActorGroupButton(UiTextures.settlementContinue);
            continueButton.setPosition(240.0F - continueButton.getWidth() / 2.0F, 68.0F);
            continueButton.addListener(new WordClickListener() {
                @Override
                public void clicked(InputEvent inputEvent, float x, float y) {
                    Analytics.instance.logEvent("newReward", "jiesuanPanel", "jiesuanContinue");
                    // The flight starts at the coin icon's centre, shifted 3 left and by half a
                    // coin region so the flying sprite is centered on the icon.
                    SettlementPanel.this.game.getCoinFlyer().flyCoins(
                        SettlementPanel.this.coinIcon.getX() + (-3.0F) + SettlementPanel.this.coinIcon.getWidth() / 2.0F - (float) MenuTextures.coin.getRegionWidth() / 2.0F,
                        SettlementPanel.this.coinIcon.getY() + SettlementPanel.this.coinIcon.getHeight() / 2.0F - (float)MenuTextures.coin.getRegionHeight() / 2.0F,
                        LevelRange.chapterCoinRewards[GameState.instance.currentChapter], false);
                    // Clearing the input processor stops further taps during the 1.6 s wait, so a
                    // second tap cannot start another flight before screen 1 opens.
                    Gdx.input.setInputProcessor(null);
                    SettlementPanel.this.addAction(
                        Actions.sequence(
                            Actions.delay(1.6F),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    System.out.println("continuebtn");
                                    SettlementPanel.this.game.getScreens().goTo(1);
                                }
                            })
                        )
                    );
                }
            });
            rootGroup.addActor(continueButton);
        } else {
            // Null buttons tell show to skip the watch and bonus handling.
            watchButton = null;
            bonusButton = null;
            overlayImage = new Image(UiTextures.tapHint) {
                // Accepts touches over the whole screen area
                @Override
                public Actor hit(float x, float y, boolean touchable) {
                    return (x >= 0 && x < 480 && y >= -400 && y < 800) ? this : null;
                }
            };
            overlayImage.setPosition(240.0F - overlayImage.getWidth() / 2.0F, 95.0F);
            rootGroup.addActor(overlayImage);
            overlayImage.addListener(new WordClickListener() {
                @Override
                public void clicked(InputEvent inputEvent, float x, float y) {
                    super.clicked(inputEvent, x, y);
                    if (DailyProgress.instance.dailyLoaded) {
                        System.out.println("changedailyjiesuan");
                        SettlementPanel.this.game.getScreens().goTo(7);
                    } else if ((GameState.instance.currentChapter != 10 || GameState.instance.rateTimes != 0) && (GameState.instance.rateTimes <= 0 || GameState.instance.rateTimes > 5 || ZeroProvider.defaultValue() == GameState.instance.rateDay)) {
                        SettlementPanel.this.game.getScreens().goTo(1);
                    } else {
                        SettlementPanel.this.setVisible(false);
                        SettlementPanel.this.game.getFlow().openPanel();
                    }
                }
            });
            // A startTime of at least 2 adds the bonus video button at y 150 and drops the overlay
            // to y 50 to make room; show reverses both when no video is ready.
            if (GameState.instance.startTime >= 2L) {
                hasBonusButton = true;
                bonusButton = new ActorGroupButton(UiTextures.videoButton);
                bonusButton.setPosition(240.0F - bonusButton.getWidth() / 2.0F, 150.0F);
                overlayImage.setY(50.0F);
                bonusButton.addListener(new WordClickListener() {

                    @Override
                    public void clicked(InputEvent inputEvent, float x, float y) {
                        super.clicked(inputEvent, x, y);
                        GameState.instance.isLoaded = 5;
                        AdManager.instance.showRewardedVideo();
                    }
                });
                rootGroup.addActor(bonusButton);
            }
        }

        progressGroup = new Group();
        // With a bonus button the progress group is lifted 50 units above it; show puts it back at
        // 0 if that button gets hidden.
        if (hasBonusButton) {
            progressGroup.setY(50.0F);
        }

        // The lookup uses currentChapter + 1, so chapterIndexes must hold an entry one past the
        // current chapter.
        chapterIndex = LevelRange.chapterIndexes[GameState.instance.currentChapter + 1];
        int level = LevelRange.chapterLastLevels[chapterIndex] - 1;
        maxLevel = level;
        level = LevelRange.chapterFirstLevels[chapterIndex] - 1;
        minLevel = level;
        levelCount = maxLevel - minLevel + 1;
        System.out.println("ch0 = " + minLevel + "  ch1 = " + maxLevel);
        float progressWidth = levelCount % 2 == 0 ? UiTextures.jiesuanProgress0.getRegionWidth() : UiTextures.jiesuanProgress0.getRegionWidth();
        // Progress is how far currentChapter sits into the range: with minLevel 10 and levelCount
        // 10, currentChapter 13 gives 0.3; values before the range clamp to 0 and past it to 1.
        float progress = MathUtils.clamp((GameState.instance.currentChapter - minLevel) * 1.0F / levelCount, 0.0F, 1.0F);
        progressBar = new ProgressBar();
        progressBar.setProgress(progress);
        progressGroup.addActor(progressBar);
        Actor gift = new Image(UiTextures.progressGift);
        // The gift sits at the bar's right end, 10 units past it and 5 above its vertical centre.
        gift.setPosition(progressBar.getX() + progressBar.getWidth() - gift.getWidth() + 10.0F, progressBar.getY() + progressBar.getHeight() / 2.0F - gift.getHeight() / 2.0F + 5.0F);
        progressGroup.addActor(gift);
        rootGroup.addActor(progressGroup);
    }

    @Override
    public void show() {
        // Unlike the base show, the root group appears at once without the scale animation, and
        // the celebration skeleton restarts at index 0.
        SoundManager.instance.playSound(SoundAssets.instance.win);
        active = true;
        rootGroup.setVisible(true);
        celebrationSpine.setLevel(0);
        // The bar moves only when levelSolved equals currentChapter + 1; half a second later it
        // advances one step, e.g. from 0.3 to 0.4 for minLevel 10, levelCount 10 and
        // currentChapter 13. Otherwise the whole progress group is hidden.
        if (GameState.instance.levelSolved != GameState.instance.currentChapter + 1) {
            progressGroup.setVisible(false);
        } else {
            addAction(
                Actions.sequence(
                    Actions.delay(0.5F),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            int nextChapter = GameState.instance.currentChapter + 1;
                            float progress = MathUtils.clamp((nextChapter - SettlementPanel.this.minLevel) * 1.0F / SettlementPanel.this.levelCount, 0.0F, 1.0F);
                            SettlementPanel.this.progressBar.setProgress(progress);
                        }
                    })
                )
            );
        }

        if (watchButton != null) {
            progressGroup.setVisible(false);
            // The pulsing watch offer appears only after level 12 with a ready video. Otherwise,
            // outside daily mode, the reward is granted automatically and the panel moves on.
            if (GameState.instance.levelSolved > 12 && AdManager.instance.isVideoReady()) {
                // One pulse takes 0.2 + 3 × 0.1333 + 0.1 ≈ 0.7 s and is followed by a 1.5 s pause,
                // so the button throbs about every 2.2 s; hiding the overlay stops taps elsewhere
                // from leaving the panel.
                watchButton.addAction(
                    Actions.forever(
                        Actions.sequence(
                            Actions.repeat(1,
                                Actions.sequence(
                                    Actions.scaleTo(0.9F, 0.9F, 0.2F),
                                    Actions.scaleTo(1.1F, 1.1F, 0.13333334F),
                                    Actions.scaleTo(0.95F, 0.95F, 0.13333334F),
                                    Actions.scaleTo(1.02F, 1.02F, 0.13333334F),
                                    Actions.scaleTo(1.0F, 1.0F, 0.1F)
                                )
                            ),
                            Actions.delay(1.5F)
                        )
                    )
                );
                overlayImage.setVisible(false);
            } else if (!DailyProgress.instance.dailyLoaded) {
                // Automatic grant: both buttons vanish, the reward row drops 100 units and input
                // is cut; after 0.2 s the coins fly and 1.6 s later screen 1 opens.
                watchButton.setVisible(false);
                continueButton.setVisible(false);
                rewardGroup.setY(-100.0F);
                Gdx.input.setInputProcessor(null);
                addAction(
                    Actions.sequence(
                        Actions.delay(0.2F),
                        Actions.run(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // coinIcon's y is relative to rewardGroup, so the group's -100
                                    // offset is added: an icon at 400 starts the flight near 300
                                    // before the coin sprite is centered.
                                    SettlementPanel.this.game.getCoinFlyer().flyCoinsFromReward(
                                        SettlementPanel.this.coinIcon.getX() + (-3.0F) + SettlementPanel.this.coinIcon.getWidth() / 2.0F - (float)MenuTextures.coin.getRegionWidth() / 2.0F,
                                        SettlementPanel.this.rewardGroup.getY() + SettlementPanel.this.coinIcon.getY() + SettlementPanel.this.coinIcon.getHeight() / 2.0F - (float)MenuTextures.coin.getRegionHeight() / 2.0F,
                                        LevelRange.chapterCoinRewards[GameState.instance.currentChapter], false
                                    );
                                    SettlementPanel.this.addAction(
                                        Actions.sequence(
                                            Actions.delay(1.6F),
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    System.out.println("314");
                                                    SettlementPanel.this.game.getScreens().goTo(1);
                                                }
                                            })
                                        )
                                    );
                                }
                            }
                        )
                    )
                );
            }
        }

        if (bonusButton != null) {
            // Without a ready video the bonus button is hidden and the constructor's layout shifts
            // are undone, the progress group back to 0 and the overlay back to 95. Zeroing
            // startTime makes the constructor's startTime >= 2 test fail until it is raised again.
            if (!AdManager.instance.isVideoReady()) {
                bonusButton.setVisible(false);
                progressGroup.setY(0.0F);
                overlayImage.setY(95.0F);
                GameState.instance.startTime = 0L;
            }

            bonusButton.addAction(
                Actions.forever(
                    Actions.sequence(
                        Actions.repeat(1,
                            Actions.sequence(
                                Actions.scaleTo(0.9F, 0.9F, 0.2F),
                                Actions.scaleTo(1.1F, 1.1F, 0.13333334F),
                                Actions.scaleTo(0.95F, 0.95F, 0.13333334F),
                                Actions.scaleTo(1.02F, 1.02F, 0.13333334F),
                                Actions.scaleTo(1.0F, 1.0F, 0.1F)
                            )
                        ),
                        Actions.delay(1.5F)
                    )
                )
            );
        }

        // Daily mode runs last so it overrides every choice above: the reward row, buttons and
        // progress are hidden and the overlay is shown again even if the watch offer hid it; its
        // click then goes to screen 7.
        if (DailyProgress.instance.dailyLoaded) {
            if (continueButton != null) {
                continueButton.setVisible(false);
            }

            if (watchButton != null) {
                watchButton.setVisible(false);
            }

            if (rewardGroup != null) {
                rewardGroup.setVisible(false);
            }

            if (progressGroup != null) {
                progressGroup.setVisible(false);
            }

            if (overlayImage != null) {
                overlayImage.setVisible(true);
            }
        }
    }

    public float getWatchProgress() {
        // Returns 0 when the constructor took the branch without a watch button.
        return watchButton != null ? watchButton.getAnchorX() : 0.0F;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished() {
        finished = true;
    }

    /**
     * Plays the win sound again and switches the celebration skeleton to the given index.
     */
    public void playCelebration(int index) {
        SoundManager.instance.playSound(SoundAssets.instance.win);
        celebrationSpine.setLevel(index);
    }

    @Override
    public void hide() {
        // Hides instantly, matching show, instead of the base shrink animation.
        active = false;
        rootGroup.setVisible(false);
    }
}
