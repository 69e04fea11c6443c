package com.belririx.screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.actors.ToastActor;
import com.belririx.assets.Assets;
import com.belririx.assets.ClassicalAssets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.HalloweenAssets;
import com.belririx.assets.LanseAssets;
import com.belririx.assets.ValentineAssets;
import com.belririx.assets.WinterAssets;
import com.belririx.data.Constants;
import com.belririx.data.DailyTaskData;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.data.WordData;
import com.belririx.managers.FlurryManager;
import com.belririx.particleEffect.ParticleEffectActor;
import com.belririx.spineActor.WenziSpineActor;
import com.belririx.ui.group.BezierCurves;
import com.belririx.ui.interfaces.ChallengePanelInterface;
import com.belririx.ui.interfaces.CoinBoxInterface;
import com.belririx.ui.interfaces.DailyJiesuanPanelInterface;
import com.belririx.ui.interfaces.DevelopPanelInterface;
import com.belririx.ui.interfaces.ExtraWordPanelInterface;
import com.belririx.ui.interfaces.FangyeSpineActorInterface;
import com.belririx.ui.interfaces.Feedback2PanelInterface;
import com.belririx.ui.interfaces.FeedbackPanelInterface;
import com.belririx.ui.interfaces.FreeHintsPanelInterface;
import com.belririx.ui.interfaces.GetTheThemePanelInterface;
import com.belririx.ui.interfaces.HavingfunPanelInterface;
import com.belririx.ui.interfaces.HintInterface;
import com.belririx.ui.interfaces.HowtoplayPanelInterface;
import com.belririx.ui.interfaces.LimitTimeOfferPanelInterface;
import com.belririx.ui.interfaces.LoginFacebookPanelInterface;
import com.belririx.ui.interfaces.NewFeaturePanelInterface;
import com.belririx.ui.interfaces.PausePanelInterface;
import com.belririx.ui.interfaces.QuanPanelInterface;
import com.belririx.ui.interfaces.RateusPanelInterface;
import com.belririx.ui.interfaces.SettingsPanelInterface;
import com.belririx.ui.interfaces.ShuffleInterface;
import com.belririx.ui.interfaces.SwitchThemePanelInterface;
import com.belririx.ui.interfaces.ThemesPanelInterface;
import com.belririx.ui.interfaces.ToastInterface;
import com.belririx.utils.StringComparator;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Gameplay screen that builds the letter wheel, picks the puzzle's letters and answers, and lays
 * out the themed background. It implements every panel callback interface, so panels call back
 * into this one object.
 */
public class TmpGameplayScreen extends BaseScreen implements DailyJiesuanPanelInterface, PausePanelInterface, ThemesPanelInterface, SettingsPanelInterface, HowtoplayPanelInterface, DevelopPanelInterface, LimitTimeOfferPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface, ShuffleInterface, FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface, HavingfunPanelInterface, RateusPanelInterface, NewFeaturePanelInterface, GetTheThemePanelInterface, LoginFacebookPanelInterface, CoinBoxInterface, FeedbackPanelInterface, Feedback2PanelInterface, QuanPanelInterface, ToastInterface, ChallengePanelInterface {

    /**
     * This is read once, when the class loads. If KeepAspectRatioViewport.isTooHigh changes later,
     * the offset does not follow it.
     */
    public static final float KEEPASPECTRATIO_BUTTOM = KeepAspectRatioViewport.isTooHigh? 40:0;

    float originX;
    float originY;

    TextureRegion kuangRegion;
    TextureRegion woodRegion;
    TextureRegion maxGeziRegion;
    TextureRegion letterTextureRegion[];
    TextureRegion toumingGeziRegion;
    TextureRegion jiangliGeziRegion;
    TextureRegion jiangliCoinRegion;

    int[] yindaoLetterUseCount;

    int[] rank;
    Group[] letters;
    boolean[] isLinked;
    float lettersScale;

    Group lettersGroup;
    Stage gameStage;
    Stage uiStage;
    String gameLetter;
    String [] gameAnswer;

