/*
 * Runs one word-puzzle round on three stages: gameStage holds the background, the answer board and
 * the draggable letter wheel, uiStage holds buttons, panels, toasts and effects, and mubuStage
 * holds two full-screen transition animations. show() loads the theme atlas, then builds data,
 * game stage, UI stage and transition stage in that order, because each later step reads regions,
 * cells or images that an earlier one created. A drag on gameStage collects letters into
 * stringBuilder, and on release checkWord() judges the word, reveals cells and updates the
 * solved-word bitmask wordState; a finished level goes through goJiesuan(), and a daily round ends
 * through nextRound(). Progress, hints, coins and tutorial flags live in GameData.instance, are
 * read at build time and are written back to Prefs as they change. Many steps turn input off with
 * Gdx.input.setInputProcessor(null) while an animation runs, and a delayed action on mask later
 * restores inputMultiplexer.
 */
package com.belririx.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.actors.CoinBox;
import com.belririx.actors.GetitGroup;
import com.belririx.actors.ToastActor;
import com.belririx.actors.XinshouGroup;
import com.belririx.actors.YindaoDialog;
import com.belririx.actors.YindaoXuxian;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.BaseAssets;
import com.belririx.assets.ClassicalAssets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.HalloweenAssets;
import com.belririx.assets.LanseAssets;
import com.belririx.assets.ValentineAssets;
import com.belririx.assets.WinterAssets;
import com.belririx.aws.DynamoDBUtils;
import com.belririx.button.Button0;
import com.belririx.data.Constants;
import com.belririx.data.DailyTaskData;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.data.WordData;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.particleEffect.ParticleEffectActor;
import com.belririx.preview.Preview;
import com.belririx.preview.PreviewFactory;
import com.belririx.scene2d.actors.DailyTaskCountTimeProgress;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineAcorInterface.SpineActorListener;
import com.belririx.spineActor.FangyeSpineActor;
import com.belririx.spineActor.JiesuanSpineActor;
import com.belririx.spineActor.JinbiSpineActor;
import com.belririx.spineActor.JinduliziSpineActor;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.spineActor.StartxSpineActor;
import com.belririx.spineActor.TimeSpineActor;
import com.belririx.spineActor.WenziSpineActor;
import com.belririx.ui.button.AskFriendsButton;
import com.belririx.ui.button.ExtraWordButton;
import com.belririx.ui.button.FreeHintButton;
import com.belririx.ui.button.HintButton;
import com.belririx.ui.button.LevelButton;
import com.belririx.ui.button.PauseButton;
import com.belririx.ui.button.ShuffleButton;
import com.belririx.ui.coinGroup.CoinGroupFactory;
import com.belririx.ui.group.MyBezierCurves;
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
import com.belririx.ui.panel.AskFriendsPanel;
import com.belririx.ui.panel.ChallengePanel;
import com.belririx.ui.panel.DailyJiesuanPanel;
import com.belririx.ui.panel.DevelopsPanel;
import com.belririx.ui.panel.ExtraWordPanel;
import com.belririx.ui.panel.FacebookLogoutPanel;
import com.belririx.ui.panel.FacebookShopPanel;
import com.belririx.ui.panel.Feedback2Panel;
import com.belririx.ui.panel.FeedbackPanel;
import com.belririx.ui.panel.FreeHintsPanel;
import com.belririx.ui.panel.GetTheThemePanel;
import com.belririx.ui.panel.HavingfunPanel;
import com.belririx.ui.panel.HowtoplayPanel;
import com.belririx.ui.panel.JiesuanPanel;
import com.belririx.ui.panel.LimitTimeOfferPanel;
import com.belririx.ui.panel.LoginFacebookPanel;
import com.belririx.ui.panel.MyGroup;
import com.belririx.ui.panel.NewFeaturePanel;
import com.belririx.ui.panel.Panel;
import com.belririx.ui.panel.PausePanel;
import com.belririx.ui.panel.QuanPanel;
import com.belririx.ui.panel.RateusPanel;
import com.belririx.ui.panel.SettingsPanel;
import com.belririx.ui.panel.ShopPanel;
import com.belririx.ui.panel.SwitchThemePanel;
import com.belririx.ui.panel.ThemesPanel;
import com.belririx.ui.panel.TimeLimitShopPanel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.CalendarUtils;
import com.belririx.utils.RestTimeUtils;
import com.belririx.utils.RewardVideoUtils;
import com.belririx.utils.StringComparator;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;
import com.esotericsoftware.spine.SkeletonData;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class TmpGameplayScreen extends BaseScreen
        implements DailyJiesuanPanelInterface, PausePanelInterface, ThemesPanelInterface, SettingsPanelInterface, HowtoplayPanelInterface, DevelopPanelInterface, LimitTimeOfferPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface, ShuffleInterface, FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface, HavingfunPanelInterface, RateusPanelInterface, NewFeaturePanelInterface, GetTheThemePanelInterface, LoginFacebookPanelInterface, CoinBoxInterface, FeedbackPanelInterface, Feedback2PanelInterface, QuanPanelInterface, ToastInterface, ChallengePanelInterface {

    /**
     * One minute in seconds, the same span the daily countdown starts from.
     */
    public static final float NEW_DAILYTASK_TIME = 60f * 1f;
    /**
     * Level numbers are kept in ascending order. Daily challenge star thresholds: star a is earned
     * once dailyPassLevel reaches AIM_PASS_LEVEL[a], so 10 solved daily levels gives two stars.
     */
    public static final int[] AIM_PASS_LEVEL = new int[]{1, 10, 20};
    /**
     * Read once, when the class loads. If KeepAspectRatioViewport.isTooHigh changes afterwards,
     * these two offsets keep the value they got at that moment. Tall screens move tutorial and
     * coin positions down by 50 units.
     */
    public static final float KEEPASPECTRATIO_DELTA = KeepAspectRatioViewport.isTooHigh ? 50 : 0;
    public static final float KEEPASPECTRATIO_BUTTOM = KeepAspectRatioViewport.isTooHigh ? 40 : 0;
    static final float DELTA_WIDTH = 20f;
    /**
     * Per-theme colour slots filled by initThemesColor(): the first index is
     * GameData.instance.themeIs (0 to 4) and the second is the slot. checkWord() colours the swipe
     * curve with slot result (0, 1 or 2), and touchDown uses slot 3 while dragging. The array is
     * static, so every screen instance refills the same arrays.
     */
    static final Color[][] themesColor = new Color[5][4];
    /**
     * Tint for the hint frames, one entry per theme index; initBuju applies
     * hintKuangColor[themeIs] to every hintKuangImages cell.
     */
    static final Color[] hintKuangColor = new Color[]{new Color(0.3764706f, 0.7490196f, 0.9019608f, 1f),
            new Color(0.56078434f, 0.37254903f, 0.29411766f, 1f),
            new Color(1f, 0.8862745f, 0.49019608f, 1f),
            new Color(0.3764706f, 0.70980394f, 0.9019608f, 1f),
            new Color(1f, 0.7921569f, 0.34509805f, 1f)
    };

    /**
     * Tint for the tishiKuangImages frames, one entry per theme index; setTishi() fades those
     * frames in and out over a word as a length clue.
     */
    static final Color[] tishiKuangColor = new Color[]{new Color(0.99607843f, 0.2784314f, 0.08235294f, 1f),
            new Color(0.9647059f, 0.32156864f, 0.31764707f, 1f),
            new Color(0.8980392f, 0.16078432f, 0.0627451f, 1f),
            new Color(0.99607843f, 0.2784314f, 0.08235294f, 1f),
            new Color(0.68235296f, 0.1254902f, 0.16862746f, 1f)
    };
    /**
     * Count of correct swipes in a row. A wrong word (result 2) resets it to 0, but an
     * already-found word (result 1) leaves it unchanged. Values 2, 3, 4 and 5 or more choose the
     * JiesuanSpineActor animation.
     */
    int correctTimes;
    JiesuanSpineActor jiesuanSpineActor;
    /**
     * When true, the next hint() costs 0 coins and clears the flag. HintButtonLoad sets it, and so
     * does the level-2 tutorial hand just before it calls hint().
     */
    boolean isHintFree;

    FreeHintButton freeHintButton;

    /**
     * Counts single-letter releases. Because the test is ++notSwipeTimes >= 1, the toast fires on
     * every such release and the counter goes straight back to 0.
     */
    int notSwipeTimes = 0;
    TextureRegion kuangRegion, toumingGeziRegion, maxGeziRegion;
    TextureRegion[] letterTextureRegion;
    /**
     * Indexed [word][letter] like letter and geziGroup. hintKuangImages mark letters revealed by
     * hints, and tishiKuangImages flash over a whole word.
     */
    Image[][] hintKuangImages, tishiKuangImages;
    JinbiSpineActor jinbiSpineActor;
    GetitGroup dailyGetitGroup;

    Preview preview;
    TextureRegion woodRegion;
    QuanPanel quanPanel;// 圈圈
    boolean toGame;

    /**
     * Vertical centre of the answer board. initBuju sets it to the midpoint between the preview
     * top and the viewport top minus the theme margin, and both layout passes centre their rows on
     * it.
     */
    float GEZI_MIDDLE_Y;
    /**
     * Outside the daily challenge, bit i is set once answer i is on the board; with all wordCount
     * bits set the level is complete. It is saved to Prefs only while gameIs equals levelSolved.
     */
    int wordState;
    JinduliziSpineActor jinduliziSpineActor;
    Group dailyTimeAndBonusGroup;
    Image naozhongImage;
    Label naozhongLabel;
    Image maskImage;
    /**
     * While false, calcChallengeCountDownTime keeps the last countDownTime instead of recomputing
     * it from dailyTaskBeginTime; resetDailyTask switches it on.
     */
    boolean isCancountTime = false;
    /**
     * Set the first frame the countdown drops below zero, so goDailyJiesuan runs once per screen.
     */
    boolean isTimeout = false;
    /**
     * Set once the clock shake has started under ten seconds, so it is queued only once.
     */
    boolean isNaozhong = false;
    float bonusRatio;
    DailyJiesuanPanel dailyJiesuanPanel;
    DailyTaskCountTimeProgress dailyTaskCountTimeProgress;
    boolean haveEnded = false;
    /**
     * Consecutive wrong swipes whose length differs from the first unsolved answer; when it
     * reaches three, setTishi flashes that answer's frames.
     */
    int lengthNotMatch = 0;
    Group yindao0Group;
    Image yindaoShouImage;
    Group lianxianGroup;

    /**
     * Wrong daily swipes since the last line guide; every third one calls lianxian() and resets
     * this to 0.
     */
    int dailyErrorTime = 0;

    AskFriendsPanel askFriendsPanel;
    AskFriendsButton askFriendsButton;
    ExtraWordPanel extraWordPanel;
    ChallengePanel challengePanel;
    ExtraWordButton extraWordButton;


    float[] themeJinduY = {689f, 689f, 689f, 689f, 689f};

    Image[][] jiangliCoinImage;
    TextureRegion jiangliCoinRegion;
    TextureRegion jiangliGeziRegion;
    CoinBox coinBox;
    FangyeSpineActor fangyeSpineActor;

    /**
     * Eight prebuilt toasts; showToast(int) raises the one at that index.
     */
    ToastActor[] toastActors;
    /**
     * One per wheel letter, at the same index as letters; lettersScaleOut plays each one at its
     * letter's centre.
     */
    WenziSpineActor[] wenziSpineActors;

    /**
     * Ring of ten star animations used when letters land on the board; starIndex names the next
     * one and wraps from 10 back to 0.
     */
    StartxSpineActor[] startxSpineActors;
    int starIndex = 0;
    SwitchThemePanel switchThemePanel;
    HavingfunPanel havingfunPanel;
    RateusPanel rateusPanel;
    NewFeaturePanel newFeaturePanel;
    GetTheThemePanel getTheThemePanel;
    LoginFacebookPanel loginFacebookPanel;
    FeedbackPanel feedbackPanel;
    Feedback2Panel feedback2Panel;
    Image pinzhuangkuangImage;

    MyBezierCurves bezierCurves;
    Group bujuGroup;
    /**
     * Daily seconds left. calcChallengeCountDownTime clamps it to 0..60 each frame, and
     * MubuSpineActorLoad passes it on through GameData.newDailycountTime.
     */
    float countDownTime;
    Group[][] dailyGeziGroup;
    Group dailyGeziGroups;
    Group dailyNaozhong;
    MyGroup dailyYindaoJinduGroup;
    DevelopsPanel developsPanel;
    FreeHintsPanel freeHintsPanel;
    /**
     * Answers after the sort in prepareGameAnswer(). Index i is the word index shared by the
     * wordState bits, geziGroup rows, hintIndex and isFound.
     */
    String[] gameAnswer;
    /**
     * Wheel letters; character i belongs to letters[i] and wenziSpineActors[i].
     */
    String gameLetter;
    Stage gameStage;
    Group[][] geziGroup;
    HintButton hintButton;
    float hintButtonTime;
    /**
     * Word that the next hint goes to; hint() moves it round robin and wraps it at wordCount.
     */
    int hintId;
    /**
     * Number of letters of each word revealed by hints, which is also the index of the next letter
     * to reveal.
     */
    int[] hintIndex;
    int[] hintLength;
    HowtoplayPanel howtoplayPanel;
    InputMultiplexer inputMultiplexer;
    /**
     * Per-word found flag used only in daily play; normal levels use wordState instead.
     */
    boolean[] isFound;
    /**
     * Whether wheel letter j is part of the current swipe; touchUp clears every entry.
     */
    boolean[] isLinked;
    JiesuanPanel jiesuanPanel;
    Group[][] letter;
    /**
     * Number of letters in the current swipe, which is also the next free slot in
     * letterIndexBuffer.
     */
    int letterIndex;
    /**
     * Wheel indices in swipe order. touchDragged uses it to undo the last letter, and checkWord
     * uses it to animate the swiped letters.
     */
    int[] letterIndexBuffer;
    int letterLength;
    Group[] letters;
    Group lettersGroup;
    float lettersScale;
    LevelButton levelButton;
    float lianxianTime;
    LimitTimeOfferPanel limitTimeOfferPanel;
    Stage mubuStage;
    /**
     * Idle seconds since the last touch; at 14.5 the free-hints button turns into a gift. A
     * negative value delays that.
     */
    float noTouchTime;
    /**
     * Centre of the wheel; shuffleLetters gathers every letter here before spreading them again.
     */
    float originX;
    float originY;
    ParticleEffectActor particleEffectActor;
    PauseButton pauseButton;
    PausePanel pausePanel;
    /**
     * Theme at build time; dispose() compares it with the theme current at that point to decide
     * whether to unload its atlas.
     */
    int preThemes;
    /**
     * Permutation that puts letter i in slot rank[i] of the Constants position tables; shuffle()
     * swaps entries.
     */
    int[] rank;
    Group ratioGroup;
    SettingsPanel settingsPanel;
    ShuffleButton shuffleButton;
    ThemesPanel themesPanel;
    TimeSpineActor timeSpineActor;
    Stage uiStage;
    int wordCount;
    Image xianshikuangImage;
    YindaoDialog yindaoDialog;
    int[] yindaoLetterUseCount;
    XinshouGroup yindaoXianshouGroup;
    YindaoXuxian yindaoXuxian0;
    YindaoXuxian yindaoXuxian1;
    /**
     * Non-correct swipes counted toward the free gift; five of them trigger freeHintsToFreeGift().
     */
    int noHintsError = 0;
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * noTouchTime only starts counting after the first touch on this screen.
     */
    boolean haveTouched = false;
    float time0 = 0f;
    boolean flag = false;
    /**
     * When false, the fangye transition does not call PlatformManager.showFullScreenSmall();
     * reward-video states 2 and 5 clear it.
     */
    boolean isFangyeAds = true;

    /**
     * Horizontal gap between cells, indexed by how many words are laid out (wordCount, or
     * findCount in daily play). initBuju requires the table to reach DailyTaskData.M + 5.
     */
    float[] deltaWidth = {1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
    /**
     * Vertical gap between rows, indexed the same way. initBuju overwrites entry 4 and, for
     * two-column boards, entry n.
     */
    float[] deltaheight = {2.0F, 3.0F, 10.0F, 10.0F, 50.0F, 50.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F,
            10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F,
            3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 3.0F,
            0.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F,
            3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 3.0F,
            0.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F,
            3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 3.0F,
            0.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F,
            3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 3.0F,
            0.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F,
            3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F};

    /**
     * Cell scale by word count. initBuju and putWordToBuju overwrite the entry they use with a
     * computed fit, so these values are only the starting contents.
     */
    float[] deltaScale = {1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F,
            0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F,
            0.5F, 0.5F, 1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F,
            0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F,
            0.5F, 1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F,
            0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F,
            1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F,
            0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 1.0F,
            1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F,
            0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F};
    /**
     * One value per theme; initData lowers the current theme's entry by 20 in the daily challenge.
     */
    float[] geziMiddleY = {617f, 580f, 595f, 595f, 580f};

    public TmpGameplayScreen(final MyGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        isHintFree = false;
        toGame = false;
        noTouchTime = 0f;
        PlatformManager.instance.showBannerAds();
        // Daily music plays only when the round starts with the ready-go. A normal level skips the
        // menu music when it is reached through the fangye transition, whose sound
        // FangyeSpineActorLoad plays instead.
        if (GameData.instance.isDailyChallenge) {
            if (GameData.instance.useReadyGo) {
                AudioManager.instance.play(AudioAssets.instance.dailychallengeMusic);
            }
        } else {
            if (!GameData.instance.isFangye) {
                AudioManager.instance.play(AudioAssets.instance.menuBgmMusic);
            }
        }

        // The shared and base atlases are parsed only on the first visit. The flag is saved as
        // false before the loads, so later visits skip them.
        if (GameData.instance.isFirstIn) {
            GameData.instance.isFirstIn = false;
            Prefs.instance.preferences.putBoolean("isFirstIn", GameData.instance.isFirstIn);
            Prefs.instance.preferences.flush();
            GongyongAssets.load(Assets.instances.assetManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
            BaseAssets.load(Assets.instances.assetManager.get("base/base.atlas", TextureAtlas.class));
        }

        // Theme 0 comes from assetManager and themes 1 to 4 from localAssetManager. Any other
        // themeIs loads no theme atlas, and initThemeRegions then leaves the theme regions unset.
        GameplayAssets.load(Assets.instances.assetManager.get("gameplay/gameplay.atlas", TextureAtlas.class));
        if (GameData.instance.themeIs == 0) {
            ClassicalAssets.load(Assets.instances.assetManager.get("classical/classical.atlas", TextureAtlas.class));
        } else if (GameData.instance.themeIs == 1) {
            WinterAssets.load(Assets.instances.localAssetManager.get("data/theme1/theme1Atlas/winter/winter.atlas", TextureAtlas.class));
        } else if (GameData.instance.themeIs == 2) {
            HalloweenAssets.load(Assets.instances.localAssetManager.get("data/theme2/theme2Atlas/halloween/halloween.atlas", TextureAtlas.class));
        } else if (GameData.instance.themeIs == 3) {
            LanseAssets.load(Assets.instances.localAssetManager.get("data/theme3/theme3Atlas/lanse/lanse.atlas", TextureAtlas.class));
        } else if (GameData.instance.themeIs == 4) {
            ValentineAssets.load(Assets.instances.localAssetManager.get("data/theme4/theme4Atlas/valentine/valentine.atlas", TextureAtlas.class));
        }
        FlurryManager.insatance.outPut("themeIs", "newthemeIs", "" + GameData.instance.themeIs);

        // The init order below matters. initGameStage needs the level data from initData,
        // initUiStage reads xianshikuangImage and the letter cells built on gameStage, and
        // initMubuStage has to follow initData because it clears GameData.isFangye, which initData
        // reads.
        correctTimes = 0;
        noHintsError = 0;
        initData();
        initGameStage();
        initUiStage();
        initMubuStage();
        initInputMultiplexer();
        Gdx.input.setInputProcessor(inputMultiplexer);

    }

	/**
	 * The transition stage uses a 480x800 StretchViewport, so its animations fill the whole screen
	 * on any aspect ratio. MubuSpineActorLoad runs first because it reads GameData.isFangye before
	 * FangyeSpineActorLoad clears it.
	 */
	void initMubuStage() {
		mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800),
				Assets.instances.batch);
		MubuSpineActorLoad();
		FangyeSpineActorLoad();
	}

	/**
	 * Freezes the daily countdown and restarts its clock. With the ready-go the round gets a full
	 * 60 s; otherwise it keeps what was left, so a round begun 15 s ago resumes at 45. Input goes
	 * off and mask covers the board while timeSpineActor plays. isCancountTime stays false, so the
	 * frozen value is shown until resetDailyTask allows counting again.
	 */
	void setReadygo() {
		if (GameData.instance.useReadyGo) {
			countDownTime = 60.f;
		} else {
			countDownTime = 60
					- (System.currentTimeMillis() - GameData.instance.dailyTaskBeginTime) / 1000.f;
		}
		// Stops any low-time shake and levels the clock before the new count.
		dailyNaozhong.clearActions();
		dailyNaozhong.addAction(Actions.rotateTo(0));
		GameData.instance.dailyTaskBeginTime = System.currentTimeMillis();
		isCancountTime = false;
		Gdx.input.setInputProcessor(null);
		mask.toFront();
		mask.setVisible(true);
		timeSpineActor.toFront();
		timeSpineActor.updateAnimation();

	}

	/**
	 * Daily tutorial, shown until newDailyTaskYindaoState reaches 2 and that value is saved. Each
	 * tap on dailyGetitGroup moves the state from -1 to 0 to 1 to 2: text 7 becomes 8, then text 9
	 * appears with the timer group kept under mask, and finally the tutorial closes and
	 * setReadygo() starts the round. Every step hides the button, slides yindaoDialog in from x =
	 * -466 after 1 s, and then fades the button back in over 2 s.
	 */
	private void dailyTaskYindaoLoad() {
		if (GameData.instance.isDailyChallenge
				&& GameData.instance.newDailyTaskYindaoState != 2) {
			mask.setVisible(true);
			mask.toFront();
			dailyGetitGroup = new GetitGroup();
			dailyGetitGroup.toFront();
			dailyGetitGroup
					.setPosition(
							240 - dailyGetitGroup.getWidth() / 2.f,
							100);
			dailyGetitGroup.setVisible(false);
			uiStage.addActor(dailyGetitGroup);
			dailyGetitGroup.addListener(new ButtonClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// State -1 only advances while the dialog shows text 7; a tap in any other
					// case is ignored.
					if (GameData.instance.newDailyTaskYindaoState == -1) {
						if (yindaoDialog.getTextIndex() == 7) {
							dailyGetitGroup.setVisible(false);
							yindaoDialog.updateText(8);
							yindaoDialog.setPosition(-466, 420);
							yindaoDialog.addAction(Actions.sequence(
									Actions.delay(1),
									Actions.moveTo(12, yindaoDialog.getY(),
											0.5f, Interpolation.pow2Out),
									Actions.run(new Runnable() {
										@Override
										public void run() {
											dailyGetitGroup
													.addAction(Actions
															.sequence(
																	Actions.alpha(
																			0),
																	Actions.visible(true),
																	Actions.alpha(
																			1,
																			2,
																			Interpolation.pow2Out)));
										}
									})));
							GameData.instance.newDailyTaskYindaoState = 0;
						}
					} else if (GameData.instance.newDailyTaskYindaoState == 0) {
						// Keeps the timer group directly beneath mask for this step.
						dailyTimeAndBonusGroup.setZIndex(mask.getZIndex() - 1);
						GameData.instance.newDailyTaskYindaoState = 1;
						if (dailyYindaoJinduGroup != null) {
							dailyYindaoJinduGroup.setVisible(false);
						}
						dailyGetitGroup.setVisible(false);
						yindaoDialog.updateText(9);
						yindaoDialog.setPosition(-466, 420);
						yindaoDialog.addAction(Actions.sequence(
								Actions.delay(1),
								Actions.moveTo(14, yindaoDialog.getY(), 0.5f,
										Interpolation.pow2Out),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										dailyGetitGroup
												.addAction(Actions
														.sequence(
																Actions.alpha(0),
																Actions.visible(true),
																Actions.alpha(
																		1,
																		2,
																		Interpolation.pow2Out)));
									}
								})));
					} else {
						// Last tap: state 2 is saved under newDailyTaskYindaoState0, so later
						// daily rounds skip this tutorial, and the countdown is set up.
						mask.setVisible(false);
						setReadygo();
						GameData.instance.newDailyTaskYindaoState = 2;
						Prefs.instance.preferences.putInteger(
								"newDailyTaskYindaoState0", 2);
						Prefs.instance.preferences.flush();
						yindaoDialog.setVisible(false);
						dailyGetitGroup.setVisible(false);
					}
				}
			});

			// Setting the state to -1 just before the test makes the first dialog appear whenever
			// this block runs, so the tutorial always starts at text 7.
			GameData.instance.newDailyTaskYindaoState=-1;
			if (GameData.instance.newDailyTaskYindaoState == -1) {
				yindaoDialog = new YindaoDialog();
				yindaoDialog.updateText(7);
				yindaoDialog.setPosition(-466, 420);
				yindaoDialog.addAction(Actions.sequence(
						Actions.delay(1),
						Actions.moveTo(14, yindaoDialog.getY(), 0.5f,
								Interpolation.pow2Out), Actions.run(new Runnable() {
					@Override
					public void run() {
						dailyGetitGroup.addAction(Actions
								.sequence(Actions.alpha(0), Actions.visible(true),
										Actions.alpha(1, 2, Interpolation.pow2Out)));
					}
				})));
				yindaoDialog.toFront();
				uiStage.addActor(yindaoDialog);
			}
		}

	}

	/**
	 * uiStage is added before gameStage, so buttons and panels get touches first and the letter
	 * wheel only sees what the UI does not handle. mubuStage gets no input. The back key calls
	 * onBack() and is still passed on to both stages.
	 */
	void initInputMultiplexer() {
		inputMultiplexer = new InputMultiplexer() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Constants.BACK_KEY_CODE) {
					onBack();
				}
				return super.keyDown(keycode);
			}
		};
		inputMultiplexer.addProcessor(uiStage);
		inputMultiplexer.addProcessor(gameStage);

	}

	@Override
	public void hideShopPanel() {
		super.hideShopPanel();

	}

	/**
	 * Fixes the level index, logs level start and sets the daily bonus before any stage is built.
	 */
	void initData() {
		preThemes = GameData.instance.themeIs;
		if (GameData.instance.isDailyChallenge) {
			geziMiddleY[GameData.instance.themeIs] -=20;
			// The daily bonus grows by 10% per bonus day and is capped at 3. For example, 5 days
			// give 1.1^5 ≈ 1.61, and 12 days give about 3.14, which is stored as 3.
			bonusRatio = (float) Math.pow(1.1f,
					GameData.instance.bonusRatioDays);
			if (bonusRatio > 3.f) {
				bonusRatio = 3.f;
			}
			int star = GameData.instance.dailyChallengeStars[2][CalendarUtils
					.getDay() - 1];

		} else {
			// Arriving with isFangye set moves play to the next level index, clamped to WordData.N
			// - 1.
			if (GameData.instance.isFangye) {
				GameData.instance.gameIs++;
			}
			if (GameData.instance.gameIs >= WordData.N) {
				GameData.instance.gameIs = WordData.N - 1;
			}
			// The first start of a level is logged once and remembered in Prefs; the plain Start
			// event is logged on every visit.
			if (GameData.instance.newLevelStart[GameData.instance.gameIs]) {
				GameData.instance.newLevelStart[GameData.instance.gameIs] = false;
				Prefs.instance.preferences.putBoolean("newLevelStart"
						+ GameData.instance.gameIs, false);
				Prefs.instance.preferences.flush();
				FlurryManager.insatance.outPut("newLevel", "firstStart",
						"level" + (GameData.instance.gameIs + 1),
						GameData.instance.gameIs + 1);
			}
			FlurryManager.insatance.outPut("newLevel", "Start",
					"level" + (GameData.instance.gameIs + 1),
					GameData.instance.gameIs + 1);
			// levelSolved is raised to at least gameIs and saved, so opening a level never lowers
			// it.
			GameData.instance.levelSolved = GameData.instance.gameIs > GameData.instance.levelSolved ? GameData.instance.gameIs: GameData.instance.levelSolved;
			Prefs.instance.preferences.putInteger("levelSolved",
					GameData.instance.levelSolved);
			Prefs.instance.preferences.flush();

		}

	}

	/**
	 * Builds gameStage with a 480x800 ExtendViewport centred on (240, 400), together with the
	 * swipe listener. The init calls after the listener run in dependency order: backgrounds first
	 * so they draw underneath, theme regions before any cell or letter is sized, answers before
	 * the wheel, the preview before the board (initBuju reads preview.getTop()), and the curve
	 * last because its size comes from gameLetter.
	 */
	void initGameStage() {
		gameStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800),
				Assets.instances.batch);
		gameStage.getCamera().position.set(240.f,
				400.f, 0);
		gameStage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Only the first finger starts a swipe. While mask is visible the touch is
				// refused, so nothing gets linked under an overlay.
				if (pointer > 0) {
					return false;
				}
				if (mask != null && mask.isVisible()) {
					return false;
				}
				// A new swipe resets the link count and the text; isLinked was already cleared by
				// the previous touchUp.
				letterIndex = 0;
				preview.reset();
				preview.toFront();
				bezierCurves
						.setColor(themesColor[GameData.instance.themeIs][3]);

				bezierCurves.toFront();
				stringBuilder.delete(0, stringBuilder.length());
				return true;
			}


			// Hit test per letter: the finger must be within 90% of the scaled half width and 75%
			// of the scaled half height of the letter's centre. For example, a letter 100 wide at
			// lettersScale 0.8 accepts up to 36 units left or right of its centre.
			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				for (int j = 0; j < letterLength; j++) {
					if (Math.abs(letters[j].getX()
							+ letters[j].getWidth() / 2.f - x) <= letters[j]
							.getWidth() / 2.f * lettersScale * 0.9f
							&& Math.abs(letters[j].getY()
							+ letters[j].getHeight() / 2.f - y) <= letters[j]
							.getHeight() / 2.f * lettersScale * 0.75f) {

						// A new letter is appended to the buffer, the curve and the preview text,
						// and it grows to 1.05 times lettersScale.
						if (!isLinked[j]) {
							letters[j].addAction(Actions.scaleTo(lettersScale
									* 1.05f, lettersScale * 1.05f, 0.2f));
							letterIndexBuffer[letterIndex++] = j;
							isLinked[j] = true;
							bezierCurves.addPoint(
									letters[j].getX()
											+ letters[j].getWidth() / 2.f,
									letters[j].getY()
											+ letters[j].getHeight() / 2.f);
							stringBuilder.append(gameLetter.charAt(j));
							preview.setText(stringBuilder.toString());

						} else if (isLinked[j]) {
							// Dragging back onto the second-to-last linked letter undoes the last
							// one: that letter is scaled back, unlinked, and its curve point and
							// character are removed. A path A-B-C that returns to B therefore
							// leaves A-B.
							if (letterIndex >= 2
									&& letterIndexBuffer[letterIndex - 2] == j) {
								letters[letterIndexBuffer[letterIndex - 1]]
										.clearActions();
								letters[letterIndexBuffer[letterIndex - 1]]
										.addAction(Actions.scaleTo(lettersScale
												* 1.0f, lettersScale * 1.0f));
								letterIndex--;
								isLinked[letterIndexBuffer[letterIndex]] = false;
								bezierCurves.popPoint();
								stringBuilder.deleteCharAt(stringBuilder
										.length() - 1);
								preview.setText(stringBuilder.toString());

							}
						}

					}
				}
				// The curve's loose end follows the finger whether or not a letter was hit.
				bezierCurves.setLastPoint(x, y);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// All links are cleared before judging, so the next swipe starts clean. checkWord
				// still reads letterIndex and letterIndexBuffer, which keep this swipe.
				super.touchUp(event, x, y, pointer, button);
				for (int j = 0; j < letterLength; j++) {
					isLinked[j] = false;
				}
				checkWord();
			}
		});

		diLoad();

		initThemesColor();
		initThemeRegions();
		initLetterAndAnswers();
		initLetters();
		initPreview();
		initBuju();
		initBezierCurves();

	}

	/**
	 * Daily only. Adds the nowTow image and a group that holds the progress bar and the clock,
	 * whose label calcChallengeCountDownTime rewrites each frame. The clock's origin is its
	 * centre, so the low-time shake rotates it in place. The group is shifted by
	 * KeepAspectRatioViewport.top - 800 - 15, so it follows the top edge on tall screens.
	 */
	void DailyTimeAndBonusGroupLoad() {
		if (!GameData.instance.isDailyChallenge) {
			return;
		}

		Image now = new Image(GameplayAssets.nowTowRegion);
		now.setPosition(240 - now.getWidth() / 2, 500);
		uiStage.addActor(now);

		dailyTimeAndBonusGroup = new Group();
		dailyTaskCountTimeProgress = new DailyTaskCountTimeProgress();
		dailyTimeAndBonusGroup.addActor(dailyTaskCountTimeProgress);
		dailyNaozhong = new Group();
		dailyNaozhong.setPosition(41, 690);
		naozhongImage = new Image(GameplayAssets.naozhongRegion);
		naozhongImage.setPosition(0, 0);
		dailyNaozhong.addActor(naozhongImage);

		naozhongLabel = new Label("60.0", Assets.instances.labelStyle);
		naozhongLabel.setPosition(
				naozhongImage.getX() + naozhongImage.getWidth() / 2
						- naozhongLabel.getPrefWidth() / 2,
				naozhongImage.getY() + naozhongImage.getHeight() / 2
						- naozhongLabel.getPrefHeight() / 2 - 5);
		naozhongLabel.setColor(0.84705883f, 0, 0.007843138f, 1);
		dailyNaozhong.addActor(naozhongLabel);
		dailyNaozhong
				.setSize(naozhongImage.getWidth(), naozhongImage.getHeight());
		dailyNaozhong.setOrigin(dailyNaozhong.getWidth() / 2,
				dailyNaozhong.getHeight() / 2);

		dailyTimeAndBonusGroup.addActor(dailyNaozhong);

		dailyTimeAndBonusGroup
				.setY(KeepAspectRatioViewport.top + -15 - 800);
		uiStage.addActor(dailyTimeAndBonusGroup);

	}

	/**
	 * Fills themesColor for all five themes on every call; themes 1 to 4 get identical values.
	 */
	void initThemesColor() {
		// 0:子母片颜色 1:引导颜色 2:无效点叉颜色 3:连连看颜色
		// theme 1
		themesColor[0][0] = new Color(0.3764706f, 0.9019608f, 0.39215687f, 1);
		themesColor[0][1] = new Color(1, 0.7019608f, 0.007843138f, 1);
		themesColor[0][2] = new Color(0.99607843f, 0.2784314f, 0.08235294f, 1);
		themesColor[0][3] = new Color(0.9764706f, 0.92156863f, 0.8784314f, 1);
		// theme 2
		themesColor[1][0] = new Color(0.20784314f, 0.7372549f, 0.14117648f, 1);
		themesColor[1][1] = new Color(1, 0.68235296f, 0, 1);
		themesColor[1][2] = new Color(0.8666667f, 0.18431373f, 0.18039216f, 1);
		themesColor[1][3] = new Color(0.4745098f, 0.4117647f, 0.33333334f, 1);
		// theme 3
		themesColor[2][0] = new Color(0.20784314f, 0.7372549f, 0.14117648f, 1);
		themesColor[2][1] = new Color(1, 0.68235296f, 0, 1);
		themesColor[2][2] = new Color(0.8666667f, 0.18431373f, 0.18039216f, 1);
		themesColor[2][3] = new Color(0.4745098f, 0.4117647f, 0.33333334f, 1);
		// theme 4
		themesColor[3][0] = new Color(0.20784314f, 0.7372549f, 0.14117648f, 1);
		themesColor[3][1] = new Color(1, 0.68235296f, 0, 1);
		themesColor[3][2] = new Color(0.8666667f, 0.18431373f, 0.18039216f, 1);
		themesColor[3][3] = new Color(0.4745098f, 0.4117647f, 0.33333334f, 1);
		// theme 5
		themesColor[4][0] = new Color(0.20784314f, 0.7372549f, 0.14117648f, 1);
		themesColor[4][1] = new Color(1, 0.68235296f, 0, 1);
		themesColor[4][2] = new Color(0.8666667f, 0.18431373f, 0.18039216f, 1);
		themesColor[4][3] = new Color(0.4745098f, 0.4117647f, 0.33333334f, 1);

	}

	/**
	 * Ten reusable star animations scaled by deltaScale[wordCount]. initBuju has already replaced
	 * that entry with the board's fitted scale, so this must run after initGameStage.
	 */
	void StartxSpineActorLoad(){
		startxSpineActors = new StartxSpineActor[10];
		for (int i = 0; i < 10; i++) {
			startxSpineActors[i] = new StartxSpineActor(Assets.instances.skeletonRenderer,
					Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/startx/startx.json", SkeletonData.class));
			startxSpineActors[i].setScale(deltaScale[wordCount]);
			uiStage.addActor(startxSpineActors[i]);

		}
	}

    /**
     * Daily layout pass. It re-places every word that is found or has at least one hinted letter,
     * then animates the word at index. Daily cells start hidden, so the board grows as words
     * appear. findCount, the number of shown words, picks the spacing-table entries and decides
     * between one column and two. Each call recomputes every position, so earlier words move when
     * a new one appears.
     */
    void putWordToBuju(final int index) {
        if (GameData.instance.isDailyChallenge && dailyGeziGroups != null) dailyGeziGroups.setVisible(false);
        int findCount = 0;
        for (int i = 0; i < wordCount; i++)
            if ((isFound[i]) || hintIndex[i] != 0) findCount++;

        // one word per row, or two columns of rows when there are many words
        boolean isOneLines = true;

        // Four shown words stay in one column when the 2nd and 4th of them, which would end the
        // two columns, have more than 6 letters together; five or more always use two columns. For
        // example, lengths 3 and 4 give 7 > 6 and one column, while 3 and 3 give two columns.
        if (findCount >= 4) {
            if (findCount == 4) {
                int rowCount = 0;
                int lengthCount = 0;
                for (int i = 0; i < wordCount; i++)
                    if ((isFound[i]) || hintIndex[i] != 0) {
                        if (rowCount == findCount - 1 || rowCount == (findCount + 1) / 2 - 1) {
                            lengthCount += gameAnswer[i].length();
                        }
                        rowCount++;
                    }
                isOneLines = lengthCount > 6;
            } else isOneLines = false;
        }

        // The chosen fit overwrites deltaScale[findCount], which every position below reads.
        if (isOneLines) deltaScale[findCount] = getDailyOnelineDeltaScale(findCount);
        else deltaScale[findCount] = getDailyNotOnelineDeltaScale(findCount);

        float gezijianjuX, gezijianjuY;
        int tmpCount = 1;
        for (int i = 0; i < wordCount; i++) {
            if ((isFound[i]) || hintIndex[i] != 0) {
                int L = gameAnswer[i].length();
                // One column: the word is centred on x = 240. For L = 4, half the row is 2 cells
                // plus 1.5 gaps; for L = 5 it is 2.5 cells plus 2 gaps, which is what the two
                // branches subtract.
                if (isOneLines) {
                    if (L % 2 == 0) gezijianjuX = (240) - (deltaWidth[findCount] * ((L / 2 - 1) + 0.5f)) - (toumingGeziRegion.getRegionWidth() * (L / 2) * (deltaScale[findCount]));
                    else gezijianjuX = (240) - (deltaWidth[findCount] * ((L / 2))) - (toumingGeziRegion.getRegionWidth() * ((L / 2) + 0.5f) * (deltaScale[findCount]));
                    // Rows start half the block height above GEZI_MIDDLE_Y and step down one row
                    // pitch (gap plus scaled cell height) per shown word; tmpCount is 1 for the
                    // first shown word.
                    gezijianjuY = GEZI_MIDDLE_Y + ((findCount - 1) / 2.0f + 1) * deltaheight[findCount] + (((toumingGeziRegion.getRegionHeight()) * (findCount) * deltaScale[findCount]) / 2.0f) - (deltaheight[findCount] + ((toumingGeziRegion.getRegionHeight()) * deltaScale[findCount])) * (tmpCount);
                } else {
                    // Two columns: the first ceil(findCount / 2) shown words go in the left
                    // column, so 5 words put 3 on the left and 2 on the right.
                    int tmpTwoLineCount = (findCount + 1) / 2;
                    gezijianjuY = GEZI_MIDDLE_Y + ((tmpTwoLineCount - 1) / 2.0f + 1) * deltaheight[findCount] + (((toumingGeziRegion.getRegionHeight()) * (tmpTwoLineCount) * deltaScale[findCount]) / 2.0f);
                    // In the two-column layout a word whose position among the found words passes
                    // the first-half count goes to the right column; this uses the count of found
                    // words so far, not the raw word index.
                    if (tmpCount > tmpTwoLineCount) {
                        // The right column starts after the last left-column word, at 50 + (gap +
                        // cell) * its length + 20 - gap, so that word's length decides where the
                        // split falls.
                        gezijianjuX = -deltaWidth[findCount] + 50;
                        int tmpW = 0;
                        for (int j = 0, count = 0; j < wordCount; j++) {
                            if ((isFound[j]) || hintIndex[j] != 0) {
                                if (count == tmpTwoLineCount - 1) {
                                    tmpW = gameAnswer[j].length();
                                    break;
                                }
                                count++;
                            }
                        }
                        gezijianjuX = gezijianjuX + (deltaWidth[findCount] + (toumingGeziRegion.getRegionWidth()) * deltaScale[findCount]) * tmpW + 20;
                        gezijianjuY = gezijianjuY - (deltaheight[findCount] + ((toumingGeziRegion.getRegionHeight()) * deltaScale[findCount])) * (tmpCount - tmpTwoLineCount);
                    } else {
                        gezijianjuX = 50;
                        gezijianjuY = gezijianjuY - (deltaheight[findCount] + ((toumingGeziRegion.getRegionHeight()) * deltaScale[findCount])) * (tmpCount);
                    }
                }
                tmpCount++;
                // Letters and hint frames keep their unscaled size but scale about their centre,
                // so the offset cellX + w*s/2 - w/2 puts their centre on the centre of the scaled
                // cell.
                for (int k = 0; k < L; k++) {
                    geziGroup[i][k].setPosition(gezijianjuX + (deltaWidth[findCount] + (toumingGeziRegion.getRegionWidth() * deltaScale[findCount])) * k, gezijianjuY);
                    geziGroup[i][k].setScale(deltaScale[findCount]);
                    geziGroup[i][k].setVisible(true);
                    letter[i][k].setPosition(geziGroup[i][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2 - toumingGeziRegion.getRegionWidth() / 2, geziGroup[i][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2 - toumingGeziRegion.getRegionHeight() / 2);
                    letter[i][k].setScale(deltaScale[findCount]);
                    letter[i][k].setOrigin(letter[i][k].getWidth() / 2, letter[i][k].getHeight() / 2);
                    hintKuangImages[i][k].setPosition(geziGroup[i][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2 - toumingGeziRegion.getRegionWidth() / 2, geziGroup[i][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2 - toumingGeziRegion.getRegionHeight() / 2);
                    hintKuangImages[i][k].setScale(deltaScale[findCount]);
                    hintKuangImages[i][k].setOrigin(letter[i][k].getWidth() / 2, letter[i][k].getHeight() / 2);
                }
            }
        }

        // A found word hides its hint frames and pops in all its letters at the same moment (the
        // delay is k * 0).
        if (isFound[index]) {
            System.out.println("error1");
            int L = gameAnswer[index].length();
            for (int k = 0; k < L; k++) {
                hintKuangImages[index][k].setVisible(false);
                addActionOnLetter(index, k, (k) * 0.0f, letter[index][k], geziGroup[index][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2, geziGroup[index][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2);
                for (int i = 0; i < wordCount; i++) {
                    if (isFound[i]) {
                    }
                }
            }
        } else {
            System.out.println("error2");
            gameAnswer[index].length();
            // A hinted word reveals only its newest letter, at hintIndex - 1. The particle jumps
            // to the hint button, flies to that letter in 0.2 s, then parks off screen at (-100,
            // -5000).
            for (int k = hintIndex[index] - 1; k < hintIndex[index]; k++) {
                particleEffectActor.toFront();
                particleEffectActor.addAction(sequence(moveTo(hintButton.getX() + KeepAspectRatioViewport.x + 40, hintButton.getY() + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM + 40), moveTo(letter[index][k].getX() + toumingGeziRegion.getRegionWidth() / 2, letter[index][k].getY() + toumingGeziRegion.getRegionHeight() / 2, 0.2f), moveTo(-100, -5000)));
                // addActor takes the letter and its frame out of bujuGroup and puts them on
                // uiStage, so they draw above the board. They stay at alpha 0.8 to mark a partial
                // reveal.
                if (uiStage != null) {
                    uiStage.addActor(letter[index][k]);
                    uiStage.addActor(hintKuangImages[index][k]);
                }
                addActionOnLetter(index, k, (k) * 0.1f, letter[index][k], geziGroup[index][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2, geziGroup[index][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2);
                addActionOnLetter(index, k, (k) * 0.1f, hintKuangImages[index][k], geziGroup[index][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2, geziGroup[index][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2);
                letter[index][k].addAction(alpha(0.8f));
            }
        }
    }

    /**
     * Flashes the frames over every cell of word index: each fades in over 1 s, fades out over 1
     * s, then hides. clearActions first restarts any earlier flash instead of stacking a second
     * one.
     */
    void setTishi(int index) {
        System.out.println("index = " + index);
        int l = gameAnswer[index].length();
        for (int i = 0; i < l; i++) {
            tishiKuangImages[index][i].clearActions();
            tishiKuangImages[index][i].toFront();
            tishiKuangImages[index][i].addAction(
                    sequence(alpha(0),
                            visible(true),
                            alpha(1, 1, Interpolation.pow2Out),
                            alpha(0, 1, Interpolation.pow2Out),
                            visible(false)));
        }
    }

    /**
     * Fades every wheel letter from 0 to 1 in 0.45 s; lettersAlphaOut below is the reverse and
     * runs before a daily round restarts.
     */
    void lettersAlphaIn() {
        int l = gameLetter.length();
        for (int i = 0; i < l; i++) {
            letters[i].addAction(sequence(alpha(0), alpha(1, 0.45f)));
        }
    }

    void lettersAlphaOut() {
        int l = gameLetter.length();
        for (int i = 0; i < l; i++) {
            letters[i].addAction(sequence(alpha(0, 0.45f)));
        }
    }

    /**
     * Coin value of this level's bonus word, chosen by bands of WordData.is[gameIs]: up to 10
     * gives 80, 11 to 50 gives 100, 51 to 100 gives 120, and anything larger falls back to 80.
     */
    int getCoinValue() {
        int tmp = WordData.is[GameData.instance.gameIs];
        if (tmp <= 10) return 80;
        else if (tmp <= 50) return 100;
        else if (tmp <= 100) return 120;
        return 80;
    }

    /**
     * Scale for a one-column daily board. The last shown word sets the width limit, (360 -
     * gap*(L-2)) / L per cell, capped at 1. The height limit shares 230 units (250 outside the
     * daily challenge) among findCount rows, and the smaller of the two wins. It returns 0.5 only
     * when no word is shown.
     */
    float getDailyOnelineDeltaScale(int findCount) {
        for (int k = wordCount - 1; k >= 0; k--) {
            if ((isFound[k]) || hintIndex[k] != 0) {
                int L = gameAnswer[k].length();
                float scale1 = (360 - deltaWidth[findCount] * (L - 2)) / L / toumingGeziRegion.getRegionWidth();
                if (scale1 > 1) scale1 = 1;
                float scale2 = ((GameData.instance.isDailyChallenge ? 230 : 250) - deltaheight[findCount] * (findCount - 1)) / findCount / toumingGeziRegion.getRegionHeight();
                return (scale1 > scale2) ? (scale2) : (scale1);
            }
        }
        return 0.5f;
    }

    /**
     * Two-column daily scale. L is the combined length of the last word in each column (shown
     * positions ceil(f/2) - 1 and f - 1), and both must fit in 360 units together with their gaps.
     * No height limit applies here.
     */
    float getDailyNotOnelineDeltaScale(int findCount) {
        int L = 0, k2 = 0;
        for (int k = 0; k < wordCount; k++) if ((isFound[k]) || hintIndex[k] != 0) {
            if (k2 == findCount - 1 || k2 == (findCount + 1) / 2 - 1)
                L += gameAnswer[k].length();
            k2++;
        }
        return (360 - deltaWidth[findCount] * (L - 2)) / L / toumingGeziRegion.getRegionWidth();
    }

    /**
     * A daily round ends at its first found word. Coins and the pass count are credited, the
     * letters fade, and 0.65 s later a new GameplayScreen is set through postRunnable, so the swap
     * happens outside the current action update. Clearing useReadyGo makes the next screen skip
     * the ready-go music and the mubu actor (see show() and MubuSpineActorLoad).
     */
    void nextRound() {
        if (!GameData.instance.isDailyChallenge) return;
        showJinbiSpineActor();
        GameData.instance.coinBuffer = 10;

        GameData.instance.dailyPassLevel++;
        lettersAlphaOut();
        mask.addAction(sequence(delay(0.65f), run(new Runnable() {
            @Override
            public void run() {
                GameData.instance.useReadyGo = false;
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        game.setScreen(new GameplayScreen(game));
                    }
                });
            }
        })));
    }

    /**
     * Hides the line guide and the hand after a correct word. It is skipped on level 0 outside
     * daily play, where the same hand image drives the first tutorial.
     */
    void setLianxianUnVisible() {
        if ((!GameData.instance.isDailyChallenge) && GameData.instance.gameIs == 0) return;
        if (yindaoShouImage != null) {
            yindaoShouImage.clearActions();
            yindaoShouImage.setVisible(false);
        }
        if (lianxianGroup != null) lianxianGroup.setVisible(false);
        if (yindaoShouImage != null) yindaoShouImage.setVisible(false);
    }

	/**
	 * Judges the finished swipe. result is 0 for a new word, 1 for a word already found and 2 for
	 * a wrong one, and it drives the sounds, letter animations, curve colour and preview state.
	 * Daily play matches against isFound and ends the round on a find. Normal play sets wordState
	 * bits, handles the bonus-coin word, the level-0 tutorial and extra words, then asks
	 * goJiesuan() whether the level is done.
	 */
	void checkWord() {
        String str = stringBuilder.toString();// 当前为未处理过的单词
		// Zero or one letter is not judged: the curve fades and the preview gets state 3. A single
		// letter also shows toast 4 outside the daily challenge.
		if (str.length() <= 1) {
			if (str.length() == 1) {
				if (++notSwipeTimes >= 1) {
					notSwipeTimes = 0;
					if (!GameData.instance.isDailyChallenge) {
						showToast(4);
					}
				}
			}
			preview.updateState(3);
			bezierCurves.alphaOut();
			return;
		}
		notSwipeTimes = 0;
		int result = 0;// 返回结果： 0-正确 1-已填入 2-错误
		boolean isExtraWord=false;
		if (GameData.instance.isDailyChallenge) {
			boolean isFind = false;
			// Only answers longer than two letters are loaded for daily play, so any two-letter
			// swipe gets toast 5 before matching.
			if (str.length() == 2) {
				showToast(5);
			}
			for (int i = 0; i < wordCount; i++) {
				if (str.equals(gameAnswer[i])) {
					if (isFound[i]) {
						result = 1;
					} else {
						result = 0;
						isFound[i] = true;
						putWordToBuju(i);
						nextRound();
						setLianxianUnVisible();
					}
					isFind = true;
				}
			}
			if (!isFind) {
				result = 2;
			}
		} else {
			// Normal play starts from wrong; only a match below changes result.
			result = 2;
			for (int i = 0; i < wordCount; i++) {
				if (str.equals(gameAnswer[i])) {
					if ((wordState & (1 << i)) != 0) {
						result = 1;
					} else {
						result = 0;
						setLianxianUnVisible();
						// Bonus coins are paid once, only on the frontier level, when the matched
						// word is the 1-based coinWordIndex. The coin effect starts at the word's
						// last cell, moved into uiStage coordinates by top - 800 -
						// KEEPASPECTRATIO_DELTA.
						if ((GameData.instance.gameIs) == GameData.instance.levelSolved && !GameData.instance.isCoined[GameData.instance.gameIs] && GameData.instance.coinWordIndex[GameData.instance.gameIs] != -1
								&& GameData.instance.coinWordIndex[GameData.instance.gameIs] == (i + 1)) {
							GameData.instance.isCoined[GameData.instance.gameIs] = true;
							Prefs.instance.preferences.putBoolean("isCoined" + GameData.instance.gameIs, GameData.instance.isCoined[GameData.instance.gameIs]);
							Prefs.instance.preferences.flush();
							final float endX = geziGroup[i][gameAnswer[i].length() - 1].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2;
							final float endY = geziGroup[i][gameAnswer[i].length() - 1].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2 + KeepAspectRatioViewport.top - 800F - KEEPASPECTRATIO_DELTA;
							addCoins(endX - addCoinsProcessorGroup.getWidth() / 2F, endY - addCoinsProcessorGroup.getHeight() / 2F, getCoinValue(), true);
						}
						// Level-0 tutorial: finding word 0 shows dialog text 1, the dashed guides
						// and a hand looping over letters 0, 1 and 2; finding word 1 afterwards
						// saves isYindaoed0 and removes the tutorial actors.
						if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
							if (i == 0) {
								yindaoDialog.updateText(1);
								yindaoDialog.addAction(Actions.sequence(
										Actions.moveTo(-480, yindaoDialog.getY(), 0.5F, Interpolation.pow2Out),
										Actions.moveTo(-480, KeepAspectRatioViewport.top + 587 - 800 - KEEPASPECTRATIO_DELTA),
										Actions.moveTo(12, KeepAspectRatioViewport.top + 587 - 800 - KEEPASPECTRATIO_DELTA, 0.5F, Interpolation.pow2Out), Actions.run(new Runnable() {
											@Override
											public void run() {
                                            }
										})

								));
								// Half a second later, word 1's cells are raised so they show
								// above the tutorial overlay.
								yindaoDialog.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
									@Override
									public void run() {
										for (int i = 0; i < gameAnswer[1].length(); i++) {
											geziGroup[1][i].toFront();
											letter[1][i].toFront();
										}
									}
								})));
								if (yindaoXuxian1 != null) {
									yindaoXuxian0.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 0.4F)));
									yindaoXuxian1.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 0.4F)));
								}
								yindaoShouImage.clearActions();
								yindaoShouImage.toFront();
								yindaoShouImage.addAction(Actions.forever(Actions.sequence(Actions.moveTo(letters[0].getX() + 45, letters[0].getY() - 28), Actions.moveTo(letters[1].getX() + 45, letters[1].getY() - 28, 1.5F), Actions.moveTo(letters[2].getX() + 45, letters[2].getY() - 28, 1.5F))));
							} else if (i == 1 && (wordState != 0)) {// 因为可能不完整(yindao0的第一个单词a未填入)
																	// 这样第二个单词b填撒后，就相当于
																	// yindao0完成(因为a填撒了，又填入了b)
								if (yindaoXuxian0 != null) {
									yindaoXuxian0.setVisible(false);
								}
								if (yindaoXuxian1 != null) {
									yindaoXuxian1.setVisible(false);
								}
								GameData.instance.isYindaoed[0] = true;
								Prefs.instance.preferences.putBoolean("isYindaoed0", true);
								Prefs.instance.preferences.flush();
								yindao0Group.setVisible(false);
								if (yindaoShouImage != null) {
									yindaoShouImage.setVisible(false);
								}
							}
						}

                        // 显示字符
						if (GameData.instance.isDailyChallenge || GameData.instance.gameIs != 0 || GameData.instance.isYindaoed[0] || i == 0) {
							// During the unfinished level-0 tutorial only word 0, or word 1 once
							// the flag above was just set, is revealed and recorded. Swiping word
							// 1 first therefore leaves wordState unchanged even though result is
							// 0.
							wordState |= (1 << i);
							final int j = i;
							final int length = gameAnswer[j].length();
							// Each letter pops in 0.1 s after the previous one and is centred on
							// its scaled cell.
							for (int k = 0; k < length; k++) {
								hintKuangImages[j][k].setVisible(false);
								addActionOnLetter(j, k, k * 0.1f, letter[j][k], geziGroup[j][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2, geziGroup[j][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2);
							}
						}
					}
				}
			}
			// Extra words sit in WordData.data slots 12 to WordData.M - 5 and use bit i - 12 of
			// extrawordState, so slot 12 is bit 0 and slot 15 is bit 3. This loop runs after the
			// answer loop, so a match here also sets result.
			for (int i = 12; i < WordData.M - 4; i++) {
				if (WordData.data[GameData.instance.gameIs][i] != null && WordData.data[GameData.instance.gameIs][i].length() > 1 && str.toString().equals(WordData.data[GameData.instance.gameIs][i])) {
					if ((GameData.instance.extrawordState[GameData.instance.gameIs] & (1 << (i - 11 - 1))) != 0) {
						showToast(3);
						result = 1;
					} else {
						result = 0;
						GameData.instance.extrawordState[GameData.instance.gameIs] |= (1 << (i - 11 - 1));
						GameData.instance.extraWordsCount++;
						FlurryManager.insatance.outPut("Tools", "extra word", "Level" + (GameData.instance.gameIs + 1));
						isExtraWord=true;
					}
				}
			}
			// Runs after every judged swipe in normal play; it acts only once all words are set.
			goJiesuan();
		}
		// Three wrong daily swipes trigger the line guide and reset the count.
		if (GameData.instance.isDailyChallenge && result == 2) {
			if (++dailyErrorTime >= 3) {
				dailyErrorTime = 0;
				lianxian();
			}
		}
		// The feedback below needs at least two curve points, meaning a real swipe.
		if (bezierCurves.getPointTotal() > 1) {
			if (result == 0) {
				// 连对次数
				++correctTimes;
			} else if (result == 2) {
				correctTimes = 0;
			}
			if (result != 0) {
				// Five non-correct swipes, whether already found or wrong, switch the free-hints
				// button to its gift state.
				if (++noHintsError >= 5) {
					noHintsError = 0;
					freeHintsToFreeGift();
				}
			}
			if (result == 0) {
				AudioManager.instance.play(AudioAssets.instance.linkRightSound, 0.5F);
			} else {
				AudioManager.instance.play(AudioAssets.instance.linkWrongSound, 0.5F);
			}
			// An extra word plays animation 1. Otherwise only a streak of 2 or more plays, and
			// anything from 5 up uses animation 5.
			jiesuanSpineActor.toFront();
			if (isExtraWord) {
				jiesuanSpineActor.updateAnimation(1);
			} else {
				if (result == 0) {
					if (correctTimes == 2) {
						jiesuanSpineActor.updateAnimation(2);
					} else if (correctTimes == 3) {
						jiesuanSpineActor.updateAnimation(3);
					} else if (correctTimes == 4) {
						jiesuanSpineActor.updateAnimation(4);
					} else if (correctTimes >= 5) {
						jiesuanSpineActor.updateAnimation(5);
					}
				}
			}
		}
		// Correct: the swiped letters pulse twice between 1.0 and 1.05 times scale, then settle at
		// 1.0.
		if (result == 0) {
			int i = 0;
			final int len = letterIndex;
			for (; i < len; ++i) {
				letters[letterIndexBuffer[i]].addAction(Actions.sequence(Actions.repeat(2, Actions.sequence(Actions.scaleTo(lettersScale * 1.0F, lettersScale * 1.0F, 0.2F), Actions.scaleTo(lettersScale * 1.05F, lettersScale * 1.05F, 0.2F))), Actions.scaleTo(lettersScale * 1.0F, lettersScale * 1.0F, 0.2F)));
			}
		} else if (result == 1) {
			System.out.println("1111");
			if (!GameData.instance.isDailyChallenge) {
				showToast(3);
			}
			int i = 0;
			final int len = letterIndex;
			for (; i < len; ++i) {
				letters[letterIndexBuffer[i]].addAction(Actions.scaleTo(lettersScale * 1.0F, lettersScale * 1.0F, 0.2F));
			}
		} else if (result == 2) {
			// Wrong: all swiped letters shake by one random offset in -5..5. The moves x, then
			// twice (-2x, +2x), then -x add up to zero, so the letters end where they began.
			float x = MathUtils.random(-5, 5);
			float y = MathUtils.random(-5, 5);
			int i = 0;
			final int len = letterIndex;
			for (; i < len; ++i) {
				letters[letterIndexBuffer[i]].addAction(Actions.sequence(Actions.moveBy(x, y, 0.05F), Actions.repeat(2, Actions.sequence(Actions.moveBy(-x * 2, -y * 2, 0.05F), Actions.moveBy(x * 2, y * 2, 0.05F))), Actions.moveBy(-x, -y, 0.05F)));
			}
		}
		preview.updateState(result);
		// The curve colour slot is the result value; see themesColor.
		bezierCurves.setColor(themesColor[GameData.instance.themeIs][result]);
		bezierCurves.alphaOut();
		if (!GameData.instance.isDailyChallenge) {
			if (result != 0) {
				boolean isThisMatch = false;// 是否有长度这的词
				for (int i = 0; i < wordCount; i++) {
					if (str.length() == (gameAnswer[i].length())) {
						isThisMatch = true;
						break;
					}
				}
				// Toast 5 shows only when no answer has this length and the word was not an
				// already-found one.
				if (!isThisMatch && result != 1) {
					showToast(5);
				}
				// 只看第一个未填入的单词
				for (int i = 0; i < wordCount; i++) {
					if ((wordState & (1 << i)) == 0) {
						// Three wrong swipes in a row whose length differs from the first unsolved
						// word flash that word's frames; a swipe of the matching length resets the
						// count.
						if (str.length() != (gameAnswer[i].length())) {
							if (++lengthNotMatch >= 3) {
								lengthNotMatch = 0;
								setTishi(i);
							}
						} else {
							lengthNotMatch = 0;
						}
						break;
					}
				}
			} else {
				lengthNotMatch = 0;
			}
		}
	}

	/**
	 * Completes a normal level once wordState has all wordCount bits set, so 4 words need
	 * wordState 15. jiesuanPanel.setHaveShowed() makes this run once per screen. levelSolved rises
	 * to gameIs + 1 and is saved, input stays off through lettersScaleOut, and 1.5 s later mask
	 * shows. Then either the coin box opens (reward not yet taken and coinReword positive) or the
	 * result panel does, and input comes back.
	 */
	void goJiesuan() {
		if (wordState >= ((1 << wordCount) - 1)) {
			if (!jiesuanPanel.isHaveShowed()) {
				// ReWin is logged when newLevelWin is already false, meaning the level's first win
				// was recorded earlier.
				if(!GameData.instance.newLevelWin[GameData.instance.gameIs]) {
					FlurryManager.insatance.outPut("newLevel", "ReWin", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
				}
				if (GameData.instance.newLevelWin[GameData.instance.gameIs]) {
                    GameData.instance.newLevelWin[GameData.instance.gameIs] = false;
					Prefs.instance.preferences.putBoolean("newLevelWin" + (GameData.instance.gameIs), false);
					Prefs.instance.preferences.flush();
					FlurryManager.insatance.outPut("newLevel", "firstWin", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
				}
				FlurryManager.insatance.outPut("newLevel", "Win", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
				jiesuanPanel.setHaveShowed();
				// 既读数据:已经完成的 关卡
				GameData.instance.levelSolved = Math.max(GameData.instance.levelSolved, GameData.instance.gameIs + 1);
				Prefs.instance.preferences.putInteger("levelSolved", GameData.instance.levelSolved);
				Prefs.instance.preferences.flush();
				// 0.5s后lettersScaleOut,然后过1.5s后jiesuan
				lettersScaleOut();
                if(!GameData.instance.gameoverCoined[GameData.instance.gameIs]&&WordData.coinReword[GameData.instance.gameIs]>0) {
                    mask.toFront();
                    mask.addAction(Actions.sequence(Actions.delay(1.5F), Actions.visible(true), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.input.setInputProcessor(inputMultiplexer);
                            coinBox.toFront();
                            coinBox.show();
                        }
                    })));
                }else{
                    mask.addAction(Actions.sequence(Actions.delay(1.5F), Actions.visible(true), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.input.setInputProcessor(inputMultiplexer);
                            showJiesuanPanel();
                        }
                    })));
                }
			}
		}
	}

	/**
	 * Turns input off, then after 0.5 s shrinks each wheel letter to nothing, 0.1 s apart, and
	 * plays its wenziSpineActors animation at that letter's centre at the same moment.
	 */
	void lettersScaleOut() {
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
			@Override
			public void run() {
				AudioManager.instance.play(AudioAssets.instance.letterOutSound);
				for (int i = 0, length = gameLetter.length(); i < length; i++) {
					letters[i].clearActions();
					letters[i].addAction(Actions.sequence(Actions.delay(i * 0.1F), Actions.scaleTo(0, 0, 0.1F, Interpolation.swingIn)));
					final int j = i;
					wenziSpineActors[i].addAction(Actions.sequence(Actions.delay(i * 0.1F), Actions.run(new Runnable() {
						@Override
						public void run() {
							final float endX = letters[j].getX() + letters[j].getWidth() / 2;
							final float endY = letters[j].getY() + letters[j].getHeight() / 2;
							wenziSpineActors[j].updateAnimation(endX, endY);
						}
					})));
				}
			}
		})));
	}

	public void showJiesuanPanel() {
		showPanel(jiesuanPanel);
	}

    /**
     * Reveals one board actor: it goes opaque, waits delayTime and turns visible. Then it fires
     * the next star from the ring at (x, y + 5), hides the bonus coin and hint frame of cell
     * [xx][yy], and pops: half scale, up to 1.15 times, then back (0.2 s plus 0.13 s in daily
     * play, 0.3 s plus 0.2 s otherwise). The scales are read when the action runs, not when it is
     * queued.
     */
    protected void addActionOnLetter(final int xx, final int yy, float delayTime, final Actor group, final float x, final float y) {
        group.addAction(Actions.alpha(1));
        group.addAction(Actions.sequence(Actions.delay(delayTime), Actions.visible(true), Actions.run(new Runnable() {
            @Override
            public void run() {
                startxSpineActors[starIndex].toFront();
                startxSpineActors[starIndex++].updateAnimation(x, y + 5);
                // Ten stars are reused in turn, so starIndex wraps to 0.
                if (starIndex == 10) {
                    starIndex = 0;
                }
                if(jiangliCoinImage[xx][yy]!=null){
                    jiangliCoinImage[xx][yy].setVisible(false);
                }
                if(hintKuangImages[xx][yy]!=null){
                    hintKuangImages[xx][yy].setVisible(false);
                }

                if (GameData.instance.isDailyChallenge) {
                    group.addAction(Actions.sequence(Actions.scaleTo(group.getScaleX() / 2, group.getScaleY() / 2), Actions.scaleTo(group.getScaleX() * 1.15f, group.getScaleY() * 1.15F, 0.2f), Actions.scaleTo(group.getScaleX(), group.getScaleY(), 0.13f)));
                } else {
                    group.addAction(Actions.sequence(Actions.scaleTo(group.getScaleX() / 2, group.getScaleY() / 2), Actions.scaleTo(group.getScaleX() * 1.15f, group.getScaleY() * 1.15F, 0.3f), Actions.scaleTo(group.getScaleX(), group.getScaleY(), 0.2f)));
                }

            }
        })));
    }

	/**
	 * The preview shows the text being swiped; initBuju measures the board from its top, so the
	 * preview must exist first.
	 */
	void initPreview(){
		preview = PreviewFactory.getPreView();
		gameStage.addActor(preview);
	}

	/**
	 * Two-column scale for normal levels: the last word of each column, answers m - 1 and
	 * ceil(m/2) - 1, share 360 units. For example, lengths 4 and 5 with gap 5 give (360 - 35) / 9
	 * ≈ 36.1 units per cell, which is then divided by the cell width.
	 */
	float getDeltaScale(int m) {
		int totalWidth = 0;
		totalWidth += gameAnswer[m - 1].length();
		totalWidth += gameAnswer[(m + 1) / 2 - 1].length();
		return ((360-deltaWidth[m]* (totalWidth - 2)) / totalWidth) / toumingGeziRegion.getRegionWidth();
	}

	/**
	 * One-column scale for normal levels. Width comes from the last answer and is capped at 1.
	 * Height shares the frame image's height, minus a theme margin of 120, 150, 140 or 60 (none
	 * for theme 4), among m rows. The smaller scale wins.
	 */
	float getOnelineDeltaScale(int m) {
		float deltaScale1 = ((360-deltaWidth[m]* (gameAnswer[m - 1].length() - 2)) / gameAnswer[m - 1].length()) / toumingGeziRegion.getRegionWidth();
		if (deltaScale1 > 1) {
			deltaScale1 = 1;
		}
		float height = xianshikuangImage.getHeight();
		if (GameData.instance.themeIs == 0) {
			height -= 120;
		} else if (GameData.instance.themeIs == 1) {
			height -= 150;
		} else if (GameData.instance.themeIs == 2) {
			height -= 140;
		}else if (GameData.instance.themeIs == 3) {
			height -= 60;
		}
		float deltaScale2 = ((height - deltaheight[m] * (m - 1)) / m) / toumingGeziRegion.getRegionHeight();
		if (deltaScale1 > deltaScale2) deltaScale1 = deltaScale2;
		return deltaScale1;
	}

	/**
	 * Row gap for two columns: the height left over after ceil(m/2) scaled rows, split over the
	 * gaps between them and capped at 30. For example, 300 usable units and 3 rows of 80 give (300
	 * - 240) / 2 = 30. It reads deltaScale[m], so initBuju sets that entry first.
	 */
	float getDeltaHeight(int m) {
		float height = xianshikuangImage.getHeight();
		if (GameData.instance.themeIs == 0) {
			height -= 120;
		} else if (GameData.instance.themeIs == 1) {
			height -= 150;
		} else if (GameData.instance.themeIs == 2) {
			height -= 140;
		}else if (GameData.instance.themeIs == 3) {
			height -= 60;
		}
		int lines = (m + 1) / 2;
		float deltaHeight1 = (height - toumingGeziRegion.getRegionHeight() * lines * deltaScale[m]) / (lines - 1);
		if (deltaHeight1 > 30) deltaHeight1 = 30;
		return deltaHeight1;
	}

    /**
     * Builds the answer board: the frame image, every cell, letter and frame image for each
     * answer, and the one- or two-column layout. For normal levels it also restores saved hints
     * and solved words. Daily cells start hidden and are placed later by putWordToBuju.
     */
    void initBuju() {
		// The spacing tables are indexed by word count, so they must reach DailyTaskData.M + 5;
		// otherwise the app is asked to exit.
		if (DailyTaskData.M + 5 > deltaWidth.length || DailyTaskData.M + 5 > deltaheight.length || DailyTaskData.M + 5 > deltaScale.length) {
            Gdx.app.exit();
        }
		bujuGroup = new Group();
		float minusHeight = 50;
		NinePatch ninePatch;
		// Each theme uses its own frame region as a nine-patch with 100-unit borders. The
		// stretchable middle fills the space between the preview top and the viewport top minus
		// minusHeight, with a small per-theme adjustment.
		if(GameData.instance.themeIs==0){
            ninePatch = new NinePatch(ClassicalAssets.xianshikuangRegion, 100, 100, 100, 100);
            minusHeight = 50;
			ninePatch.setMiddleHeight(KeepAspectRatioViewport.top-minusHeight-preview.getTop()-200+64);
		}else if(GameData.instance.themeIs==1){
            ninePatch = new NinePatch(WinterAssets.xianshikuangRegion, 100, 100, 100, 100);
            minusHeight = 50;
			ninePatch.setMiddleHeight(KeepAspectRatioViewport.top-minusHeight-preview.getTop()-200+0-40);
		}else  if(GameData.instance.themeIs==2){
            ninePatch = new NinePatch(HalloweenAssets.xianshikuangRegion, 100, 100, 100, 100);
            minusHeight = 50;
			ninePatch.setMiddleHeight(KeepAspectRatioViewport.top-minusHeight-preview.getTop()-200+9-40);
		}else if(GameData.instance.themeIs==3){
            ninePatch = new NinePatch(LanseAssets.xianshikuangRegion, 100, 100, 100, 100);
            minusHeight = 70;
			ninePatch.setMiddleHeight(KeepAspectRatioViewport.top-minusHeight-preview.getTop()-200+20);
		}else if(GameData.instance.themeIs==4){
            ninePatch = new NinePatch(ValentineAssets.xianshikuangRegion, 100, 100, 100, 100);
            minusHeight = 50;
			ninePatch.setMiddleHeight(KeepAspectRatioViewport.top-minusHeight-preview.getTop()-200-40);
		}else{
            ninePatch = null;
        }
		if(ninePatch!=null){
			xianshikuangImage = new Image(ninePatch);
			// The frame is centred vertically on the same midpoint that GEZI_MIDDLE_Y uses.
			xianshikuangImage.setPosition(0, (KeepAspectRatioViewport.top-minusHeight +preview.getTop())/ 2 - ninePatch.getTotalHeight() / 2);
			gameStage.addActor(xianshikuangImage);
		}
		int n = wordCount;
		GEZI_MIDDLE_Y = (KeepAspectRatioViewport.top-minusHeight + preview.getTop());
		GEZI_MIDDLE_Y = GEZI_MIDDLE_Y / 2;
		if(GameData.instance.themeIs==2){
			GEZI_MIDDLE_Y+=3;
		}else if(GameData.instance.themeIs==3){
			GEZI_MIDDLE_Y+=3;
		}

		// coinWordIndex is 1-based. An index past the word count is rerolled to a random word from
		// 1 to n, both ends included.
		if (!GameData.instance.isDailyChallenge && GameData.instance.coinWordIndex[GameData.instance.gameIs] > n) {
			GameData.instance.coinWordIndex[GameData.instance.gameIs] = MathUtils.random(1, n);
		}
		hintId = 0;
		isFound = new boolean[n + 5];
		hintIndex = new int[n + 5];
		hintLength = new int[n + 5];
		for (int i = 0; i < n; i++) {
			isFound[i] = false;
			hintIndex[i] = 0;
			hintLength[i] = gameAnswer[i].length();
		}
		geziGroup = new Group[n][];
		letter = new Group[n][];
		hintKuangImages=new Image[n][];
		tishiKuangImages = new Image[n][];
		jiangliCoinImage=new Image[n][];
		// Words are laid out in a single column when there are few of them or two columns would be too wide
		boolean Oneline = false;
		if (n <= 3) {
			Oneline = true;
		} else if (n == 4) {
			// Four words stay in one column when answers 1 and 3 (zero-based), which would end the
			// two columns, have more than 6 letters together.
			if ((gameAnswer[(n + 1) / 2 - 1].length() + gameAnswer[n - 1].length()) > 6) {
				Oneline = true;
			}
		}

        // Entry 4 of deltaheight is fixed by layout: 10 for two columns, 3 for one.
        if (n == 4) {
            if (!Oneline) {
                deltaheight[4] = 10;
            } else {
                deltaheight[4] = 3;
            }
        }

        // The computed scale, plus the row gap for two columns, replace the table entries for n.
        if (Oneline) {
            deltaScale[n] = getOnelineDeltaScale(n);
        } else {
            deltaScale[n] = getDeltaScale(n);
            deltaheight[n] = getDeltaHeight(n);
        }

        for (int i = 1; i <= wordCount; i++) {
            boolean isJiangli = false;
            String str = gameAnswer[i - 1];
            int strLength = str.length();
            geziGroup[i - 1] = new Group[strLength];
            letter[i - 1] = new Group[strLength];
            hintKuangImages[i-1]=new Image[strLength];
            tishiKuangImages[i-1]=new Image[strLength];
            jiangliCoinImage[i-1]=new Image[strLength];
            // Only the frontier level shows the bonus word, and only until its coins are taken.
            if (GameData.instance.levelSolved == GameData.instance.gameIs){
                if (!GameData.instance.isCoined[GameData.instance.gameIs] &&
                        GameData.instance.coinWordIndex[GameData.instance.gameIs] == i) {
                    isJiangli = true;
                }
            }

			float geziDeltaWidth = toumingGeziRegion.getRegionWidth() * deltaScale[n] + deltaWidth[n];
			float startX;
			float startY;
			if (Oneline) {
				if (strLength % 2 == 0) {
					// One column: each answer is centred on x = 240 as in putWordToBuju. Rows
					// start half the block height above GEZI_MIDDLE_Y and step down by gap plus
					// scaled cell height per word.
					startX = 240 - (strLength / 2 - 1 + 0.5f) * deltaWidth[n] - strLength / 2 * toumingGeziRegion.getRegionWidth() * deltaScale[n];
				} else {
					startX = 240 - (strLength / 2) * deltaWidth[n] - (strLength / 2 + 0.5f) * toumingGeziRegion.getRegionWidth() * deltaScale[n];
				}
				startY = GEZI_MIDDLE_Y + ((n - 1) / 2.0f + 1) * deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n] * n / 2;
				if (GameData.instance.themeIs == 1) {
					if (n == 3) {
						startY = startY - 5;
					}
				}
				startY = startY - i * (deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n]);
			} else {
				// Two columns: the first ceil(n/2) answers start at x = 50. The rest start after
				// answer ceil(n/2) - 1 plus 20 units and restart from the top row; with n = 5,
				// answers 0 to 2 go left and 3 and 4 go right.
				startX = 50;
				startY = GEZI_MIDDLE_Y + (((n + 1) / 2 - 1) / 2.0f + 1) * deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n] * ((n + 1) / 2) / 2;
				if (i <= (n + 1) / 2) {
					startY = startY - i * (deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n]);
				} else {
					int index = (n + 1) / 2 - 1;
					startX = startX + (geziDeltaWidth) * gameAnswer[index].length() + 20 - deltaWidth[n];
					startY = startY - (i - (n + 1) / 2) * (deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n]);
				}
			}
			for (int j = 0; j < strLength; j++) {
				geziGroup[i - 1][j] = new Group();
				Image geziImage;
                // During the level-0 tutorial every cell uses the classical tutorial region,
                // whatever the theme.
                if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
                    geziImage = new Image(ClassicalAssets.yindaoMaxGeziRegion);
                } else {
                    Image toumingIamge;
                    if (isJiangli) {
                        toumingIamge = new Image(jiangliGeziRegion);
                    } else {
                        toumingIamge = new Image(toumingGeziRegion);
                    }
                    geziImage = toumingIamge;
                }
				geziGroup[i - 1][j].addActor(geziImage);

				// Bonus cells carry a centred coin image, which addActionOnLetter hides when the
				// letter is revealed.
				if(isJiangli){
					jiangliCoinImage[i-1][j]=new Image(jiangliCoinRegion);
					jiangliCoinImage[i-1][j].setPosition(geziImage.getWidth()/2-jiangliCoinImage[i-1][j].getWidth()/2,geziImage.getHeight()/2-jiangliCoinImage[i-1][j].getHeight()/2);
					geziGroup[i-1][j].addActor(jiangliCoinImage[i-1][j]);
				}

				geziGroup[i - 1][j].setPosition(geziDeltaWidth * j + startX, startY);
				geziGroup[i - 1][j].setScale(deltaScale[n]);
                    // Daily cells stay hidden until putWordToBuju lays out the found words.
                    if (GameData.instance.isDailyChallenge) {
                        geziGroup[i - 1][j].setVisible(false);
                    }
                    bujuGroup.addActor(geziGroup[i - 1][j]);
                    letter[i - 1][j] = new Group();

                    if (maxGeziRegion != null) {
                        Image maxImage = new Image(maxGeziRegion);
                        letter[i - 1][j].addActor(maxImage);
                    }

                    if (GameData.instance.themeIs != 2) {
                        if(woodRegion!=null){
                            Image woodImage = new Image(woodRegion);
                            letter[i - 1][j].addActor(woodImage);
                        }
                    }


                    // Letter images are indexed by char - 97, clamped to 0..25, so a character
                    // outside a-z shows the a or z image instead of failing.
                    Image letterImage = new Image(letterTextureRegion[MathUtils.clamp(str.charAt(j) - 97, 0, 25)]);
                    letter[i - 1][j].addActor(letterImage);
                    letter[i - 1][j].setSize(letterImage.getWidth(), letterImage.getHeight());
                    letter[i - 1][j].setPosition(
                            geziGroup[i - 1][j].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[n] / 2 - toumingGeziRegion.getRegionWidth() / 2,
                            geziGroup[i - 1][j].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[n] / 2 - toumingGeziRegion.getRegionHeight() / 2);
                    letter[i - 1][j].setScale(deltaScale[n]);
                    letter[i - 1][j].setOrigin(letter[i - 1][j].getWidth() / 2, letter[i - 1][j].getHeight() / 2);
                    // Letters start hidden; addActionOnLetter makes them visible when their word
                    // is revealed.
                    letter[i - 1][j].setVisible(false);
                    bujuGroup.addActor(letter[i - 1][j]);

                }
            }


        // The frames are built in a second pass because they copy the letter positions set above.
        for (int i = 1; i <= wordCount; i++) {
            String str = gameAnswer[i - 1];
            int strLength = str.length();
            for (int j = 0; j < strLength; j++) {
                tishiKuangImages[i-1][j] = new Image(kuangRegion);
                tishiKuangImages[i-1][j].setColor(tishiKuangColor[GameData.instance.themeIs]);
                tishiKuangImages[i - 1][j].setPosition(letter[i - 1][j].getX(), letter[i - 1][j].getY());
                tishiKuangImages[i - 1][j].setScale(deltaScale[n]);
                tishiKuangImages[i - 1][j].setOrigin(tishiKuangImages[i - 1][j].getWidth() / 2, tishiKuangImages[i - 1][j].getHeight() / 2);
                tishiKuangImages[i - 1][j].setVisible(false);
                bujuGroup.addActor(tishiKuangImages[i - 1][j]);

                hintKuangImages[i - 1][j] = new Image(kuangRegion);
                hintKuangImages[i - 1][j].setColor(hintKuangColor[GameData.instance.themeIs]);
                hintKuangImages[i - 1][j].setPosition(letter[i - 1][j].getX(), letter[i - 1][j].getY());
                hintKuangImages[i - 1][j].setScale(deltaScale[n]);
                hintKuangImages[i - 1][j].setOrigin(hintKuangImages[i - 1][j].getWidth() / 2, hintKuangImages[i - 1][j].getHeight() / 2);
                hintKuangImages[i - 1][j].setVisible(false);
                bujuGroup.addActor(hintKuangImages[i - 1][j]);
            }
        }

		if (!GameData.instance.isDailyChallenge) {
            for (int i = 0; i < wordCount; i++) {
                // Saved hint counts are reloaded and clamped to the word length. Each hinted
                // letter and its frame is then shown again on uiStage at alpha 0.8.
                GameData.instance.hintIndex[GameData.instance.gameIs][i] = Prefs.instance.preferences.getInteger("hintIndex" + GameData.instance.gameIs + i, 0);
                if (GameData.instance.hintIndex[GameData.instance.gameIs][i] > gameAnswer[i].length()) {
                    GameData.instance.hintIndex[GameData.instance.gameIs][i] = gameAnswer[i].length();
                }
            }
            for (int j = 0; j < wordCount; j++) {
                for (int k = 0; k < GameData.instance.hintIndex[GameData.instance.gameIs][j]; k++) {
                    // hintIndex becomes the number of restored letters, so a saved count of 2
                    // leaves hintIndex at 2 and the next hint reveals letter 2.
                    hintIndex[j] = Math.max(hintIndex[j], k + 1);
                    addActionOnLetter(0, hintKuangImages[j][k]);
                    addActionOnLetter(0, letter[j][k]);
                }
            }
            hintId = 0;
            // Hinting resumes at the first word that has fewer hints than the word before it; if
            // the counts never drop, hintId stays 0.
            for (int j = 1; j < wordCount; j++) {
                if (hintIndex[j] < hintIndex[j - 1]) {
                    hintId = j;
                    break;
                }
            }

			// On the frontier level, words solved on an earlier visit are revealed again after 0.5
			// s, with their hint frames hidden.
			if(GameData.instance.gameIs==GameData.instance.levelSolved){
				for(int i=0;i<wordCount;i++) {
					if ((wordState & (1 << i)) != 0) {
						int length = gameAnswer[i].length();
						for (int j = 0; j < length; j++) {
							if (hintKuangImages[i][j] != null) {
								hintKuangImages[i][j].setVisible(false);
								hintKuangImages[i][j].addAction(Actions.sequence(Actions.delay(0.5f), Actions.visible(false)));
                                addActionOnLetter(i, j, 0.5f + j * 0.1f, letter[i][j], geziGroup[i][j].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[n] / 2, geziGroup[i][j].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[n] / 2);
                            } else {
                                FlurryManager.insatance.outPut("HintError", "HintError", "level" + GameData.instance.gameIs);
                            }

						}
					}
				}
			}
		}
		gameStage.addActor(bujuGroup);

	}

    /**
     * The curve has room for as many points as there are letters, the longest possible swipe.
     */
    void initBezierCurves() {
        bezierCurves = new MyBezierCurves(gameLetter.length());
        gameStage.addActor(bezierCurves);
    }

    /**
     * Copies the current theme's regions into the fields the board and wheel read. Theme 1 uses
     * its maxGeziRegion as toumingGeziRegion, and theme 2 does not assign woodRegion, so that
     * field keeps whatever it held. A null woodRegion or maxGeziRegion makes later code skip that
     * layer.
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

    /**
     * Shuffles rank with 21 random swaps, because the loop runs for i = 20 down to 0. A swap can
     * pick the same index twice and change nothing. Outside daily play, level 0 keeps its order
     * while levelSolved is 0, so the tutorial guides built from fixed slot positions still line
     * up.
     */
    void shuffle(int length) {
        // outside the daily challenge, level 0 keeps its letters unshuffled while nothing is solved
        if (!GameData.instance.isDailyChallenge) {
            if (GameData.instance.gameIs == 0) {
                if (GameData.instance.levelSolved == 0) {
                    return;
                }
            }
        }

        int i = 20;
        while (i-- >= 0) {
            int index1 = MathUtils.random(length - 1);
            int index2 = MathUtils.random(length - 1);
            int temp = rank[index1];
            rank[index1] = rank[index2];
            rank[index2] = temp;
        }
    }

    /**
     * Builds the letter wheel. Letter i shows gameLetter.charAt(i), sits in the Constants slot
     * rank[i] for this letter count, and gets a random tilt of 3 to 6 degrees either way. Each
     * letter has a paired wenzi spine actor, and all letters fade in through lettersAlphaIn().
     */
    void initLetters() {
        originX = 240;
        // Wheel centre, raised by the viewport offset and KEEPASPECTRATIO_BUTTOM on tall screens.
        originY = 200 + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;

        lettersGroup = new Group();

        int n = gameLetter.length();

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

            // Unlike in initBuju, this index is not clamped, so gameLetter must hold only a-z.
            image = new Image(letterTextureRegion[gameLetter.charAt(i) - 'a']);
            letters[i].addActor(image);
            letters[i].setSize(image.getWidth(), image.getHeight());
            letters[i].setScale(lettersScale);
            letters[i].setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
            letters[i].setPosition(getPositionXByRank(rank[i], n), getPositionYByRank(rank[i], n));
            // Themes 1, 2 and 3 lower small wheels by fixed amounts; for example, theme 2 lowers 3
            // letters by 40 and 4 letters by 16.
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
            letters[i].setRotation(MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1));
            lettersGroup.addActor(letters[i]);
            wenziSpineActors[i] = new WenziSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, skeletonData);
            lettersGroup.addActor(wenziSpineActors[i]);
        }

        lettersAlphaIn();

        gameStage.addActor(lettersGroup);
    }

    /**
     * Slot x from the table for 3, 4, 5 or 6 letters; any other count uses the 7-letter table.
     * Subtracting half the cell region width turns the slot centre into the letter's left edge.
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
     * Slot y from the same table choice, turned into a bottom edge and raised by the viewport
     * offset and KEEPASPECTRATIO_BUTTOM.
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

    /**
     * Chooses the puzzle and fills gameLetter, gameAnswer, wordCount and letterLength, then sorts
     * the answers and sets lettersScale.
     */
    void initLetterAndAnswers() {
        if (GameData.instance.isDailyChallenge) {
            // 从DailyTaskData中获取数据
            int bound;

            // Daily puzzles are drawn from 0 to bound, and the range widens with levelSolved: up
            // to 50 solved gives 291, up to 100 gives 417, up to 300 gives 498, and anything more
            // uses DailyTaskData.N - 2.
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
            int max = 200;
            // MathUtils.random(bound) includes bound. After 200 misses any index is accepted, so a
            // puzzle can repeat once most are used.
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


            GameData.instance.isDailyUsed[index] = true;
            Prefs.instance.preferences.putBoolean("isDailyUsed" + index, true);
            Prefs.instance.preferences.flush();
            System.out.println("index = " + index);
            int k = 0;
            // Only entries longer than two letters count as daily answers. The first pass counts
            // them, and the second copies them in order into an array with five spare slots.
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

            gameAnswer = new String[wordCount + 5];

            k = 0;
            for (int i = 1; i < DailyTaskData.M; i++) {
                if (DailyTaskData.data[index][i] != null) {
                    if (DailyTaskData.data[index][i].length() > 2) {
                        gameAnswer[k++] = DailyTaskData.data[index][i];
                    }
                }
            }


            // dailyIndex advances, wraps to 0 at DailyTaskData.N - 2, and is saved.
            ++GameData.instance.dailyIndex;
            if (GameData.instance.dailyIndex >= DailyTaskData.N - 2) {
                GameData.instance.dailyIndex = 0;
            }
            Prefs.instance.preferences.putInteger("dailyIndex", GameData.instance.dailyIndex);
            Prefs.instance.preferences.flush();
        } else {
            wordCount = 0;
            // Saved progress is reloaded only for the frontier level and never for level 0, so
            // replaying a finished level starts empty.
            if (GameData.instance.levelSolved == GameData.instance.gameIs) {
                wordState = GameData.instance.wordState[GameData.instance.gameIs];
            } else {
                wordState = 0;
            }
            if (GameData.instance.gameIs == 0) {
                wordState = 0;
            }

            // Answers are the entries among slots 1 to 11 of the level's row that have more than
            // one letter. The first wordCount slots are then copied in order.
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

            for (int i = 1; i <= wordCount; i++) {
                gameAnswer[i - 1] = WordData.data[GameData.instance.gameIs][i];
            }
        }

        prepareGameAnswer(); // order the answers by StringComparator

        lettersScale = 0.8f;
        // Wheels of seven or more letters are drawn smaller so they fit the slot tables.
        if (gameLetter.length() >= 7) {
            lettersScale = 0.7f;
        }
    }

    /**
     * Sorts the first wordCount answers with StringComparator through a TreeSet and writes them
     * back from index 0. If the comparator judges two answers equal, only one is kept and the
     * slots after the set's size keep their earlier values.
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

    /**
     * Adds the background layers to gameStage before anything else, so they draw underneath. These
     * are the theme background stretched over the viewport, an extra overlay scaled to the
     * viewport height for theme 0, the bottom frame image, and the theme-0 corner decorations.
     * Theme 4 adds no image here.
     */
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

    /**
     * Builds uiStage, and the order matters. mask must exist before the tutorials, the coin box
     * and goJiesuan use it. The panels must exist before yindaoPanelLoad may show one.
     * DailyTimeAndBonusGroupLoad must run before dailyTaskYindaoLoad, whose button changes that
     * group's layer.
     */
    void initUiStage() {
        uiStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch);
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

    /**
     * Parked off screen at x = -1000 until a hint flies it to a letter.
     */
    void ParticleEffectActorLoad() {
        particleEffectActor = new ParticleEffectActor();
        particleEffectActor.setPosition(-1000,0);
        uiStage.addActor(particleEffectActor);
    }

    void toastLoad() {
        uiCenter.setToastInterface(this);

        toastActors = new ToastActor[8];
        for (int i = 0; i < 8; i++) {
            toastActors[i] = new ToastActor(GongyongAssets.toastDiRegion, GameplayAssets.toastTextRegions[i]);
            toastActors[i].setPosition(0, 375);
            uiStage.addActor(toastActors[i]);
        }
    }

    /**
     * Partial reveal for hinted letters and their frames. The actor moves to uiStage at alpha 0.8,
     * and after delay it becomes visible with a short pulse (up to 1.15 times scale on theme 0,
     * down to 0.9 on other themes) before returning. Both axes use the X scale.
     */
    private void addActionOnLetter(float delay, Actor actor) {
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

	void addCoinsProcessorGroupLoad() {
		addCoinsProcessorGroup = new AddCoinsProcessorGroup(uiCenter);

		uiCenter.setAddCoinsProcessorInterface(this);
		uiStage.addActor(addCoinsProcessorGroup);
	}

	void JiesuanPanelLoad() {
		jiesuanPanel = new JiesuanPanel(uiCenter);
		uiStage.addActor(jiesuanPanel);
	}

	/**
	 * Built in every mode and shifted by top - 800 so it follows the top edge of the viewport.
	 */
	void DailyJiesuanPanelLoad() {
		dailyJiesuanPanel = new DailyJiesuanPanel(uiCenter);
		dailyJiesuanPanel.setY(KeepAspectRatioViewport.top - 800);

		uiCenter.setDailyJiesuanPanelInterface(this);
		uiStage.addActor(dailyJiesuanPanel);
	}

	/**
	 * Hidden at the screen centre until checkWord plays a streak or extra-word animation.
	 */
	void jiesuanActorLoad() {
		jiesuanSpineActor = new JiesuanSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/jiesuan/jiesuan.json", SkeletonData.class));
		jiesuanSpineActor.setVisible(false);
		jiesuanSpineActor.setPosition(240, 400);
		uiStage.addActor(jiesuanSpineActor);
	}

	/**
	 * Outside daily play, sets up the level-0 swipe tutorial when it is unfinished. Separately, it
	 * sets up at most one of these, checked in order: the level-2 free-hint demo, the timed offer
	 * on level 7, the extra-word tutorial on level 21, or the new-feature panel once more than 25
	 * levels are solved.
	 */
	void yindaoPanelLoad() {
		if(GameData.instance.isDailyChallenge) {
			return;
		}
		if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
			yindao0Group = new Group();

			// maskImage is added first. The bottom frame, wheel, curve, preview and board are then
			// raised above it, and word 0's cells go to the top of the board, so only they stay
			// bright.
			maskImage = new Image(GongyongAssets.yingyingRegion);
			maskImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
			maskImage.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
			gameStage.addActor(maskImage);

			yindaoDialog = new YindaoDialog();
			yindaoDialog.updateText(0);
			float y = letter[0][0].getY() - 154;
			yindaoDialog.setPosition(-466, y);
			yindaoDialog.show(14, y);
			yindao0Group.addActor(yindaoDialog);

			if (pinzhuangkuangImage != null) {
                pinzhuangkuangImage.toFront();
            }
			lettersGroup.toFront();
			bezierCurves.toFront();
			preview.toFront();
			bujuGroup.toFront();

			int length0 = gameAnswer[0].length();
			for (int n = 0; n < length0; n++) {
                geziGroup[0][n].toFront();
                letter[0][n].toFront();
            }

			gameStage.addActor(yindao0Group);


			// Dashed guides join slots 1 to 2 and 0 to 1 of the 3-letter layout. The first guide
			// stays hidden until word 0 is found.
			yindaoXuxian0 = new YindaoXuxian();
			yindaoXuxian0.setPoint(
					Constants.POSITION_X_3[1],
					Constants.POSITION_Y_3[1] + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM,
					Constants.POSITION_X_3[2],
					Constants.POSITION_Y_3[2] + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM
			);
			yindaoXuxian0.setVisible(false);
			gameStage.addActor(yindaoXuxian0);

			yindaoXuxian1 = new YindaoXuxian();
			yindaoXuxian1.setPoint(
					Constants.POSITION_X_3[0],
					Constants.POSITION_Y_3[0] + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM,
					Constants.POSITION_X_3[1],
					Constants.POSITION_Y_3[1] + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM
			);
			gameStage.addActor(yindaoXuxian1);

			yindaoShouImage = new Image(GameplayAssets.yindaoShouRegion);
			yindaoShouImage.setScale(0.75f);
			yindaoShouImage.addAction(sequence(alpha(0), delay(0.3f),
					alpha(1f, 0.5f, Interpolation.pow2Out), run(new Runnable() {
						@Override
						public void run() {
							yindaoShouImage.addAction(forever(
									sequence(moveTo(letters[1].getX() + 45, letters[1].getY() - 28, 1.5f),
											delay(0.5f),
											moveTo(letters[0].getX() + 45, letters[0].getY() - 28))
							));
						}
					})
			));
			// The hand starts over letter 0 and fades in after 0.3 s. It then loops: glide to
			// letter 1 in 1.5 s, wait 0.5 s, jump back to letter 0.
			yindaoShouImage.setPosition(letters[0].getX() + 45, letters[0].getY() - 28);
			gameStage.addActor(yindaoShouImage);
		}
		// Level-2 demo: the flag is saved at once, the hand glides from x 240 to 40, and then a
		// free hint is spent automatically.
		if (GameData.instance.gameIs == 2 && !GameData.instance.isYindaoed[2]) {
			GameData.instance.isYindaoed[2] = true;
			Prefs.instance.preferences.putBoolean("isYindaoed2", GameData.instance.isYindaoed[2]);
			Prefs.instance.preferences.flush();

			yindaoShouImage = new Image(GameplayAssets.yindaoShouRegion);
			yindaoShouImage.setVisible(false);
			yindaoShouImage.setScale(0.65f);
			float y0 = KeepAspectRatioViewport.isTooHigh ? 250 : 280;
			float y1 = KeepAspectRatioViewport.isTooHigh ? 250 : 280;
			yindaoShouImage.addAction(
					sequence(
							delay(0.5f),
							moveTo(240, y0),
							visible(true),
							moveTo(40, y1, 0.75f),
							delay(0.2f),
							visible(false),
							run(new Runnable() {
								@Override
								public void run() {
									isHintFree = true;
									hint();
								}
							})
					)
			);
			uiStage.addActor(yindaoShouImage);
		}
		else if(!GameData.instance.isTimeLimitedInGameScreen && GameData.instance.gameIs == 7 && !GameData.instance.isTimeLimited && RestTimeUtils.isResetTime()){
			GameData.instance.isTimeLimitedInGameScreen = true;
			Prefs.instance.preferences.putBoolean("isTimeLimitedInGameScreen", GameData.instance.isTimeLimitedInGameScreen);
			Prefs.instance.preferences.flush();

			limitTimeOfferPanel = new LimitTimeOfferPanel(uiCenter);
			uiCenter.setLimitTimeOfferPanelInterface(this);
			uiStage.addActor(limitTimeOfferPanel);
			showPanel(limitTimeOfferPanel);
		}
		else if (!GameData.instance.isYindaoed[4] && GameData.instance.gameIs == 21) {
			mask.setVisible(true);
			Group yindao4Group = new Group();

			yindaoDialog = new YindaoDialog();
			yindaoDialog.updateText(5);
			yindaoDialog.setPosition(14, 450);

			yindao4Group.addActor(yindaoDialog);

			GetitGroup getitGroup = new GetitGroup();
			getitGroup.setPosition(240 - getitGroup.getWidth() / 2, 110);
			getitGroup.addListener(new ButtonClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);

					if (yindaoDialog.getTextIndex() == 5) {
						yindaoDialog.updateText(6);
					}
					else {
						GameData.instance.isYindaoed[4] = true;
						Prefs.instance.preferences.putBoolean("isYindaoed4", GameData.instance.isYindaoed[4]);
						Prefs.instance.preferences.flush();

						extraWordButton.updateAnimation("1");
						mask.setVisible(false);
						yindao4Group.setVisible(false);
					}
				}
			});

			yindao4Group.addActor(getitGroup);
			uiStage.addActor(yindao4Group);
		}
		else if (!GameData.instance.dailyTaskYindaoed && !GameData.instance.isDailyChallenge && GameData.instance.levelSolved > 25) {
			GameData.instance.dailyTaskYindaoed = true;
			Prefs.instance.preferences.putBoolean("dailyTaskYindaoed", GameData.instance.dailyTaskYindaoed);
			Prefs.instance.preferences.flush();

			newFeaturePanel = new NewFeaturePanel(uiCenter);
			uiCenter.setNewFeaturePanelInterface(this);
			uiStage.addActor(newFeaturePanel);
			showPanel(newFeaturePanel);
		}
	}

	/**
	 * Fangye transition on mubuStage. It is visible and plays its sound only when this screen was
	 * reached with isFangye set, and the flag is cleared afterwards. When it finishes, it may show
	 * an ad and sets isFangye for the next screen, whose initData then advances gameIs. When
	 * isPhoneGood is false it builds a GameplayScreen directly, with toGame marking this for
	 * dispose(); otherwise changeScreen(trackIndex) decides.
	 */
	void FangyeSpineActorLoad() {
		fangyeSpineActor = new FangyeSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/black/black.skel", SkeletonData.class),
				new MubuSpineActorListener() {
					@Override
					public void onFinished(int trackIndex) {

						if (isFangyeAds) {
                            PlatformManager.instance.showFullScreenSmall();
                        }
						GameData.instance.isFangye = true;
						if (!GameData.instance.isPhoneGood) {
							toGame = true;
							game.setScreen(new GameplayScreen(game));
						}
						else {
							changeScreen(trackIndex);
						}
					}
				});
		fangyeSpineActor.setVisible(GameData.instance.isFangye);
		if (GameData.instance.isFangye) {
            AudioManager.instance.play(AudioAssets.instance.fangyeSound);
        }
		GameData.instance.isFangye = false;

		uiCenter.setFangyeSpineActorInterface(this);
		mubuStage.addActor(fangyeSpineActor);
	}

	/**
	 * Coin box for the level's coinReword. When its animation ends, the reward is marked as taken
	 * and saved, and the result panel opens.
	 */
	void CoinBoxLoad() {
		coinBox = new CoinBox(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				WordData.coinReword[GameData.instance.gameIs], new SpineActorListener() {
					@Override
					public void onFinished() {
						GameData.instance.gameoverCoined[GameData.instance.gameIs] = true;
						Prefs.instance.preferences.putBoolean("gameoverCoined" + GameData.instance.gameIs, true);
						Prefs.instance.preferences.flush();

						coinBox.setVisible(false);
						showJiesuanPanel();
					}
				});
		coinBox.setUiCenter(uiCenter);

		uiCenter.setCoinBoxInterface(this);
		uiStage.addActor(coinBox);
	}

	/**
	 * Mubu transition. When it finishes it saves wordState for the frontier level, switches to the
	 * main music, passes the daily countdown on in newDailycountTime, shows an ad in daily play
	 * and calls changeScreen. It is hidden when the screen was reached by fangye, and in daily
	 * rounds without the ready-go.
	 */
	void MubuSpineActorLoad() {
		mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class),
				new MubuSpineActorListener() {
					@Override
					public void onFinished(int trackIndex) {
						if(!GameData.instance.isDailyChallenge && GameData.instance.levelSolved == GameData.instance.gameIs) {
							GameData.instance.wordState[GameData.instance.gameIs] = wordState;
							Prefs.instance.preferences.putInteger("wordState" + GameData.instance.gameIs, wordState);
							Prefs.instance.preferences.flush();
						}

						AudioManager.instance.play(AudioAssets.instance.mainBgmMusic);

						if(GameData.instance.isDailyChallenge) {
							GameData.instance.newDailycountTime = countDownTime;
						}
						if(GameData.instance.isDailyChallenge) {
							PlatformManager.instance.showFullScreenSmall();
						}
						changeScreen(trackIndex);
					}
				});
		mubuSpineActor.setVisible(!GameData.instance.isFangye);
		if(GameData.instance.isDailyChallenge && !GameData.instance.useReadyGo) {
			mubuSpineActor.setVisible(false);
		}
		mubuStage.addActor(mubuSpineActor);
	}

	/**
	 * Full-viewport dimming image, hidden by default. Many delayed steps are queued on mask, and
	 * actions on a hidden actor still run, so mask doubles as a timer.
	 */
	void maskLoad() {
		mask = new Image(GongyongAssets.yingyingRegion);
		mask.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
		mask.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
		mask.setVisible(false);
		uiStage.addActor(mask);
	}

	void uiButtonLoad() {
		if (!GameData.instance.isDailyChallenge) {
			LevelButtonLoad();
		}

		pauseButtonLoad();
		FreeHintButtonLoad();
		HintButtonLoad();
		ShuffleButtonLoad();
		ExtraWordButtonLoad();
		CoinGroupLoad();

		feedbackButtonLoad();
	}

	/**
	 * Placed against the right edge of the frame image, so initBuju must already have created
	 * xianshikuangImage.
	 */
	void feedbackButtonLoad() {
		if(GameData.instance.isDailyChallenge) {
			return;
		}
		Button0 feedbackButton = new Button0(GameplayAssets.feedbackButtonRegion);
		feedbackButton.setPosition(xianshikuangImage.getRight() - feedbackButton.getWidth() / 2 - 35 + (GameData.instance.themeIs == 3 ? 10 : 0), xianshikuangImage.getY() + 40 - feedbackButton.getHeight() / 2 + (GameData.instance.themeIs == 3 ? -5 : 0));
		if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
			gameStage.addActor(feedbackButton);
		} else {
			uiStage.addActor(feedbackButton);
		}

		feedbackButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				showPanel(feedbackPanel);
			}
		});
	}

	void LevelButtonLoad() {
		levelButton = new LevelButton(uiCenter);
		levelButton.setY(KeepAspectRatioViewport.top - 800);
		// During the unfinished level-0 tutorial, buttons go on gameStage, where the tutorial mask
		// added later in yindaoPanelLoad draws over them; otherwise they go on uiStage.
		if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
			gameStage.addActor(levelButton);
		} else {
			uiStage.addActor(levelButton);
		}
	}

	void JinbiSpineActorLoad() {
		jinbiSpineActor = new JinbiSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/boxCoin/coins.json", SkeletonData.class));
		jinbiSpineActor.setPosition(240, 630);
		uiStage.addActor(jinbiSpineActor);
	}

	void showJinbiSpineActor() {
		jinbiSpineActor.toFront();
		jinbiSpineActor.updateAnimation();
	}

	/**
	 * Daily only. Draws three empty stars at x = 165, 215 and 265 and a filled one over each
	 * threshold reached, then saves the highest star count under a key built from the month and
	 * day - 1. For example, dailyPassLevel 12 fills stars 1 and 2 and saves 2. After the tutorial,
	 * a day with no passes is saved as -1.
	 */
	void starsLoad() {
		if(!GameData.instance.isDailyChallenge) {
			return;
		}
		for (int a=0;a<3;a++) {
			Image startImage = new Image(GongyongAssets.xingxing0Region);
			startImage.setPosition(165+a*50, KeepAspectRatioViewport.top + 753 - 800);
			uiStage.addActor(startImage);
			if (GameData.instance.dailyPassLevel >= AIM_PASS_LEVEL[a]) {
				Image xingxingImage = new Image(GongyongAssets.xingxing1Region);
				xingxingImage.setPosition(startImage.getX() - 4, startImage.getY() - 5);
				uiStage.addActor(xingxingImage);
			}
		}
		for (int a=2;a>=0;a--) {
			if (GameData.instance.dailyPassLevel >= AIM_PASS_LEVEL[a]) {
				Prefs.instance.preferences.putInteger(CalendarUtils.getMonth() + "" + (CalendarUtils.getDay() - 1), a + 1);
				Prefs.instance.preferences.flush();
				break;
			}
		}
		if (GameData.instance.newDailyTaskYindaoState == 2 && GameData.instance.dailyPassLevel <= 0) {
			Prefs.instance.preferences.putInteger(CalendarUtils.getMonth() + "" + (CalendarUtils.getDay() - 1), -1);
			Prefs.instance.preferences.flush();
		}
	}

	/**
	 * Restarts the countdown clock from now and allows counting. mask fades out over 0.2 s, then
	 * gets its alpha back for later use, and input returns.
	 */
	void resetDailyTask() {
		isNaozhong = false;
		isTimeout = false;
		isCancountTime = true;
		GameData.instance.dailyTaskBeginTime = System.currentTimeMillis();
		mask.addAction(sequence(alpha(0, 0.2f), visible(false), alpha(1)));
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

    //////////////////////////////////////////////////////////////////////////////


    void yindaoXuxianLoad() {
        // Creates the hidden hand and the group that lianxian() fills with dashed lines;
        // yindaoPanelLoad may replace this hand for tutorials.
        yindaoShouImage = new Image(GameplayAssets.yindaoShouRegion);
        yindaoShouImage.setScale(0.75f);
        yindaoShouImage.setVisible(false);
        uiStage.addActor(yindaoShouImage);

        lianxianGroup = new Group();
        uiStage.addActor(lianxianGroup);
    }

    /**
     * Returns the first wheel position holding letter, so later copies of a repeated letter are
     * never chosen; lianxian() returns early when gameLetter repeats a letter. A letter not on the
     * wheel gives 0. yindaoLetterUseCount records lookups but does not change the result.
     */
    int getLetterIndex(char letter) {
        int size = gameLetter.length();
        for (int i = 0; i < size; i++) {
            if (gameLetter.charAt(i) == letter) {
                yindaoLetterUseCount[i]++;
                return i;
            }
        }
        System.out.println("error");
        return 0;
    }

    float getYindaoshouX(char letter) {
        return letters[getLetterIndex(letter)].getX() + letters[0].getWidth() / 2;
    }

    /**
     * The hand is placed 80 units below the letter's centre.
     */
    float getYindaoshouY(char letter) {
        return letters[getLetterIndex(letter)].getY() + letters[0].getHeight() / 2-80;
    }

    float getXuxianX(char letter) {
        return letters[getLetterIndex(letter)].getX() + letters[0].getWidth() / 2f;
    }

    float getXuxianY(char letter) {
        return letters[getLetterIndex(letter)].getY() + letters[0].getHeight() / 2f;
    }

    void resetYindaoLetterUseCount() {
        int size = gameLetter.length();
        for (int i = 0; i < size; i++) {
            yindaoLetterUseCount[i] = 0;
        }
    }

    void AskFriendsButtonLoad() {
        if(GameData.instance.isDailyChallenge){
            return;
        }
        askFriendsButton = new AskFriendsButton(uiCenter);
        askFriendsButton.setPosition(KeepAspectRatioViewport.right - 480,KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(askFriendsButton);
        } else {
            uiStage.addActor(askFriendsButton);
        }
    }

    void ExtraWordButtonLoad() {
        if(GameData.instance.isDailyChallenge){
            return;
        }
        if (GameData.instance.levelSolved > 20) {
            extraWordButton = new ExtraWordButton(uiCenter);
            extraWordButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
            uiStage.addActor(extraWordButton);
        }
    }

    void ShuffleButtonLoad() {
        shuffleButton = new ShuffleButton(uiCenter);
        shuffleButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
        uiCenter.setShuffleInterface(this);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(shuffleButton);
        } else {
            uiStage.addActor(shuffleButton);
        }
    }

    /**
     * A free hint is offered once levelSolved reaches 3 and the isFreeHint preference is still
     * false; this class only reads that preference.
     */
    void HintButtonLoad() {
        hintButton = new HintButton(uiCenter);
        if (GameData.instance.levelSolved >= 3&&!Prefs.instance.preferences.getBoolean("isFreeHint", false)) {
            isHintFree = true;
            hintButton.hintState(true);
        }
        hintButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
        uiCenter.setHintInterface(this);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(hintButton);
        } else {
            uiStage.addActor(hintButton);
        }
    }

    /**
     * Created only from 15 solved levels and never in daily play.
     */
    void FreeHintButtonLoad() {
        if (GameData.instance.levelSolved < 15) return;
        if(GameData.instance.isDailyChallenge){
            return;
        }
        freeHintButton = new FreeHintButton(uiCenter);
        freeHintButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
        uiStage.addActor(freeHintButton);
    }

    void pauseButtonLoad() {
        pauseButton = new PauseButton(uiCenter);
        pauseButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - 800);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(pauseButton);
        } else {
            uiStage.addActor(pauseButton);
        }
    }

    /**
     * Every panel is created and added to uiStage up front, and each one registers this screen on
     * uiCenter; showPanel and hidePanel later just toggle them.
     */
    void uiPanelLoad() {
        ShopPanelLoad();
        TimeLimitShopPanelLoad();
        PausePanelLoad();
        ThemesPanelLoad();
        SettingPanelLoad();
        HowtoplayPanelLoad();
        DevelopsPanelLoad();
        FreeHintsPanelLoad();
        ExtraWordPanelLoad();
        HavingfunPanelLoad();
        RateusPanelLoad();
        GetTheThemePanelLoad();
        FacebookLogoutPanelLoad();
        QuanPanelLoad();
        facebookShopPanelLoad();
        feedbackPanelLoad();
        feedback2PanelLoad();
        DailyJiesuanPanelLoad();
    }

    void feedback2PanelLoad() {
        feedback2Panel = new Feedback2Panel(uiCenter);
        uiCenter.setFeedback2PanelInterface(this);
        uiStage.addActor(feedback2Panel);
    }

    void feedbackPanelLoad() {
        feedbackPanel = new FeedbackPanel(uiCenter);
        uiCenter.setFeedbackPanelInterface(this);
        uiStage.addActor(feedbackPanel);
    }

    void facebookShopPanelLoad() {
        facebookShopPanel = new FacebookShopPanel(uiCenter);
        uiCenter.setFacebookShopPanelInterface(this);
        uiStage.addActor(facebookShopPanel);
    }

    void QuanPanelLoad() {
        quanPanel = new QuanPanel(uiCenter);
        uiCenter.setQuanPanelInterface(this);
        uiStage.addActor(quanPanel);
    }

    void FacebookLogoutPanelLoad() {
        facebookLogoutPanel = new FacebookLogoutPanel(uiCenter);
        uiCenter.setFacebookLogoutPanelInterface(this);
        uiStage.addActor(facebookLogoutPanel);
    }

    void GetTheThemePanelLoad() {
        getTheThemePanel = new GetTheThemePanel(uiCenter);
        uiCenter.setGetTheThemePanelInterface(this);
        uiStage.addActor(getTheThemePanel);
    }

    void RateusPanelLoad() {
        rateusPanel = new RateusPanel(uiCenter);
        uiCenter.setRateusPanelInterface(this);
        uiStage.addActor(rateusPanel);
    }

    void HavingfunPanelLoad() {
        havingfunPanel = new HavingfunPanel(uiCenter);
        uiCenter.setHavingfunPanelInterface(this);
        uiStage.addActor(havingfunPanel);
    }

    void TimeLimitShopPanelLoad() {
        timeLimitShopPanel = new TimeLimitShopPanel(uiCenter);
        uiCenter.setTimeLimitShopPanelInterface(this);
        uiStage.addActor(timeLimitShopPanel);
    }

    void ExtraWordPanelLoad() {
        extraWordPanel = new ExtraWordPanel(uiCenter);
        uiCenter.setExtraWordPanelInterface(this);
        uiStage.addActor(extraWordPanel);
    }

    void FreeHintsPanelLoad() {
        freeHintsPanel = new FreeHintsPanel(uiCenter);
        uiCenter.setFreeHintsPanelInterface(this);
        uiStage.addActor(freeHintsPanel);
    }

    void SettingPanelLoad() {
        settingsPanel = new SettingsPanel(uiCenter);
        uiCenter.setSettingsPanelInterface(this);
        uiStage.addActor(settingsPanel);
    }

    void HowtoplayPanelLoad() {
        howtoplayPanel = new HowtoplayPanel(uiCenter);
        uiCenter.setHowtoplayPanelInterface(this);
        uiStage.addActor(howtoplayPanel);
    }

    void DevelopsPanelLoad() {
        developsPanel = new DevelopsPanel(uiCenter);
        uiCenter.setDevelopPanelInterface(this);
        uiStage.addActor(developsPanel);
    }

    void ThemesPanelLoad() {
        themesPanel = new ThemesPanel(uiCenter);
        uiCenter.setThemesPanelInterface(this);
        uiStage.addActor(themesPanel);
    }

    void PausePanelLoad() {
        pausePanel = new PausePanel(uiCenter);
        uiCenter.setPausePanelInterface(this);
        uiStage.addActor(pausePanel);
    }

    /**
     * Creates and registers the challenge panel and shows it at once.
     */
    void challengePanelLoad() {
        challengePanel = new ChallengePanel(uiCenter);
        uiCenter.setChallengePanelInterface(this);
        uiStage.addActor(challengePanel);
        showChallengePanel();
    }

    void ShopPanelLoad() {
        shopPanel = new ShopPanel(uiCenter);
        uiCenter.setShopPanelInterface(this);
        uiStage.addActor(shopPanel);
    }

    /**
     * CoinGroupFactory picks the coin counter for the current theme.
     */
    void CoinGroupLoad() {
        coinGroup = CoinGroupFactory.getCoinGroup(GameData.instance.themeIs, uiCenter);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(coinGroup);
        } else {
            uiStage.addActor(coinGroup);
        }
    }

    /**
     * Daily countdown, run every frame. It pauses while any panel is open, since hidePanel later
     * moves dailyTaskBeginTime by the time spent there. While isCancountTime holds, it is
     * recomputed as 60 minus the seconds since dailyTaskBeginTime. It is shown rounded up, so 9.2
     * shows 10. At 10 or less the label takes the colour it was created with; above 10 it is
     * black.
     */
    void calcChallengeCountDownTime(float delta) {
        if(!GameData.instance.isDailyChallenge){
            return;
        }
        if(panels.size>0){
            return;
        }
        if (isCancountTime) {
            countDownTime = 60 - (System.currentTimeMillis() - GameData.instance.dailyTaskBeginTime) / 1000f;

        }

        if (naozhongLabel != null) {
            naozhongLabel.setText(MathUtils.ceil(MathUtils.clamp(countDownTime, 0, 60)) + "");
            if(countDownTime>10){
                naozhongLabel.setColor(Color.BLACK);
            }else{
                naozhongLabel.setColor(0.8470588235294118f,0f,0.00784313725490196f,1);
            }
            naozhongLabel.setPosition(naozhongImage.getX()+naozhongImage.getWidth()/2- naozhongLabel.getPrefWidth()/2,
                    naozhongImage.getY()+naozhongImage.getHeight()/2- naozhongLabel.getPrefHeight()/2-9);
        }
        // The first frame below zero levels the clock and calls goDailyJiesuan; isTimeout keeps
        // this from repeating.
        if (countDownTime < 0&&!isTimeout) {
            isTimeout = true;
            dailyNaozhong.clearActions();
            dailyNaozhong.addAction(Actions.rotateTo(0));
            goDailyJiesuan();
        }
        countDownTime = MathUtils.clamp(countDownTime, 0, 60);
        dailyTaskCountTimeProgress.setProgress(countDownTime * 1.0f / 60);
        if(countDownTime<10&&!isNaozhong){
            isNaozhong = true;
            // 100 repeats of a 0.2 s swing last about 20 s, longer than the final 10 s.
            dailyNaozhong.addAction(Actions.repeat(100,Actions.sequence(
                    Actions.rotateTo(-20, 0.1f, Interpolation.pow2Out),
                    Actions.rotateTo(20, 0.1f, Interpolation.pow2Out)
            )));
        }
    }

    /**
     * Gives input back and shows the daily result panel if isDailyFirstTimeover is already set
     * (reward state 4 sets it when it restarts the clock) or if no reward video is ready;
     * otherwise no panel is shown from here.
     */
    void goDailyJiesuan() {
        Gdx.input.setInputProcessor(inputMultiplexer);
        if (GameData.instance.isDailyFirstTimeover) {
            showDailyJiesuanPanel();
        } else {
            if (!RewardVideoUtils.isVideoReady()) {
                showDailyJiesuanPanel();
            }
        }
    }

    /**
     * Idle timers. A new touch resets all three; while mask is visible only noTouchTime is held at
     * 0. After 14.5 idle seconds, counted only after the first touch, the free-hints button
     * becomes a gift. Every 10 s, with 25 or more solved levels and no free hint,
     * hintButton.hint() is called. The line guide is tried every 7.5 s, or 4 s in daily play. A
     * negative noTouchTime delays the gift; -70 needs 84.5 s.
     */
    void updateNoTouchTime(float delta) {
        if (Gdx.input.justTouched()) {
            noTouchTime = 0;
            hintButtonTime = 0;
            lianxianTime = 0;
            haveTouched = true;

            return;
        }
        if (mask.isVisible()) {
            noTouchTime = 0;
            return;
        }
        if (haveTouched) noTouchTime += delta;
        if (noTouchTime >= 14.5f) {
            noTouchTime = 0;
            freeHintsToFreeGift();
        }

        hintButtonTime += delta;
        if (hintButtonTime >= 10 && GameData.instance.levelSolved >= 25 && !hintButton.isFree) {
            hintButtonTime = 0;
            hintButton.hint();
        }

        if (!GameData.instance.isDailyChallenge) {
            lianxianTime += delta;
            if (lianxianTime >= 7.5f) {
                lianxianTime = 0;
                lianxian();
            }
        } else {
            lianxianTime += delta;
            if (lianxianTime >= 4) {
                lianxianTime = 0;
                lianxian();
            }
        }
    }

    /**
     * dt is clamped to 1/30 s for the timers, while the stages advance through act() with their
     * own frame time. They draw game, then UI, then transitions, so mubuStage covers everything.
     * The null check stops stage work once dispose() has cleared the stages.
     */
    @Override
    public void render(float dt) {
        if (dt > 1 / 30f) dt = 1 / 30f;

        calcChallengeCountDownTime(dt);
        updateNoTouchTime(dt);
        if (gameStage != null) {
            gameStage.act();
            uiStage.act();
            mubuStage.act();
        }
        if (gameStage != null ) {
            super.render(dt);
            gameStage.draw();
            uiStage.draw();
            mubuStage.draw();
        }
    }

    /**
     * Line guide for the first unsolved word when it has 2 to 4 letters: dashed segments join its
     * letters on the wheel and the hand traces them twice, then both hide. It does nothing on
     * normal levels once 25 are solved, on level 0, when isDailyLianxian is set, when the wheel
     * repeats a letter, or when all words are solved. In daily play this class never sets
     * wordState, so the first answer is traced.
     */
    void lianxian() {
        if (!GameData.instance.isDailyChallenge && GameData.instance.levelSolved >= 25)
            return;
        if (GameData.instance.isDailyChallenge && GameData.instance.isDailyLianxian)
            return;
        if (GameData.instance.gameIs==0&&!GameData.instance.isDailyChallenge)
            return;
        int num = gameLetter.length();
        // Any repeated wheel letter ends the guide, because getLetterIndex can only point at the
        // first copy.
        for (int k = 0; k < num; k++)
            for (int l = k + 1; l < num; l++) {
                if (gameLetter.charAt(k) == gameLetter.charAt(l)) return;
            }
        if (wordState == (1 << wordCount) - 1) return;
        for (int i = 0; i < wordCount; i++) {
            //拼过的单词不画虚线
            if ((wordState & (1 << i)) != 0) continue;
            resetYindaoLetterUseCount();
            if (gameAnswer[i].length() == 2) {
                lianxianGroup.clear();
                YindaoXuxian xuxian = new YindaoXuxian();
                xuxian.setPoint(getXuxianX(gameAnswer[i].charAt(0)), getXuxianY(gameAnswer[i].charAt(0)),
                        getXuxianX(gameAnswer[i].charAt(1)), getXuxianY(gameAnswer[i].charAt(1)));
                lianxianGroup.addActor(xuxian);
                lianxianGroup.setVisible(true);
                resetYindaoLetterUseCount();
                yindaoShouImage.addAction(Actions.sequence(
                        Actions.repeat(2, Actions.sequence(
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(0)), getYindaoshouY(gameAnswer[i].charAt(0))),
                                Actions.visible(true),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(1)), getYindaoshouY(gameAnswer[i].charAt(1)), 1),
                                Actions.delay(0.15f)
                        )),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                lianxianGroup.setVisible(false);
                                yindaoShouImage.setVisible(false);
                            }
                        })
                ));
            } else if (gameAnswer[i].length() == 3) {
                lianxianGroup.clear();
                for (int j = 0; j < 2; j++) {
                    resetYindaoLetterUseCount();
                    YindaoXuxian xuxian = new YindaoXuxian();
                    xuxian.setPoint(getXuxianX(gameAnswer[i].charAt(j)), getXuxianY(gameAnswer[i].charAt(j)),
                            getXuxianX(gameAnswer[i].charAt(j + 1)), getXuxianY(gameAnswer[i].charAt(j + 1)));
                    lianxianGroup.addActor(xuxian);
                }
                lianxianGroup.setVisible(true);
                resetYindaoLetterUseCount();
                yindaoShouImage.addAction(Actions.sequence(
                        Actions.repeat(2, Actions.sequence(
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(0)), getYindaoshouY(gameAnswer[i].charAt(0))),
                                Actions.visible(true),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(1)), getYindaoshouY(gameAnswer[i].charAt(1)), 0.75f),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(2)), getYindaoshouY(gameAnswer[i].charAt(2)), 0.75f),
                                Actions.delay(0.15f)
                        )),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                lianxianGroup.setVisible(false);
                                yindaoShouImage.setVisible(false);
                            }
                        })
                ));
            } else if (gameAnswer[i].length() == 4) {
                lianxianGroup.clear();
                for (int j = 0; j < 3; j++) {
                    resetYindaoLetterUseCount();
                    YindaoXuxian xuxian = new YindaoXuxian();
                    xuxian.setPoint(getXuxianX(gameAnswer[i].charAt(j)), getXuxianY(gameAnswer[i].charAt(j)),
                            getXuxianX(gameAnswer[i].charAt(j + 1)), getXuxianY(gameAnswer[i].charAt(j + 1)));
                    lianxianGroup.addActor(xuxian);
                }
                lianxianGroup.setVisible(true);
                resetYindaoLetterUseCount();
                yindaoShouImage.addAction(Actions.sequence(
                        Actions.repeat(2, Actions.sequence(
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(0)), getYindaoshouY(gameAnswer[i].charAt(0))),
                                Actions.visible(true),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(1)), getYindaoshouY(gameAnswer[i].charAt(1)), 0.5f),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(2)), getYindaoshouY(gameAnswer[i].charAt(2)), 0.5f),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(3)), getYindaoshouY(gameAnswer[i].charAt(3)), 0.5f),
                                Actions.delay(0.15f)
                        )),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                lianxianGroup.setVisible(false);
                                yindaoShouImage.setVisible(false);
                            }
                        })
                ));
            }
            yindaoShouImage.toFront();
            break;
        }

    }

    @Override
    public void showPausePanel() {
        showPanel(pausePanel);
    }

    @Override
    public void hidePausePanel() {
        hidePanel(pausePanel);
    }

    @Override
    public void showThemesPanel() {
        showPanel(themesPanel);
    }

    @Override
    public void hideThemesPanel() {
        hidePanel(themesPanel);
    }

    @Override
    public void showLimitTimeOfferPanel() {
        showPanel(limitTimeOfferPanel);
    }

    @Override
    public void hideLimitTimeOfferPanel() {
        hidePanel(limitTimeOfferPanel);
    }

    @Override
    public void showDevelopPanel() {
        showPanel(developsPanel);
    }

    @Override
    public void hideDevelopPanel() {
        hidePanel(developsPanel);
    }

    @Override
    public void showHowtoplayPanel() {
        showPanel(howtoplayPanel);
    }

    @Override
    public void hideHowtoplayPanel() {
        hidePanel(howtoplayPanel);
    }

    @Override
    public void showSettingsPanel() {
        showPanel(settingsPanel);
    }

    @Override
    public void hideSettingsPanel() {
        hidePanel(settingsPanel);
    }

    @Override
    public void showFreeHintsPanel() {
        showPanel(freeHintsPanel);
    }

    @Override
    public void hideFreeHintsPanel() {
        hidePanel(freeHintsPanel);
    }

    @Override
    public void showExtraWordPanel() {
        showPanel(extraWordPanel);
    }

    @Override
    public void hideExtraWordPanel() {
        hidePanel(extraWordPanel);
    }

    /**
     * Reshuffles rank, then each letter moves to the wheel centre in 0.15 s, pauses 0.2 s,
     * straightens, flies to its new slot and takes a new random tilt. When shuffle() keeps the
     * order (level 0 before anything is solved), the gather animation still plays.
     */
    @Override
    public void shuffleLetters() {
        int n = gameLetter.length();
        shuffle(n);
        float rotation;
        for (int i = 0; i < n; i++) {
            rotation = MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1);
            letters[i].addAction(Actions.sequence(
                    Actions.moveTo(originX - letters[0].getWidth() / 2f, originY - letters[0].getHeight() / 2f, 0.15f, Interpolation.pow2Out),
                    Actions.delay(0.2f),
                    Actions.rotateTo(0),
                    Actions.moveTo(getPositionXByRank(rank[i], n), getPositionYByRank(rank[i], n), 0.15f, Interpolation.pow2Out),
                    Actions.rotateBy(rotation, 0.45f, Interpolation.pow2Out),
                    Actions.rotateBy(0, 0.225f, Interpolation.pow2Out)
            ));
        }
    }

    /**
     * Back key, in this order: on the normal result panel it plays the fangye transition; on the
     * daily result panel or with no panel open it plays the mubu transition; otherwise
     * BaseScreen.onBack handles it.
     */
    @Override
    public void onBack() {

        if (!GameData.instance.isDailyChallenge && jiesuanPanel != null && jiesuanPanel.isShowing) {
            uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
            return;
        }
        if (dailyJiesuanPanel != null && dailyJiesuanPanel.isShowing) {
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
            return;
        }
        if(panels.size==0){
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
            return;
        }
        super.onBack();

    }

    /**
     * Turns input off, raises the fangye actor and plays animation 1, whatever id is.
     */
    @Override
    public void updateFangyeSpineActor(int id) {
        Gdx.input.setInputProcessor(null);
        fangyeSpineActor.toFront();
        fangyeSpineActor.updateAnimation(1);
        AudioManager.instance.play(AudioAssets.instance.fangyeSound);
    }

    @Override
    public void showSwitchThemePanel() {
        showPanel(switchThemePanel);
    }

    @Override
    public void hideSwitchPanel() {
        hidePanel(switchThemePanel);
    }

    /**
     * Spends a hint costing 60 coins, or none when isHintFree is set, which is cleared here. With
     * too few coins it opens the shop instead. Otherwise it first checks that some unsolved word
     * still has hidden letters, so the search loop after it always ends, and then moves hintId
     * round robin to such a word. Normal levels reveal one letter and save the count, and the last
     * letter solves the word. Daily play reveals through putWordToBuju, and a completed word ends
     * the round.
     */
    @Override
    public void hint() {
        int Coinpay;
        if (isHintFree) {
            isHintFree = false;
            Coinpay = 0;
        } else {
            Coinpay = 60;
        }
        // A free hint costs 0, so it never opens the shop, even with no coins.
        if (GameData.instance.coinNumber < Coinpay) {
            AudioManager.instance.play(AudioAssets.instance.buttonClickSound);
            uiCenter.getChooseShopPanelInterface().chooseShopPanel();
        } else {
            AudioManager.instance.play(AudioAssets.instance.hintSound);
            boolean canHint = false;
            if (GameData.instance.isDailyChallenge) {
                for (int i = 0; i < wordCount; i++) {
                    if (!isFound[i] && hintIndex[i] < hintLength[i]) {
                        canHint = true;
                        break;
                    }
                }
                // With nothing left to hint, it returns after the hint sound has played and
                // without charging.
                if (!canHint) return;
                while (true) {
                    if (!isFound[hintId] && hintIndex[hintId] < hintLength[hintId])
                        break;
                    hintId++;
                    if (hintId == wordCount) hintId = 0;
                }
            } else {
                for (int i = 0; i < wordCount; i++) {
                    if ((wordState & (1 << i)) == 0 && hintIndex[i] < hintLength[i]) {
                        canHint = true;
                        break;
                    }
                }
                if (!canHint) return;
                while (true) {
                    if ((wordState & (1 << hintId)) == 0 && hintIndex[hintId] < hintLength[hintId])
                        break;
                    hintId++;
                    if (hintId == wordCount) hintId = 0;
                }
            }

            FlurryManager.insatance.outPut("Tools", "hint", "Level" + (GameData.instance.gameIs + 1));

            GameData.instance.addCoinNumber(-Coinpay);
            coinGroup.setText(GameData.instance.coinNumber);
            if (Coinpay > 0) {
                coinGroup.hint();
            }
            if (!GameData.instance.isDailyChallenge) {
                GameData.instance.hintIndex[GameData.instance.gameIs][hintId]++;
                Prefs.instance.preferences.putInteger("hintIndex" + GameData.instance.gameIs + hintId, GameData.instance.hintIndex[GameData.instance.gameIs][hintId]);
                Prefs.instance.preferences.flush();
                // The chosen word always has a letter left, so this reveals letter
                // hintIndex[hintId] and then increments the count. For example, a 3-letter word
                // with 2 hints reveals letter 2 and reaches 3.
                if (hintIndex[hintId] < hintLength[hintId]) {
                    particleEffectActor.toFront();
                    particleEffectActor.addAction(Actions.sequence(
                            Actions.moveTo(hintButton.getX() + KeepAspectRatioViewport.x + 40, hintButton.getY() + KeepAspectRatioViewport.y +KEEPASPECTRATIO_BUTTOM + 40),
                            Actions.moveTo(letter[hintId][hintIndex[hintId]].getX() + toumingGeziRegion.getRegionWidth() / 2f, letter[hintId][hintIndex[hintId]].getY() + toumingGeziRegion.getRegionHeight() / 2f, 0.2f),
                            Actions.moveTo(-100, -5000)
                    ));
                    addActionOnLetter(0.3f, letter[hintId][hintIndex[hintId]]);
                    addActionOnLetter(0.3f, hintKuangImages[hintId][hintIndex[hintId]++]);
                }
                // A fully hinted word counts as solved. If it is the coin word on the frontier
                // level, the bonus goes into coinBuffer rather than being animated. All its
                // letters replay, and goJiesuan() checks for completion.
                if (hintIndex[hintId] >= hintLength[hintId]) {
                    if (GameData.instance.gameIs == GameData.instance.levelSolved && !GameData.instance.isCoined[GameData.instance.gameIs] &&
                            GameData.instance.coinWordIndex[GameData.instance.gameIs] != -1 && GameData.instance.coinWordIndex[GameData.instance.gameIs] == hintId + 1) {
                        GameData.instance.isCoined[GameData.instance.gameIs] = true;
                        Prefs.instance.preferences.putBoolean("isCoined" + GameData.instance.gameIs, GameData.instance.isCoined[GameData.instance.gameIs]);
                        Prefs.instance.preferences.flush();
                        GameData.instance.coinBuffer = getCoinValue();
                    }
                    wordState |= (1 << hintId);

                    int l = gameAnswer[hintId].length();
                    for (int i = 0; i < l; i++) {
                        Image hintKuang = hintKuangImages[hintId][i];
                        if (hintKuang != null){
                            hintKuang.clearActions();
                            hintKuangImages[hintId][i].setVisible(false);
                            letter[hintId][i].clearActions();
                            addActionOnLetter(hintId, i, i * 0.1f, letter[hintId][i],
                                    geziGroup[hintId][i].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2f,
                                    geziGroup[hintId][i].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2f
                            );
                        }else {
                            FlurryManager.insatance.outPut("HintError", "HintError", "level" + GameData.instance.gameIs);
                        }
                    }
                    goJiesuan();
                }
                // The next hint goes to the next word.
                hintId++;
                if (hintId == wordCount) hintId = 0;
            } else {
                // Daily play: the board is laid out again with the new letter, and once the word
                // is complete it is marked found and the round ends.
                hintIndex[hintId]++;
                putWordToBuju(hintId);
                if (hintIndex[hintId] >= hintLength[hintId]) {
                    isFound[hintId] = true;
                    putWordToBuju(hintId);
                    hintId++;
                    nextRound();
                }
            }
            if (hintId >= wordCount) hintId = 0;
        }
    }

    @Override
    public void showRateusPanel() {
        showPanel(rateusPanel);
    }

    @Override
    public void hideRateusPanel() {
        hidePanel(rateusPanel);
    }

	@Override
	public void showHavingfunPanel() {
		showPanel(havingfunPanel);
	}

	@Override
	public void hideHavingfunPanel() {
		hidePanel(havingfunPanel);
	}

	@Override
	public void showNewFeaturePanel() {
		showPanel(newFeaturePanel);
	}

	@Override
	public void hideNewFeaturePanel() {
		hidePanel(newFeaturePanel);
	}

	@Override
	public void showGetTheThemePanel() {
		showPanel(getTheThemePanel);
	}

	@Override
	public void hideGetTheThemePanel() {
		hidePanel(getTheThemePanel);
	}

	/**
	 * Saves extra-word progress for normal levels and, on the frontier level, the solved-word
	 * bits, so the level resumes where it was left.
	 */
	@Override
	public void hide() {
		super.hide();
		if(!GameData.instance.isDailyChallenge){
			Prefs.instance.preferences.putInteger("extrawordState" + GameData.instance.gameIs,GameData.instance.extrawordState[GameData.instance.gameIs]);
			Prefs.instance.preferences.flush();
		}
		if(!GameData.instance.isDailyChallenge && GameData.instance.levelSolved == GameData.instance.gameIs){
			GameData.instance.wordState[GameData.instance.gameIs] = wordState;
			Prefs.instance.preferences.putInteger("wordState" + GameData.instance.gameIs,wordState);
			Prefs.instance.preferences.flush();
		}
	}

	/**
	 * Unloads the theme atlas this screen started with (preThemes). When isPhoneGood is false, it
	 * is kept only if the fangye path went straight to a new game with the same theme; otherwise
	 * it is unloaded only when the theme changed. The stages are disposed and nulled so render()
	 * stops using them.
	 */
	@Override
	public void dispose() {
		super.dispose();
		Prefs.instance.preferences.flush();
		if(!GameData.instance.isPhoneGood){
			if(!(toGame && GameData.instance.themeIs == preThemes)){
				Assets.instances.unloadGameplayAssets(preThemes);
			}
		}
		if(GameData.instance.isPhoneGood){
			if(GameData.instance.themeIs != preThemes){
				Assets.instances.unloadGameplayAssets(preThemes);
			}
		}
		if(gameStage != null){
			gameStage.dispose();
			gameStage = null;
			
		}
		if(uiStage != null){
			uiStage.dispose();
			uiStage = null;
			particleEffectActor.dispose();
		}
		if(mubuStage != null){
			mubuStage.dispose();
			mubuStage = null;
		}
		flag = true;
	}

	/**
	 * Handles a finished reward video by GameData.rewardVideoState. State 0 closes the free-hints
	 * panel and adds 40 coins; 2 adds twice the level's coinReword from the result panel, then
	 * plays fangye; 3 adds 40 coins; 4 restarts the daily clock at 60 and sets
	 * isDailyFirstTimeover; 5 adds 30 coins, then plays fangye. Setting noTouchTime to -10 pushes
	 * the idle gift out to 24.5 s.
	 */
	@Override
	public void rewardVideoSuccess(){
		super.rewardVideoSuccess();
		noTouchTime = -10;
		
		freeGiftToFreeHints();
		
		if(GameData.instance.rewardVideoState == 0){
			mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
				@Override
				public void run() {
					hidePanel(freeHintsPanel);
					coinGroup.toFront();
					addCoins(151 - addCoinsProcessorGroup.getWidth() / 2,436 - addCoinsProcessorGroup.getHeight() / 2,40,false);
				}
			})));
		}else if(GameData.instance.rewardVideoState == 2){
			FlurryManager.insatance.outPut("newReward", "jiesuanPanel", "jiesuanWatchSuccess");
			mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
				@Override
				public void run() {
					isFangyeAds = false;
					coinGroup.toFront();
					addCoins(130 + jiesuanPanel.getCoinX() - addCoinsProcessorGroup.getWidth() / 2,265 - addCoinsProcessorGroup.getHeight() / 2,WordData.coinReword[GameData.instance.gameIs] * 2,false);
					Gdx.input.setInputProcessor(null);
					mask.addAction(Actions.sequence(Actions.delay(1.6f),Actions.run(new Runnable(){
						@Override
						public void run() {
							updateFangyeSpineActor(1);
						}
					})));
				}
			})));
		}else if(GameData.instance.rewardVideoState == 3){
			mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
				@Override
				public void run() {
					addCoins(430 - addCoinsProcessorGroup.getWidth() / 2,310 - addCoinsProcessorGroup.getHeight() / 2,40,false);
				}
			})));
		}else if(GameData.instance.rewardVideoState == 4){
			FlurryManager.insatance.outPut("dailyTimeout", "show", "watch_success");
			GameData.instance.isDailyFirstTimeover = true;
			countDownTime = 60;
			setReadygo();
		}else if(GameData.instance.rewardVideoState == 5){
			FlurryManager.insatance.outPut("newReward", "videoButton", "jiesuanWatchSuccess");
			mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
				@Override
				public void run() {
					isFangyeAds = false;
					coinGroup.toFront();
					addCoins(273,204,30,false);
					Gdx.input.setInputProcessor(null);
					mask.addAction(Actions.sequence(Actions.delay(1.6f),Actions.run(new Runnable(){
						@Override
						public void run() {
							updateFangyeSpineActor(1);
						}
					})));
				}
			})));
		}
	}

	/**
	 * Refreshes the login state on the panels. After 0.5 s it closes the login panel (state 1) or
	 * the get-theme panel (state 2), and then tries to show the quan panel.
	 */
	@Override
	public void facebookLogin(){
		super.facebookLogin();
		settingsPanel.updateFacebookState();
		if(getTheThemePanel != null){
			getTheThemePanel.updateFacebookState();
		}
		noTouchTime = 0;
		if(GameData.instance.facebookState == 1){
			mask.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable(){
				@Override
				public void run() {
					themesPanel.updateFacebookState();
					hidePanel(loginFacebookPanel);
				}
			})));
			
		}else if(GameData.instance.facebookState == 2){
			mask.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable(){
				@Override
				public void run() {
					themesPanel.updateFacebookState();
					hidePanel(getTheThemePanel);
				}
			})));
		}
		showQuanPanel();
	}

	/**
	 * Shows the quan panel for 3 s with input off, and returns at once when
	 * DynamoDBUtils.canWork() is false. showSubmitQuanPanel and showFeedbackQuanPanel do the same
	 * with 1 s and 1.5 s and no such check.
	 */
	public void showQuanPanel(){
		if(!DynamoDBUtils.canWork()){
			return;
		}
		showPanel(quanPanel);
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(3),Actions.run(new Runnable(){
			@Override
			public void run() {
				hidePanel(quanPanel);
				Gdx.input.setInputProcessor(inputMultiplexer);
			}
		})));
	}

	public void showSubmitQuanPanel(){
		showPanel(quanPanel);
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
			@Override
			public void run() {
				hidePanel(quanPanel);
				Gdx.input.setInputProcessor(inputMultiplexer);
			}
		})));
	}

	public void facebookLogout(){		
		super.facebookLogout();
		noTouchTime = 0;
		settingsPanel.updateFacebookState();
		if(getTheThemePanel != null){
			getTheThemePanel.updateFacebookState();
		}
	}

	public void showLoginFacebookPanel(){
		showPanel(loginFacebookPanel);
	}

	@Override
	public void hideLoginFacebookPanel() {
		hidePanel(loginFacebookPanel);
	}

	/**
	 * Replaces the result panel with the coin box, with the coin counter raised so it stays
	 * visible.
	 */
	@Override
	public void showCoinBox() {
		jiesuanPanel.hide();
		coinGroup.toFront();
		coinBox.toFront();
		coinBox.show();
	}

	public void freeHintsToFreeGift(){
		super.freeHintsToFreeGift();
		if(freeHintButton != null){
			freeHintButton.freeHintToFreeGift();
		}
	}

	public void freeGiftToFreeHints(){
		super.freeGiftToFreeHints();
		if(freeHintButton != null){
			freeHintButton.freeGiftToFreeHint();
		}
	}

	public void facebookShare(){
		super.facebookShare();
		noTouchTime = 0;
	}

	/**
	 * A noTouchTime of -70 means 84.5 idle seconds must pass after resuming before the free gift.
	 */
	public void pause(){
		super.pause();
		noTouchTime = -70;
	}

	/**
	 * Input stays off for 5.5 s after the daily result panel opens.
	 */
	@Override
	public void showDailyJiesuanPanel() {
		showPanel(dailyJiesuanPanel);
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(5.5f),Actions.run(new Runnable(){
			public void run() {
				Gdx.input.setInputProcessor(inputMultiplexer);
			}
		})));
	}

	@Override
	public void hideDailyJiesuanPanel() {
		hidePanel(dailyJiesuanPanel);
	}

	/**
	 * Records when the first panel opened. Together with hidePanel, this moves dailyTaskBeginTime
	 * so time spent in panels does not count. For example, panels open from t = 20 s to t = 28 s
	 * push the begin time 8 s later, and the countdown resumes where it stopped.
	 */
	public void showPanel(Panel panel){
		super.showPanel(panel);
		if(panels.size == 1)
			GameData.instance.firstAddPanelTime = System.currentTimeMillis();
	}

	/**
	 * Runs after the base class removes the panel, so a size of 0 means the last panel just
	 * closed.
	 */
	public void hidePanel(Panel panel){
		super.hidePanel(panel);
		if(panels.size == 0){
			GameData.instance.dailyTaskBeginTime += System.currentTimeMillis() - GameData.instance.firstAddPanelTime;
		}
	}

	@Override
	public void showFeedbackPanel() {
		showPanel(feedbackPanel);		
	}

	@Override
	public void hideFeedbackPanel() {
		hidePanel(feedbackPanel);		
	}

	@Override
	public void showFeedback2Panel() {
		showPanel(feedback2Panel);		
	}

	@Override
	public void hideFeedback2Panel() {
		hidePanel(feedback2Panel);		
	}

	@Override
	public void showChallengePanel() {
		showPanel(challengePanel);
	}

	@Override
	public void hideChallengePanel() {
		hidePanel(challengePanel);
	}

	@Override
	public void showFeedbackQuanPanel(){
		showPanel(quanPanel);
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(1.5f),Actions.run(new Runnable(){
			@Override
			public void run() {
				hidePanel(quanPanel);
				Gdx.input.setInputProcessor(inputMultiplexer);
			}
		})));
	}

	/**
	 * Index into the eight toasts created in toastLoad.
	 */
	@Override
	public void showToast(int index) {
		toastActors[index].toFront();
		showToast(toastActors[index]);
		
	}

	void TimeSpineActorLoad() {}

}
