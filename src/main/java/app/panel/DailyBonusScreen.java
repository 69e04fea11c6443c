/*
 * Runs the daily bonus wheel: show() picks a day index, and the spin button starts spinWheel,
 * which stops the wheel in the sector listed for that index, shows and pays the matching coin
 * reward, records progress and fades in the follow-up buttons. The day index lastSyncTime and the
 * flag freeHintCount live in the shared GameState and are read both when a spin starts and when it
 * ends, so sector and payout only match if they stay unchanged in between. When a rewarded video
 * is offered, onWatchSuccess sets freeHintCount to 1 and spins again with the bonus tables.
 * Collect and close both hand closing to the daily bonus controller.
 */
package app.panel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.actors.SpeechBubbleActor;
import app.actors.WordActor;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.RewardRegions;
import app.assets.SoundAssets;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.core.GameContext;
import app.game.GamePreferences;
import app.game.GameState;
import app.input.WordClickListener;
import app.services.AdManager;
import app.services.Analytics;
import app.services.SoundManager;
import app.ixvonia.SkeletonData;

public class DailyBonusScreen extends BasePanel {
    /**
     * Wheel sector (0 to 9) to stop in, indexed by GameState.lastSyncTime; normalSlots serves the
     * regular spin and bonusSlots the spin after a watched video, and show() keeps the index
     * within 0..6.
     */
    public static final int[] normalSlots = new int[]{0,2,1,3,1,7,9,3,1,3,2,4,2,8,3,1,3,2,4,2,8};
    public static final int[] bonusSlots = new int[]{2,0,2,1,2,5,7,1,3,2,4,2,8,0,1,3,2,4,2,8,0};
    /**
     * Coins paid per index 0..6, read at the same index and from the matching table as the slot,
     * so the amount belongs with the sector the wheel stops in; each value here has its own image
     * in showReward.
     */
    public static final int[] normalRewards = new int[] {100, 120, 150, 160, 150, 180, 300};
    public static final int[] bonusRewards = new int[] {120, 100, 120, 150, 120, 170, 180};

    public ActorGroupButton collectButton;
    public ActorGroupButton watchButton;

    public IconButton closeButton;
    public Image titleImage;
    public Group contentGroup;
    public Image wheelImage;
    public Image pointerImage;
    public SpeechBubbleActor spinButton;
    public WordActor lanternAnimation;
    public Group resultGroup;
    public Group extraGroup;

    public DailyBonusScreen(GameContext game) {
        super(game);

        // Order matters: initWheel creates wheelImage and contentGroup, which buildExtraGroup
        // reads, and the controls are added to rootGroup after contentGroup so they draw above the
        // wheel.
        this.inputEnabled = true;
        addTitle();
        initWheel();
        initExtra();
        initControls();
    }


    @Override
    public void show() {
        active = true;
        rootGroup.setVisible(true);

        // The sync time from AdManager becomes the day index; a value of 0 falls back to the
        // stored spin count, e.g. bonusCount1 = 9 gives (0 + 9 + 1) % 7 = 3.
        GameState.instance.lastSyncTime = AdManager.instance.getSyncTime();

        final GameState state=GameState.instance;
        final long lastSyncTime = state.lastSyncTime;
        if (lastSyncTime == 0) {
            state.lastSyncTime += state.bonusCount1+1;
            state.lastSyncTime %= 7;
        }
        // keep the index inside the reward tables
        if (state.lastSyncTime < 0)
            state.lastSyncTime = 0;
        else if (state.lastSyncTime > 6)
            state.lastSyncTime = 6;
    }