    ParticleEffectActor particleEffectActor;

    int[] letterIndexBuffer;
    int letterLength;
    int wordCount;
    int wordState;
    WenziSpineActor wenziSpineActors[];
    Image pinzhuangkuangImage;

    ToastActor toastActors[];

    BezierCurves bezierCurves;

    void initBezierCurves() {
        bezierCurves = new BezierCurves(gameLetter.length());
        gameStage.addActor(bezierCurves);
    }

    /**
     * Copies the current theme's regions into the fields. Only themes 0 to 4 set anything, and a
     * field a theme does not assign keeps whatever value it had before.
     */
    void initThemeRegions() {
        letterTextureRegion = new TextureRegion[26];
        if (GameData.instance.themeIs == 0) {
            kuangRegion = ClassicalAssets.kuangRegion;
            woodRegion = ClassicalAssets.woodRegion;
            maxGeziRegion = ClassicalAssets.maxGeziRegion;
            toumingGeziRegion = ClassicalAssets.toumingGeziRegion;
            jiangliGeziRegion = ClassicalAssets.jiangliGeziRegion;
            jiangliCoinRegion = ClassicalAssets.jiangliCoinRegion;
            for (int i = 0; i < 26; i++) {
                letterTextureRegion[i] = ClassicalAssets.letterTextureRegion[i];
            }
        } else if (GameData.instance.themeIs == 1) {
            kuangRegion = WinterAssets.kuangRegion;
            woodRegion = null;
            maxGeziRegion = WinterAssets.maxGeziRegion;
            // This theme reuses maxGeziRegion as the transparent cell, which the position maths
            // uses for its size.
            toumingGeziRegion = WinterAssets.maxGeziRegion;
            jiangliGeziRegion = WinterAssets.jiangliGeziRegion;
            jiangliCoinRegion = WinterAssets.jiangliCoinRegion;
            for (int i = 0; i < 26; i++) {
                letterTextureRegion[i] = WinterAssets.letterTextureRegion[i];
            }
        } else if (GameData.instance.themeIs == 2) {
            kuangRegion = HalloweenAssets.kuangRegion;
            maxGeziRegion = null;
            toumingGeziRegion = HalloweenAssets.toumingGeziRegion;
            jiangliGeziRegion = HalloweenAssets.jiangliGeziRegion;
            jiangliCoinRegion = HalloweenAssets.jiangliCoinRegion;
            for (int i = 0; i < 26; i++) {
                letterTextureRegion[i] = HalloweenAssets.letterTextureRegion[i];
            }
        } else if (GameData.instance.themeIs == 3) {
            kuangRegion = LanseAssets.kuangRegion;
            woodRegion = LanseAssets.woodRegion;
            maxGeziRegion = LanseAssets.maxGeziRegion;
            toumingGeziRegion = LanseAssets.toumingRegion;
            jiangliGeziRegion = LanseAssets.jiangliGeziRegion;
            jiangliCoinRegion = LanseAssets.jiangliCoinRegion;
            for (int i = 0; i < 26; i++) {
                letterTextureRegion[i] = LanseAssets.letterTextureRegion[i];
            }
        } else if (GameData.instance.themeIs == 4) {
            kuangRegion = ValentineAssets.kuangRegion;
            woodRegion = null;
            maxGeziRegion = ValentineAssets.maxGeziRegion;
            toumingGeziRegion = ValentineAssets.toumingGeziRegion;
            jiangliGeziRegion = ValentineAssets.jiangliGeziRegion;
            jiangliCoinRegion = ValentineAssets.jiangliCoinRegion;
            for (int i = 0; i < 26; i++) {
                letterTextureRegion[i] = ValentineAssets.letterTextureRegion[i];
            }
        }
    }

