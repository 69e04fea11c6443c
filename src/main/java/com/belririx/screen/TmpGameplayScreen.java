package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.newLabel.DailyRatioNewLabel;
import com.belririx.particleEffect.ParticleEffectActor;
import com.belririx.preview.Preview;
import com.belririx.scene2d.actors.DailyTaskCountTimeProgress;
import com.belririx.spineActor.FangyeSpineActor;
import com.belririx.spineActor.JiesuanSpineActor;
import com.belririx.spineActor.JinbiSpineActor;
import com.belririx.spineActor.JinduliziSpineActor;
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
import com.belririx.ui.panel.AskFriendsPanel;
import com.belririx.ui.panel.ChallengePanel;
import com.belririx.ui.panel.DailyJiesuanPanel;
import com.belririx.ui.panel.DevelopsPanel;
import com.belririx.ui.panel.ExtraWordPanel;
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
import com.belririx.ui.panel.PausePanel;
import com.belririx.ui.panel.QuanPanel;
import com.belririx.ui.panel.RateusPanel;
import com.belririx.ui.panel.SettingsPanel;
import com.belririx.ui.panel.SwitchThemePanel;
import com.belririx.ui.panel.ThemesPanel;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

/**
 * Gameplay screen that implements the callback interfaces of its panels, buttons and actors, so
 * each of them reports back to this one screen. Per-round state lives in the fields below and is
 * reset in show() and the init methods, not in the constructor.
 */