    public void buildExtraGroup() {
        extraGroup = new Group();

        Image dailyBonusYingying = new Image(RewardRegions.dailyBonusYingying);
        // Takes the wheel's size and position and is added to contentGroup after the wheel, so it
        // draws over it when extraGroup is shown after a spin.
        dailyBonusYingying.setSize(wheelImage.getWidth(), wheelImage.getHeight());
        dailyBonusYingying.setPosition(240-dailyBonusYingying.getWidth()/2, wheelImage.getY());
        extraGroup.addActor(dailyBonusYingying);

        Image dailyBonusBack = new Image(RewardRegions.dailyBonusBack);
        // Centres dailyBonusBack on the covering image.
        dailyBonusBack.setPosition(dailyBonusYingying.getX() + dailyBonusYingying.getWidth()/2f - dailyBonusBack.getWidth()/2f,
                dailyBonusYingying.getY() + dailyBonusYingying.getHeight()/2f - dailyBonusBack.getHeight()/2f);
        extraGroup.addActor(dailyBonusBack);

        extraGroup.setVisible(false);
        contentGroup.addActor(extraGroup);
    }

    public void addCloseButton() {
        closeButton = new IconButton(MenuTextures.cross);
        closeButton.setPosition(421,627);
        closeButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AdManager.instance.onUserAction();
                game.getDailyBonusController().closeDailyBonus();

            }
        });
        rootGroup.addActor(closeButton);
    }

    public void initControls() {
        initCollectButton();
        initWatchButton();
        addCloseButton();
    }

    public void initExtra() {}

    @Override
    public void hide() {
        // Blocks input on the whole panel before the base hide runs, so no button in it takes
        // further clicks.
        setTouchable(Touchable.disabled);
        super.hide();
    }

    public void addTitle() {
        titleImage = new Image(RewardRegions.dailyBonusDi);
        titleImage.setPosition(71,652);
        rootGroup.addActor(titleImage);
    }

    public void initWheel() {
        contentGroup = new Group();

        wheelImage = new Image(RewardRegions.spin);
        wheelImage.setPosition(240-wheelImage.getWidth()/2f, 219);
        // Origin at the centre so the rotateBy actions in spinWheel turn the wheel about its
        // middle.
        wheelImage.setOrigin(wheelImage.getWidth()/2f, wheelImage.getHeight()/2f);
        contentGroup.addActor(wheelImage);

        lanternAnimation = new WordActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("ixvoNia/dailyBonusDengpao/dengpao.json", SkeletonData.class));
        contentGroup.addActor(lanternAnimation);

        pointerImage = new Image(RewardRegions.spinIndex);
        pointerImage.setPosition(240-pointerImage.getWidth()/2f, 611);
        // Pivot at the pointer's bottom centre.
        pointerImage.setOrigin(pointerImage.getWidth()/2f, pointerImage.getHeight());
        // tilts the pointer as the wheel's 20-degree pegs pass under it
        pointerImage.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                // The action returns false every frame, so it is never removed; it only moves the
                // pointer while the wheel has actions running, that is during a spin.
                if (wheelImage.getActions().size==0)
                    return false;

                // Folds rotation into [0, 360) and then into the position within a 20-degree step;
                // only the second half of a step tilts the pointer, e.g. rotation 375 gives 15,
                // then 20 - 15 = 5 and a pointer rotation of -10, while 365 gives 5 and leaves it
                // at 0.
                float val = wheelImage.getRotation()%360;
                if (val < 0)
                    val+=360;
                val = val %20;

                if (val > 10)
                    val = 20-val;
                else
                    val = 0;

                pointerImage.setRotation(-val*2);
                return false;
            }
        });
        contentGroup.addActor(pointerImage);

        spinButton = new SpeechBubbleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("ixvoNia/dailyBonusSpin/spin.json", SkeletonData.class));
        spinButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                SoundManager.instance.playSound(SoundAssets.instance.luckyWheel);

                spinButton.speak("1");
                // Disabled so a second click cannot start another spin; the close button is also
                // hidden until showButtons fades it back in.
                spinButton.setTouchable(Touchable.disabled);
                lanternAnimation.speak("2");

                closeButton.setVisible(false);

                spinWheel();
            }
        });
        contentGroup.addActor(spinButton);

        initResultGroup();
        buildExtraGroup();

        rootGroup.addActor(contentGroup);
    }

    public void initCollectButton() {
        collectButton = new ActorGroupButton(RewardRegions.okButton);
        collectButton.setPosition(240-collectButton.getWidth()/2f, 71);
        // Collect starts hidden, greyed and untouchable; spinWheel's end callback enables it and
        // restores full colour.
        collectButton.setColor(0.65f, 0.65f, 0.65f, 1);
        collectButton.setTouchable(Touchable.disabled);
        collectButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AdManager.instance.onUserAction();
                game.getDailyBonusController().closeDailyBonus();

            }
        });
        collectButton.setVisible(false);
        rootGroup.addActor(collectButton);
    }

    public void initResultGroup() {
        resultGroup = new Group();
        contentGroup.addActor(resultGroup);
    }

    public void onWatchSuccess() {
        Analytics.instance.logEvent("newReward", "dailyBonus", "dailyBounsWatchSuccess");
        // Queued as an action so the work runs during the stage's act step; the button fades over
        // 1 second and only then starts the second spin with freeHintCount = 1, which selects the
        // bonus tables.
        watchButton.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                watchButton.addAction(Actions.sequence(Actions.alpha(0, 1), Actions.visible(false), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        GameState.instance.freeHintCount = 1;
                        spinButton.setTouchable(Touchable.disabled);
                        spinWheel();
                    }
                })));

                extraGroup.setVisible(false);
                closeButton.addAction(Actions.sequence(Actions.alpha(0, 1), Actions.visible(false)));
                collectButton.setVisible(false);
                watchButton.setVisible(false);
            }
        }));
    }

    public void showButtons() {

        // The watch offer needs a video, at least 14 solved levels and freeHintCount 0, so it can
        // follow only the regular spin; after the bonus spin collect is offered instead.
        if (AdManager.instance.isVideoAvailable() && GameState.instance.levelSolved >= 14 && GameState.instance.freeHintCount==0) {
            watchButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 1, Interpolation.pow2Out)));
            closeButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 1, Interpolation.pow2Out)));
        } else {
            collectButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 1, Interpolation.pow2Out)));
            closeButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 1, Interpolation.pow2Out)));
        }

        // Fades the result out over 1 second, hides it, then sets alpha back to 1 so it is hidden
        // at full alpha.
        resultGroup.addAction(Actions.sequence(Actions.alpha(0,1), Actions.visible(false), Actions.alpha(1)));

        extraGroup.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 1)));
    }

    public void showReward(int reward) {

        // Cleared first so a later spin does not stack a new result on top of the earlier one.
        resultGroup.clear();

        Image dailyBonusYingying = new Image(RewardRegions.dailyBonusYingying);
        dailyBonusYingying.setSize(wheelImage.getWidth(), wheelImage.getHeight());
        dailyBonusYingying.setPosition(240-dailyBonusYingying.getWidth()/2, wheelImage.getY());
        resultGroup.addActor(dailyBonusYingying);

        Image you = new Image(RewardRegions.youearned);
        you.setPosition(121,507);
        resultGroup.addActor(you);
        System.out.println("value = " + reward);

        Image rew = null;

        // Only these seven amounts have an image; any other value leaves resultGroup without one
        // and without the fade-in below.
        if (reward==150)
            rew = new Image(RewardRegions.reward150);
        else if (reward==180)
            rew = new Image(RewardRegions.reward180);
        else if (reward==100)
            rew = new Image(RewardRegions.reward100);
        else if (reward==120)
            rew = new Image(RewardRegions.reward120);
        else if (reward==160)
            rew = new Image(RewardRegions.reward160);
        else if (reward==170)
            rew = new Image(RewardRegions.reward170);
        else if (reward==300)
            rew = new Image(RewardRegions.reward300);

        if (rew!=null) {
            rew.setPosition(160, 337);
            resultGroup.addActor(rew);
            resultGroup.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 0.5f)));
        }
    }

    public void spinWheel() {

        SoundManager.instance.playSoundWithVolume(SoundAssets.instance.sSpinning, 0.3f);

        int slot;
        // freeHintCount 0 means the regular spin, 1 the bonus spin started from onWatchSuccess.
        if (GameState.instance.freeHintCount==0)
            slot = normalSlots[(int) GameState.instance.lastSyncTime];
        else
            slot = bonusSlots[(int) GameState.instance.lastSyncTime];

        // the wheel has 10 sectors of 36 degrees; stop inside the chosen one
        float toRotation = MathUtils.random(slot* 360f/10 +5, (slot + 1)* 360f/10 -5);
        if (GameState.instance.freeHintCount==1) {
            // The bonus spin starts from wherever the first spin left the wheel; adding 360 minus
            // that angle cancels it, e.g. rotation 850 gives val 130 and adds 230, so 850 + 720 +
            // 230 + target + 360 ends at the target angle modulo 360.
            float val = wheelImage.getRotation() % 360;
            toRotation = (360 - val) + toRotation;
        }

        // Two full turns of 1 second each, then the offset to the target at the same speed
        // (toRotation/360 seconds), then a last full turn easing out over 2 seconds; the callback
        // runs only after all of them.
        wheelImage.addAction(Actions.sequence(
                Actions.repeat(2, Actions.rotateBy(360, 1f)),
                Actions.rotateBy(toRotation, 1f*(toRotation/360)),
                Actions.rotateBy(360, 2f, Interpolation.sineOut),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        int rew = 0;
                        if (GameState.instance.freeHintCount==0)
                            rew = normalRewards[(int) GameState.instance.lastSyncTime];
                        else
                            rew = bonusRewards[(int) GameState.instance.lastSyncTime];


                        showReward(rew);
                        // Every table value is at least 100, so with these tables coins are always
                        // added, 0.5 seconds after the result appears, and the buttons wait 3
                        // seconds rather than 2.
                        if (rew >= 10) {
                            final int amount = rew;
                            addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    game.getCoinPanel().addCoins(220, 410, amount, false);
                                }
                            })));
                        }

                        lanternAnimation.speak("2");
                        lanternAnimation.addAction(Actions.sequence(Actions.delay(2.4f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 2.4 seconds after the stop; only the regular spin
                                // increments and persists bonusCount1, which show() uses as its
                                // fallback day index.
                                if (GameState.instance.freeHintCount==0) {
                                    if (normalRewards[(int) GameState.instance.lastSyncTime] < 100)
                                        GameState.instance.addHintHalfPrice(normalRewards[(int) GameState.instance.lastSyncTime]);
                                    GameState.instance.bonusCount1++;
                                    GamePreferences.instance.preferences.putLong("bonusCount1", GameState.instance.bonusCount1);
                                    GamePreferences.instance.preferences.flush();
                                } else {
                                    if (bonusRewards[(int) GameState.instance.lastSyncTime] < 100)
                                        GameState.instance.addHintHalfPrice(bonusRewards[(int) GameState.instance.lastSyncTime]);
                                }

                                AdManager.instance.onUserAction();
                                Analytics.instance.logEvent("View", "daily_bonus", "daily_bonus"+GameState.instance.coinBuffer);
                            }
                        })));

                        float delay = 2;
                        if (rew >=10)
                            delay = 3;

                        pointerImage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                showButtons();
                            }
                        })));

                        // Eases the pointer back upright, because its tilt action stops updating
                        // once the wheel's actions have finished.
                        pointerImage.addAction(Actions.rotateTo(0, 0.2f, Interpolation.pow2Out));
                        collectButton.setTouchable(Touchable.enabled);
                        collectButton.setColor(1, 1, 1, 1);

                        SoundManager.instance.playSoundWithVolume(SoundAssets.instance.luckyWheelWin, 0.3f);
                    }
                })
        ));

    }

    public void initWatchButton() {
        watchButton = new ActorGroupButton(RewardRegions.watchVideo0);
        watchButton.setPosition(240-watchButton.getWidth()/2f, 71);
        watchButton.setVisible(false);
        watchButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                final AdManager am=AdManager.instance;
                am.onUserAction();
                GameState.instance.isLoaded = -1;
                am.showRewardedVideo();
                Analytics.instance.logEvent("newReward", "dailyBonus", "dailyBounsWatch");
            }
        });
        watchButton.setVisible(false);
        rootGroup.addActor(watchButton);
    }
}