    void shuffle(int length) {
        // outside the daily challenge, level 0 keeps its letters unshuffled while nothing is solved
        if (!GameData.instance.isDailyChallenge) {
            if (GameData.instance.gameIs == 0) {
                if (GameData.instance.levelSolved == 0) {
                    return;
                }
            }
        }

        // The loop runs 21 times, because the post-decrement is tested against 0 (20 down to 0
        // inclusive). Each pass swaps two random slots among the first length ranks, and it may
        // swap a slot with itself.
        int i = 20;
        while (i-- >= 0) {
            // MathUtils.random(int) includes both ends, so the indices cover 0..length-1.
            int index1 = MathUtils.random(length - 1);
            int index2 = MathUtils.random(length - 1);
            int temp = rank[index1];
            rank[index1] = rank[index2];
            rank[index2] = temp;
        }
    }

    void initLetters() {
        originX = 240;
        originY = 200 + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;

        lettersGroup = new Group();

        int n = gameLetter.length();

        // Every per-letter array gets five spare slots beyond the letter count. rank starts as the
        // identity over all n+5 slots, and only the first n are shuffled.
        rank = new int[n + 5];
        letters = new Group[n + 5];
        wenziSpineActors = new WenziSpineActor[n + 5];

        isLinked = new boolean[n + 5];
        yindaoLetterUseCount = new int[n + 5];

        letterIndexBuffer = new int[n + 5];

        // initialize rank
        for (int i = 0; i < (n + 5); i++) {
            rank[i] = i;
            isLinked[i] = false;
        }

        shuffle(n);

        Image image = null;
        SkeletonData skeletonData = Assets.instances.assetManager.get("ixvoNia/wenzi/startx.json", SkeletonData.class);
        for (int i = 0; i < n; i++) {
            letters[i] = new Group();

            if (woodRegion != null) {
                image = new Image(woodRegion);
                letters[i].addActor(image);
            }

            // The letter must be a lowercase a..z, because charAt(i) - 'a' indexes the 26-entry
            // region table.
            image = new Image(letterTextureRegion[gameLetter.charAt(i) - 'a']);
            letters[i].addActor(image);
            letters[i].setSize(image.getWidth(), image.getHeight());
            letters[i].setScale(lettersScale);
            letters[i].setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
            // rank[i] chooses which wheel position letter i sits in. The shuffle only reorders
            // positions, not the letters themselves.
            letters[i].setPosition(getPositionXByRank(rank[i], n), getPositionYByRank(rank[i], n));
            // Some themes need their letter tiles nudged down for short words, so they sit in that
            // theme's wheel art.
            if (GameData.instance.themeIs == 1) {
                if (gameLetter.length() == 3) {
                    letters[i].setY(letters[i].getY() - 30f);
                }
            } else if (GameData.instance.themeIs == 2) {
                if (gameLetter.length() == 3) {
                    letters[i].setY(letters[i].getY() - 40f);
                } else if (gameLetter.length() == 4) {
                    letters[i].setY(letters[i].getY() - 16f);
                }
            } else if (GameData.instance.themeIs == 3) {
                if (gameLetter.length() == 3) {
                    letters[i].setY(letters[i].getY() - 20f);
                }
            }
            letters[i].setY(letters[i].getY());
            // Each tile gets a small random tilt of 3 to 6 degrees, either clockwise or
            // anticlockwise.
            letters[i].setRotation(MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1));
            lettersGroup.addActor(letters[i]);
            wenziSpineActors[i] = new WenziSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, skeletonData);
            lettersGroup.addActor(wenziSpineActors[i]);
        }

        lettersAlphaIn();

        gameStage.addActor(lettersGroup);
    }

    /**
     * Returns the left edge of the tile for a wheel slot. It takes the slot's centre from the
     * table for this word length and subtracts half the cell width. Any length other than 3 to 6
     * uses the 7-letter table, and rank must be within that table.
     */
    private float getPositionXByRank(int rank, int length) {
        float px;
        int width;
        if (length == 3) {
            px = Constants.POSITION_X_3[rank];
            width = toumingGeziRegion.getRegionWidth();
        } else if (length == 4) {
            px = Constants.POSITION_X_4[rank];
            width = toumingGeziRegion.getRegionWidth();
        } else if (length == 5) {
            px = Constants.POSITION_X_5[rank];
            width = toumingGeziRegion.getRegionWidth();
        } else if (length == 6) {
            px = Constants.POSITION_X_6[rank];
            width = toumingGeziRegion.getRegionWidth();
        } else {
            px = Constants.POSITION_X_7[rank];
            width = toumingGeziRegion.getRegionWidth();
        }

        return px - width / 2.0f;
    }

    /**
     * Returns the bottom edge of the tile for a wheel slot: the table centre minus half the cell
     * height, shifted by the viewport offset and the tall-screen bottom margin.
     */
    private float getPositionYByRank(int rank, int length) {
        if (length == 3) {
            return Constants.POSITION_Y_3[rank] - toumingGeziRegion.getRegionHeight() / 2.0f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
        } else if (length == 4) {
            return Constants.POSITION_Y_4[rank] - toumingGeziRegion.getRegionHeight() / 2.0f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
        } else if (length == 5) {
            return Constants.POSITION_Y_5[rank] - toumingGeziRegion.getRegionHeight() / 2.0f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
        } else if (length == 6) {
            return Constants.POSITION_Y_6[rank] - toumingGeziRegion.getRegionHeight() / 2.0f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
        } else {
            return Constants.POSITION_Y_7[rank] - toumingGeziRegion.getRegionHeight() / 2.0f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
        }
    }

    void initLetterAndAnswers() {
        if (GameData.instance.isDailyChallenge) {
            // 从DailyTaskData中获取数据
            int bound;

            // The pool widens with progress. For example, levelSolved 40 draws from 0..291 and
            // levelSolved 80 draws from 0..417, because random(bound) includes bound.
            if (GameData.instance.levelSolved <= 50) {
                bound = 291;
            } else if (GameData.instance.levelSolved <= 100) {
                bound = 417;
            } else if (GameData.instance.levelSolved <= 300) {
                bound = 498;
            } else {
                bound = DailyTaskData.N - 2;
            }

            // up to 200 random picks for an unused puzzle, otherwise any puzzle in range
            int index = -1;
            // Up to 200 random picks are tried to find a puzzle not yet used. If all of them hit
            // used puzzles, a possibly used puzzle is taken instead, so this never loops forever.
            int max = 200;
            while (max-- > 0) {
                int candidate = MathUtils.random(bound);
                if (!GameData.instance.isDailyUsed[candidate]) {
                    index = candidate;
                    break;
                }
            }
            if (index == -1) {
                index = MathUtils.random(bound);
            }


            index = MathUtils.clamp(index,0,519);


            // The choice is flushed to preferences right away, so the puzzle stays marked as used
            // even if the game exits before the level ends.
            GameData.instance.isDailyUsed[index] = true;
            Prefs.instance.preferences.putBoolean("isDailyUsed" + index, true);
            Prefs.instance.preferences.flush();
            System.out.println("index = " + index);
            int k = 0;
            // Column 0 holds the letters. Only entries longer than two characters count as
            // answers, and null cells are skipped.
            for (int i = 1; i < DailyTaskData.M; i++) {
                if (DailyTaskData.data[index][i] != null) {
                    if (DailyTaskData.data[index][i].length() > 2) {
                        k++;
                    }
                }
            }
            wordCount = k;

            gameLetter = DailyTaskData.data[index][0];
            letterLength = gameLetter.length();

            // The array has five spare slots beyond wordCount. Only the first wordCount entries
            // are filled and sorted.
            gameAnswer = new String[wordCount + 5];

            k = 0;
            for (int i = 1; i < DailyTaskData.M; i++) {
                if (DailyTaskData.data[index][i] != null) {
                    if (DailyTaskData.data[index][i].length() > 2) {
                        gameAnswer[k++] = DailyTaskData.data[index][i];
                    }
                }
            }


            // dailyIndex wraps to 0 when it reaches N-2, so it stays in 0..N-3. The saved value is
            // flushed each time.
            ++GameData.instance.dailyIndex;
            if (GameData.instance.dailyIndex >= DailyTaskData.N - 2) {
                GameData.instance.dailyIndex = 0;
            }
            Prefs.instance.preferences.putInteger("dailyIndex", GameData.instance.dailyIndex);
            Prefs.instance.preferences.flush();
        } else {
            wordCount = 0;
            // The saved wordState is restored only when the level being played equals levelSolved.
            // Any other level, and level 0 always, starts from state 0.
            if (GameData.instance.levelSolved == GameData.instance.gameIs) {
                wordState = GameData.instance.wordState[GameData.instance.gameIs];
            } else {
                wordState = 0;
            }
            if (GameData.instance.gameIs == 0) {
                wordState = 0;
            }

            // Slots 1..11 are scanned. Here an answer only needs to be longer than one character,
            // unlike the daily rule of more than two.
            for (int i = 1; i <= 11; i++) {
                if (WordData.data[GameData.instance.gameIs][i] != null) {
                    if (WordData.data[GameData.instance.gameIs][i].length() > 1) {
                        wordCount++;
                    }
                }
            }

            if (wordCount >= 11) {
                wordCount = 11;
                FlurryManager.insatance.outPut("wordError", "wordError", "level = " + GameData.instance.gameIs + " wordCount = " + wordCount);
            }

            gameLetter = WordData.data[GameData.instance.gameIs][0];
            letterLength = gameLetter.length();

            gameAnswer = new String[wordCount];

            // This copies slots 1..wordCount in order, so the answers are expected to fill
            // consecutive slots starting at 1.
            for (int i = 1; i <= wordCount; i++) {
                gameAnswer[i - 1] = WordData.data[GameData.instance.gameIs][i];
            }
        }

        prepareGameAnswer(); // order the answers by StringComparator

        lettersScale = 0.8f;
        // Words of seven or more letters get a smaller tile so the wheel still fits.
        if (gameLetter.length() >= 7) {
            lettersScale = 0.7f;
        }
    }

    /**
     * Sorts the first wordCount answers with StringComparator through a TreeSet. Entries the
     * comparator treats as equal collapse into one. Slots after the sorted run then keep their
     * earlier values, and wordCount is not reduced.
     */
    void prepareGameAnswer() {
        Comparator<String> comparator = new StringComparator();
        Set<String> treeSet = new TreeSet<String>(comparator);

        int k = 0;
        for (int i = 0; i < wordCount; i++) {
            treeSet.add(gameAnswer[i]);
        }

        for (String answer: treeSet) {
            gameAnswer[k++] = answer;
        }
    }

    void diLoad() {
        TextureRegion diRegion = null;
        TextureRegion pinzhuankuangRegion = null;
        if (GameData.instance.themeIs == 0) {
            diRegion = GongyongAssets.zhuobuRegion;
            pinzhuankuangRegion = ClassicalAssets.pinzhuankuangRegion;
        } else if (GameData.instance.themeIs == 1) {
            diRegion = WinterAssets.diRegion;
            pinzhuankuangRegion = null;
        } else if (GameData.instance.themeIs == 2) {
            diRegion = HalloweenAssets.diRegion;
            pinzhuankuangRegion = HalloweenAssets.pinzhuankuangRegion;
        } else if (GameData.instance.themeIs == 3) {
            diRegion = LanseAssets.diRegion;
            pinzhuankuangRegion = LanseAssets.pinzhuankuangRegion;
        }

        Image diImage;
        if (diRegion != null) {
            diImage = new Image(diRegion);
            diImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
            diImage.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
            gameStage.addActor(diImage);
        }
        if (GameData.instance.themeIs == 0) {
            diImage = new Image(ClassicalAssets.pigeRegion);
            diImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
            diImage.setWidth(KeepAspectRatioViewport.width);
            // The artwork is stretched vertically from the 800-unit design height to the viewport
            // height. For example, a viewport 960 high gives a y-scale of 1.2.
            diImage.setScale(1f, KeepAspectRatioViewport.height / 800f);
            gameStage.addActor(diImage);
        }

        if (pinzhuankuangRegion != null) {
            pinzhuangkuangImage = new Image(pinzhuankuangRegion);
            pinzhuangkuangImage.setPosition(0, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
            gameStage.addActor(pinzhuangkuangImage);
        }

        if (GameData.instance.themeIs == 0) {
            Image xiushi0Image = new Image(ClassicalAssets.xiushi0Region);
            // This places the decoration 66 units below the viewport top: 800 - 66 + top - 800
            // equals top - 66.
            xiushi0Image.setPosition(33, 800 - 66 + KeepAspectRatioViewport.top - 800);
            gameStage.addActor(xiushi0Image);

            Image xiushi1Image = new Image(ClassicalAssets.xiushi1Region);
            xiushi1Image.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
            gameStage.addActor(xiushi1Image);

            Image xiushi2Image = new Image(ClassicalAssets.xiushi2Region);
            xiushi2Image.setPosition(KeepAspectRatioViewport.right - xiushi2Image.getWidth(), KeepAspectRatioViewport.y);
            gameStage.addActor(xiushi2Image);
        }
    }

    void initUiStage() {
        // The UI uses a fixed 480x800 virtual stage with the camera centred on it, independent of
        // the game stage viewport.
        uiStage = new Stage(480, 800, true, Assets.instances.batch);
        // The loaders below add actors in this order, and later actors draw on top of earlier
        // ones.
        uiStage.getCamera().position.set(240, 400, 0);

        uiButtonLoad();
        yindaoXuxianLoad();
        maskLoad();

        toastLoad();

        jiesuanActorLoad();

        uiPanelLoad();
        addCoinsProcessorGroupLoad();
        yindaoPanelLoad();
        CoinBoxLoad();
        JiesuanPanelLoad();
        starsLoad();
        JinbiSpineActorLoad();
        DailyTimeAndBonusGroupLoad();
        TimeSpineActorLoad();
        dailyTaskYindaoLoad();
        ParticleEffectActorLoad();
        StartxSpineActorLoad();
    }

    void ParticleEffectActorLoad() {
        particleEffectActor = new ParticleEffectActor();
        // The effect is parked off screen until it is moved where it is needed.
        particleEffectActor.setPosition(-1000,0);
        uiStage.addActor(particleEffectActor);
    }

    void toastLoad() {
        uiCenter.setToastInterface(this);

        // There is one toast actor per toast text region, eight in all, each parked at y 375.
        toastActors = new ToastActor[8];
        for (int i = 0; i < 8; i++) {
            toastActors[i] = new ToastActor(GongyongAssets.toastDiRegion, GameplayAssets.toastTextRegions[i]);
            toastActors[i].setPosition(0, 375);
            uiStage.addActor(toastActors[i]);
        }
    }

    /**
     * Shows a letter with a pop animation after the given delay. The scale targets use the actor's
     * scale at call time. Theme 0 grows to 115% and other themes shrink to 90%, then both return
     * to the original scale over 0.5 seconds in total.
     */
    private void addActionOnLetter(float delay, Actor actor) {
        // Actions.alpha with no duration sets the alpha to 0.8 on the first act, before the delay
        // runs.
        actor.addAction(Actions.alpha(0.8f));
        if (GameData.instance.themeIs == 0) {

            if (uiStage != null) {
                uiStage.addActor(actor);
            }

            actor.addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true), Actions.scaleTo(actor.getScaleX() * 1.15f, actor.getScaleX() * 1.15f, 0.3f), Actions.scaleTo(actor.getScaleX(), actor.getScaleX(), 0.2f)));
        } else {

            if (uiStage != null) {
                uiStage.addActor(actor);
            }

            actor.addAction(
                    Actions.sequence(
                            Actions.delay(delay),
                            Actions.visible(true),
                            Actions.scaleTo(actor.getScaleX() * 0.9f, actor.getScaleX() * 0.9f, 0.3f),
                            Actions.scaleTo(actor.getScaleX(), actor.getScaleX(), 0.2f)
                    )
            );
        }
    }

}
