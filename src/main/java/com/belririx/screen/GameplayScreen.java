/*
 * Runs one word-puzzle level. show() loads the shared and per-theme atlases, then builds gameStage
 * (background, answer grid, letter wheel, preview, link curve), uiStage (buttons, panels, toasts,
 * spine and coin actors) and mubuStage (transition actors), and sends input through a multiplexer
 * that tries uiStage before gameStage. Dragging across wheel letters builds a word in
 * stringBuilder; on release checkWord() compares it with gameAnswer and the level's extra words,
 * records finds as bits of wordState and animates the result, while hint() reveals answer letters
 * one at a time. Progress lives in GameData, is persisted through Prefs, and goJiesuan() ends the
 * level once every answer bit is set.
 */
package com.belririx.screen;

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
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.actors.CoinBox;
import com.belririx.actors.GetitGroup;
import com.belririx.actors.ToastActor;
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
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineAcorInterface.SpineActorListener;
import com.belririx.spineActor.FangyeSpineActor;
import com.belririx.spineActor.JiesuanSpineActor;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.spineActor.StartxSpineActor;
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
import com.belririx.ui.interfaces.CoinBoxInterface;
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
import com.belririx.ui.interfaces.MiniFreeHintsPanelInterface;
import com.belririx.ui.interfaces.NewFeaturePanelInterface;
import com.belririx.ui.interfaces.PausePanelInterface;
import com.belririx.ui.interfaces.QuanPanelInterface;
import com.belririx.ui.interfaces.RateusPanelInterface;
import com.belririx.ui.interfaces.SettingsPanelInterface;
import com.belririx.ui.interfaces.ShuffleInterface;
import com.belririx.ui.interfaces.SwitchThemePanelInterface;
import com.belririx.ui.interfaces.ThemesPanelInterface;
import com.belririx.ui.interfaces.ToastInterface;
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
import com.belririx.ui.panel.MiniFreeHintsPanel;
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
import com.belririx.utils.RestTimeUtils;
import com.belririx.utils.StringComparator;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class GameplayScreen extends BaseScreen implements PausePanelInterface, ThemesPanelInterface, SettingsPanelInterface, HowtoplayPanelInterface,
        DevelopPanelInterface, LimitTimeOfferPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface, ShuffleInterface,
        FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface, HavingfunPanelInterface,
        RateusPanelInterface, NewFeaturePanelInterface, GetTheThemePanelInterface, LoginFacebookPanelInterface,
        CoinBoxInterface, FeedbackPanelInterface, Feedback2PanelInterface, QuanPanelInterface, ToastInterface, MiniFreeHintsPanelInterface {
    /**
     * Vertical centre the answer rows are laid out around; initBuju sets it to the middle of
     * xianshikuangImage plus a small per-theme offset.
     */
    float GEZI_MIDDLE_Y;
    final static float DELTA_WIDTH = 20f;
    /**
     * Evaluated once when the class loads, from KeepAspectRatioViewport.isTooHigh, so that
     * viewport must be configured before GameplayScreen is first touched; later changes to it are
     * not picked up by these three constants.
     */
    public static final float KEEPASPECTRATIO_DELTA = KeepAspectRatioViewport.isTooHigh?50:0;
    public static final float KEEPASPECTRATIO_BUTTOM = KeepAspectRatioViewport.isTooHigh?40:0;
    /**
     * On screens that are not too tall this is half the height beyond 800, so a viewport height of
     * 900 gives 50; it is added to wheel, hint and shuffle positions to centre them in the extra
     * space.
     */
    public static final float KEEPASPECTRATIOMIDDLE_BUTTOM = KeepAspectRatioViewport.isTooHigh ? 60 : ((KeepAspectRatioViewport.height - 800) / 2f);
    /**
     * Indexed [themeIs][column]: columns 0 to 2 colour the link curve by the checkWord state (new,
     * repeat, miss) and column 3 is the colour while dragging. Five rows match themeIs values 0 to
     * 4; initThemesColor refills it each time gameStage is built.
     */
    final static Color[][] themesColor = new Color[5][4];
    /**
     * Per-theme tint for hintKuangImages, the frames that mark hinted letters; indexed by themeIs,
     * so five entries, one per theme.
     */
    final static Color[] hintKuangColor = {new Color(0.3764706f, 0.7490196f, 0.9019608f, 1.0f), new Color(0.25490198f, 0.7254902f, 0.3019608f, 1f), new Color(0.3254902f, 0.8156863f, 0.22352941f, 1f), new Color(0.3764706f, 0.70980394f, 0.9019608f, 1f), new Color(0.16862746f, 0.63529414f, 0.9019608f, 1f)};
    /**
     * Per-theme tint for tishiKuangImages, the frames setTishi flashes after repeated length
     * mismatches; indexed by themeIs like the array above.
     */
    final static Color[] tishiKuangColor = {new Color(0.99607843f, 0.2784314f, 0.08235294f, 1), new Color(0.93333334f, 0.27450982f, 0.14901961f, 1), new Color(0.9843137f, 0.15686275f, 0.23529412f, 1f), new Color(0.99607843f, 0.2784314f, 0.08235294f, 1), new Color(0.92156863f, 0.3019608f, 0.3019608f, 1)};

    /**
     * Both indexed [word][char] in gameAnswer order: geziGroup holds each cell background, letter
     * holds the hidden letter tile that is revealed when the word is found or hinted.
     */
    Group[][] geziGroup;
    Group[][] letter;
    /**
     * Wheel letters taken from WordData.data[level][0]; character i is drawn by letters[i] and
     * appended to stringBuilder when that tile is linked. Must contain only a to z, since it
     * indexes 26-entry region tables.
     */
    String gameLetter;
    /**
     * Answers in the order prepareGameAnswer gives them; bit i of wordState, row i of every
     * per-word array and hintIndex[i] all refer to gameAnswer[i].
     */
    String[] gameAnswer;
    int wordCount;
    int letterLength;
    /**
     * True for each wheel letter already in the current drag path, which stops a letter being
     * linked twice; cleared on every touchUp.
     */
    boolean[] isLinked;
    /**
     * Theme active when the screen was built; dispose compares it with the current theme to decide
     * whether this theme's assets must be unloaded.
     */
    int preThemes;
    /**
     * Set when the fangye finish handler builds a new GameplayScreen directly; dispose then keeps
     * this theme's assets loaded for the next screen on phones without isPhoneGood.
     */
    boolean toGame;

    /**
     * Holds uiStage then gameStage, so touches hit the UI first; the back key is intercepted in
     * initInputMultiplexer.
     */
    InputMultiplexer inputMultiplexer;
    Stage gameStage, uiStage, mubuStage;
    Preview preview;
    Group lettersGroup;
    Group bujuGroup;
    /**
     * Wheel centre that shuffleLetters gathers all letters to before sending them to their new
     * slots.
     */
    float originX, originY;
    Group[] letters;
    /**
     * rank[i] is the wheel slot of letter i; slot positions come from the Constants tables through
     * getPositionXByRank and getPositionYByRank, so shuffling only permutes this array.
     */
    int[] rank;
    MyBezierCurves bezierCurves;
    /**
     * Scale of the wheel tiles, chosen per theme and letter count in initLetterAndAnswers; the hit
     * test and the pulse animations multiply by it.
     */
    float lettersScale;

    Image[][] hintKuangImages;
    Image[][] tishiKuangImages;
    /**
     * Counts finished swipes that were not new words; wraps back to 0 at 5 and is reset on each
     * show.
     */
    int noHintsError = 0;
    /**
     * Word being built by the current drag, one character per linked tile; cleared on touchDown
     * and read by checkWord on release.
     */
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * Consecutive misses whose length differs from the first unfound answer; at 3 that word's
     * frames flash via setTishi.
     */
    int lengthNotMatch = 0;
    /**
     * Stack of wheel indexes in link order; letterIndex is its size. It stays valid after touchUp
     * so checkWord can animate the linked tiles.
     */
    int[] letterIndexBuffer;
    int letterIndex;
    /**
     * Theme regions chosen by initThemeRegions. The size of toumingGeziRegion is the unit for all
     * grid and wheel layout maths; woodRegion is null for themes 1, 2 and 4.
     */
    TextureRegion kuangRegion, woodRegion, maxGeziRegion, toumingGeziRegion, jiangliGeziRegion, jiangliCoinRegion;
    TextureRegion[] letterTextureRegion;
    PausePanel pausePanel;
    LevelButton levelButton;
    ShuffleButton shuffleButton;
    ThemesPanel themesPanel;
    SwitchThemePanel switchThemePanel;
    /**
     * xianshikuangImage is the nine-patch frame behind the grid; its height and position drive
     * cell scale, gaps and GEZI_MIDDLE_Y. maskImage exists only during the level-0 tutorial.
     */
    Image maskImage, xianshikuangImage;
    LimitTimeOfferPanel limitTimeOfferPanel;
    FreeHintsPanel freeHintsPanel;
    PauseButton pauseButton;
    DevelopsPanel developsPanel;
    /**
     * Eight toast actors, one per text region; showToast(index) selects one, so indexes must stay
     * in 0 to 7.
     */
    ToastActor[] toastActors;
    SettingsPanel settingsPanel;
    Image pinzhuangkuangImage;
    Image yindaoShouImage;
    HintButton hintButton;
    HowtoplayPanel howtoplayPanel;
    Image halloweenZuosi, halloweenYousi;
    JiesuanPanel jiesuanPanel;
    JiesuanSpineActor jiesuanSpineActor;
    FreeHintButton freeHintButton;
    FangyeSpineActor fangyeSpineActor;
    AskFriendsButton askFriendsButton;
    StartxSpineActor[] startxSpineActors;
    ExtraWordButton extraWordButton;
    ExtraWordPanel extraWordPanel;
    HavingfunPanel havingfunPanel;
    RateusPanel rateusPanel;
    NewFeaturePanel newFeaturePanel;
    GetTheThemePanel getTheThemePanel;
    LoginFacebookPanel loginFacebookPanel;
    CoinBox coinBox;
    WenziSpineActor[] wenziSpineActors;
    QuanPanel quanPanel;
    FeedbackPanel feedbackPanel;
    Feedback2Panel feedback2Panel;
    /**
     * Created only for the level-0 tutorial and null otherwise, which is why checkWord tests them
     * before use.
     */
    YindaoXuxian yindaoXuxian0, yindaoXuxian1;
    Group lianxianGroup;
    YindaoDialog yindaoDialog;
    /**
     * Per wheel letter, how often getLetterIndex returned it; resetYindaoLetterUseCount zeroes it
     * before each guide segment.
     */
    int[] yindaoLetterUseCount;
    Group yindao0Group;
    /**
     * Entries stay null unless the word carries the coin reward, so addActionOnLetter checks
     * before hiding them.
     */
    Image[][] jiangliCoinImage;
    MiniFreeHintsPanel miniFreeHintsPanel;

    /**
     * Run of consecutive new finds; picks the streak animation in checkWord and drops to 0 on a
     * miss, while a repeat leaves it unchanged.
     */
    int correctTimes;
    /**
     * Hint bookkeeping sized count + 5: hintIndex[i] is how many leading letters of word i are
     * revealed, hintLength[i] its length, and hintId the word hint() tries next.
     */
    boolean[] isFound;
    int[] hintIndex;
    int[] hintLength;
    int hintId;
    /**
     * Copy of wordCount made in initBuju; used to index the deltaWidth, deltaheight and deltaScale
     * tables.
     */
    int count;
    /**
     * Bit i set once gameAnswer[i] is found; all wordCount bits set means the level is complete.
     * Restored from Prefs only on the frontier level.
     */
    int wordState;
    /**
     * Idle timer advanced by updateNoTouchTime; pause and reward callbacks push it negative so it
     * takes longer to reach its 14.5 s wrap.
     */
    float noTouchTime;
    float hintButtonTime;
    /**
     * When true the next hint() costs nothing; it is consumed by that call.
     */
    boolean isHintFree;
    float lianxianTime;
    /**
     * Round-robin cursor over the ten startx actors used by addActionOnLetter; wraps at 10.
     */
    int starIndex = 0;

    /**
     * Horizontal gap between cells, indexed by word count: 140 entries in four identical blocks of
     * 35. Only the entry at wordCount is read here; initBuju exits the app if DailyTaskData.M + 5
     * exceeds this length.
     */
    float[] deltaWidth = {
            1f, 2f, 5f, 2f, 2f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f,
            1f, 2f, 5f, 2f, 2f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f,
            1f, 2f, 5f, 2f, 2f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f,
            1f, 2f, 5f, 2f, 2f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f,
            5f, 5f, 5f, 5f, 5f,};
    /**
     * Vertical gap between rows, indexed by word count; 175 entries. Being an instance field, the
     * overwrites initBuju makes at index 4 and at wordCount affect only this screen.
     */
    float[] deltaheight = {
            2f, 3f, 10f, 10f, 50f, 50f, 10f, 10f, 10f, 10f,
            10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f,
            10f, 10f, 10f, 10f, 10f, 6f, 6f, 3f, 3f, 3f,
            6f, 6f, 3f, 3f, 3f,
            2f, 3f, 10f, 5f, 10f, 6f, 6f, 3f, 3f, 3f,
            3f, 0f, 3f, 3f, 3f, 6f, 6f, 3f, 3f, 3f,
            6f, 6f, 3f, 3f, 3f, 6f, 6f, 3f, 3f, 3f,
            6f, 6f, 3f, 3f, 3f,
            2f, 3f, 10f, 5f, 10f, 6f, 6f, 3f, 3f, 3f,
            3f, 0f, 3f, 3f, 3f, 6f, 6f, 3f, 3f, 3f,
            6f, 6f, 3f, 3f, 3f, 6f, 6f, 3f, 3f, 3f,
            6f, 6f, 3f, 3f, 3f,
            2f, 3f, 10f, 5f, 10f, 6f, 6f, 3f, 3f, 3f,
            3f, 0f, 3f, 3f, 3f, 6f, 6f, 3f, 3f, 3f,
            6f, 6f, 3f, 3f, 3f, 6f, 6f, 3f, 3f, 3f,
            6f, 6f, 3f, 3f, 3f,
            2f, 3f, 10f, 5f, 10f, 6f, 6f, 3f, 3f, 3f,
            3f, 0f, 3f, 3f, 3f, 6f, 6f, 3f, 3f, 3f,
            6f, 6f, 3f, 3f, 3f, 6f, 6f, 3f, 3f, 3f,
            6f, 6f, 3f, 3f, 3f,};
    /**
     * Cell and letter scale indexed by word count; initBuju overwrites the entry at wordCount with
     * a fitted value, which every later layout read and StartxSpineActorLoad depend on.
     */
    float[] deltaScale = {
            1f, 1f, 1f, 0.9f, 0.7f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            1f, 1f, 1f, 0.9f, 0.7f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            1f, 1f, 1f, 0.9f, 0.7f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            1f, 1f, 1f, 0.9f, 0.7f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            1f, 1f, 1f, 0.9f, 0.7f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f,
            0.7f, 0.5f, 0.5f, 0.5f, 0.5f,};
    /**
     * Single-letter taps since the last real swipe; with the threshold at 1 toast 4 shows on every
     * tap outside daily play.
     */
    int notSwipeTimes = 0;

    /**
     * noTouchTime only starts counting after the first touch on this screen.
     */
    boolean haveTouched = false;
    float testTimeSum = 0;
    /**
     * Whether finishing the fangye transition shows a full-screen ad; reward-video states 2 and 5
     * clear it.
     */
    boolean isFangyeAds = true;

    public GameplayScreen(MyGame game) {
        super(game);
    }

    /**
     * Order matters: initData adjusts gameIs before any level data is read, gameStage is built
     * before uiStage because the UI reads xianshikuangImage, letters and deltaScale, and mubuStage
     * comes last because FangyeSpineActorLoad clears isFangye after initData and
     * MubuSpineActorLoad have read it.
     */
    @Override
    public void show() {
        super.show();
        GameData.instance.isDailyChallenge = false;
        isHintFree = false;
        toGame = false;
        noTouchTime = 0;

        PlatformManager.instance.showBannerAds();
        // isDailyChallenge was cleared just above, so here only isFangye decides whether the menu
        // music starts.
        if (!GameData.instance.isDailyChallenge) {
            if (!GameData.instance.isFangye) {
                AudioManager.instance.play(AudioAssets.instance.menuBgmMusic);
            }
        }

        // Shared atlases load only on the first entry; the flag is persisted so later shows assume
        // those assets are already loaded.
        if (GameData.instance.isFirstIn) {
            GameData.instance.isFirstIn = false;
            Prefs.instance.preferences.putBoolean("isFirstIn", false);
            Prefs.instance.preferences.flush();
            GongyongAssets.load(Assets.instances.assetManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
            BaseAssets.load(Assets.instances.assetManager.get("base/base.atlas", TextureAtlas.class));
        }

        GameplayAssets.load(Assets.instances.assetManager.get("gameplay/gameplay.atlas", TextureAtlas.class));

        // Exactly one theme atlas is loaded; the classical one comes from assetManager, the others
        // from localAssetManager paths. A themeIs outside 0 to 4 loads none and later region
        // lookups find nothing.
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
        FlurryManager.insatance.outPut("themeIs", "newthemeIs", GameData.instance.themeIs + "");
        correctTimes = 0;
        noHintsError = 0;
        // The hit counters are zeroed first so a restarted level starts with no streak.
        initData();
        initGameStage();
        initUiStage();
        initMubuStage();
        initInputMultiplexer();

        // Input is switched to the multiplexer only after every stage exists, so no touch reaches
        // a half-built screen.
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    /**
     * StretchViewport fixed at 480 x 800, unlike the ExtendViewports of the other stages; mubu is
     * loaded before fangye because it reads isFangye, which FangyeSpineActorLoad resets.
     */
    void initMubuStage() {
        mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch);
        MubuSpineActorLoad();
        FangyeSpineActorLoad();
    }

    /**
     * InputMultiplexer tries processors in order until one consumes the event; uiStage is added
     * first so buttons and panels get touches before the board. The back key calls onBack and is
     * then still passed on.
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
     * Arriving with isFangye set means the previous screen finished a level, so gameIs advances by
     * one; it is then clamped to the last level, e.g. N = 100 and gameIs 100 becomes 99.
     */
    void initData() {
        preThemes = GameData.instance.themeIs;
        if (GameData.instance.isFangye) {
            GameData.instance.gameIs++;
        }

        if (GameData.instance.gameIs >= WordData.N) {
            GameData.instance.gameIs = WordData.N - 1;
        }

        // First start of a level is logged once and the flag persisted under "newLevelStart" plus
        // the level index; every start is logged below.
        if (GameData.instance.newLevelStart[GameData.instance.gameIs]) {
            GameData.instance.newLevelStart[GameData.instance.gameIs] = false;
            Prefs.instance.preferences.putBoolean("newLevelStart" + GameData.instance.gameIs, false);
            Prefs.instance.preferences.flush();

            FlurryManager.insatance.outPut("newLevel", "firstStart", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
        }
        FlurryManager.insatance.outPut("newLevel", "Start", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);

        // levelSolved never decreases here; replaying an earlier level keeps it, while entering a
        // later level raises it to gameIs.
        GameData.instance.levelSolved = Math.max(GameData.instance.gameIs, GameData.instance.levelSolved);
        Prefs.instance.preferences.putInteger("levelSolved", GameData.instance.levelSolved);
        Prefs.instance.preferences.flush();
    }

    /**
     * Camera centred at 240, 400 so the 480 x 800 design coordinates used throughout map onto the
     * stage; uiStage uses the same setup, so actors can move between the two without changing
     * coordinates.
     */
    void initGameStage() {
        gameStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch);
        gameStage.getCamera().position.set(240, 400, 0);

        // The drag protocol: touchDown resets the path, touchDragged links or unlinks tiles under
        // the finger, touchUp clears the link flags and hands the word to checkWord.
        gameStage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer drives linking; returning false ignores extra fingers.
                // Returning true below is what makes scene2d deliver touchDragged and touchUp for
                // the same pointer.
                if (pointer > 0) {
                    return false;
                }

                // A visible mask blocks new drags, for example while the end-of-level sequence or
                // a coin panel is running.
                if (mask != null && mask.isVisible()) {
                    return false;
                }
                letterIndex = 0;
                preview.reset();
                preview.toFront();
                // Column 3 of the theme row is the in-progress curve colour; checkWord recolours
                // by result.
                bezierCurves.setColor(themesColor[GameData.instance.themeIs][3]);
                bezierCurves.toFront();
                stringBuilder.delete(0, stringBuilder.length());
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // A tile counts as hit when the finger is within 90% of its half width and 75% of
                // its half height, both scaled by lettersScale; e.g. width 100 and scale 0.8 give
                // 36 px either side of the centre horizontally.
                for (int i = 0; i < letterLength; ++i) {
                    if (Math.abs(letters[i].getX() + letters[i].getWidth() / 2 - x) <= letters[i].getWidth() / 2 * lettersScale * 0.9f &&
                            Math.abs(letters[i].getY() + letters[i].getHeight() / 2 - y) <= letters[i].getHeight() / 2 * lettersScale * 0.75f) {
                        // A new tile is pushed onto letterIndexBuffer, grows slightly, adds a
                        // curve point at its centre and appends its character to the preview.
                        if (!isLinked[i]) {
                            letters[i].addAction(Actions.scaleTo(lettersScale * 1.05f, lettersScale * 1.05f, 0.2f));
                            letterIndexBuffer[letterIndex++] = i;
                            isLinked[i] = true;
                            bezierCurves.addPoint(letters[i].getX() + letters[i].getWidth() / 2, letters[i].getY() + letters[i].getHeight() / 2);

                            stringBuilder.append(gameLetter.charAt(i));
                            preview.setText(stringBuilder.toString());
                        } else {
                            // Re-entering the second-to-last tile backs up one step: with path 0,
                            // 1, 2 and the finger back on tile 1, tile 2 is popped, unmarked, its
                            // curve point removed and its character deleted.
                            if (isLinked[i] && letterIndex >= 2 && letterIndexBuffer[letterIndex - 2] == i) {
                                letters[letterIndexBuffer[letterIndex - 1]].clearActions();
                                letters[letterIndexBuffer[letterIndex - 1]].addAction(Actions.scaleTo(lettersScale * 1f, lettersScale * 1f));
                                --letterIndex;
                                isLinked[letterIndexBuffer[letterIndex]] = false;
                                bezierCurves.popPoint();
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                preview.setText(stringBuilder.toString());
                            }
                        }
                    }
                }

                // The curve's loose end follows the finger on every drag event, even when no tile
                // is hit.
                bezierCurves.setLastPoint(x, y);
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Link flags are cleared before checkWord so the next drag starts fresh;
                // letterIndex is kept so checkWord can still animate the linked tiles.
                for (int i = 0; i < letterLength; ++i) {
                    isLinked[i] = false;
                }


                checkWord();
            }

        });

        // Build order is draw order and dependency order: background first, regions before
        // anything sized from toumingGeziRegion, answers before letters and grid, preview before
        // initBuju (which reads preview.getTop()), curve last so it draws above the tiles.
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
     * Rows are themes 0 to 4; columns 0 to 2 match checkWord states and column 3 the dragging
     * colour.
     */
    void initThemesColor() {
        themesColor[0][0] = new Color(0.3764706f, 0.9019608f, 0.39215687f, 1.0f);
        themesColor[0][1] = new Color(1.0f, 0.7019608f, 0.007843138f, 1.0f);
        themesColor[0][2] = new Color(0.99607843f, 0.2784314f, 0.08235294f, 1.0f);
        themesColor[0][3] = new Color(0.9764706f, 0.92156863f, 0.8784314f, 1.0f);
        themesColor[1][0] = new Color(0.3019608f, 0.8f, 0.1882353f, 1.0f);
        themesColor[1][1] = new Color(1.0f, 0.80784315f, 0.11372549f, 1.0f);
        themesColor[1][2] = new Color(0.9098039f, 0.19215687f, 0.1254902f, 1.0f);
        themesColor[1][3] = new Color(0.89411765f, 0.8980392f, 0.92941177f, 1.0f);

        themesColor[2][0] = new Color(0.44313726f, 0.96862745f, 0.007843138f, 1);
        themesColor[2][1] = new Color(0.94509804f, 0.7254902f, 0f, 1);
        themesColor[2][2] = new Color(0.92156863f, 0.21960784f, 0.09411765f, 1.0f);
        themesColor[2][3] = new Color(1.0f, 0.4f, 0.007843138f, 1.0f);

        themesColor[3][0] = new Color(0.078431375f, 0.6745098f, 0.40392157f, 1f);
        themesColor[3][1] = new Color(0.15294118f, 0.26666668f, 0.42352942f, 1f);
        themesColor[3][2] = new Color(0.78039217f, 0.2509804f, 0.23529412f, 1f);
        themesColor[3][3] = new Color(0.87058824f, 0.6627451f, 0.2f, 1f);
        themesColor[4][0] = new Color(0.07450981f, 0.7294118f, 0.36862746f, 1.0f);
        themesColor[4][1] = new Color(0.9647059f, 0.7176471f, 0.03137255f, 1.0f);
        themesColor[4][2] = new Color(0.9411765f, 0.31764707f, 0.30980393f, 1.0f);
        themesColor[4][3] = new Color(0.9529412f, 0.91764706f, 0.7176471f, 1.0f);
    }

    /**
     * Ten reusable star actors cycled by addActionOnLetter. They read deltaScale[wordCount], so
     * this must run after initBuju has overwritten that entry, which is why it is last in
     * initUiStage.
     */
    void StartxSpineActorLoad() {
        startxSpineActors = new StartxSpineActor[10];
        for (int i = 0; i < 10; ++i) {
            startxSpineActors[i] = new StartxSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/startx/startx.json", SkeletonData.class));
            startxSpineActors[i].setScale(deltaScale[wordCount]);
            uiStage.addActor(startxSpineActors[i]);
        }
    }

    /**
     * Reward for the coin-marked word, keyed on WordData.is for the level: 20 for values up to
     * 100, otherwise 10; e.g. 120 gives 10.
     */
    int getCoinValue() {
        int value = WordData.is[GameData.instance.gameIs];
        if (value <= 10) {
            return 20;
        } else if (value <= 50) {
            return 20;
        } else if (value <= 100) {
            return 20;
        } else {
            return 10;
        }
    }

    /**
     * Each frame of the word is brought forward, faded in over 1 s and out over 1 s, then hidden;
     * clearing first lets a new flash restart a running one.
     */
    void setTishi(int index) {
        int len = gameAnswer[index].length();
        for (int i = 0; i < len; ++i) {
            tishiKuangImages[index][i].clearActions();
            tishiKuangImages[index][i].toFront();
            tishiKuangImages[index][i].addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1f, 1f, Interpolation.pow2Out), Actions.alpha(0f, 1f, Interpolation.pow2Out), Actions.visible(false)));
        }
    }

    /**
     * On level 0 outside daily play this returns early so the tutorial hand keeps running;
     * elsewhere it hides the idle guide hand and the lianxian dashed lines once a word is found.
     */
    void setLianxianUnVisible() {
        if (!GameData.instance.isDailyChallenge) {
            if (GameData.instance.gameIs == 0) {
                return;
            }
        }
        if (yindaoShouImage != null) {
            yindaoShouImage.clearActions();
            yindaoShouImage.setVisible(false);
        }
        if (lianxianGroup != null) {
            lianxianGroup.setVisible(false);
        }
        if (yindaoShouImage != null) {
            yindaoShouImage.setVisible(false);
        }
    }

    /**
     * Single-letter swipes only bump notSwipeTimes, possibly toast, set preview state 3 and fade
     * the curve; anything longer is matched against answers and extra words, feeds the streak,
     * sound, tile animation and preview state, and may trigger length hints.
     */
    void checkWord() {
        String word = stringBuilder.toString();
        if (word.length() <= 1) {
            if (word.length() == 1) {
                ++notSwipeTimes;
                if (notSwipeTimes >= 1) {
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
        // 0: new word found, 1: word already found, 2: no match
        int state = 2;
        // Each answer is compared; a hit whose bit is still clear is a new find, a hit with the
        // bit set is a repeat.
        for (int i = 0; i < wordCount; ++i) {
            if (word.equals(gameAnswer[i])) {
                if ((wordState & (1 << i)) == 0) {
                    setLianxianUnVisible();
                    // The coin bonus applies only on the frontier level while unclaimed, and
                    // coinWordIndex is 1-based, so word i pays when it equals i + 1. The spawn
                    // point is the centre of the word's last cell shifted by top - 800 -
                    // KEEPASPECTRATIO_DELTA into uiStage placement; with top 900 and no tall
                    // offset that is +100.
                    if (GameData.instance.gameIs == GameData.instance.levelSolved && !GameData.instance.isCoined[GameData.instance.gameIs]) {
                        if (GameData.instance.coinWordIndex[GameData.instance.gameIs] != -1 && GameData.instance.coinWordIndex[GameData.instance.gameIs] == i + 1) {
                            GameData.instance.isCoined[GameData.instance.gameIs] = true;
                            Prefs.instance.preferences.putBoolean("isCoined" + GameData.instance.gameIs, GameData.instance.isCoined[GameData.instance.gameIs]);
                            Prefs.instance.preferences.flush();
                            float x = geziGroup[i][gameAnswer[i].length() - 1].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2;
                            float y = geziGroup[i][gameAnswer[i].length() - 1].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2 + KeepAspectRatioViewport.top - 800 - KEEPASPECTRATIO_DELTA;
                            addCoins(x - addCoinsProcessorGroup.getWidth() / 2f, y - addCoinsProcessorGroup.getHeight() / 2f, getCoinValue(), true);
                        }
                    }

                    // Level-0 tutorial, first word: the dialog slides out to x -480, jumps to its
                    // new height, slides back to x 12 with text 1, the second word's cells are
                    // raised after 0.5 s, the dashed lines fade in and the hand loops over tiles
                    // 0, 1 and 2.
                    if (GameData.instance.gameIs == 0) {
                        if (!GameData.instance.isYindaoed[0]) {
                            if (i == 0) {
                                yindaoDialog.updateText(1);
                                yindaoDialog.addAction(Actions.sequence(Actions.moveTo(-480, yindaoDialog.getY(), 0.5f, Interpolation.pow2Out), Actions.moveTo(-480, KeepAspectRatioViewport.top + 587 - 800 - KEEPASPECTRATIO_DELTA), Actions.moveTo(12, KeepAspectRatioViewport.top + 587 - 800 - KEEPASPECTRATIO_DELTA, 0.5f, Interpolation.pow2Out), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                })));
                                yindaoDialog.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        int len = gameAnswer[1].length();
                                        for (int n = 0; n < len; ++n) {
                                            geziGroup[1][n].toFront();
                                            letter[1][n].toFront();
                                        }
                                    }
                                })));

                                if (yindaoXuxian1 != null) {
                                    yindaoXuxian0.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1f, 0.4f)));
                                    yindaoXuxian1.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1f, 0.4f)));
                                }
                                yindaoShouImage.clearActions();
                                yindaoShouImage.toFront();
                                yindaoShouImage.addAction(Actions.forever(Actions.sequence(
                                        Actions.moveTo(letters[0].getX() + 45, letters[0].getY() - 28),
                                        Actions.moveTo(letters[1].getX() + 45, letters[1].getY() - 28, 1.5f),
                                        Actions.moveTo(letters[2].getX() + 45, letters[2].getY() - 28, 1.5f)
                                )));
                            } else if (i == 1) {
                                // The tutorial completes only when word 1 arrives after something
                                // is already found, i.e. bit 0 is set; it then hides the dashed
                                // lines, the tutorial group and hand, and persists isYindaoed0.
                                if (wordState != 0) {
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
                        }
                    }


                    // The find is recorded and revealed unless this is a non-daily level 0 with
                    // the tutorial unfinished and the word is not word 0; in that case state still
                    // becomes 0, so the link looks correct but the word stays hidden. Once the
                    // branch above marks the tutorial done, word 1 passes.
                    if ((GameData.instance.isDailyChallenge && i != 0) || (GameData.instance.gameIs != 0 || GameData.instance.isYindaoed[0] || i == 0)) {
                        wordState |= (1 << i);
                        int len = gameAnswer[i].length();
                        for (int n = 0; n < len; ++n) {
                            hintKuangImages[i][n].setVisible(false);
                            // Letters pop in 0.1 s apart, so a four-letter word finishes starting
                            // at 0.3 s; centres are the scaled cell centres.
                            addActionOnLetter(i, n, n * 0.1f, letter[i][n], geziGroup[i][n].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2, geziGroup[i][n].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2);
                        }
                    }
                    state = 0;
                } else {
                    state = 1;
                }
            }
        }
        // Extra words live in WordData columns 12 up to M - 5; column i maps to bit i - 12 of
        // extrawordState, so column 12 is bit 0 and column 15 bit 3. A new one counts toward
        // extraWordsCount and selects the extra-word animation.
        int anotherState = 0;
        for (int i = 12; i < WordData.M - 4; ++i) {
            if (WordData.data[GameData.instance.gameIs][i] == null) {
                continue;
            }
            if (WordData.data[GameData.instance.gameIs][i].length() <= 1) {
                continue;
            }
            if (word.toString().equals(WordData.data[GameData.instance.gameIs][i])) {
                if ((GameData.instance.extrawordState[GameData.instance.gameIs] & (1 << (i - 11 - 1))) == 0) {
                    GameData.instance.extrawordState[GameData.instance.gameIs] |= (1 << (i - 11 - 1));
                    GameData.instance.extraWordsCount++;
                    FlurryManager.insatance.outPut("Tools", "extra word", "Level" + (GameData.instance.gameIs + 1));
                    anotherState = 1;
                    state = 0;
                } else {
                    showToast(3);
                    state = 1;
                }
            }
        }

        // Called on every release, including misses; goJiesuan checks completion itself and shows
        // its sequence at most once.
        goJiesuan();

        // Streak, sound and spine feedback run only when the curve holds more than one point.
        if (bezierCurves.getPointTotal() > 1) {
            if (state == 0) {
                ++correctTimes;
            } else if (state == 2) {
                correctTimes = 0;
            }

            // Anything but a new find counts toward noHintsError, which wraps at 5.
            if (state != 0) {
                ++noHintsError;
                if (noHintsError >= 5) {
                    noHintsError = 0;
                }

            }
            if (state == 0) {
                AudioManager.instance.play(AudioAssets.instance.linkRightSound, 0.5f);
            } else {
                AudioManager.instance.play(AudioAssets.instance.linkWrongSound, 0.5f);
            }

            // An extra word plays animation 1; otherwise streaks of 2, 3 and 4 play animations 2
            // to 4 and anything from 5 up plays 5, while a single find plays nothing.
            jiesuanSpineActor.toFront();
            if (anotherState == 1) {
                jiesuanSpineActor.updateAnimation(1);
            } else if (state == 0) {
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

        // New finds pulse the linked tiles twice then settle; repeats just settle back to
        // lettersScale.
        if (state == 0) {
            for (int i = 0; i < letterIndex; ++i) {

                letters[letterIndexBuffer[i]].addAction(Actions.sequence(Actions.repeat(2, Actions.sequence(Actions.scaleTo(1f * lettersScale, 1f * lettersScale, 0.2f), Actions.scaleTo(1.05f * lettersScale, 1.05f * lettersScale, 0.2f))), Actions.scaleTo(1f * lettersScale, 1f * lettersScale, 0.2f)));
            }
        } else if (state == 1) {
            if (!GameData.instance.isDailyChallenge) {
                showToast(3);
            }
            for (int i = 0; i < letterIndex; ++i) {

                letters[letterIndexBuffer[i]].addAction(Actions.scaleTo(1f * lettersScale, 1f * lettersScale, 0.2f));
            }
        } else if (state == 2) {
            // A miss shakes the linked tiles by a random offset in -5 to 5; the sequence +r, then
            // -2r, +2r twice, then -r nets zero, e.g. r = 3 gives +3, -6, +6, -6, +6, -3. An
            // offset of 0 leaves that axis still.
            int rand0 = (int) MathUtils.random(-5, 5);
            int rand1 = (int) MathUtils.random(-5, 5);
            for (int i = 0; i < letterIndex; ++i) {
                letters[letterIndexBuffer[i]].addAction(Actions.sequence(
                        Actions.moveBy(rand0, rand1, 0.05f),
                        Actions.repeat(2, Actions.sequence(
                                Actions.moveBy(-rand0 * 2, -rand1 * 2, 0.05f),
                                Actions.moveBy(rand0 * 2, rand1 * 2, 0.05f)
                        )),
                        Actions.moveBy(-rand0, -rand1, 0.05f)
                ));
            }
        }

        // Preview and curve colour both follow state: 0 new, 1 repeat, 2 miss.
        preview.updateState(state);
        bezierCurves.setColor(themesColor[GameData.instance.themeIs][state]);
        bezierCurves.alphaOut();
        // Outside daily play, a miss whose length matches no answer shows toast 5. Then only the
        // first unfound word is checked: three consecutive misses of the wrong length for it flash
        // its frames, e.g. lengths 3, 5, 6 against a four-letter word; a matching length resets
        // the count.
        if (!GameData.instance.isDailyChallenge) {
            if (state != 0) {
                boolean isCacuRight = false;
                for (int i = 0; i < wordCount; ++i) {
                    if (word.length() == gameAnswer[i].length()) {
                        isCacuRight = true;
                        break;
                    }
                }

                if (!isCacuRight && state != 1) {
                    showToast(5);
                }
                for (int i = 0; i < wordCount; ++i) {
                    if ((wordState & (1 << i)) == 0) {
                        if (word.length() != gameAnswer[i].length()) {
                            ++lengthNotMatch;
                            if (lengthNotMatch >= 3) {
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
     * Completion means all wordCount bits set, e.g. 31 for five words. isHaveShowed makes this run
     * once even though both checkWord and hint call it. It logs first win or replay, raises and
     * persists levelSolved to at least gameIs + 1, shrinks the wheel, and after 1.5 s shows the
     * mask and either the coin box or the jiesuan panel.
     */
    void goJiesuan() {
        if (wordState >= ((1 << (wordCount)) - 1) && !jiesuanPanel.isHaveShowed()) {
            int gameIs = GameData.instance.gameIs;
            int levelSolved = GameData.instance.levelSolved;
            if (!GameData.instance.newLevelWin[GameData.instance.gameIs]) {
                FlurryManager.insatance.outPut("newLevel", "ReWin", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
            }
            if (GameData.instance.newLevelWin[GameData.instance.gameIs]) {
                GameData.instance.newLevelWin[GameData.instance.gameIs] = false;
                Prefs.instance.preferences.putBoolean("newLevelWin" + GameData.instance.gameIs, false);
                Prefs.instance.preferences.flush();

                FlurryManager.insatance.outPut("newLevel", "firstWin", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
            }
            FlurryManager.insatance.outPut("newLevel", "Win", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
            jiesuanPanel.setHaveShowed();

            GameData.instance.levelSolved = Math.max(GameData.instance.levelSolved, GameData.instance.gameIs + 1);
            Prefs.instance.preferences.putInteger("levelSolved", GameData.instance.levelSolved);
            Prefs.instance.preferences.flush();

            lettersScaleOut();
            // The coin box comes first only when the level has a coinReword and it has not been
            // paid yet; the CoinBox listener then shows the jiesuan panel itself.
            if (!GameData.instance.gameoverCoined[GameData.instance.gameIs] && WordData.coinReword[GameData.instance.gameIs] > 0) {
                mask.toFront();
                mask.addAction(Actions.sequence(Actions.delay(1.5f), Actions.visible(true), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Input was switched off by lettersScaleOut and is restored here, once the
                        // mask is visible to block board drags.
                        Gdx.input.setInputProcessor(inputMultiplexer);
                        coinBox.toFront();
                        coinBox.show();
                    }
                })));
            } else {
                mask.addAction(Actions.sequence(Actions.delay(1.5f), Actions.visible(true), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Gdx.input.setInputProcessor(inputMultiplexer);
                        showJiesuanPanel();
                    }
                })));
            }
        }
    }

    /**
     * Clears the input processor so nothing can be dragged while the wheel disappears; after 0.5 s
     * each tile shrinks to zero 0.1 s after the previous one and its wenzi spine plays at the tile
     * centre at the same moment.
     */
    void lettersScaleOut() {
        Gdx.input.setInputProcessor(null);

        mask.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                AudioManager.instance.play(AudioAssets.instance.letterOutSound);
                int len = gameLetter.length();
                for (int i = 0; i < len; ++i) {
                    letters[i].clearActions();
                    letters[i].addAction(Actions.sequence(
                            Actions.delay(i * 0.1f),
                            Actions.scaleTo(0, 0, 0.1f, Interpolation.swingIn))
                    );
                    // Copied to a final local so each Runnable uses its own index rather than the
                    // loop variable.
                    final int n = i;
                    wenziSpineActors[i].addAction(Actions.sequence(Actions.delay(i * 0.1f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            float x = letters[n].getX() + letters[n].getWidth() / 2f;
                            float y = letters[n].getY() + letters[n].getHeight() / 2f;
                            wenziSpineActors[n].updateAnimation(x, y);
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
     * Reveals a found letter: restores full alpha and the grid scale, then after the delay makes
     * it visible, plays the next startx star 5 px above the cell centre, hides its coin and hint
     * frame, and pops it from half scale to 1.15x and back. Daily play uses shorter steps, 0.2 s
     * and 0.13 s instead of 0.3 s and 0.2 s.
     */
    protected void addActionOnLetter(int index, int n, float time, final Actor actor, final float x, final float y) {
        actor.clearActions();
        actor.addAction(Actions.alpha(1));
        actor.setScale(deltaScale[count]);

        actor.addAction(Actions.sequence(Actions.delay(time), Actions.visible(true), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Stars are reused round-robin, so more than ten letters revealed together restart
                // stars already playing.
                startxSpineActors[starIndex].toFront();
                startxSpineActors[starIndex++].updateAnimation(x, y + 5);
                if (starIndex == 10) {
                    starIndex = 0;
                }
                if (jiangliCoinImage[index][n] != null) {
                    jiangliCoinImage[index][n].setVisible(false);
                }
                if (hintKuangImages[index][n] != null) {
                    hintKuangImages[index][n].setVisible(false);
                }
                if (GameData.instance.isDailyChallenge) {
                    actor.addAction(Actions.sequence(Actions.scaleTo(actor.getScaleX() * 0.5f, actor.getScaleY() * 0.5f), Actions.scaleTo(actor.getScaleX() * 1.15f, actor.getScaleY() * 1.15f, 0.2f), Actions.scaleTo(actor.getScaleX(), actor.getScaleY(), 0.13f)));
                } else {
                    actor.addAction(Actions.sequence(Actions.scaleTo(actor.getScaleX() * 0.5f, actor.getScaleY() * 0.5f), Actions.scaleTo(actor.getScaleX() * 1.15f, actor.getScaleY() * 1.15f, 0.3f), Actions.scaleTo(actor.getScaleX(), actor.getScaleY(), 0.2f)));
                }
            }
        })));
    }

    /**
     * Added after the grid background and before initBuju, which reads its top edge to size the
     * frame.
     */
    void initPreview() {

        preview = PreviewFactory.getPreView();

        gameStage.addActor(preview);
    }

    /**
     * Two-column scale: len is the lengths of the last word in each column added together, and 360
     * px minus the gaps is split over them. E.g. lengths 4 and 5 with gap 5 give (360 - 35) / 9,
     * about 36.1 px per cell, which is divided by the cell region width to get the scale.
     */
    float getDeltaScale(int wordcount) {
        int len = gameAnswer[wordcount - 1].length() + gameAnswer[(wordcount + 1) / 2 - 1].length();
        return ((360 - deltaWidth[wordcount] * (len - 2)) / len) / toumingGeziRegion.getRegionWidth();
    }

    /**
     * Single-column scale is the smaller of a width fit and a height fit. Width fit: the last word
     * across 360 px, capped at 1. Height fit: frame height minus a per-theme margin, minus gaps,
     * split over the rows. E.g. frame 400, theme 0, three rows, gap 2: (280 - 4) / 3 = 92 px per
     * row.
     */
    float getOnelineDeltaScale(int wordcount) {
        int len = gameAnswer[wordcount - 1].length();
        float width = (360 - deltaWidth[wordcount] * (len - 2)) / len / toumingGeziRegion.getRegionWidth();
        if (width > 1) {
            width = 1;
        }
        float height = xianshikuangImage.getHeight();
        if (GameData.instance.themeIs == 0) {
            height -= 120;
        } else if (GameData.instance.themeIs == 1) {
            height -= 100;
        } else if (GameData.instance.themeIs == 2) {
            height -= 140;
        } else if (GameData.instance.themeIs == 3) {
            height -= 60;
        } else if (GameData.instance.themeIs == 4) {
            height -= 100;
        }
        height = (height - deltaheight[wordcount] * (wordcount - 1)) / wordcount / toumingGeziRegion.getRegionHeight();
        float value;
        if (width > height) {
            value = height;
        } else {
            value = width;
        }
        return value;
    }

    /**
     * Gap between the rows of a two-column grid: the free height left after line rows of scaled
     * cells, split over line - 1 gaps and capped at 30. initBuju calls it only for two columns,
     * which needs four or more words, so line is at least 2.
     */
    float getDeltaHeight(int wordCount) {
        float deltaValue;
        float height = xianshikuangImage.getHeight();
        if (GameData.instance.themeIs == 0) {
            height -= 120;
        } else if (GameData.instance.themeIs == 1) {
            height -= 100;
        } else if (GameData.instance.themeIs == 2) {
            height -= 140;
        } else if (GameData.instance.themeIs == 3) {
            height -= 60;
        } else if (GameData.instance.themeIs == 4) {
            height -= 100;
        }

        int line = (wordCount + 1) / 2;
        deltaValue = (height - toumingGeziRegion.getRegionHeight() * line * deltaScale[wordCount]) / (line - 1);

        if (deltaValue > 30) {
            deltaValue = 30;
        }
        return deltaValue;
    }

    /**
     * Builds the answer grid: sizes and places the frame per theme, picks one or two columns, fits
     * scale and gaps into the delta tables, then creates cell, letter, coin and two frame images
     * per character, and finally restores hinted and found letters from saved state.
     */
    void initBuju() {

        if (DailyTaskData.M + 5 > deltaWidth.length || DailyTaskData.M + 5 > deltaheight.length || DailyTaskData.M + 5 > deltaScale.length) {
            Gdx.app.exit();
        }
        bujuGroup = new Group();

        NinePatch np0 = null;
        float value = 0;
        // Each theme uses a nine-patch with 100 px borders; themes 0 and 3 stretch the middle to
        // fill from the viewport top down to the preview, the others scale the region height by
        // yRadio. value is then reused as the top margin for centring.
        if (GameData.instance.themeIs == 0) {
            np0 = new NinePatch(ClassicalAssets.xianshikuangRegion, 100, 100, 100, 100);
            value = KeepAspectRatioViewport.top -50 - preview.getTop() - 200 + 64;
            np0.setMiddleHeight(value);
            value = 50;
        } else if (GameData.instance.themeIs == 1) {
            np0 = new NinePatch(WinterAssets.xianshikuangRegion, 100, 100, 100, 100);
            value = KeepAspectRatioViewport.yRadio * WinterAssets.xianshikuangRegion.getRegionHeight() - 200;
            np0.setMiddleHeight(value);
            value = 50;
        } else if (GameData.instance.themeIs == 2) {
            np0 = new NinePatch(HalloweenAssets.xianshikuangRegion, 100, 100, 100, 100);
            value = KeepAspectRatioViewport.yRadio * HalloweenAssets.xianshikuangRegion.getRegionHeight() - 200;
            np0.setMiddleHeight(value);
            value = 50;
        } else if (GameData.instance.themeIs == 3) {
            np0 = new NinePatch(LanseAssets.xianshikuangRegion, 100, 100, 100, 100);
            value = KeepAspectRatioViewport.top - 70 - preview.getTop() - 200 + 20 ;
            np0.setMiddleHeight(value);
            value = 70;
        } else if (GameData.instance.themeIs == 4) {
            np0 = new NinePatch(ValentineAssets.xianshikuangRegion, 100, 100, 100, 100);
            value =KeepAspectRatioViewport.yRadio * ValentineAssets.xianshikuangRegion.getRegionHeight() - 200;
            np0.setMiddleHeight(value);
            value = 50;
        }

        if (np0 != null) {
            xianshikuangImage = new Image(np0);
            gameStage.addActor(xianshikuangImage);
            // Centred horizontally on 240 and vertically between top - value and the preview top;
            // themes 1, 2 and 4 then pin it near the top edge instead. The Halloween corner images
            // from diLoad are added after the frame so they draw over it.
            xianshikuangImage.setPosition(240 - xianshikuangImage.getWidth() / 2, (KeepAspectRatioViewport.top-value + preview.getTop()) / 2 - np0.getTotalHeight() / 2);
            if (GameData.instance.themeIs == 1) {
                xianshikuangImage.setY(KeepAspectRatioViewport.top-40 - xianshikuangImage.getHeight());
            } else if (GameData.instance.themeIs == 2) {
                xianshikuangImage.setY(KeepAspectRatioViewport.top -  30*KeepAspectRatioViewport.yRadio - xianshikuangImage.getHeight());
                gameStage.addActor(halloweenZuosi);
                gameStage.addActor(halloweenYousi);
            } else if (GameData.instance.themeIs == 4) {
                xianshikuangImage.setY(KeepAspectRatioViewport.top-40 - xianshikuangImage.getHeight());
            }
        }
        count = wordCount;

        GEZI_MIDDLE_Y = xianshikuangImage.getY() + xianshikuangImage.getHeight() / 2;
        if (GameData.instance.themeIs == 1) {
            GEZI_MIDDLE_Y += 10;
        } else if (GameData.instance.themeIs == 2) {
            GEZI_MIDDLE_Y += 8;
        } else if (GameData.instance.themeIs == 3) {
            GEZI_MIDDLE_Y += 8;
        } else if (GameData.instance.themeIs == 4) {
            GEZI_MIDDLE_Y += 10;
        }
        // coinWordIndex is 1-based; a stored index past the word count is redrawn uniformly in 1
        // to count, while -1 is left as is.
        if (!GameData.instance.isDailyChallenge) {
            if (GameData.instance.coinWordIndex[GameData.instance.gameIs] > count) {
                GameData.instance.coinWordIndex[GameData.instance.gameIs] = MathUtils.random(1, count);

            }
        }
        hintId = 0;
        isFound = new boolean[count + 5];
        hintIndex = new int[count + 5];
        hintLength = new int[count + 5];

        for (int i = 0; i < count; ++i) {
            isFound[i] = false;
            hintIndex[i] = 0;
            hintLength[i] = gameAnswer[i].length();
        }


        geziGroup = new Group[count][];
        letter = new Group[count][];
        hintKuangImages = new Image[count][];
        tishiKuangImages = new Image[count][];
        jiangliCoinImage = new Image[count][];
        int len;
        boolean isOneLine = false;
        // Up to three words always use one column; four words use one column only when the two
        // column-end words total more than 6 letters, e.g. lengths 3 and 3 give two columns; five
        // or more always use two.
        if (count <= 3) {
            isOneLine = true;
        } else if (count == 4) {
            if (gameAnswer[(wordCount + 1) / 2 - 1].length() + gameAnswer[wordCount - 1].length() <= 6) {
                isOneLine = false;
            } else {
                isOneLine = true;
            }
        }
        // The row gap for four words depends on the layout and must be set before
        // getOnelineDeltaScale reads it.
        if (count == 4) {
            if (isOneLine) {
                deltaheight[4] = 3f;
            } else {
                deltaheight[4] = 10;
            }
        }
        // The fitted scale and, for two columns, the fitted gap replace the table defaults at
        // index count; everything placed below uses these values.
        if (isOneLine) {
            deltaScale[count] = getOnelineDeltaScale(count);
        } else {
            deltaScale[count] = getDeltaScale(count);
            deltaheight[count] = getDeltaHeight(count);
        }
        // i is 1-based here so it can be compared directly with the 1-based coinWordIndex.
        for (int i = 1; i <= wordCount; ++i) {
            String word = gameAnswer[i - 1];
            len = word.length();
            geziGroup[i - 1] = new Group[len];
            letter[i - 1] = new Group[len];
            hintKuangImages[i - 1] = new Image[len];
            tishiKuangImages[i - 1] = new Image[len];
            jiangliCoinImage[i - 1] = new Image[len];
            boolean isShowCoin = false;
            float originX = 0;
            float originY = 0;
            if (GameData.instance.levelSolved == GameData.instance.gameIs && !GameData.instance.isCoined[GameData.instance.gameIs]) {
                if (GameData.instance.coinWordIndex[GameData.instance.gameIs] == i) {
                    isShowCoin = true;
                }

            }
            // Centres a row on x 240: for even len, 240 - gap*(len/2 - 0.5) - cell*len/2. E.g.
            // four cells of 60 px and gap 5: 240 - 7.5 - 120 = 112.5, and the row spans 255 px,
            // ending at 367.5.
            if (isOneLine) {
                if (len % 2 == 0) {
                    originX = 240 - deltaWidth[count] * (len / 2 - 0.5f) - toumingGeziRegion.getRegionWidth() * len / 2 * deltaScale[count];
                } else {
                    originX = 240 - deltaWidth[count] * (len / 2) - toumingGeziRegion.getRegionWidth() * (len / 2 + 0.5f) * deltaScale[count];
                }
                // Rows step down from a top chosen so the block of count rows and count - 1 gaps
                // is centred on GEZI_MIDDLE_Y; row i sits (gap + cell height) * i below that top.
                originY = GEZI_MIDDLE_Y + deltaheight[count] * (1 + (count - 1) / 2.0f) + toumingGeziRegion.getRegionHeight() * deltaScale[count] * count / 2 - (deltaheight[count] + toumingGeziRegion.getRegionHeight() * deltaScale[count]) * i;
            } else {
                // Two columns: words 1 to line go left at x 50, the rest go right, starting 20 px
                // past the width of the left column's last word. E.g. gap 5, scaled cell 40, four
                // letters: 50 - 5 + 45 * 4 + 20 = 245.
                int line = (count + 1) / 2;
                originY = GEZI_MIDDLE_Y + deltaheight[count] * (1 + (line - 1) / 2.0f) + toumingGeziRegion.getRegionHeight() * deltaScale[count] * line / 2;
                if (i <= line) {
                    originX = 50;
                    originY -= (deltaheight[count] + toumingGeziRegion.getRegionHeight() * deltaScale[count]) * i;
                } else {
                    originX = 50 - deltaWidth[count] + (deltaWidth[count] + toumingGeziRegion.getRegionWidth() * deltaScale[count]) * (gameAnswer[(wordCount + 1) / 2 - 1].length()) + 20;
                    originY -= (deltaheight[count] + toumingGeziRegion.getRegionHeight() * deltaScale[count]) * (i - line);
                }

            }

            for (int j = 0; j < len; ++j) {
                geziGroup[i - 1][j] = new Group();
                Image image;
                // During the level-0 tutorial every cell uses the tutorial cell image; otherwise
                // the coin word gets the jiangli cell and the coin icon centred on it.
                if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
                    image = new Image(ClassicalAssets.yindaoMaxGeziRegion);
                } else {
                    if (isShowCoin) {
                        image = new Image(jiangliGeziRegion);
                    } else {
                        image = new Image(toumingGeziRegion);
                    }
                }


                geziGroup[i - 1][j].addActor(image);
                if (isShowCoin) {
                    jiangliCoinImage[i - 1][j] = new Image(jiangliCoinRegion);
                    jiangliCoinImage[i - 1][j].setPosition(image.getWidth() / 2 - jiangliCoinImage[i - 1][j].getWidth() / 2, image.getHeight() / 2 - jiangliCoinImage[i - 1][j].getHeight() / 2);
                    geziGroup[i - 1][j].addActor(jiangliCoinImage[i - 1][j]);
                }
                geziGroup[i - 1][j].setPosition(originX + (toumingGeziRegion.getRegionWidth() * deltaScale[count] + deltaWidth[count]) * j, originY);
                geziGroup[i - 1][j].setScale(deltaScale[count]);

                // Daily play hides the cells.
                if (GameData.instance.isDailyChallenge) {
                    geziGroup[i - 1][j].setVisible(false);
                }
                bujuGroup.addActor(geziGroup[i - 1][j]);
                letter[i - 1][j] = new Group();
                // A letter tile stacks the large cell image, the wood backing (except Halloween,
                // nudged up 2 px for theme 3) and the glyph. The character offset is clamped to 0
                // to 25, so anything outside a to z shows a or z.
                if (maxGeziRegion != null) {
                    Image image1 = new Image(maxGeziRegion);
                    letter[i - 1][j].addActor(image1);
                }
                if (GameData.instance.themeIs != 2) {
                    if (woodRegion != null) {
                        Image image2 = new Image(woodRegion);
                        letter[i - 1][j].addActor(image2);
                        if (GameData.instance.themeIs == 3) {
                            image2.setY(2f);
                        }
                    }
                }

                Image image0 = new Image(letterTextureRegion[(MathUtils.clamp(word.charAt(j) - 'a', 0, 25))]);
                letter[i - 1][j].addActor(image0);
                letter[i - 1][j].setSize(image0.getWidth(), image0.getHeight());
                // Positions the tile so its cell-region-sized box, scaled about its centre origin,
                // lands centred on the scaled cell.
                letter[i - 1][j].setPosition(geziGroup[i - 1][j].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[count] / 2 - toumingGeziRegion.getRegionWidth() / 2, geziGroup[i - 1][j].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[count] / 2 - toumingGeziRegion.getRegionHeight() / 2);
                letter[i - 1][j].setScale(deltaScale[count]);

                letter[i - 1][j].setOrigin(letter[i - 1][j].getWidth() / 2, letter[i - 1][j].getHeight() / 2);
                letter[i - 1][j].setVisible(false);
                bujuGroup.addActor(letter[i - 1][j]);

            }
        }

        // Frames are created in a second pass so they are added after every letter and draw above
        // them; both sit 1 px above the tile position with the same scale and centre origin.
        for (int i = 1; i <= wordCount; ++i) {
            String word = gameAnswer[i - 1];
            len = word.length();
            for (int j = 0; j < len; ++j) {

                tishiKuangImages[i - 1][j] = new Image(kuangRegion);
                tishiKuangImages[i - 1][j].setColor(tishiKuangColor[GameData.instance.themeIs]);
                tishiKuangImages[i - 1][j].setPosition(letter[i - 1][j].getX(), letter[i - 1][j].getY() + 1f);
                tishiKuangImages[i - 1][j].setScale(deltaScale[count]);
                tishiKuangImages[i - 1][j].setOrigin(tishiKuangImages[i - 1][j].getWidth() / 2f, tishiKuangImages[i - 1][j].getHeight() / 2f);
                tishiKuangImages[i - 1][j].setVisible(false);
                bujuGroup.addActor(tishiKuangImages[i - 1][j]);


                hintKuangImages[i - 1][j] = new Image(kuangRegion);
                hintKuangImages[i - 1][j].setColor(hintKuangColor[GameData.instance.themeIs]);
                hintKuangImages[i - 1][j].setPosition(letter[i - 1][j].getX(), letter[i - 1][j].getY() + 1f);
                hintKuangImages[i - 1][j].setScale(deltaScale[count]);
                hintKuangImages[i - 1][j].setOrigin(hintKuangImages[i - 1][j].getWidth() / 2f, hintKuangImages[i - 1][j].getHeight() / 2f);
                hintKuangImages[i - 1][j].setVisible(false);
                bujuGroup.addActor(hintKuangImages[i - 1][j]);

            }
        }

        // Saved hint counts are read per word under "hintIndex" + level + word and clamped to the
        // word length; each saved letter is shown at once with its hint frame.
        if (!GameData.instance.isDailyChallenge) {

            for (int i = 0; i < wordCount; ++i) {
                GameData.instance.hintIndex[GameData.instance.gameIs][i] = Prefs.instance.preferences.getInteger("hintIndex" + GameData.instance.gameIs + i, 0);
                if (GameData.instance.hintIndex[GameData.instance.gameIs][i] > gameAnswer[i].length()) {
                    GameData.instance.hintIndex[GameData.instance.gameIs][i] = gameAnswer[i].length();
                }
            }
            for (int i = 0; i < wordCount; ++i) {

                for (int j = 0; j < GameData.instance.hintIndex[GameData.instance.gameIs][i]; ++j) {
                    hintIndex[i] = Math.max(hintIndex[i], j + 1);
                    // At this point uiStage does not exist yet when called from show(), so the
                    // null checks in the private addActionOnLetter keep these restored tiles
                    // inside bujuGroup.
                    addActionOnLetter(0, hintKuangImages[i][j]);
                    addActionOnLetter(0, letter[i][j]);
                }
            }

            // Resumes the round-robin at the first word with fewer hints than the word before it,
            // e.g. counts 2, 2, 1, 0 give hintId 2; with no such drop it starts at 0.
            hintId = 0;
            for (int i = 1; i < wordCount; ++i) {
                if (hintIndex[i] < hintIndex[i - 1]) {
                    hintId = i;
                    break;
                }
            }

            // Found words are restored only on the frontier level, the only place
            // initLetterAndAnswers loads wordState, revealing each letter from 0.5 s with 0.1 s
            // steps.
            if (GameData.instance.gameIs == GameData.instance.levelSolved) {
                for (int i = 0; i < wordCount; ++i) {
                    if ((wordState & (1 << i)) != 0) {
                        int num = gameAnswer[i].length();
                        for (int j = 0; j < num; ++j) {
                            if (hintKuangImages[i][j] != null) {
                                hintKuangImages[i][j].setVisible(false);
                                hintKuangImages[i][j].addAction(Actions.sequence(Actions.delay(0.5f), Actions.visible(false)));
                                addActionOnLetter(i, j, 0.5f + 0.1f * j, letter[i][j], geziGroup[i][j].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[count] / 2, geziGroup[i][j].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[count] / 2);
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
     * Shows a hinted tile or frame: grid scale, alpha 0.8, then a pop after the delay, growing to
     * 1.15x for the classical theme and dipping to 0.9x otherwise. When uiStage exists the actor
     * is moved there; bujuGroup is never moved and both stages share camera and viewport, so its
     * coordinates still place it identically.
     */
    private void addActionOnLetter(float time, final Actor actor) {
        actor.clearActions();
        actor.setScale(deltaScale[count]);
        actor.addAction(Actions.alpha(0.8f));

        if (GameData.instance.themeIs == 0) {
            if (uiStage != null) {
                uiStage.addActor(actor);
            }
            actor.addAction(Actions.sequence(Actions.delay(time), Actions.visible(true), Actions.scaleTo(actor.getScaleX() * 1.15f, actor.getScaleX() * 1.15f, 0.3f), Actions.scaleTo(actor.getScaleX(), actor.getScaleX(), 0.2f)));
        } else {
            if (uiStage != null) {
                uiStage.addActor(actor);
            }
            actor.addAction(Actions.sequence(Actions.delay(time), Actions.visible(true), Actions.scaleTo(actor.getScaleX() * 0.9f, actor.getScaleX() * 0.9f, 0.3f), Actions.scaleTo(actor.getScaleX(), actor.getScaleX(), 0.2f)));
        }
    }

    /**
     * The curve is sized for at most one point per wheel letter.
     */
    void initBezierCurves() {
        bezierCurves = new MyBezierCurves(gameLetter.length());

        gameStage.addActor(bezierCurves);
    }

    /**
     * Copies the chosen theme's regions into the fields the layout code uses; all five branches
     * fill all 26 glyph regions, and woodRegion is null for themes 1, 2 and 4.
     */
    void initThemeRegions() {
        int len;
        letterTextureRegion = new TextureRegion[26];
        if (GameData.instance.themeIs == 0) {
            kuangRegion = ClassicalAssets.kuangRegion;
            woodRegion = ClassicalAssets.woodRegion;
            maxGeziRegion = ClassicalAssets.maxGeziRegion;
            toumingGeziRegion = ClassicalAssets.toumingGeziRegion;
            jiangliGeziRegion = ClassicalAssets.jiangliGeziRegion;
            jiangliCoinRegion = ClassicalAssets.jiangliCoinRegion;
            len = 26;
            for (int i = 0; i < len; i++) {
                letterTextureRegion[i] = ClassicalAssets.letterTextureRegion[i];
            }
        } else if (GameData.instance.themeIs == 1) {
            kuangRegion = WinterAssets.kuangRegion;
            woodRegion = null;
            maxGeziRegion = WinterAssets.maxGeziRegion;
            toumingGeziRegion = WinterAssets.toumingGeziRegion;
            jiangliGeziRegion = WinterAssets.jiangliGeziRegion;
            jiangliCoinRegion = WinterAssets.jiangliCoinRegion;
            len = 26;
            for (int i = 0; i < len; i++) {
                letterTextureRegion[i] = WinterAssets.letterTextureRegion[i];
            }
        } else if (GameData.instance.themeIs == 2) {
            kuangRegion = HalloweenAssets.kuangRegion;
            woodRegion = null;
            maxGeziRegion = HalloweenAssets.maxGeziRegion;
            toumingGeziRegion = HalloweenAssets.toumingGeziRegion;
            jiangliGeziRegion = HalloweenAssets.jiangliGeziRegion;
            jiangliCoinRegion = HalloweenAssets.jiangliCoinRegion;
            len = 26;
            for (int i = 0; i < len; i++) {
                letterTextureRegion[i] = HalloweenAssets.letterTextureRegion[i];
            }
        } else if (GameData.instance.themeIs == 3) {
            kuangRegion = LanseAssets.kuangRegion;
            len = 26;

            woodRegion = LanseAssets.woodRegion;
            maxGeziRegion = LanseAssets.maxGeziRegion;
            toumingGeziRegion = LanseAssets.toumingRegion;
            jiangliGeziRegion = LanseAssets.jiangliGeziRegion;
            jiangliCoinRegion = LanseAssets.jiangliCoinRegion;
            for (int i = 0; i < len; i++) {
                letterTextureRegion[i] = LanseAssets.letterTextureRegion[i];
            }
        } else if (GameData.instance.themeIs == 4) {
            kuangRegion = ValentineAssets.kuangRegion;
            woodRegion = null;
            maxGeziRegion = ValentineAssets.maxGeziRegion;
            toumingGeziRegion = ValentineAssets.toumingGeziRegion;
            jiangliGeziRegion = ValentineAssets.jiangliGeziRegion;
            jiangliCoinRegion = ValentineAssets.jiangliCoinRegion;
            len = 26;
            for (int i = 0; i < len; i++) {
                letterTextureRegion[i] = ValentineAssets.letterTextureRegion[i];
            }
        }
    }


    /**
     * No-op on level 0 before any level is solved outside daily play, so tutorial tiles keep fixed
     * slots. Otherwise 21 random swaps of rank entries in 0 to N - 1; an index may swap with
     * itself, so the order can come out unchanged.
     */
    void shuffle(int N) {
        if(!GameData.instance.isDailyChallenge){
            if(GameData.instance.gameIs==0&&GameData.instance.levelSolved==0){
                return;
            }
        }
        for (int i = 20; i >= 0; --i) {
            int index1 = MathUtils.random(N - 1);
            int index2 = MathUtils.random(N - 1);
            int temp = rank[index1];
            rank[index1] = rank[index2];
            rank[index2] = temp;
        }
    }

    /**
     * Lays out the wheel: ranks start as identity and are shuffled, then each letter gets a tile
     * at its slot with a random tilt of plus or minus 3 to 6 degrees and its own wenzi spine
     * actor; arrays carry five spare entries.
     */
    void initLetters() {
        originX = 480 / 2;
        originY = 200 + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM;
        lettersGroup = new Group();

        int len = gameLetter.length();
        rank = new int[len + 5];
        letters = new Group[len + 5];
        wenziSpineActors = new WenziSpineActor[len + 5];
        isLinked = new boolean[len + 5];
        yindaoLetterUseCount = new int[len + 5];
        letterIndexBuffer = new int[len + 5];

        for (int i = 0; i < len + 5; ++i) {
            rank[i] = i;
            isLinked[i] = false;
        }
        shuffle(len);
        SkeletonData skeletonData = Assets.instances.assetManager.get("ixvoNia/wenzi/startx.json", SkeletonData.class);
        for (int i = 0; i < len; ++i) {
            letters[i] = new Group();
            if (woodRegion != null) {
                Image image0 = new Image(woodRegion);
                letters[i].addActor(image0);
            }
            Image image;
            // Themes 1, 2 and 4 use their own wheel glyphs; the index is not clamped, so
            // gameLetter must hold only a to z.
            if (GameData.instance.themeIs == 1) {
                image = new Image(WinterAssets.guoLetterRegions[(int) (gameLetter.charAt(i) - 'a')]);
            } else if (GameData.instance.themeIs == 2) {
                image = new Image(HalloweenAssets.guoLetterRegions[(int) (gameLetter.charAt(i) - 'a')]);
            } else if (GameData.instance.themeIs == 4) {
                image = new Image(ValentineAssets.guoLetterRegions[(int) (gameLetter.charAt(i) - 'a')]);
            } else {
                image = new Image(letterTextureRegion[gameLetter.charAt(i) - 'a']);
            }
            letters[i].addActor(image);
            letters[i].setSize(image.getWidth(), image.getHeight());
            letters[i].setScale(lettersScale);

            letters[i].setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
            letters[i].setPosition(getPositionXByRank(rank[i], len), getPositionYByRank(rank[i], len));

            letters[i].setY(letters[i].getY());
            float angle = MathUtils.random(3, 6) * ((MathUtils.randomBoolean()) ? 1 : (-1));
            letters[i].setRotation(angle);
            lettersGroup.addActor(letters[i]);
            wenziSpineActors[i] = new WenziSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, skeletonData);
            lettersGroup.addActor(wenziSpineActors[i]);

        }
        gameStage.addActor(lettersGroup);
    }

    /**
     * Slot x from the Constants table for the letter count (7 or more share the 7-letter table),
     * centred by half the cell width, with small per-theme adjustments: theme 1 moves a few slots
     * 3 px left, theme 2 moves all 7 px left.
     */
    private float getPositionXByRank(int rk, int len) {
        float x;
        if (len == 3) {
            x = Constants.POSITION_X_3[rk] - toumingGeziRegion.getRegionWidth() / 2f;
        } else if (len == 4) {
            x = Constants.POSITION_X_4[rk] - toumingGeziRegion.getRegionWidth() / 2f;
        } else if (len == 5) {
            x = Constants.POSITION_X_5[rk] - toumingGeziRegion.getRegionWidth() / 2f;
        } else if (len == 6) {
            x = Constants.POSITION_X_6[rk] - toumingGeziRegion.getRegionWidth() / 2f;
        } else {
            x = Constants.POSITION_X_7[rk] - toumingGeziRegion.getRegionWidth() / 2f;
        }
        if (GameData.instance.themeIs == 1) {
            if (len == 4) {
                if (rk == 1 || rk == 3) {
                    x -= 3;
                }
            } else if (len == 5) {
                if (rk == 2) {
                    x -= 3;
                }
            } else if (len == 7) {
                x -= 3;
            }
        } else if (GameData.instance.themeIs == 2) {
            x -= 7;
        }
        return x;
    }

    /**
     * Slot y from the matching table, lifted by the viewport bottom and KEEPASPECTRATIO_BUTTOM.
     * Themes 1 and 2 lower the wheel then add 30 on tall screens or KEEPASPECTRATIOMIDDLE_BUTTOM
     * otherwise; e.g. theme 1, four letters, slot 0, non-tall with a 50 offset: -30 - 5 + 50 =
     * +15.
     */
    private float getPositionYByRank(int rk, int len) {
        float y = 0;
        if (len == 3) {
            y = Constants.POSITION_Y_3[rk] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM;
        } else if (len == 4) {
            y = Constants.POSITION_Y_4[rk] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM;
        } else if (len == 5) {
            y = Constants.POSITION_Y_5[rk] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM;
        } else if (len == 6) {
            y = Constants.POSITION_Y_6[rk] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM;
        } else {
            y = Constants.POSITION_Y_7[rk] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM;
        }
        if (GameData.instance.themeIs == 1) {
            if (len == 3) {
                y -= 30;
            } else if (len == 4) {
                y -= 30;
                if (rk == 0) {
                    y -= 5;
                }
            } else if (len == 5 || len == 6 || len == 7) {
                y -= 30;
            }
            if (KeepAspectRatioViewport.isTooHigh) {
                y += 30;
            } else {
                y += KEEPASPECTRATIOMIDDLE_BUTTOM;
            }



        } else if (GameData.instance.themeIs == 2) {
            if (len == 3 || len == 4 || len == 5 || len == 6||len==7) {
                y -= 40;
            }
            y += 10;
            if (KeepAspectRatioViewport.isTooHigh) {
                y += 30;
            } else {
                y += KEEPASPECTRATIOMIDDLE_BUTTOM;
            }
        }else if(GameData.instance.themeIs==3){
            if(gameLetter.length()==3){
                y-=20;
            }
        }
        return y;
    }

    /**
     * Loads the level's saved flags with their defaults, takes wordState only on the frontier
     * level (never on level 0), counts answers in columns 1 to 11 longer than one character,
     * copies the first wordCount of them and sorts them. Counted answers must be the first
     * columns, since copying does not skip.
     */
    void initLetterAndAnswers() {

        GameData.instance.isCoined[GameData.instance.gameIs] = Prefs.instance.preferences.getBoolean("isCoined" + GameData.instance.gameIs, false);
        GameData.instance.gameoverCoined[GameData.instance.gameIs] = Prefs.instance.preferences.getBoolean("gameoverCoined" + GameData.instance.gameIs, false);
        GameData.instance.newLevelStart[GameData.instance.gameIs] = Prefs.instance.preferences.getBoolean("newLevelStart" + GameData.instance.gameIs, true);
        GameData.instance.newLevelWin[GameData.instance.gameIs] = Prefs.instance.preferences.getBoolean("newLevelWin" + GameData.instance.gameIs, true);
        GameData.instance.wordState[GameData.instance.gameIs] = Prefs.instance.preferences.getInteger("wordState" + GameData.instance.gameIs, 0);
        GameData.instance.extrawordState[GameData.instance.gameIs] = Prefs.instance.preferences.getInteger("extrawordState" + GameData.instance.gameIs, 0);

        wordCount = 0;

        if (GameData.instance.levelSolved == GameData.instance.gameIs) {
            wordState = GameData.instance.wordState[GameData.instance.gameIs];
        } else {
            wordState = 0;
        }
        if (GameData.instance.gameIs == 0) {
            wordState = 0;
        }
        for (int i = 1; i <= 11; ++i) {
            if (WordData.data[GameData.instance.gameIs][i] == null) {
                continue;
            }
            if (WordData.data[GameData.instance.gameIs][i].length() > 1) {
                ++wordCount;
            }
        }
        // The loop can count at most 11, so this branch only logs a level that uses all 11 answer
        // columns.
        if (wordCount >= 11) {
            wordCount = 11;
            FlurryManager.insatance.outPut("wordError", "wordError", "level = " + GameData.instance.gameIs + " wordCount = " + wordCount);
        }
        gameLetter = WordData.data[GameData.instance.gameIs][0];
        letterLength = gameLetter.length();

        gameAnswer = new String[wordCount];
        for (int i = 1; i <= wordCount; ++i) {
            gameAnswer[i - 1] = WordData.data[GameData.instance.gameIs][i];
        }
        prepareGameAnswer();

        // Wheel scale shrinks as the letter count grows, with per-theme values; e.g. classical
        // uses 0.8, or 0.7 for seven or more letters.
        if (GameData.instance.themeIs == 0 || GameData.instance.themeIs == 3) {
            lettersScale = 0.8f;
            if (gameLetter.length() >= 7) {
                lettersScale = 0.7f;
            }
        } else if (GameData.instance.themeIs == 1) {
            if (gameLetter.length() == 7) {
                lettersScale = 0.6f;
            } else if (gameLetter.length() == 6) {
                lettersScale = 0.7f;
            } else if (gameLetter.length() == 5) {
                lettersScale = 0.75f;
            } else {
                lettersScale = 0.75f;
            }
        } else if (GameData.instance.themeIs == 2) {
            if (gameLetter.length() >= 7) {
                lettersScale = 0.65f;
            } else if (gameLetter.length() == 5 || gameLetter.length() == 6) {
                lettersScale = 0.75f;
            } else {
                lettersScale = 0.75f;
            }

        } else if (GameData.instance.themeIs == 4) {
            if (gameLetter.length() == 7) {
                lettersScale = 0.65f;
            } else if (gameLetter.length() == 6) {
                lettersScale = 0.65f;
            } else if (gameLetter.length() == 5) {
                lettersScale = 0.7f;
            } else {
                lettersScale = 0.8f;
            }
        }
    }

    /**
     * Rewrites gameAnswer in StringComparator order through a TreeSet; since bits, rows and hint
     * counts are keyed by this order it must run before anything indexes answers.
     */
    void prepareGameAnswer() {
        Set<String> set = new TreeSet<String>(new StringComparator());
        for (int i = 0; i < wordCount; ++i) {
            set.add(gameAnswer[i]);
        }
        Iterator<String> it = set.iterator();
        int cnt = 0;
        while (it.hasNext()) {
            gameAnswer[cnt++] = it.next();
        }
    }

    /**
     * Adds the theme background filling the viewport, then theme decorations anchored to its
     * edges; add order is draw order, e.g. Valentine adds zhuangshi before zhuo so it sits behind.
     * The Halloween corner images are only created here and added in initBuju.
     */
    void diLoad() {
        TextureRegion dir = null;
        TextureRegion pinzhuang = null;
        if (GameData.instance.themeIs == 0) {
            dir = GongyongAssets.zhuobuRegion;
            pinzhuang = ClassicalAssets.pinzhuankuangRegion;
        } else if (GameData.instance.themeIs == 1) {
            dir = WinterAssets.diRegion;
            pinzhuang = WinterAssets.pinzhuankuangRegion;
        } else if (GameData.instance.themeIs == 2) {
            pinzhuang = HalloweenAssets.pinzhuankuangRegion;
            dir = HalloweenAssets.diRegion;
        } else if (GameData.instance.themeIs == 3) {
            dir = LanseAssets.diRegion;
            pinzhuang = LanseAssets.pinzhuankuangRegion;
        } else if (GameData.instance.themeIs == 4) {
            dir = ValentineAssets.diRegion;
        }
        if (dir != null) {
            Image diImage = new Image(dir);
            diImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
            diImage.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
            gameStage.addActor(diImage);
        }
        if (GameData.instance.themeIs == 0) {
            Image pigeImage = new Image(ClassicalAssets.pigeRegion);
            pigeImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
            pigeImage.setWidth(KeepAspectRatioViewport.width);
            pigeImage.setScale(1,KeepAspectRatioViewport.height/800);
            gameStage.addActor(pigeImage);


            Image xiushipi0 = new Image(ClassicalAssets.xiushi0Region);
            xiushipi0.setPosition(KeepAspectRatioViewport.x+33, KeepAspectRatioViewport.top - xiushipi0.getHeight());
            gameStage.addActor(xiushipi0);

            Image xiushipi1 = new Image(ClassicalAssets.xiushi1Region);
            xiushipi1.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
            gameStage.addActor( xiushipi1);

            Image xiushipi2 = new Image(ClassicalAssets.xiushi2Region);
            xiushipi2.setPosition(KeepAspectRatioViewport.right - xiushipi2.getWidth(), KeepAspectRatioViewport.y);

            gameStage.addActor(xiushipi2);


        } else if (GameData.instance.themeIs == 1) {
            Image muzhuo = new Image(WinterAssets.muzhuo);
            muzhuo.setSize(muzhuo.getWidth() * KeepAspectRatioViewport.xRadio, muzhuo.getHeight() * KeepAspectRatioViewport.yRadio);
            float height = KeepAspectRatioViewport.top - muzhuo.getHeight();
            muzhuo.setPosition(KeepAspectRatioViewport.x, height);

            Image gezibu = new Image(WinterAssets.gezibu);
            gezibu.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
            gameStage.addActor(gezibu);

            Image jiangbing = new Image(WinterAssets.jiangbing);
            jiangbing.setPosition(KeepAspectRatioViewport.x, height - jiangbing.getHeight() + 60);
            gameStage.addActor(jiangbing);

            Image qiu2 = new Image(WinterAssets.qiu2);
            qiu2.setPosition(KeepAspectRatioViewport.right - qiu2.getWidth(), height - qiu2.getHeight() + 150);
            gameStage.addActor(qiu2);

            gameStage.addActor(muzhuo);

            Image wazi = new Image(WinterAssets.wazi);
            wazi.setPosition(KeepAspectRatioViewport.right - wazi.getWidth(), KeepAspectRatioViewport.y);

            gameStage.addActor(wazi);

            Image qiu1 = new Image(WinterAssets.qiu1);
            qiu1.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - qiu1.getHeight());

            gameStage.addActor(qiu1);
        } else if (GameData.instance.themeIs == 2) {
            Image bu = new Image(HalloweenAssets.bu);
            bu.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.yRadio * bu.getHeight());
            bu.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
            gameStage.addActor(bu);
            float nanguaY = KeepAspectRatioViewport.top - 15*KeepAspectRatioViewport.yRadio - HalloweenAssets.xianshikuangRegion.getRegionHeight()*KeepAspectRatioViewport.yRadio;

            int sisiX = 240 - HalloweenAssets.xianshikuangRegion.getRegionWidth() / 2;

            Image nangua = new Image(HalloweenAssets.nangua);
            gameStage.addActor(nangua);
            nangua.setPosition(KeepAspectRatioViewport.x, nanguaY - nangua.getHeight());


            Image tang = new Image(HalloweenAssets.tang);
            gameStage.addActor(tang);
            tang.setPosition(KeepAspectRatioViewport.right - tang.getWidth(), nanguaY - tang.getHeight() - 10);


            Image zuofeng = new Image(HalloweenAssets.zuofeng);
            gameStage.addActor(zuofeng);
            zuofeng.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - zuofeng.getHeight());

            Image youfeng = new Image(HalloweenAssets.youfeng);
            gameStage.addActor(youfeng);
            youfeng.setPosition(KeepAspectRatioViewport.right - youfeng.getWidth(), KeepAspectRatioViewport.y);
            halloweenZuosi = new Image(HalloweenAssets.zuosi);
            halloweenZuosi.setPosition(sisiX, nanguaY - 5);


            halloweenYousi = new Image(HalloweenAssets.yousi);
            halloweenYousi.setPosition(KeepAspectRatioViewport.right - halloweenYousi.getWidth(), KeepAspectRatioViewport.top - halloweenYousi.getHeight());

        } else if (GameData.instance.themeIs == 4) {
            Image zhuo = new Image(ValentineAssets.zhuobu);
            zhuo.setSize(KeepAspectRatioViewport.width, zhuo.getHeight() * KeepAspectRatioViewport.yRadio);
            zhuo.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - zhuo.getHeight());

            Image keke = new Image(ValentineAssets.keke);
            keke.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);

            Image qiaokeli = new Image(ValentineAssets.qiaokeli);
            qiaokeli.setPosition(KeepAspectRatioViewport.right - qiaokeli.getWidth(), KeepAspectRatioViewport.y);

            Image budai = new Image(ValentineAssets.budai);
            budai.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - budai.getHeight());

            Image zuoshang = new Image(ValentineAssets.zuoshang);
            zuoshang.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - zuoshang.getHeight());

            Image youshang = new Image(ValentineAssets.youshang);
            youshang.setPosition(KeepAspectRatioViewport.right - youshang.getWidth(), KeepAspectRatioViewport.top - 90);

            Image zuozhong = new Image(ValentineAssets.zuozhong);
            zuozhong.setPosition(KeepAspectRatioViewport.x, zhuo.getY() - 60);

            Image zhuangshi = new Image(ValentineAssets.zhuangshi);
            zhuangshi.setPosition(KeepAspectRatioViewport.right - zhuangshi.getWidth(), (zhuo.getY() - 130));

            Image youzhong = new Image(ValentineAssets.youzhong);
            youzhong.setPosition(KeepAspectRatioViewport.right - youzhong.getWidth(), zhuangshi.getY());

            Image youxia = new Image(ValentineAssets.youxia);
            youxia.setPosition(KeepAspectRatioViewport.right - youxia.getHeight(),(zhuangshi.getY() + qiaokeli.getTop()) / 2f - youxia.getHeight());
            gameStage.addActor(zhuangshi);
            gameStage.addActor(zhuo);
            gameStage.addActor(youzhong);
            gameStage.addActor(youxia);
            gameStage.addActor(keke);
            gameStage.addActor(qiaokeli);
            gameStage.addActor(budai);
            gameStage.addActor(zuoshang);
            gameStage.addActor(youshang);
            gameStage.addActor(zuozhong);
        }


        // The frame under the wheel, centred on 240 above the bottom margin, with theme 1 and 2
        // offsets that depend on whether the screen is too tall; theme 4 has none.
        if (pinzhuang != null) {
            pinzhuangkuangImage = new Image(pinzhuang);
            pinzhuangkuangImage.setPosition(240 - pinzhuangkuangImage.getWidth() / 2, KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM);
            if (GameData.instance.themeIs == 1) {
                pinzhuangkuangImage.setX(-230);
                if(KeepAspectRatioViewport.isTooHigh){
                    pinzhuangkuangImage.setY(pinzhuangkuangImage.getY() - 30);
                }else{
                    pinzhuangkuangImage.setY(pinzhuangkuangImage.getY() - 60+KEEPASPECTRATIOMIDDLE_BUTTOM);
                }
            } else if (GameData.instance.themeIs == 2) {
                pinzhuangkuangImage.setX(240 - pinzhuangkuangImage.getWidth() / 2 + 10);
                if(KeepAspectRatioViewport.isTooHigh){
                    pinzhuangkuangImage.setY(pinzhuangkuangImage.getY() - 50);
                }else{
                    pinzhuangkuangImage.setY(pinzhuangkuangImage.getY() - 80+KEEPASPECTRATIOMIDDLE_BUTTOM);
                }

            }
            gameStage.addActor(pinzhuangkuangImage);
        }

    }

    /**
     * Add order is z-order: buttons first, then guide hand, mask, toasts, spine and panel actors,
     * coin animation, tutorials and coin box, with the startx stars last because they need the
     * fitted deltaScale.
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
        ParticleEffectActorLoad();

        StartxSpineActorLoad();
    }

    /**
     * Parked off screen at x -1000 until hint() moves it along a path.
     */
    void ParticleEffectActorLoad() {
        particleEffectActor = new ParticleEffectActor();
        particleEffectActor.setPosition(-1000, 0);
        uiStage.addActor(particleEffectActor);
    }

    ParticleEffectActor particleEffectActor;

    /**
     * One actor per toast text, all at y 375; registering this screen lets uiCenter call
     * showToast.
     */
    void toastLoad() {
        uiCenter.setToastInterface(this);
        toastActors = new ToastActor[8];
        for (int i = 0; i < 8; ++i) {
            toastActors[i] = new ToastActor(GongyongAssets.toastDiRegion, GameplayAssets.toastTextRegions[i]);
            toastActors[i].setPosition(0, 375);
            uiStage.addActor(toastActors[i]);
        }

    }

    void addCoinsProcessorGroupLoad() {
        addCoinsProcessorGroup = new AddCoinsProcessorGroup(uiCenter);
        uiCenter.setAddCoinsProcessorInterface(this);
        uiStage.addActor(addCoinsProcessorGroup);
    }

    /**
     * Hidden until checkWord raises it and picks an animation; placed at the design centre 240,
     * 400.
     */
    void jiesuanActorLoad() {
        jiesuanSpineActor = new JiesuanSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/jiesuan/jiesuan.json", SkeletonData.class));
        jiesuanSpineActor.setVisible(false);
        jiesuanSpineActor.setPosition(240, 400);
        uiStage.addActor(jiesuanSpineActor);
    }


    /**
     * At most one extra intro per show outside daily play: the level-0 tutorial, and separately
     * one of a level-2 free hint demo, a one-time offer on level index 7, an extra-word intro on
     * level index 21 or a daily-task panel after level 25, each persisted so it runs once.
     */
    void yindaoPanelLoad() {
        if(!GameData.instance.isDailyChallenge){
            if(GameData.instance.gameIs==0&&!GameData.instance.isYindaoed[0]){
                //教第一关
                yindao0Group = new Group();
                // The tutorial lives in gameStage: the dim image is added after the buttons that
                // other loaders put there during the tutorial, so it covers them, and the wheel,
                // preview, grid and the first word's cells are raised back above it.
                maskImage = new Image(GongyongAssets.yingyingRegion);
                maskImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
                maskImage.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
                gameStage.addActor(maskImage);
                yindaoDialog = new YindaoDialog();
                yindaoDialog.updateText(0);
                float x = 14;
                // The dialog sits 154 px below the first answer tile and slides in from x -466 to
                // 14.
                float y = letter[0][0].getY() - 154;
                yindaoDialog.setPosition(-466, y);
                yindaoDialog.show(x, y);
                yindao0Group.addActor(yindaoDialog);

                if (pinzhuangkuangImage != null) {
                    pinzhuangkuangImage.toFront();
                }
                lettersGroup.toFront();
                bezierCurves.toFront();
                preview.toFront();
                bujuGroup.toFront();
                int len = gameAnswer[0].length();

                for (int i = 0; i < len; ++i) {
                    geziGroup[0][i].toFront();
                    letter[0][i].toFront();
                }
                gameStage.addActor(yindao0Group);
                yindaoXuxian0 = new YindaoXuxian();
                // Dashed guides between the three-letter wheel slots: xuxian0 from slot 1 to 2
                // starts hidden, xuxian1 from slot 0 to 1 shows at once; the hand fades in after
                // 0.3 s and then loops from tile 0 to tile 1.
                yindaoXuxian0.setPoint(Constants.POSITION_X_3[1], Constants.POSITION_Y_3[1] + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM, Constants.POSITION_X_3[2], Constants.POSITION_Y_3[2]+KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM);
                yindaoXuxian0.setVisible(false);
                gameStage.addActor(yindaoXuxian0);

                yindaoXuxian1 = new YindaoXuxian();
                yindaoXuxian1.setPoint(Constants.POSITION_X_3[0], Constants.POSITION_Y_3[0] + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM, Constants.POSITION_X_3[1], Constants.POSITION_Y_3[1] + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM);
                gameStage.addActor(yindaoXuxian1);

                yindaoShouImage = new Image(GameplayAssets.yindaoShouRegion);
                yindaoShouImage.setScale(0.75f);
                yindaoShouImage.addAction(Actions.sequence(Actions.alpha(0),
                        Actions.delay(0.3f),
                        Actions.alpha(1, 0.5f, Interpolation.pow2Out),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                yindaoShouImage.addAction(Actions.forever(Actions.sequence(
                                        Actions.moveTo(letters[1].getX() + 45, letters[1].getY() - 28, 1.5f),
                                        Actions.delay(0.5f),
                                        Actions.moveTo(letters[0].getX() + 45, letters[0].getY() - 28)
                                )));
                            }
                        })));
                yindaoShouImage.setPosition(letters[0].getX() + 45, letters[0].getY() - 28);
                gameStage.addActor(yindaoShouImage);


        }
            // The flag is saved before the demo runs; the hand slides from x 240 to 40 along the
            // bottom, hides, then grants one free hint() through isHintFree.
            if(GameData.instance.gameIs==2&&!GameData.instance.isYindaoed[2]){
                GameData.instance.isYindaoed[2] = true;
                Prefs.instance.preferences.putBoolean("isYindaoed2",true);
                Prefs.instance.preferences.flush();
                yindaoShouImage = new Image(GameplayAssets.yindaoShouRegion);
                yindaoShouImage.setVisible(false);
                yindaoShouImage.setScale(0.65f);
                float y = KeepAspectRatioViewport.y + 350+KEEPASPECTRATIO_BUTTOM-40;
                yindaoShouImage.addAction(Actions.sequence(
                        Actions.delay(0.5f),
                        Actions.moveTo(240, y),
                        Actions.visible(true),
                        Actions.moveTo(40, y, 0.75f),
                        Actions.delay(0.2f),
                        Actions.visible(false),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                isHintFree = true;
                                hint();
                            }
                        })
                ));
                uiStage.addActor(yindaoShouImage);

            }else if(!GameData.instance.isTimeLimitedInGameScreen&&GameData.instance.gameIs==7
                    &&!GameData.instance.isTimeLimited&&RestTimeUtils.isResetTime()){
                GameData.instance.isTimeLimitedInGameScreen = true;
                Prefs.instance.preferences.putBoolean("isTimeLimitedInGameScreen",GameData.instance.isTimeLimitedInGameScreen);
                Prefs.instance.preferences.flush();
                limitTimeOfferPanel = new LimitTimeOfferPanel(uiCenter);
                uiCenter.setLimitTimeOfferPanelInterface(this);
                uiStage.addActor(limitTimeOfferPanel);
                showPanel(limitTimeOfferPanel);

            }


            else if(!GameData.instance.isYindaoed[4]&&GameData.instance.gameIs==21){
                // Two-step intro: the first Got-it click switches text 5 to 6, the second saves
                // isYindaoed4, updates the extra-word button and removes the mask and group.
                // initData already raised levelSolved to at least 21, so ExtraWordButtonLoad
                // created that button.
                mask.setVisible(true);
                final Group group = new Group();

                    yindaoDialog = new YindaoDialog();
                    yindaoDialog.updateText(5);
                    yindaoDialog.setPosition(14, 450);
                    group.addActor(yindaoDialog);

                    GetitGroup getitGroup = new GetitGroup();
                    getitGroup.setPosition(240-getitGroup.getWidth()/2,110);
                    getitGroup.addListener(new ButtonClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            if(yindaoDialog.getTextIndex()==5){
                                yindaoDialog.updateText(6);
                            }else{
                                GameData.instance.isYindaoed[4] = true;
                                Prefs.instance.preferences.putBoolean("isYindaoed4",true);
                                Prefs.instance.preferences.flush();
                                extraWordButton.updateAnimation("1");
                                mask.setVisible(false);
                                group.setVisible(false);
                            }
                        }
                    });
                    group.addActor(getitGroup);
                    uiStage.addActor(group);
            }else if(!GameData.instance.dailyTaskYindaoed&&!GameData.instance.isDailyChallenge&&GameData.instance.levelSolved>25){
                GameData.instance.dailyTaskYindaoed = true;
                Prefs.instance.preferences.putBoolean("dailyTaskYindaoed",true);
                Prefs.instance.preferences.flush();
                newFeaturePanel = new NewFeaturePanel(uiCenter);
                uiCenter.setNewFeaturePanelInterface(this);
                uiStage.addActor(newFeaturePanel);
                showPanel(newFeaturePanel);
            }
        }
    }

    /**
     * On finishing the transition it may show an ad, then sets isFangye so the next GameplayScreen
     * advances a level in initData; without isPhoneGood it builds that screen directly and marks
     * toGame, else it uses changeScreen. The actor is visible only when this screen was entered
     * that way, and isFangye is cleared after being read.
     */
    void FangyeSpineActorLoad() {
        fangyeSpineActor = new FangyeSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/black/black.skel", SkeletonData.class), new MubuSpineActorListener() {
            @Override
            public void onFinished(int state) {
                if (isFangyeAds) {
                    PlatformManager.instance.showFullScreenSmall();
                }
                GameData.instance.isFangye = true;
                if (!GameData.instance.isPhoneGood) {
                    toGame = true;
                    game.setScreen(new GameplayScreen(game));
                } else {
                    changeScreen(state);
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

    void JiesuanPanelLoad() {
        jiesuanPanel = new JiesuanPanel(uiCenter);
        uiStage.addActor(jiesuanPanel);
    }

    /**
     * When the box finishes, the level's end coins are marked paid and persisted, then the jiesuan
     * panel follows.
     */
    void CoinBoxLoad() {
        coinBox = new CoinBox(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, WordData.coinReword[GameData.instance.gameIs], new SpineActorListener() {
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
     * On finish the frontier level's wordState is saved outside daily play before the screen
     * changes. The actor is hidden when entering through fangye, and in daily play unless
     * useReadyGo is set.
     */
    void MubuSpineActorLoad() {
        mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new MubuSpineActorListener() {
            @Override
            public void onFinished(int state) {
                if (!GameData.instance.isDailyChallenge) {
                    if (GameData.instance.levelSolved == GameData.instance.gameIs) {
                        GameData.instance.wordState[GameData.instance.gameIs] = wordState;
                        Prefs.instance.preferences.putInteger("wordState" + GameData.instance.gameIs, wordState);
                        Prefs.instance.preferences.flush();
                    }
                }
                AudioManager.instance.play(AudioAssets.instance.mainBgmMusic);
                changeScreen(state);
            }
        });
        mubuSpineActor.setVisible(!GameData.instance.isFangye);
        if(GameData.instance.isDailyChallenge){
            if(!GameData.instance.useReadyGo){
                mubuSpineActor.setVisible(false);
            }
        }
        mubuStage.addActor(mubuSpineActor);
    }

    /**
     * Full-viewport dim image, hidden at start. While visible it blocks new drags and pauses the
     * idle timers; because libGDX still runs actions on hidden actors, it also serves as the timer
     * for many delayed Runnables.
     */
    void maskLoad() {
        mask = new Image(GongyongAssets.yingyingRegion);
        mask.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        mask.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
        mask.setVisible(false);
        uiStage.addActor(mask);
    }

    /**
     * The level button is skipped in daily play; the remaining loaders check their own conditions.
     */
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
     * Placed near the frame's right edge 40 px above its bottom, with a small theme-3 shift; goes
     * into gameStage during the level-0 tutorial so the tutorial dim covers it.
     */
    void feedbackButtonLoad() {
        if (GameData.instance.isDailyChallenge) {
            return;
        }
        Button0 button;
        if (GameData.instance.themeIs == 1) {
            button = new Button0(WinterAssets.feedbackButtonRegion);
        } else if (GameData.instance.themeIs == 2) {
            button = new Button0(HalloweenAssets.feedbackButtonRegion);
        } else if (GameData.instance.themeIs == 4) {
            button = new Button0(ValentineAssets.feedbackButtonRegion);
        } else {
            button = new Button0(GameplayAssets.feedbackButtonRegion);

        }

        button.setPosition(xianshikuangImage.getRight() - button.getWidth() / 2 - 35 + ((GameData.instance.themeIs == 3) ? 10 : 0), xianshikuangImage.getY() + 40 - button.getHeight() / 2 + ((GameData.instance.themeIs == 3) ? (-5) : 0));
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(button);
        } else {
            uiStage.addActor(button);
        }
        button.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                showPanel(feedbackPanel);
            }
        });
    }

    /**
     * y of top - 800 keeps the button pinned to the top edge when the viewport is taller than 800.
     */
    void LevelButtonLoad() {
        levelButton = new LevelButton(uiCenter);
        levelButton.setY(KeepAspectRatioViewport.top - 800);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(levelButton);
        } else {
            uiStage.addActor(levelButton);
        }
    }

    /**
     * Skipped in daily play; otherwise bottom-right, in gameStage during the level-0 tutorial.
     */
    void AskFriendsButtonLoad() {
        if (GameData.instance.isDailyChallenge) {
            return;
        }
        askFriendsButton = new AskFriendsButton(uiCenter);
        askFriendsButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(askFriendsButton);
        } else {
            uiStage.addActor(askFriendsButton);
        }
    }

    /**
     * Exists only outside daily play once more than 20 levels are solved; other code checks for
     * null where that matters.
     */
    void ExtraWordButtonLoad() {
        if (GameData.instance.isDailyChallenge) {
            return;
        }
        if (GameData.instance.levelSolved <= 20) {
            return;
        }
        extraWordButton = new ExtraWordButton(uiCenter);
        extraWordButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM);
        uiStage.addActor(extraWordButton);

    }

    /**
     * Theme 3 sits on KEEPASPECTRATIO_BUTTOM, the others on KEEPASPECTRATIOMIDDLE_BUTTOM.
     */
    void ShuffleButtonLoad() {
        shuffleButton = new ShuffleButton(uiCenter);
        if (GameData.instance.themeIs == 3) {
            shuffleButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM);
        } else {
            shuffleButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y+KEEPASPECTRATIOMIDDLE_BUTTOM);
        }
        uiCenter.setShuffleInterface(this);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(shuffleButton);
        } else {
            uiStage.addActor(shuffleButton);
        }
    }

    /**
     * After three solved levels the first hint is free until the "isFreeHint" preference is set;
     * that preference is not written here.
     */
    void HintButtonLoad() {
        hintButton = new HintButton(uiCenter);
        if (GameData.instance.levelSolved >= 3 && !Prefs.instance.preferences.getBoolean("isFreeHint", false)) {
            isHintFree = true;
            hintButton.hintState(true);
        }
        if (GameData.instance.themeIs == 3) {
            hintButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM);
        } else {
            hintButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y+KEEPASPECTRATIOMIDDLE_BUTTOM);
        }
        uiCenter.setHintInterface(this);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(hintButton);
        } else {
            uiStage.addActor(hintButton);
        }
    }

    /**
     * Exists only outside daily play after 15 solved levels and starts in its gift state; callers
     * null-check it.
     */
    void FreeHintButtonLoad() {
        if (GameData.instance.levelSolved < 15) {
            return;
        }
        if (GameData.instance.isDailyChallenge) {
            return;
        }
        freeHintButton = new FreeHintButton(uiCenter);
        freeHintButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM);
        uiStage.addActor(freeHintButton);
        freeHintButton.freeHintToFreeGift();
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
     * Every panel is created and added up front; showPanel and hidePanel only toggle them.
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
        miniFreeHintsPanelLoad();
    }

    void miniFreeHintsPanelLoad() {
        miniFreeHintsPanel = new MiniFreeHintsPanel(uiCenter);
        uiCenter.setMiniFreeHintsPanelInterface(this);
        uiStage.addActor(miniFreeHintsPanel);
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

    void ShopPanelLoad() {
        shopPanel = new ShopPanel(uiCenter);
        uiCenter.setShopPanelInterface(this);
        uiStage.addActor(shopPanel);

    }

    /**
     * The coin counter comes from CoinGroupFactory for the current theme and, like the buttons,
     * goes into gameStage during the level-0 tutorial.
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
     * Any new touch resets all three timers. While the mask is visible only noTouchTime is reset
     * and nothing advances. Otherwise noTouchTime grows after the first touch and wraps at 14.5 s,
     * the hint button nudges every 10 s once 25 levels are solved and the hint is not free, and
     * lianxian fires every 10 s outside daily play.
     */
    void updateNoTouchTime(float deltaTime) {
        if (Gdx.input.justTouched()) {
            noTouchTime = 0f;
            hintButtonTime = 0f;
            lianxianTime = 0f;
            haveTouched = true;
            return;
        } else {
            if (mask.isVisible()) {
                noTouchTime = 0f;
                return;
            }
            if (haveTouched) {
                noTouchTime += deltaTime;
            }
            if (noTouchTime >= 14.5f) {
                noTouchTime = 0f;
            }

            hintButtonTime += deltaTime;
            // hintButtonTime is not reset while the nudge conditions fail, so the nudge fires as
            // soon as they hold.
            if (hintButtonTime >= 10) {
                if (GameData.instance.levelSolved >= 25 && !hintButton.isFree) {
                    hintButtonTime = 0f;
                    hintButton.hint();
                }
            }
            if (!GameData.instance.isDailyChallenge) {
                lianxianTime += deltaTime;
                if (lianxianTime >= 10) {
                    lianxianTime = 0f;
                    lianxian();
                }

            }
        }
    }

    /**
     * Default guide hand and the group for lianxian dashed lines, both in uiStage and hidden;
     * yindaoPanelLoad may replace the hand for the level-0 and level-2 demos.
     */
    void yindaoXuxianLoad() {
        yindaoShouImage = new Image(GameplayAssets.yindaoShouRegion);
        yindaoShouImage.setScale(0.75f);
        yindaoShouImage.setVisible(false);
        uiStage.addActor(yindaoShouImage);
        lianxianGroup = new Group();
        uiStage.addActor(lianxianGroup);
    }

    /**
     * Maps a character to its first wheel index and counts the use; a character not on the wheel
     * prints "error" and falls back to index 0.
     */
    int getLetterIndex(char c) {
        int len = gameLetter.length();
        for (int i = 0; i < len; ++i) {
            if (gameLetter.charAt(i) == c) {
                ++yindaoLetterUseCount[i];
                return i;
            }
        }
        System.out.println("error");
        return 0;
    }

    /**
     * The hand's x is the tile's left edge plus half of letters[0]'s width; the y helper below
     * sets it 80 px under the centre so the hand sits below the letter.
     */
    float getYindaoshouX(char x) {
        return letters[getLetterIndex(x)].getX() + letters[0].getWidth() / 2;
    }

    float getYindaoshouY(char y) {
        return letters[getLetterIndex(y)].getY() + letters[0].getHeight() / 2 - 80;
    }

    /**
     * Dashed-line endpoints use the tile centre, measured with letters[0]'s size.
     */
    float getXuxianX(char x) {
        return letters[getLetterIndex(x)].getX() + letters[0].getWidth() / 2;
    }

    float getXuxianY(char y) {
        return letters[getLetterIndex(y)].getY() + letters[0].getHeight() / 2;
    }

    void resetYindaoLetterUseCount() {
        int len = gameLetter.length();
        for (int i = 0; i < len; ++i) {
            yindaoLetterUseCount[i] = 0;
        }
    }

    /**
     * Guides the first unfound word with dashed segments between consecutive letters and a hand
     * that traces it twice and then hides. Outside daily play it stops after 13 solved levels and
     * never runs on level 0; in daily play it stops once isDailyLianxian is set.
     */
    void lianxian() {
        if (!GameData.instance.isDailyChallenge) {
            if (GameData.instance.levelSolved >= 14) {
                return;
            }
        }
        if (GameData.instance.isDailyChallenge) {
            if (GameData.instance.isDailyLianxian) {
                return;
            }
        }

        if (GameData.instance.gameIs == 0 && !GameData.instance.isDailyChallenge) {
            return;
        }
        // no guide line when the letters contain duplicates
        int len = gameLetter.length();
        // getLetterIndex resolves a character to its first wheel position, so with repeated
        // letters the guide could point at the wrong copy.
        for (int i = 0; i < len; ++i) {
            for (int j = i + 1; j < len; ++j) {
                if (gameLetter.charAt(i) == gameLetter.charAt(j)) {
                    return;
                }
            }
        }

        if (wordState == ((1 << wordCount) - 1)) {
            return;
        }
        for (int i = 0; i < wordCount; ++i) {
            if ((wordState & (1 << i)) != 0) {
                continue;
            }
            resetYindaoLetterUseCount();

            // Only answers of 2, 3 or 4 letters get a guide; longer words end the loop without
            // one. Hand steps take 1 s, 0.75 s or 0.5 s per segment for the three lengths.
            if (gameAnswer[i].length() == 2) {
                lianxianGroup.clear();
                YindaoXuxian yxx = new YindaoXuxian();
                yxx.setPoint(getXuxianX(gameAnswer[i].charAt(0)), getXuxianY(gameAnswer[i].charAt(0)), getXuxianX(gameAnswer[i].charAt(1)), getXuxianY(gameAnswer[i].charAt(1)));
                lianxianGroup.addActor(yxx);
                lianxianGroup.setVisible(true);
                resetYindaoLetterUseCount();
                yindaoShouImage.addAction(Actions.sequence(
                        Actions.repeat(2, Actions.sequence(
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(0)), getYindaoshouY(gameAnswer[i].charAt(0))),
                                Actions.visible(true),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(1)), getYindaoshouY(gameAnswer[i].charAt(1)), 1f),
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
                for (int j = 0; j < 2; ++j) {
                    resetYindaoLetterUseCount();
                    YindaoXuxian yxx = new YindaoXuxian();
                    yxx.setPoint(getXuxianX(gameAnswer[i].charAt(j)), getXuxianY(gameAnswer[i].charAt(j)), getXuxianX(gameAnswer[i].charAt(j + 1)), getXuxianY(gameAnswer[i].charAt(j + 1)));
                    lianxianGroup.addActor(yxx);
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
                for (int j = 0; j < 3; ++j) {
                    resetYindaoLetterUseCount();
                    YindaoXuxian yxx = new YindaoXuxian();
                    yxx.setPoint(getXuxianX(gameAnswer[i].charAt(j)), getXuxianY(gameAnswer[i].charAt(j)), getXuxianX(gameAnswer[i].charAt(j + 1)), getXuxianY(gameAnswer[i].charAt(j + 1)));
                    lianxianGroup.addActor(yxx);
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

    /**
     * Advances gameIs and rebuilds gameStage in place, resetting testTimeSum.
     */
    void test() {
        testTimeSum = 0;
        ++GameData.instance.gameIs;
        System.out.println("gameis:" + GameData.instance.gameIs);
        initGameStage();
    }

    /**
     * deltaTime is capped at 1/30 s for the idle timers; Stage.act() with no argument also caps
     * the frame delta at 1/30 s. The null check skips frames after dispose. Stages draw game, UI,
     * then mubu, so transitions cover everything.
     */
    @Override
    public void render(float deltaTime) {
        if (deltaTime > 0.033333335f) {
            deltaTime = 0.033333335f;
        }
        updateNoTouchTime(deltaTime);

        if (gameStage != null) {
            gameStage.act();
            uiStage.act();
            mubuStage.act();
        }
        if (gameStage != null) {
            super.render(deltaTime);
            gameStage.draw();
            uiStage.draw();
            mubuStage.draw();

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
     * Reshuffles ranks, then each tile flies to the wheel centre, waits 0.2 s, straightens, moves
     * to its new slot and tilts by a fresh random angle; the final zero rotation just holds the
     * pose. When shuffle() is a no-op the tiles return to their old slots.
     */
    @Override
    public void shuffleLetters() {
        int len = gameLetter.length();
        shuffle(len);
        for (int i = 0; i < len; ++i) {
            float angle = MathUtils.random(3, 6) * ((MathUtils.randomBoolean()) ? 1 : (-1));
            letters[i].addAction(Actions.sequence(Actions.moveTo(originX - letters[0].getWidth() / 2, originY - letters[0].getHeight() / 2, 0.15f, Interpolation.pow2Out), Actions.delay(0.2f), Actions.rotateTo(0), Actions.moveTo(getPositionXByRank(rank[i], len), getPositionYByRank(rank[i], len), 0.15f, Interpolation.pow2Out), Actions.rotateBy(angle, 0.45f, Interpolation.pow2Out), Actions.rotateBy(0f, 0.225f, Interpolation.pow2Out)));
        }
    }

    /**
     * Outside daily play, back with the jiesuan panel open starts the fangye transition to the
     * next level; with no panel open it starts the mubu transition; otherwise the base class
     * handles it.
     */
    @Override
    public void onBack() {
        if (!GameData.instance.isDailyChallenge) {
            if (jiesuanPanel != null && jiesuanPanel.isShowing) {
                uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
                return;
            }
        }

        if (panels.size == 0) {
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
        } else {
            super.onBack();
        }

    }

    /**
     * Input stays off until the transition's listener changes screen; animation 1 is played
     * whatever state is passed.
     */
    @Override
    public void updateFangyeSpineActor(int state) {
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
     * A hint costs 60 coins unless isHintFree; without enough coins the shop opens. Otherwise
     * hintId walks round-robin to the next word with unrevealed letters; the reveal itself runs
     * only outside daily play.
     */
    @Override
    public void hint() {
        int price;

        if (isHintFree) {
            isHintFree = false;
            price = 0;
        } else {
            price = 60;
        }
        if (GameData.instance.coinNumber < price) {
            AudioManager.instance.play(AudioAssets.instance.buttonClickSound);
            uiCenter.getChooseShopPanelInterface().chooseShopPanel();
        } else {
            AudioManager.instance.play(AudioAssets.instance.hintSound);
            if (GameData.instance.isDailyChallenge) {
                boolean isFoundWord = false;
                for (int i = 0; i < wordCount; ++i) {
                    if (!isFound[i] && hintIndex[i] < hintLength[i]) {
                        isFoundWord = true;
                        break;
                    }
                }
                if (!isFoundWord) {
                    return;
                }
                // Cannot loop forever: the check just above proved at least one word qualifies.
                while (true) {
                    if (!isFound[hintId] && hintIndex[hintId] < hintLength[hintId]) {
                        break;
                    } else {
                        ++hintId;
                        if (hintId == wordCount) {
                            hintId = 0;
                        }
                    }
                }
            } else {
                boolean isFoundWord = false;
                for (int i = 0; i < wordCount; ++i) {
                    if ((wordState & (1 << i)) == 0 && hintIndex[i] < hintLength[i]) {
                        isFoundWord = true;
                        break;
                    }
                }
                if (!isFoundWord) {
                    return;
                }

                while (true) {
                    if ((wordState & (1 << hintId)) == 0 && hintIndex[hintId] < hintLength[hintId]) {
                        break;
                    } else {
                        ++hintId;
                        if (hintId == wordCount) {
                            hintId = 0;
                        }
                    }
                }
            }
            FlurryManager.insatance.outPut("Tools", "hint", "Level" + (GameData.instance.gameIs + 1));

            GameData.instance.addCoinNumber(-price);
            coinGroup.setText(GameData.instance.coinNumber);
            if (price > 0) {
                coinGroup.hint();
            }
            // The saved count is raised and flushed before the on-screen reveal. The
            // post-increment in the frame lookup runs after the letter lookup, so both use the
            // same index: hintIndex 1 of 3 reveals letter 1 and becomes 2, with a particle flying
            // from the hint button to that cell.
            if (!GameData.instance.isDailyChallenge) {
                ++GameData.instance.hintIndex[GameData.instance.gameIs][hintId];
                Prefs.instance.preferences.putInteger("hintIndex" + GameData.instance.gameIs + hintId, GameData.instance.hintIndex[GameData.instance.gameIs][hintId]);
                Prefs.instance.preferences.flush();
                if (hintIndex[hintId] < hintLength[hintId]) {
                    particleEffectActor.toFront();
                    particleEffectActor.addAction(Actions.sequence(Actions.moveTo(hintButton.getX() + KeepAspectRatioViewport.x + 40, hintButton.getY() + KeepAspectRatioViewport.y+KEEPASPECTRATIO_BUTTOM + 40), Actions.moveTo(letter[hintId][hintIndex[hintId]].getX() + toumingGeziRegion.getRegionWidth() / 2, letter[hintId][hintIndex[hintId]].getY() + toumingGeziRegion.getRegionHeight() / 2, 0.2f), Actions.moveTo(-100, -5000)));
                    addActionOnLetter(0.3f, letter[hintId][hintIndex[hintId]]);
                    addActionOnLetter(0.3f, hintKuangImages[hintId][hintIndex[hintId]++]);
                }
                // When the last letter is revealed the word counts as found: the coin bonus, if
                // due, goes to coinBuffer instead of flying coins, the bit is set, the full word
                // animates in and completion is checked.
                if (hintIndex[hintId] >= hintLength[hintId]) {
                    if (GameData.instance.gameIs == GameData.instance.levelSolved && !GameData.instance.isCoined[GameData.instance.gameIs]) {
                        if (GameData.instance.coinWordIndex[GameData.instance.gameIs] != -1 && GameData.instance.coinWordIndex[GameData.instance.gameIs] == hintId + 1) {
                            GameData.instance.isCoined[GameData.instance.gameIs] = true;
                            Prefs.instance.preferences.putBoolean("isCoined" + GameData.instance.gameIs, GameData.instance.isCoined[GameData.instance.gameIs]);
                            Prefs.instance.preferences.flush();
                            GameData.instance.coinBuffer = getCoinValue();
                        }

                    }

                    wordState |= (1 << hintId);
                    int len = gameAnswer[hintId].length();
                    for (int j = 0; j < len; ++j) {
                        if (hintKuangImages[hintId][j] != null) {
                            hintKuangImages[hintId][j].clearActions();
                            hintKuangImages[hintId][j].setVisible(false);
                            letter[hintId][j].clearActions();
                            addActionOnLetter(hintId, j, j * 0.1f, letter[hintId][j], geziGroup[hintId][j].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2, geziGroup[hintId][j].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2);

                        } else {
                            FlurryManager.insatance.outPut("HintError", "HintError", "level" + GameData.instance.gameIs);
                        }

                    }
                    goJiesuan();
                }
                // Moving on after every hint spreads hints across words, e.g. three unfound words
                // each get one letter before any gets a second.
                ++hintId;
            }
            if (hintId >= wordCount) {
                hintId = 0;
            }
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
     * Persists extra-word progress, and on the frontier level the found-word bits, outside daily
     * play, so leaving mid-level keeps them.
     */
    @Override
    public void hide() {
        super.hide();
        if (!GameData.instance.isDailyChallenge) {
            Prefs.instance.preferences.putInteger("extrawordState" + GameData.instance.gameIs,GameData.instance.extrawordState[GameData.instance.gameIs]);
            Prefs.instance.preferences.flush();
        }

        if (!GameData.instance.isDailyChallenge) {
            if (GameData.instance.levelSolved == GameData.instance.gameIs) {
                GameData.instance.wordState[GameData.instance.gameIs] = wordState;
                Prefs.instance.preferences.putInteger("wordState" + GameData.instance.gameIs, wordState);
                Prefs.instance.preferences.flush();
            }

        }
    }

    /**
     * Asset unloading differs by device: without isPhoneGood the old theme is unloaded unless this
     * screen restarted itself directly with the same theme; with it, only a theme change unloads.
     * The stages are then disposed and nulled so render stops drawing.
     */
    @Override
    public void dispose() {
        super.dispose();
        Prefs.instance.preferences.flush();
        if (!GameData.instance.isPhoneGood) {
            if (!toGame || GameData.instance.themeIs != preThemes) {
                Assets.instances.unloadGameplayAssets(preThemes);
            }
        }

        if (GameData.instance.isPhoneGood) {
            if (GameData.instance.themeIs != preThemes) {
                Assets.instances.unloadGameplayAssets(preThemes);
            }
        }
        if (gameStage != null) {
            gameStage.dispose();
            gameStage = null;
        }
        if (uiStage != null) {
            uiStage.dispose();
            uiStage = null;
            particleEffectActor.dispose();
        }

        if (mubuStage != null) {
            mubuStage.dispose();
            mubuStage = null;
        }

    }


    /**
     * Pushes noTouchTime back 10 s and switches the free-gift button back. Each rewardVideoState
     * then acts after a 1 s mask delay: 0 adds 40 coins and closes the free-hints panel; 2 doubles
     * the level's coinReword (25 becomes 50) and 5 adds 30, both then start the fangye transition
     * without an ad after 1.6 s; 3 and 6 add 40; 4 sets isDailyFirstTimeover at once.
     */
    @Override
    public void rewardVideoSuccess() {
        super.rewardVideoSuccess();
        noTouchTime = -10;
        freeGiftToFreeHints();
        if (GameData.instance.rewardVideoState == 0) {
            mask.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    hidePanel(freeHintsPanel);
                    coinGroup.toFront();
                    addCoins(151 - addCoinsProcessorGroup.getWidth() / 2f, 436 - addCoinsProcessorGroup.getHeight() / 2f, 40, false);
                }
            })));
        } else if (GameData.instance.rewardVideoState == 2) {
            FlurryManager.insatance.outPut("newReward", "jiesuanPanel", "jiesuanWatchSuccess");
            mask.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    isFangyeAds = false;
                    coinGroup.toFront();
                    addCoins(jiesuanPanel.getCoinX() + 130 - addCoinsProcessorGroup.getWidth() / 2f, 265 - addCoinsProcessorGroup.getHeight() / 2f, WordData.coinReword[GameData.instance.gameIs] * 2, false);
                    Gdx.input.setInputProcessor(null);
                    mask.addAction(Actions.sequence(Actions.delay(1.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            updateFangyeSpineActor(1);
                        }
                    })));
                }
            })));
        } else if (GameData.instance.rewardVideoState == 3) {
            mask.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    addCoins(430 - addCoinsProcessorGroup.getWidth() / 2f, 310 - addCoinsProcessorGroup.getHeight() / 2f, 40, true);
                }
            })));
        } else if (GameData.instance.rewardVideoState == 4) {
            FlurryManager.insatance.outPut("dailyTimeout", "show", "watch_success");
            GameData.instance.isDailyFirstTimeover = true;
        } else if (GameData.instance.rewardVideoState == 5) {
            FlurryManager.insatance.outPut("newReward", "videoButton", "jiesuanWatchSuccess");
            mask.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    isFangyeAds = false;
                    coinGroup.toFront();
                    addCoins(273, 204, 30, false);
                    Gdx.input.setInputProcessor(null);
                    mask.addAction(Actions.sequence(Actions.delay(1.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            updateFangyeSpineActor(1);
                        }
                    })));
                }
            })));
        } else if (GameData.instance.rewardVideoState == 6) {
            mask.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    hideMiniFreeHintsPanel();
                    coinGroup.toFront();
                    addCoins(430 - addCoinsProcessorGroup.getWidth() / 2f, 310 - addCoinsProcessorGroup.getHeight() / 2f, 40, true);
                }
            })));
        }
    }

    /**
     * Refreshes the Facebook state on the panels, closes the login or theme panel after 0.5 s
     * depending on facebookState, then tries to show the quan panel.
     */
    @Override
    public void facebookLogin() {
        super.facebookLogin();
        settingsPanel.updateFacebookState();
        if (getTheThemePanel != null) {
            getTheThemePanel.updateFacebookState();
        }
        noTouchTime = 0;
        if (GameData.instance.facebookState == 1) {
            mask.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    themesPanel.updateFacebookState();
                    hidePanel(loginFacebookPanel);
                }
            })));
        } else if (GameData.instance.facebookState == 2) {
            mask.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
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
     * Shown only when DynamoDBUtils reports it can work; input is off for 3 s while it is up.
     */
    public void showQuanPanel() {
        if (!DynamoDBUtils.canWork()) {
            return;
        }
        showPanel(quanPanel);
        Gdx.input.setInputProcessor(null);
        mask.addAction(Actions.sequence(Actions.delay(3), Actions.run(new Runnable() {
            @Override
            public void run() {
                hidePanel(quanPanel);
                Gdx.input.setInputProcessor(inputMultiplexer);
            }
        })));
    }


    @Override
    public void facebookLogout() {
        super.facebookLogout();
        noTouchTime = 0;
        settingsPanel.updateFacebookState();
        if (getTheThemePanel != null) {
            getTheThemePanel.updateFacebookState();
        }
    }

    @Override
    public void showLoginFacebookPanel() {
        showPanel(loginFacebookPanel);
    }

    @Override
    public void hideLoginFacebookPanel() {
        hidePanel(loginFacebookPanel);
    }

    /**
     * The jiesuan panel is hidden first so the coin box and coin counter are on top.
     */
    @Override
    public void showCoinBox() {
        jiesuanPanel.hide();
        coinGroup.toFront();
        coinBox.toFront();
        coinBox.show();
    }

    /**
     * freeHintButton is null in daily play and before 15 solved levels.
     */
    @Override
    public void freeHintsToFreeGift() {
        super.freeHintsToFreeGift();
        if (freeHintButton != null) {
            freeHintButton.freeHintToFreeGift();
        }

    }


    @Override
    public void freeGiftToFreeHints() {
        super.freeGiftToFreeHints();
        if (freeHintButton != null) {
            freeHintButton.freeGiftToFreeHint();
        }
    }


    @Override
    public void facebookShare() {
        super.facebookShare();
        noTouchTime = 0;
    }

    /**
     * From -70 the timer needs 84.5 s of idle time after a touch to reach its 14.5 s wrap, though
     * any new touch resets it to 0.
     */
    @Override
    public void pause() {
        super.pause();
        noTouchTime = -70;
    }


    @Override
    public void showPanel(Panel panel) {
        super.showPanel(panel);
    }


    @Override
    public void hidePanel(Panel panel) {
        super.hidePanel(panel);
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

    /**
     * Same as showQuanPanel but for 1.5 s and without the DynamoDBUtils check.
     */
    @Override
    public void showFeedbackQuanPanel() {
        showPanel(quanPanel);
        Gdx.input.setInputProcessor(null);
        mask.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                hidePanel(quanPanel);
                Gdx.input.setInputProcessor(inputMultiplexer);
            }
        })));
    }

    @Override
    public void showMiniFreeHintsPanel() {
        showPanel(miniFreeHintsPanel);
    }

    @Override
    public void hideMiniFreeHintsPanel() {
        hidePanel(miniFreeHintsPanel);
    }

    /**
     * index selects one of the eight toast actors; bringing it to front keeps the newest toast
     * above the others.
     */
    @Override
    public void showToast(int index) {
        toastActors[index].toFront();
        showToast(toastActors[index]);
    }
}