public class TmpGameplayScreen extends BaseScreen
        implements DailyJiesuanPanelInterface, PausePanelInterface, ThemesPanelInterface, SettingsPanelInterface, HowtoplayPanelInterface, DevelopPanelInterface, LimitTimeOfferPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface, ShuffleInterface, FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface, HavingfunPanelInterface, RateusPanelInterface, NewFeaturePanelInterface, GetTheThemePanelInterface, LoginFacebookPanelInterface, CoinBoxInterface, FeedbackPanelInterface, Feedback2PanelInterface, QuanPanelInterface, ToastInterface, ChallengePanelInterface {

    /**
     * Written as 60f * 1f, so the value is 60.
     */
    public static final float NEW_DAILYTASK_TIME = 60f * 1f;
    /**
     * Level numbers are kept in ascending order.
     */
    public static final int[] AIM_PASS_LEVEL = new int[]{1, 10, 20};
    /**
     * Read once, when the class loads. If KeepAspectRatioViewport.isTooHigh changes afterwards,
     * these two offsets keep the value they got at that moment.
     */
    public static final float KEEPASPECTRATIO_DELTA = KeepAspectRatioViewport.isTooHigh ? 50 : 0;
    public static final float KEEPASPECTRATIO_BUTTOM = KeepAspectRatioViewport.isTooHigh ? 40 : 0;
    static final float DELTA_WIDTH = 20f;
    /**
     * Five rows of four slots, one row per theme index 0 to 4. Every slot starts as null until it
     * is assigned, so reading one before that gives null.
     */
    static final Color[][] themesColor = new Color[5][4];
    /**
     * One colour per theme index 0 to 4, looked up by themeIs. Adding a theme needs a sixth entry
     * here, in tishiKuangColor, in themeJinduY and in geziMiddleY.
     */
    static final Color[] hintKuangColor = new Color[]{new Color(0.3764706f, 0.7490196f, 0.9019608f, 1f),
            new Color(0.56078434f, 0.37254903f, 0.29411766f, 1f),
            new Color(1f, 0.8862745f, 0.49019608f, 1f),
            new Color(0.3764706f, 0.70980394f, 0.9019608f, 1f),
            new Color(1f, 0.7921569f, 0.34509805f, 1f)
    };

    /**
     * Same index rule as hintKuangColor: one entry per theme, in the same order.
     */
    static final Color[] tishiKuangColor = new Color[]{new Color(0.99607843f, 0.2784314f, 0.08235294f, 1f),
            new Color(0.9647059f, 0.32156864f, 0.31764707f, 1f),
            new Color(0.8980392f, 0.16078432f, 0.0627451f, 1f),
            new Color(0.99607843f, 0.2784314f, 0.08235294f, 1f),
            new Color(0.68235296f, 0.1254902f, 0.16862746f, 1f)
    };
    int correctTimes;
    JiesuanSpineActor jiesuanSpineActor;
    boolean isHintFree;

    FreeHintButton freeHintButton;

    int notSwipeTimes = 0;
    TextureRegion kuangRegion, toumingGeziRegion, maxGeziRegion;
    TextureRegion[] letterTextureRegion;
    Image[][] hintKuangImages, tishiKuangImages;
    JinbiSpineActor jinbiSpineActor;
    GetitGroup dailyGetitGroup;

    Preview preview;
    TextureRegion woodRegion;
    QuanPanel quanPanel;// 圈圈
    boolean toGame;

    float GEZI_MIDDLE_Y;
    int wordState;
    JinduliziSpineActor jinduliziSpineActor;
    Group dailyTimeAndBonusGroup;
    Image naozhongImage;
    Label naozhongLabel;
    Image maskImage;
    boolean isCancountTime = false;
    boolean isTimeout = false;
    boolean isNaozhong = false;
    DailyRatioNewLabel dailyRatioNewLabel;
    float bonusRatio;
    DailyJiesuanPanel dailyJiesuanPanel;
    DailyTaskCountTimeProgress dailyTaskCountTimeProgress;
    boolean haveEnded = false;
    int lengthNotMatch = 0;
    Group yindao0Group;
    Image yindaoShouImage;
    Group lianxianGroup;

    int dailyErrorTime = 0;

    AskFriendsPanel askFriendsPanel;
    AskFriendsButton askFriendsButton;
    ExtraWordPanel extraWordPanel;
    ChallengePanel challengePanel;
    ExtraWordButton extraWordButton;


    /**
     * One Y value per theme index 0 to 4. All five are 689 now, but the array keeps them separate
     * so each theme can differ.
     */
    float[] themeJinduY = {689f, 689f, 689f, 689f, 689f};

    Image[][] jiangliCoinImage;
    TextureRegion jiangliCoinRegion;
    TextureRegion jiangliGeziRegion;
    CoinBox coinBox;
    FangyeSpineActor fangyeSpineActor;

    ToastActor[] toastActors;
    WenziSpineActor[] wenziSpineActors;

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

    BezierCurves bezierCurves;
    Group bujuGroup;
    float countDownTime;
    Group[][] dailyGeziGroup;
    Group dailyGeziGroups;
    Group dailyNaozhong;
    MyGroup dailyYindaoJinduGroup;
    DevelopsPanel developsPanel;
    FreeHintsPanel freeHintsPanel;
    String[] gameAnswer;
    String gameLetter;
    Stage gameStage;
    Group[][] geziGroup;
    HintButton hintButton;
    float hintButtonTime;
    int hintId;
    int[] hintIndex;
    int[] hintLength;
    HowtoplayPanel howtoplayPanel;
    InputMultiplexer inputMultiplexer;
    boolean[] isFound;
    boolean[] isLinked;
    JiesuanPanel jiesuanPanel;
    Group[][] letter;
    int letterIndex;
    int[] letterIndexBuffer;
    int letterLength;
    Group[] letters;
    Group lettersGroup;
    float lettersScale;
    LevelButton levelButton;
    float lianxianTime;
    LimitTimeOfferPanel limitTimeOfferPanel;
    Stage mubuStage;
    float noTouchTime;
    float originX;
    float originY;
    ParticleEffectActor particleEffectActor;
    PauseButton pauseButton;
    PausePanel pausePanel;
    int preThemes;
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
    int noHintsError = 0;
    StringBuilder stringBuilder = new StringBuilder();
    boolean haveTouched = false;
    float time0 = 0f;
    boolean flag = false;
    boolean isFangyeAds = true;

    /**
     * deltaWidth, deltaheight and deltaScale are plain lookup tables whose values repeat in
     * blocks. An index beyond a table's length throws ArrayIndexOutOfBoundsException, so any new
     * index needs an entry in each table read with it.
     */
    float[] deltaWidth = {1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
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
     * Per-theme middle Y for the gezi layout, indexed by theme 0 to 4 like the colour tables.
     */
    float[] geziMiddleY = {617f, 580f, 595f, 595f, 580f};

    public TmpGameplayScreen(final MyGame game) {
        super(game);
    }

    /**
     * Called each time the screen becomes active, so everything a round depends on is reset here
     * and not in the constructor.
     */
    @Override
    public void show() {
        super.show();
        // These flags and the idle timer start fresh on every show, so no state carries over from
        // the previous round.
        isHintFree = false;
        toGame = false;
        noTouchTime = 0f;
        PlatformManager.instance.showBannerAds();
        // In a daily challenge the music plays only when useReadyGo is set. Outside it, the menu
        // music plays unless isFangye is set. In the other cases this method starts no track.
        if (GameData.instance.isDailyChallenge) {
            if (GameData.instance.useReadyGo) {
                AudioManager.instance.play(AudioAssets.instance.dailychallengeMusic);
            }
        } else {
            if (!GameData.instance.isFangye) {
                AudioManager.instance.play(AudioAssets.instance.menuBgmMusic);
            }
        }

        // Runs only on the first entry. The flag is cleared and flushed to preferences before the
        // atlases load, so later launches skip this block. From then on the Gongyong and Base
        // assets must come from some other load.
        if (GameData.instance.isFirstIn) {
            GameData.instance.isFirstIn = false;
            Prefs.instance.preferences.putBoolean("isFirstIn", GameData.instance.isFirstIn);
            Prefs.instance.preferences.flush();
            // Both atlases must already be loaded in Assets.instances.assetManager, because get()
            // does not load them here.
            GongyongAssets.load(Assets.instances.assetManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
            BaseAssets.load(Assets.instances.assetManager.get("base/base.atlas", TextureAtlas.class));
        }

        // The gameplay atlas reloads on every show. The theme atlas that follows is picked by
        // themeIs.
        GameplayAssets.load(Assets.instances.assetManager.get("gameplay/gameplay.atlas", TextureAtlas.class));
        if (GameData.instance.themeIs == 0) {
            // Theme 0 comes from assetManager, while themes 1 to 4 come from localAssetManager
            // under data/themeN paths. For a themeIs outside 0 to 4 no theme atlas is loaded at
            // all.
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
        // Logs the theme index as a string, made by concatenating it with "".
        FlurryManager.insatance.outPut("themeIs", "newthemeIs", "" + GameData.instance.themeIs);

        // These counters are reset before initData() so that the new round starts from zero.
        correctTimes = 0;
        noHintsError = 0;
        // Order matters here. Data is set up first, the stages are built from it, and the
        // multiplexer gathers those stages. Only then does it become the input processor, so no
        // input arrives before the stages exist.
        initData();
        initGameStage();
        initUiStage();
        initMubuStage();
        initInputMultiplexer();
        Gdx.input.setInputProcessor(inputMultiplexer);

    }

}
