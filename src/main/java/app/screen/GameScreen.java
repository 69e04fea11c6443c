/*
 * Runs a daily word puzzle: the player drags across a wheel of letter tiles to spell words, and
 * each word found is revealed in a crossword-style grid built from one comma-separated daily
 * record. show() loads the theme's atlases, rolls the daily state forward when entered from the
 * menu, then builds the game, UI and overlay stages and an input multiplexer; render() ticks idle
 * timers before acting and drawing those stages in that order. A drag fills answerBuilder and the
 * trail, and touchUp calls checkWord, which sets bits in solvedMask, reveals cells through
 * popLetter and calls checkSolved to open the settlement panel once every word's bit is set.
 * useHint reveals grid cells one at a time for coins, and solved bits, hint positions and
 * bonus-word state are written to DailyPreferences as they change, so a later build can restore
 * them. Most of the listener callbacks open or close the panel that the matching init method
 * registered with uiRouter.
 */
package app.screen;

import app.actors.CountdownActor;
import app.actors.ListenerTrackActor;
import app.actors.MovableActor;
import app.actors.ResultActor;
import actors.StartxActor;
import app.assets.GameAssets;
import app.assets.GameRegions;
import app.assets.GameTextures;
import app.assets.HowToPlayRegions;
import app.assets.LevelPanelRegions;
import app.assets.LevelRegions;
import app.assets.LevelTextures;
import app.assets.MenuTextures;
import app.assets.SoundAssets;
import app.assets.UiTextures;
import app.button.IconButton;
import callback.IntListener;
import app.cloud.CloudSync;
import app.daily.DailyData;
import app.daily.DailyPreferences;
import app.daily.DailyProgress;
import app.effect.BannerWidget;
import app.effect.CounterButton;
import app.effect.FreeGiftButton;
import app.effect.FreeHintWidget;
import app.effect.LevelIconWidget;
import app.effect.PulsingHint;
import app.game.GameConstants;
import app.game.GamePreferences;
import app.game.GameState;
import app.game.LevelRange;
import app.input.DateUtil;
import app.input.WordClickListener;
import label.WordLabel;
import label.WordLabelFactory;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import listeners.ButtonListener;
import listeners.ChangeListener;
import listeners.DismissListener;
import listeners.EventListener2;
import listeners.ExitListener;
import listeners.HeroListener;
import listeners.ItemListener;
import listeners.LevelListener;
import listeners.OpenListener;
import listeners.RefreshListener;
import listeners.ResultListener;
import listeners.ReviewListener;
import listeners.SaveListener;
import listeners.ShowHideListener;
import listeners.StateListener;
import listeners.TaskListener;
import overlay.OffscreenActor;
import app.panel.BasePanel;
import app.panel.DailyBonusHelpPage;
import panel.DailyBonusPanel;
import app.panel.FeedbackScreen;
import app.panel.FreeHintsPanel;
import app.panel.HintPanel;
import app.panel.HowToPlayPanel;
import app.panel.LevelMapScreen;
import app.panel.LevelSelectScreen2;
import app.panel.LoadingScreen;
import app.panel.MainMenuScreen;
import app.panel.ModePanel;
import app.panel.PauseDialog;
import app.panel.SettlementPanel;
import panel.SharePanel;
import app.panel.ThemeDownloadScreen;
import app.panel.ThemeSelectScreen;
import app.panel.UpgradeDialog;
import app.particle.ButtonFactory;
import service.AdManager;
import service.Analytics;
import service.SoundManager;
import app.ixvonia.SkeletonData;
import effects.BezierTrail;
import app.actors2.FadingHintGroup;
import app.actors2.RankButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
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
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Each init method for a panel hands that panel uiRouter and registers this screen as its
 * listener, so the open and close callbacks below are reached through uiRouter rather than called
 * directly; most of them only forward to openPopup or closePopup on the matching field.
 */
public class GameScreen extends BaseScreen implements ResultListener, ShowHideListener, TaskListener, HeroListener,
        LevelListener, EventListener2, RefreshListener, ChangeListener, ButtonListener, ItemListener, ReviewListener,
        ExitListener, StateListener, OpenListener, DismissListener, SaveListener {
    /**
     * Vertical lift for the letter wheel and bottom HUD widgets. Tall screens use a fixed 40;
     * otherwise it is a quarter of the height beyond the 800-unit design, so a viewHeight of 960
     * gives (960 - 800) / 4 = 40 as well.
     */
    public static final float BOTTOM_OFFSET;
    /**
     * Second vertical lift, used by most themes for HUD widgets and by letterY and buildBackground
     * for themes 1 and 2; on non-tall screens it is a third of the extra height, so 960 gives 160
     * / 3 ≈ 53.3.
     */
    public static final float HUD_OFFSET;
    /**
     * Trail colours indexed [theme][result], where result 0 is a new word, 1 an already-found
     * word, 2 a wrong word and 3 the neutral colour set in touchDown; the entries stay null until
     * initColorTable fills them.
     */
    public static final Color[][] stateColors;
    /**
     * Cell highlight tint, one entry per theme index 0 to 4; buildGrid indexes it with
     * GameState.theme, so a theme above 4 would fall outside it.
     */
    public static final Color[] wordColors;
    /**
     * Scale of the wheel letters, chosen in loadLevelData from the theme and word length; the drag
     * hit test and every bounce or reset animation multiply by it, so letters always settle back
     * to this value rather than to 1.
     */
    public float letterScale;
    /**
     * Number of wheel letters, copied from targetWord's length in loadLevelData and used as the
     * loop bound in the drag and release handlers.
     */
    public int targetLength;
    /**
     * Reset to false in show and read only in dispose when deciding whether to unload the theme
     * assets for themeIndex.
     */
    public boolean themeChanged;
    /**
     * Letters of the wheel, field 1 of the daily record. initLetters turns each char into a glyph
     * index with charAt - 97 without clamping, so it must hold only lowercase a to z.
     */
    public String targetWord;
    /**
     * When true the next useHint costs 0 coins; it is cleared before the coin check, so it is
     * spent by the first hint request.
     */
    public boolean freeHintActive;
    /**
     * Answer string per word, field 4 + 5i of the daily record; checkWord compares the typed text
     * against it and its length sizes each slot.
     */
    public String[] wordAnswers;
    /**
     * Routes input to uiStage before stageMain and closes the top popup on the back key; loading
     * and settlement flows set the input processor to null and later restore this instance.
     */
    public InputMultiplexer inputMux;
    public boolean[] hintsApplied;
    /**
     * Wheel indices picked in the current drag, in order, with dragCount entries valid; it has
     * length + 5 slots, and each letter can be picked once per drag, so dragCount never passes the
     * letter count.
     */
    public int[] dragIndices;
    public Image titleImage;
    public int dragCount;
    public Image decorImage;
    public Image extraImage;
    /**
     * Pool of ten star effects on boardGroup, cycled by nextFlyIndex in popLetter so up to ten
     * reveal effects can play at once.
     */
    public StartxActor[] letterSprites;
    /**
     * Hint effect parked at x -1000; useHint snaps it to the hint widget, flies it to the revealed
     * cell and then throws it far off screen again.
     */
    public OffscreenActor hintPulse;
    /**
     * Eight toast groups, one per UiTextures.toastTexts entry; showToast picks one by index, and
     * this file uses 3 (already found), 4 (single letter) and 5 (no unsolved word of that length).
     */
    public FadingHintGroup[] faders;
    public ResultActor comboActor;
    public CountdownActor countdownActor;
    public WordLabel wordLabel;
    public SettlementPanel settlementPanel;
    /**
     * Word that the current hint targets; useHint resets it to 0 and scans upward, so hints always
     * go to the lowest-index word still unfinished.
     */
    public int hintWordIndex;
    public PulsingHint pulsingHint;
    /**
     * Per word, how many leading letters are already showing; useHint moves it past cells that
     * crossing words or earlier hints have revealed, and it is mirrored into the persisted
     * dailyHintIndex values.
     */
    public int[] revealedCounts;
    public CounterButton counterButton;
    public int[] slotLengths;
    public FreeHintWidget freeHintWidget;
    /**
     * Bit i is set once word i is solved and is persisted as dailyState; the puzzle is complete
     * when all low wordCount bits are set, e.g. 0b111 = 7 for three words. Being an int, it can
     * hold at most 31 word bits.
     */
    public int solvedMask;
    public FreeGiftButton freeGiftButton;
    /**
     * The cell arrays are indexed [row][col] with row 0 at the top, and only cells on some word
     * get actors; the rest stay null. cellGroups holds the empty tile, cellLetters the hidden
     * letter face, and cellHighlights the tinted overlay shown while a cell is hinted.
     */
    public Group[][] cellGroups;
    public LevelIconWidget levelIconWidget;
    public Group[][] cellLetters;
    public HintPanel hintPanel;
    public Image[][] cellHighlights;
    public HowToPlayPanel howToPlayPanel;
    public Image[][] cellBackgrounds;
    public FeedbackScreen feedbackScreen;
    public Image[][] cellFrames;
    public DailyBonusHelpPage dailyBonusHelpPage;
    public LoadingScreen loadingScreen;
    public UpgradeDialog upgradeDialog;
    public FreeHintsPanel freeHintsPanel;
    public float boardCenterY;
    public ModePanel modePanel;
    /**
     * Nine-patch board image; buildGrid hides it, but its bounds still set the grid area, and
     * initSkipButton places the skip icon against its right and bottom edges.
     */
    public Image boardFrame;
    public SharePanel sharePanel;
    /**
     * Holds the grid actors and the star effects; buildGrid adds it to stageMain last, so it draws
     * above the wheel, the label and the hidden frame.
     */
    public Group boardGroup;
    public DailyBonusPanel dailyBonusPanel;
    /**
     * gridTop, gridBottom, gridLeft and gridRight bound the area in which buildGrid centres the
     * tile block; the insets differ per theme.
     */
    public float gridTop;
    public ThemeDownloadScreen themeDownloadScreen;
    public float gridBottom;
    public MainMenuScreen mainMenuScreen;
    public float gridLeft;
    public float gridRight;
    /**
     * Seconds since the hint widget last shook; updateTimers resets it on touch and at each
     * 6-second shake.
     */
    public float hintAccumulator;
    public float pauseAccumulator;
    public float gridCenterX;
    public float gridCenterY;
    public float colSpacing;
    public float rowSpacing;
    /**
     * Line drawn through the picked letters; touchDown sets its neutral colour, the drag adds or
     * removes points, and checkWord recolours and clears it.
     */
    public BezierTrail bezierTrail;
    public TextureRegion tileRegion;
    public int gridCols;
    public TextureRegion letterBgRegion;
    public int gridRows;
    public TextureRegion cellBgRegion;
    /**
     * Tile size computed in buildGrid; popLetter targets and hint flight targets add half of these
     * to a cell's corner to reach its centre.
     */
    public float tileHeight;
    public TextureRegion tileFrameRegion;
    public float tileWidth;
    public TextureRegion tileShadowRegion;
    /**
     * Daily record split on commas: field 1 is the wheel letters, fields 2 and 3 the last column
     * and row index, and from field 4 each word takes five fields (answer, start row, start
     * column, length, direction).
     */
    public String[] parts;
    public TextureRegion letterTileRegion;
    public boolean[] completed;
    /**
     * 26 small glyphs, index 0 for 'a', loaded by loadTheme from the current theme and used for
     * grid letters and, in themes 0 and 3, for wheel letters.
     */
    public TextureRegion[] letterRegions;
    public Cell[][] cells;
    /**
     * Slot each wheel letter occupies; it starts as the identity and shuffleOrder swaps entries,
     * so letterX and letterY receive displayOrder[i] rather than i.
     */
    public int[] displayOrder;
    public WordSlot[] wordSlots;
    /**
     * Point the wheel letters gather on during scatterLetters; initLetters sets it to x 240 and
     * 200 above the bottom offset.
     */
    public float centerX;
    /**
     * All three stages share a 480 x 800 virtual size; render draws stageMain, then uiStage, then
     * overlayStage, so later stages cover earlier ones.
     */
    public Stage stageMain;
    public float centerY;
    public Stage uiStage;
    public Group[] letterGroups;
    public Stage overlayStage;
    public Group letterLayer;
    /**
     * Count of consecutive new finds; a wrong word resets it, while an already-found word leaves
     * it unchanged. Reaching 2 to 5 or more plays the matching combo animation.
     */
    public int comboCount;
    /**
     * One burst effect per wheel letter, played at the letter's centre by playLetterExitAnim as
     * the letters shrink away.
     */
    public MovableActor[] letterBursts;
    /**
     * Theme in effect when show ran; dispose compares it with the current theme to decide which
     * theme's assets to unload.
     */
    public int themeIndex;
    /**
     * Marks letters already in the current drag so they are not added twice; touchUp clears every
     * flag.
     */
    public boolean[] letterSelected;
    public int[] letterMarks;
    /**
     * Idle timer that calls onEnter at 14.5 seconds. pause sets it to -70 and onResume to -10,
     * which give 84.5 and 24.5 seconds of idle play before it fires.
     */
    public float timerAccumulator;
    public int wordCount;
    /**
     * Counts results that were not new finds; the fifth resets it and calls onEnter, the same hook
     * the idle timer fires.
     */
    public int failCount = 0;
    public StringBuilder answerBuilder = new StringBuilder();
    /**
     * Incremented when the typed length differs from the first unsolved word's length and wrapped
     * to 0 at 3; any length match or new find resets it.
     */
    public int wrongTypedStreak = 0;
    /**
     * Single-letter releases; since the threshold is 1, every single-letter release shows toast 4
     * and resets it.
     */
    public int consecutiveMisses = 0;
    /**
     * Next star effect to use from letterSprites; it wraps at 10.
     */
    public int nextFlyIndex = 0;
    public float[] weightTable = {1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 1.0F,
            2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
    public float[] rewardTable = {2.0F, 3.0F, 10.0F, 10.0F, 50.0F, 50.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F,
            10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F,
            6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 3.0F, 0.0F,
            3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F,
            6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 3.0F, 0.0F,
            3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F,
            6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 3.0F, 0.0F,
            3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F,
            6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 3.0F, 0.0F,
            3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F,
            6.0F, 6.0F, 3.0F, 3.0F, 3.0F};
    // scale of the flying star effect, indexed by the number of words in the puzzle
    public float[] cellScales = {1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F,
            0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F,
            0.5F, 1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F,
            0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F,
            1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F,
            0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 1.0F,
            1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F,
            0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 1.0F, 1.0F,
            1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F,
            0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F};
    /**
     * Stays false until the first touch, so the idle timer does not run before the player has
     * touched the screen once.
     */
    public boolean hasTouched = false;
    public float effectTimer = 0.0F;
    public float effectInterval = 0.1F;
    public boolean effectsEnabled = true;
    public int effectCount = 0;
    /**
     * Captured from DailyProgress.dailyCount when the screen object is built, not when it is
     * shown.
     */
    public int dailyTotal = DailyProgress.instance.dailyCount;
    public boolean rewardClaimed = false;
    public int hintDelay = 15;
    public float rewardTimer = 0.0F;
    /**
     * Cleared when coins fly for reward types 2 and 5 in onResume.
     */
    public boolean rewardPending = true;

    static {
        // Runs once when the class is first loaded, so ViewportScaler must already hold its final
        // screen values by then; later resizes do not change these offsets.
        boolean tall = ViewportScaler.isTallScreen;
        BOTTOM_OFFSET = tall ? 40.0F : (ViewportScaler.viewHeight - 800.0F) / 4.0F;
        HUD_OFFSET = tall ? 60.0F : (ViewportScaler.viewHeight - 800.0F) / 3.0F;
        // Only the array is allocated here; initColorTable fills the entries every time the game
        // stage is built.
        stateColors = new Color[5][4];
        wordColors = new Color[]{new Color(0.3764706F, 0.7490196F, 0.9019608F, 1.0F),
                new Color(0.25490198F, 0.7254902F, 0.3019608F, 1.0F),
                new Color(0.3254902F, 0.8156863F, 0.22352941F, 1.0F),
                new Color(0.3764706F, 0.70980394F, 0.9019608F, 1.0F),
                new Color(0.16862746F, 0.63529414F, 0.9019608F, 1.0F)};
    }

    /**
     * Builds nothing; every stage and actor is created in show, so the fields stay null until
     * then.
     */
    public GameScreen(GameApp app) {
        super(app);
    }

    /**
     * Adds the mascot animation to the overlay stage. Its callback writes solvedMask as the daily
     * step and dailyState, switches to the play music and opens the screen whose index the actor
     * reports.
     */
    public void initSpineActor() {
        GameAssets assets = GameAssets.instance;
        mascot = new ListenerTrackActor(assets.gameData, assets.polygonBatch,
                assets.mainManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new IntListener() {
            @Override
            public void onValue(int value) {
                // Chained assignment: DailyProgress.dailyStep and the local both take solvedMask.
                int state = DailyProgress.instance.dailyStep = GameScreen.this.solvedMask;
                DailyPreferences.instance.preferences.putInteger("dailyState", state);
                DailyPreferences.instance.preferences.flush();
                SoundManager.instance.playMusic(SoundAssets.instance.playBgm);
                GameScreen.this.openScreen(value);
            }
        });
        // Reads blackTransition before initCountdownActor clears it, which is why initOverlayStage
        // calls this first; the mascot is hidden when the countdown will show.
        mascot.setVisible(!GameState.instance.blackTransition);
        overlayStage.addActor(mascot);
    }

    /**
     * Placed off screen so the effect is not seen until useHint moves it.
     */
    public void initHintPulse() {
        hintPulse = new OffscreenActor();
        hintPulse.setPosition(-1000.0F, 0.0F);
        uiStage.addActor(hintPulse);
    }

    /**
     * Same pattern as the other panel init methods: build with uiRouter, register this screen for
     * the panel's callbacks, add to uiStage.
     */
    public void initMainMenuScreen() {
        mainMenuScreen = new MainMenuScreen(uiRouter);
        uiRouter.setMainMenuListener(this);
        uiStage.addActor(mainMenuScreen);
    }

    public void initLoadingScreen() {
        loadingScreen = new LoadingScreen(uiRouter);
        uiRouter.setLoadingListener(this);
        uiStage.addActor(loadingScreen);
    }

    /**
     * Reshuffles the slot order, then animates every letter to the gather point, holds,
     * straightens, moves out to its new slot and tilts. Each letter's target uses displayOrder[i]
     * after the shuffle, so the letters land in new places.
     */
    @Override
    public void scatterLetters() {
        int length = targetWord.length();
        shuffleOrder(length);
        for (int i = 0; i < length; i++) {
            // Tilt of 3 to 6 degrees with a random sign, e.g. -4.
            float amount = MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1);
            Actor letter = letterGroups[i];
            // The gather point uses the first letter's unscaled size for every letter, so all
            // letters stack on one spot.
            float gatherX = centerX - letterGroups[0].getWidth() / 2.0F;
            float gatherY = centerY - letterGroups[0].getHeight() / 2.0F;
            letter.addAction(Actions.sequence(
                    Actions.moveTo(gatherX, gatherY, 0.15F, Interpolation.pow2Out),
                    Actions.delay(0.2F),
                    Actions.rotateTo(0.0F),
                    Actions.moveTo(letterX(displayOrder[i], length), letterY(displayOrder[i], length), 0.15F, Interpolation.pow2Out),
                    Actions.rotateBy(amount, 0.45F, Interpolation.pow2Out),
                    Actions.rotateBy(0.0F, 0.225F, Interpolation.pow2Out)));
        }
    }

    public void initModePanel() {
        modePanel = new ModePanel(uiRouter);
        uiRouter.setModePanelListener(this);
        uiStage.addActor(modePanel);
    }

    public void initSettingsPopup() {
        settingsPopup = new LevelSelectScreen2(uiRouter);
        uiRouter.setSettingsListener(this);
        uiStage.addActor(settingsPopup);
    }

    @Override
    public void closeThemeDownload() {
        closePopup(themeDownloadScreen);
    }

    /**
     * Theme 3 places the button at the bottom offset and others at the HUD offset, 480 units left
     * of the right edge.
     */
    public void initCounterButton() {
        CounterButton button = new CounterButton(uiRouter);
        counterButton = button;
        if (GameState.instance.theme == 3) {
            button.setPosition(ViewportScaler.right - 480.0F, ViewportScaler.offsetY + BOTTOM_OFFSET);
        } else {
            button.setPosition(ViewportScaler.right - 480.0F, ViewportScaler.offsetY + HUD_OFFSET);
        }
        uiRouter.setCounterListener(this);
        GameState state = GameState.instance;
        // When currentChapter is 0 and isYindaoed[0] is false, the button goes on stageMain
        // instead of uiStage; it then draws under the UI stage and gets input only after uiStage
        // declines it.
        if (state.currentChapter == 0 && !state.isYindaoed[0]) {
            stageMain.addActor(counterButton);
        } else {
            uiStage.addActor(counterButton);
        }
    }

    @Override
    public void showMascot(int index) {
        super.showMascot(index);
    }

    /**
     * Needs boardGroup and wordCount, so it runs after buildGrid; the scale for every effect comes
     * from cellScales[wordCount], which must be a valid index.
     */
    public void createLetterSprites() {
        letterSprites = new StartxActor[10];
        for (int i = 0; i < 10; i++) {
            GameAssets assets = GameAssets.instance;
            letterSprites[i] = new StartxActor(assets.gameData, assets.polygonBatch,
                    assets.mainManager.get("ixvoNia/startx/startx.json", SkeletonData.class));
            letterSprites[i].setScale(cellScales[wordCount]);
            boardGroup.addActor(letterSprites[i]);
        }
    }

    @Override
    public void openHintPanel() {
        openPopup(hintPanel);
    }

    public void initThemeDownloadScreen() {
        themeDownloadScreen = new ThemeDownloadScreen(uiRouter);
        uiRouter.setThemeDownloadListener(this);
        uiStage.addActor(themeDownloadScreen);
    }

    public void initSecondaryPopup() {
        secondaryPopup = new ThemeSelectScreen(uiRouter);
        uiRouter.setThemeSelectListener(this);
        uiStage.addActor(secondaryPopup);
    }

    @Override
    public void closeMainMenu() {
        closePopup(mainMenuScreen);
    }

    /**
     * Pops any actor into view after a delay: alpha 0.8 is set on the next act, and it overshoots
     * to 1.15 in theme 0 or dips to 0.9 in other themes before returning to 1. Adding to uiStage
     * detaches the actor from its current parent, so grid cells passed here move from boardGroup
     * into uiStage.
     */
    public final void showPopup(float delaySeconds, Actor actor) {
        actor.setScale(1.0F);
        actor.clearActions();
        actor.addAction(Actions.alpha(0.8F));
        if (GameState.instance.theme == 0) {
            Stage stage = uiStage;
            if (stage != null) {
                stage.addActor(actor);
            }
            // Scale was reset to 1 just above, so the targets here are 1.15 and then 1.0.
            actor.addAction(Actions.sequence(Actions.delay(delaySeconds), Actions.visible(true),
                    Actions.scaleTo(actor.getScaleX() * 1.15F, actor.getScaleX() * 1.15F, 0.3F),
                    Actions.scaleTo(actor.getScaleX(), actor.getScaleX(), 0.2F)));
        } else {
            Stage stage = uiStage;
            if (stage != null) {
                stage.addActor(actor);
            }
            actor.addAction(Actions.sequence(Actions.delay(delaySeconds), Actions.visible(true),
                    Actions.scaleTo(actor.getScaleX() * 0.9F, actor.getScaleX() * 0.9F, 0.3F),
                    Actions.scaleTo(actor.getScaleX(), actor.getScaleX(), 0.2F)));
        }
    }

    /**
     * Turns off all input until the countdown's callback opens the next screen, then starts the
     * countdown animation with the given index on top of the overlay stage.
     */
    @Override
    public void startTransition(int index) {
        Gdx.input.setInputProcessor(null);
        countdownActor.toFront();
        countdownActor.select(index);
        SoundManager.instance.playSound(SoundAssets.instance.transitionSound);
    }

    /**
     * After the delay, shows the cell's letter and, at that moment, plays the next star effect 5
     * units above (x, y), hides the cell's hint highlight and bounces the letter from half size to
     * 1.15 and back to 1. Paid players get the shorter 0.2 s and 0.13 s bounce; others get 0.3 s
     * and 0.2 s.
     */
    public void popLetter(final int row, final int col, float delay, final Actor triggerActor, final float x, final float y) {
        triggerActor.clearActions();
        triggerActor.setScale(1.0F);
        triggerActor.addAction(Actions.alpha(1.0F));
        triggerActor.addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Brought to the front so the effect draws over the grid actors in boardGroup.
                letterSprites[nextFlyIndex].toFront();
                letterSprites[nextFlyIndex++].play(x, y + 5.0F);
                // Wrapping at 10 means an eleventh pop that arrives while ten are playing restarts
                // the oldest effect.
                if (nextFlyIndex == 10) {
                    nextFlyIndex = 0;
                }
                // Only cells on a word have highlights; the null check covers the rest.
                Actor highlight = cellHighlights[row][col];
                if (highlight != null) {
                    highlight.clearActions();
                    cellHighlights[row][col].setScale(1.0F);
                    cellHighlights[row][col].setVisible(false);
                }
                if (GameState.instance.isPaid) {
                    // The scale targets are read inside the runnable after setScale(1.0) above, so
                    // they resolve to 0.5, 1.15 and 1.0.
                    triggerActor.addAction(Actions.sequence(Actions.scaleTo(triggerActor.getScaleX() * 0.5F, triggerActor.getScaleY() * 0.5F),
                            Actions.scaleTo(triggerActor.getScaleX() * 1.15F, triggerActor.getScaleY() * 1.15F, 0.2F),
                            Actions.scaleTo(triggerActor.getScaleX(), triggerActor.getScaleY(), 0.13F)));
                } else {
                    triggerActor.addAction(Actions.sequence(Actions.scaleTo(triggerActor.getScaleX() * 0.5F, triggerActor.getScaleY() * 0.5F),
                            Actions.scaleTo(triggerActor.getScaleX() * 1.15F, triggerActor.getScaleY() * 1.15F, 0.3F),
                            Actions.scaleTo(triggerActor.getScaleX(), triggerActor.getScaleY(), 0.2F)));
                }
            }
        })));
    }

    public void initRankButton() {
        rankButton = new RankButton(uiRouter);
        uiRouter.setRankListener(this);
        uiStage.addActor(rankButton);
    }

    @Override
    public void closeModePanel() {
        closePopup(modePanel);
    }

    /**
     * Checks whether the word crossing the given cell in the given direction ("v" or "h") is now
     * fully revealed; if so, marks it solved and plays its letters.
     */
    public boolean tryPlaceWord(int row, int col, String dir) {
        if (dir.equals("v")) {
            Cell cell = cells[row][col];
            // -1 is the Cell default, meaning no word runs through this cell in that direction.
            if (cell.verticalWord == -1) {
                return false;
            }
            int filled = 0;
            for (int i = 0; i < cell.verticalLength && cells[row - cell.verticalOffset + i][col].state != 0; i++) {
                filled++;
            }
            if (filled == cell.verticalLength) {
                cell.state = 2;
                for (int i = 0; i < cell.verticalLength; i++) {
                    int letterRow = row - cell.verticalOffset + i;
                    // The effect centre here uses the letter tile region's size times
                    // cellScales[wordCount], not tileWidth and tileHeight as the other popLetter
                    // callers do.
                    popLetter(letterRow, col, i * 0.1F, cellLetters[letterRow][col],
                            cellGroups[letterRow][col].getX() + letterTileRegion.getRegionWidth() * cellScales[wordCount] / 2.0F,
                            cellGroups[letterRow][col].getY() + letterTileRegion.getRegionHeight() * cellScales[wordCount] / 2.0F);
                }
                solvedMask = 1 << cell.verticalWord | solvedMask;
                DailyPreferences.instance.preferences.putInteger("dailyState", solvedMask);
                DailyPreferences.instance.preferences.flush();
                return true;
            }
            return false;
        }
        if (dir.equals("h")) {
            Cell cell = cells[row][col];
            if (cell.horizontalWord == -1) {
                return false;
            }
            int filled = 0;
            for (int i = 0; i < cell.horizontalLength && cells[row][col - cell.horizontalOffset + i].state != 0; i++) {
                filled++;
            }
            if (filled == cell.horizontalLength) {
                cell.state = 2;
                for (int i = 0; i < cell.horizontalLength; i++) {
                    int letterCol = col - cell.horizontalOffset + i;
                    popLetter(row, letterCol, i * 0.1F, cellLetters[row][letterCol],
                            cellGroups[row][letterCol].getX() + letterTileRegion.getRegionWidth() * cellScales[wordCount] / 2.0F,
                            cellGroups[row][letterCol].getY() + letterTileRegion.getRegionHeight() * cellScales[wordCount] / 2.0F);
                }
                solvedMask = 1 << cell.horizontalWord | solvedMask;
                DailyPreferences.instance.preferences.putInteger("dailyState", solvedMask);
                DailyPreferences.instance.preferences.flush();
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void openMainMenu() {
        openPopup(mainMenuScreen);
    }

    /**
     * Judges the typed text on release. It marks a matching unsolved word solved and reveals its
     * cells, records bonus words from the day's extra list, checks for completion, then gives
     * sound, combo, letter animation, trail colour and toast feedback according to the result.
     */
    public void checkWord() {
        String typed = answerBuilder.toString();
        // Releases of zero or one letter are never matched; both set label frame 3 and clear the
        // trail, and a single letter also shows toast 4.
        if (typed.length() <= 1) {
            if (typed.length() == 1 && ++consecutiveMisses >= 1) {
                consecutiveMisses = 0;
                showToast(4);
            }
            wordLabel.setFrame(3);
            bezierTrail.clear();
            return;
        }
        consecutiveMisses = 0;
        // 0 = new word found, 1 = already found, 2 = wrong
        int resultState = 2;
        // Every word is compared with no early break, so each equal answer is handled.
        for (int i = 0; i < wordCount; i++) {
            if (typed.equals(wordAnswers[i])) {
                int bit = 1 << i;
                if ((solvedMask & bit) == 0) {
                    solvedMask = solvedMask | bit;
                    DailyPreferences.instance.preferences.putInteger("dailyState", solvedMask);
                    DailyPreferences.instance.preferences.flush();
                    WordSlot slot = wordSlots[i];
                    int row = slot.startRow;
                    int col = slot.startCol;
                    // Direction 0 runs across columns and 1 down rows. A cell that was still
                    // hidden is marked 2 before the crossing word is checked, because this letter
                    // may complete that word; cells already hinted or solved skip the crossing
                    // check.
                    if (slot.direction == 0) {
                        for (int k = 0; k < wordSlots[i].length; k++) {
                            int letterCol = col + k;
                            Cell cell = cells[row][letterCol];
                            if (cell.state == 0) {
                                cell.state = 2;
                                tryPlaceWord(row, letterCol, "v");
                            }
                            // Every cell of the word ends at state 2 and pops 0.1 s after the
                            // previous one, so a four-letter word pops over 0.3 s.
                            cells[row][letterCol].state = 2;
                            popLetter(row, letterCol, k * 0.1F, cellLetters[row][letterCol],
                                    cellGroups[row][letterCol].getX() + tileWidth / 2.0F,
                                    cellGroups[row][letterCol].getY() + tileHeight / 2.0F);
                        }
                    } else {
                        for (int k = 0; k < wordSlots[i].length; k++) {
                            int letterRow = row + k;
                            Cell cell = cells[letterRow][col];
                            if (cell.state == 0) {
                                cell.state = 2;
                                tryPlaceWord(letterRow, col, "h");
                            }
                            cells[letterRow][col].state = 2;
                            popLetter(letterRow, col, k * 0.1F, cellLetters[letterRow][col],
                                    cellGroups[letterRow][col].getX() + tileWidth / 2.0F,
                                    cellGroups[letterRow][col].getY() + tileHeight / 2.0F);
                        }
                    }
                    resultState = 0;
                } else {
                    resultState = 1;
                }
            }
        }
        // Bonus words come from the list for the day's game. extraState holds one char per bonus
        // word, '0' for unfound and '1' for found, so it must be at least as long as the list. A
        // new bonus word counts as a new find but never touches solvedMask, and a repeat shows
        // toast 3.
        boolean eggMatched = false;
        String[] extraWords = DailyData.extraWords[DailyProgress.instance.dailyGameIs];
        for (int i = 0; i < extraWords.length; i++) {
            if (typed.equals(DailyData.extraWords[DailyProgress.instance.dailyGameIs][i])) {
                if (DailyProgress.instance.extraState.charAt(i) == '0') {
                    DailyProgress.instance.extraState.setCharAt(i, '1');
                    DailyProgress.instance.extraWordsCount++;
                    DailyPreferences.instance.preferences.putString("dailyExtraState", DailyProgress.instance.extraState.toString());
                    DailyPreferences.instance.preferences.putInteger("extraWordsCount", DailyProgress.instance.extraWordsCount);
                    DailyPreferences.instance.preferences.flush();
                    resultState = 0;
                    eggMatched = true;
                } else {
                    showToast(3);
                    resultState = 1;
                }
            }
        }
        // Runs before the feedback, so completion is detected even when the release below gives no
        // feedback.
        checkSolved();
        // Combo, fail counting and sounds only happen when the trail reports more than one point.
        if (bezierTrail.pointCount() > 1) {
            if (resultState == 0) {
                // Three new finds in a row make comboCount 3, and comboActor.play(3) follows
                // below.
                comboCount++;
            } else if (resultState == 2) {
                comboCount = 0;
            }
            // Any result that is not a new find counts, so the fifth wrong or repeated word since
            // the last reset calls onEnter.
            if (resultState != 0 && ++failCount >= 5) {
                failCount = 0;
                onEnter();
            }
            if (resultState == 0) {
                SoundManager.instance.playSoundAtVolume(SoundAssets.instance.linkRight, 0.5F);
            } else {
                SoundManager.instance.playSoundAtVolume(SoundAssets.instance.linkWrong, 0.5F);
            }
            // A bonus word always plays combo animation 1, whatever the count; regular words play
            // only from two in a row.
            if (eggMatched) {
                comboActor.play(1);
            } else if (resultState == 0) {
                if (comboCount == 2) {
                    comboActor.play(2);
                } else if (comboCount == 3) {
                    comboActor.play(3);
                } else if (comboCount == 4) {
                    comboActor.play(4);
                } else if (comboCount >= 5) {
                    comboActor.play(5);
                }
            }
        }
        // A new find pulses each picked letter to 1.05 twice, then settles at letterScale. A
        // repeat just shrinks them back, and a wrong word shakes them.
        if (resultState == 0) {
            for (int i = 0; i < dragCount; i++) {
                Actor letter = letterGroups[dragIndices[i]];
                ScaleToAction normal = Actions.scaleTo(letterScale * 1.0F, letterScale * 1.0F, 0.2F);
                RepeatAction dance = Actions.repeat(2,
                        Actions.sequence(normal, Actions.scaleTo(letterScale * 1.05F, letterScale * 1.05F, 0.2F)));
                letter.addAction(Actions.sequence(dance, Actions.scaleTo(letterScale * 1.0F, letterScale * 1.0F, 0.2F)));
            }
        } else if (resultState == 1) {
            showToast(3);
            for (int i = 0; i < dragCount; i++) {
                Actor letter = letterGroups[dragIndices[i]];
                letter.addAction(Actions.scaleTo(letterScale * 1.0F, letterScale * 1.0F, 0.2F));
            }
        } else if (resultState == 2) {
            // One random offset from -5 to 5 is shared by all picked letters. The moves +d, -2d,
            // +2d, -2d, +2d, -d sum to zero, e.g. with shakeX 3: 3 - 6 + 6 - 6 + 6 - 3 = 0, so the
            // letters end where they started.
            float shakeX = MathUtils.random(-5, 5);
            float shakeY = MathUtils.random(-5, 5);
            for (int i = 0; i < dragCount; i++) {
                MoveByAction first = Actions.moveBy(shakeX, shakeY, 0.05F);
                SequenceAction shake = Actions.sequence(first,
                        Actions.repeat(2,
                        Actions.sequence(Actions.moveBy(-shakeX * 2.0F, -shakeY * 2.0F, 0.05F),
                        Actions.moveBy(shakeX * 2.0F, shakeY * 2.0F, 0.05F))), Actions.moveBy(-shakeX, -shakeY, 0.05F));
                letterGroups[dragIndices[i]].addAction(shake);
            }
        }
        wordLabel.setFrame(resultState);
        // The trail colour is set from the result before it is cleared.
        bezierTrail.setColor(stateColors[GameState.instance.theme][resultState]);
        bezierTrail.clear();
        // For a result that is not new, this scans for an unsolved word with the typed length; if
        // none exists and the word was wrong, toast 5 is shown. A repeated word never shows toast
        // 5.
        if (resultState != 0) {
            int i = 0;
            while (true) {
                if (i >= wordCount) {
                    if (resultState != 1) {
                        showToast(5);
                    }
                    break;
                }
                if ((solvedMask & 1 << i) == 0 && typed.length() == wordAnswers[i].length()) {
                    break;
                }
                i++;
            }
            // Only the first unsolved word is compared; a length mismatch bumps wrongTypedStreak
            // and wraps it at 3, while a match resets it. Both branches return, and a new find
            // reaches the reset on the last line.
            for (int k = 0; k < wordCount; k++) {
                if ((solvedMask & 1 << k) == 0) {
                    if (typed.length() != wordAnswers[k].length()) {
                        if (++wrongTypedStreak >= 3) {
                            wrongTypedStreak = 0;
                            return;
                        }
                        return;
                    }
                    wrongTypedStreak = 0;
                    return;
                }
            }
            return;
        }
        wrongTypedStreak = 0;
    }

    @Override
    public void openFreeHints() {
        openPopup(freeHintsPanel);
    }

    /**
     * Picks a full-screen background and a title image for the theme, adds per-theme decoration,
     * and places the title. Themes 0 to 3 have both, theme 4 has only a background, and any other
     * value adds neither. Later addActor calls draw on top of earlier ones.
     */
    public void buildBackground() {
        int theme = GameState.instance.theme;
        TextureRegion bgBase;
        TextureRegion extraBase;
        if (theme == 0) {
            bgBase = MenuTextures.table;
            extraBase = GameRegions.titleRegion;
        } else if (theme == 1) {
            bgBase = LevelPanelRegions.background;
            extraBase = LevelPanelRegions.titleRegion;
        } else if (theme == 2) {
            bgBase = GameTextures.background;
            extraBase = GameTextures.titleRegion;
        } else if (theme == 3) {
            bgBase = LevelTextures.background;
            extraBase = LevelTextures.titleRegion;
        } else {
            extraBase = null;
            if (theme == 4) {
                bgBase = LevelRegions.background;
            } else {
                bgBase = null;
            }
        }
        if (bgBase != null) {
            Actor background = new Image(bgBase);
            background.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            background.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
            stageMain.addActor(background);
        }
        // The theme is read again, but nothing in between changes it.
        theme = GameState.instance.theme;
        if (theme == 0) {
            Actor overlay = new Image(GameRegions.backgroundOverlay);
            overlay.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            overlay.setWidth(ViewportScaler.viewWidth);
            // The overlay keeps its texture height and is stretched by viewHeight / 800, e.g. 960
            // gives 1.2.
            overlay.setScale(1.0F, ViewportScaler.viewHeight / 800.0F);
            stageMain.addActor(overlay);
            Actor decor0 = new Image(GameRegions.decor0);
            decor0.setPosition(ViewportScaler.offsetX + 33.0F, ViewportScaler.top - decor0.getHeight());
            stageMain.addActor(decor0);
            Actor decor1 = new Image(GameRegions.decor1);
            decor1.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            stageMain.addActor(decor1);
            Actor decor2 = new Image(GameRegions.decor2);
            decor2.setPosition(ViewportScaler.right - decor2.getWidth(), ViewportScaler.offsetY);
            stageMain.addActor(decor2);
        } else if (theme == 1) {
            Actor banner = new Image(LevelPanelRegions.topBanner);
            // The banner is scaled by both viewport factors; it is added after the side decor so
            // it covers their tops.
            banner.setSize(ViewportScaler.scaleX * banner.getWidth(), ViewportScaler.scaleY * banner.getHeight());
            float bannerY = ViewportScaler.top - banner.getHeight();
            banner.setPosition(ViewportScaler.offsetX, bannerY);
            Actor bottomLeft = new Image(LevelPanelRegions.bottomLeftDecor);
            bottomLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            stageMain.addActor(bottomLeft);
            Actor left = new Image(LevelPanelRegions.leftDecor);
            left.setPosition(ViewportScaler.offsetX, bannerY - left.getHeight() + 60.0F);
            stageMain.addActor(left);
            Actor right = new Image(LevelPanelRegions.rightDecor);
            right.setPosition(ViewportScaler.right - right.getWidth(), bannerY - right.getHeight() + 150.0F);
            stageMain.addActor(right);
            stageMain.addActor(banner);
            Actor bottomRight = new Image(LevelPanelRegions.bottomRightDecor);
            bottomRight.setPosition(ViewportScaler.right - bottomRight.getWidth(), ViewportScaler.offsetY);
            stageMain.addActor(bottomRight);
            Actor topLeft = new Image(LevelPanelRegions.topLeftDecor);
            topLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.top - topLeft.getHeight());
            stageMain.addActor(topLeft);
        } else if (theme == 2) {
            Actor step = new Image(GameTextures.step);
            step.setSize(ViewportScaler.viewWidth, ViewportScaler.scaleY * step.getHeight());
            step.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            stageMain.addActor(step);
            float top = ViewportScaler.top;
            float scale = ViewportScaler.scaleY;
            // decorY sits just below where the scaled board image hangs 15 scaled units from the
            // top; the side images in theme 2 hang below that line.
            float decorY = top - 15.0F * scale - scale * GameTextures.boardRegion.getRegionHeight();
            Actor pumpkin = new Image(GameTextures.pumpkin);
            stageMain.addActor(pumpkin);
            pumpkin.setPosition(ViewportScaler.offsetX, decorY - pumpkin.getHeight());
            Actor soup = new Image(GameTextures.soup);
            stageMain.addActor(soup);
            soup.setPosition(ViewportScaler.right - soup.getWidth(), decorY - soup.getHeight() - 10.0F);
            Actor leftWind = new Image(GameTextures.leftWind);
            stageMain.addActor(leftWind);
            leftWind.setPosition(ViewportScaler.offsetX, ViewportScaler.top - leftWind.getHeight());
            Actor rightWind = new Image(GameTextures.rightWind);
            stageMain.addActor(rightWind);
            rightWind.setPosition(ViewportScaler.right - rightWind.getWidth(), ViewportScaler.offsetY);
            // decorImage and extraImage are built here but added to stageMain in buildGrid after
            // the board frame, so they draw over it; buildGrid therefore needs this method to run
            // first in theme 2.
            decorImage = new Image(GameTextures.leftSilk);
            decorImage.setPosition(ViewportScaler.offsetX, decorY - 20.0F);
            decorImage.setVisible(false);
            Image silk = new Image(GameTextures.rightSilk);
            extraImage = silk;
            silk.setPosition(ViewportScaler.right - silk.getWidth(), ViewportScaler.top - extraImage.getHeight());
        } else if (theme == 4) {
            Actor banner = new Image(LevelRegions.topBanner);
            banner.setSize(ViewportScaler.viewWidth, banner.getHeight() * ViewportScaler.scaleY);
            banner.setPosition(ViewportScaler.offsetX, ViewportScaler.top - banner.getHeight());
            Actor bottomLeft = new Image(LevelRegions.bottomLeftDecor);
            bottomLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            Actor bottomRight = new Image(LevelRegions.bottomRightDecor);
            bottomRight.setPosition(ViewportScaler.right - bottomRight.getWidth(), ViewportScaler.offsetY);
            Actor topLeft = new Image(LevelRegions.topLeftDecor);
            topLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.top - topLeft.getHeight());
            Actor topLeftOverlay = new Image(LevelRegions.topLeftOverlay);
            topLeftOverlay.setPosition(ViewportScaler.offsetX, ViewportScaler.top - topLeftOverlay.getHeight());
            Actor topRight = new Image(LevelRegions.topRightDecor);
            topRight.setPosition(ViewportScaler.right - topRight.getWidth(), ViewportScaler.top - 90.0F);
            Actor left = new Image(LevelRegions.leftDecor);
            left.setPosition(ViewportScaler.offsetX, banner.getY() - 60.0F);
            Actor right = new Image(LevelRegions.rightDecor);
            right.setPosition(ViewportScaler.right - right.getWidth(), banner.getY() - 130.0F);
            Actor rightOverlay = new Image(LevelRegions.rightOverlay);
            rightOverlay.setPosition(ViewportScaler.right - rightOverlay.getWidth(), right.getY());
            Actor side = new Image(LevelRegions.sideDecor);
            side.setPosition(ViewportScaler.right - side.getHeight(),
                    (right.getY() + bottomRight.getTop()) / 2.0F - side.getHeight());
            // Theme 4 adds its decor in this order to fix the layering, the right decor lowest and
            // the left decor on top.
            stageMain.addActor(right);
            stageMain.addActor(banner);
            stageMain.addActor(rightOverlay);
            stageMain.addActor(side);
            stageMain.addActor(bottomLeft);
            stageMain.addActor(bottomRight);
            stageMain.addActor(topLeft);
            stageMain.addActor(topLeftOverlay);
            stageMain.addActor(topRight);
            stageMain.addActor(left);
        }
        if (extraBase != null) {
            Image title = new Image(extraBase);
            titleImage = title;
            // The title is centred on x 240 of the 480-unit stage at the bottom offset; theme 1
            // moves it to x -230 and theme 2 nudges it 10 right, and both then lower it by a fixed
            // amount plus HUD_OFFSET on non-tall screens.
            title.setPosition(240.0F - title.getWidth() / 2.0F, ViewportScaler.offsetY + BOTTOM_OFFSET);
            int currentTheme = GameState.instance.theme;
            if (currentTheme == 1) {
                titleImage.setX(-230.0F);
                if (ViewportScaler.isTallScreen) {
                    titleImage.setY(titleImage.getY() - 30.0F);
                } else {
                    titleImage.setY(titleImage.getY() - 60.0F + HUD_OFFSET);
                }
            } else if (currentTheme == 2) {
                titleImage.setX(240.0F - titleImage.getWidth() / 2.0F + 10.0F);
                if (ViewportScaler.isTallScreen) {
                    titleImage.setY(titleImage.getY() - 50.0F);
                } else {
                    titleImage.setY(titleImage.getY() - 80.0F + HUD_OFFSET);
                }
            }
            stageMain.addActor(titleImage);
        }
    }

    @Override
    public void useHint() {
        int cost;
        if (freeHintActive) {
            freeHintActive = false;
            cost = 0;
        } else {
            cost = 60;
        }
        // A free hint has cost 0, so this check always passes for it.
        if (GameState.instance.coinNumber >= cost) {
            SoundManager.instance.playSound(SoundAssets.instance.hint);
            // The outer loop only proves a target exists; the inner loop then restarts at word 0
            // and stops at the first unfinished word, so it always ends.
            for (int i = 0; i < wordCount; i++) {
                if ((solvedMask & 1 << i) == 0 && revealedCounts[i] < slotLengths[i]) {
                    hintWordIndex = 0;
                    while (true) {
                        if ((solvedMask & 1 << hintWordIndex) == 0 && revealedCounts[hintWordIndex] < slotLengths[hintWordIndex]) {
                            // Coins are charged only once a target is known; the coin bar pulses
                            // only for paid hints.
                            GameState.instance.addCoins(-cost);
                            coinBar.setCoins(GameState.instance.coinNumber);
                            if (cost > 0) {
                                coinBar.pulse();
                            }
                            int revealed = revealedCounts[hintWordIndex];
                            if (revealed < slotLengths[hintWordIndex]) {
                                if (wordSlots[hintWordIndex].direction == 0) {
                                    // Skips cells that are already showing, e.g. with revealed 1
                                    // and cell 1 shown by a crossing word, revealed becomes 2 and
                                    // cell 2 is the one hinted.
                                    while (revealed < slotLengths[hintWordIndex]) {
                                        WordSlot slot = wordSlots[hintWordIndex];
                                        if (cells[slot.startRow][slot.startCol + revealed].state == 0) {
                                            break;
                                        }
                                        revealed++;
                                    }
                                    revealedCounts[hintWordIndex] = revealed;
                                    WordSlot slot = wordSlots[hintWordIndex];
                                    int row = slot.startRow;
                                    int col = slot.startCol;
                                    // State 1 means hinted: shown but not yet part of a solved
                                    // word.
                                    cells[row][revealed + col].state = 1;
                                    hintPulse.toFront();
                                    // The hint effect jumps to the hint widget's corner plus 40,
                                    // flies to the cell centre in 0.2 s, then jumps far off
                                    // screen.
                                    hintPulse.addAction(Actions.sequence(Actions.moveTo(freeHintWidget.getX() + ViewportScaler.offsetX + 40.0F,
                                            freeHintWidget.getY() + ViewportScaler.offsetY + BOTTOM_OFFSET + 40.0F),
                                            Actions.moveTo(cellLetters[row][revealedCounts[hintWordIndex] + col].getX() + tileWidth / 2.0F,
                                            cellLetters[row][revealedCounts[hintWordIndex] + col].getY() + tileHeight / 2.0F, 0.2F),
                                            Actions.moveTo(-100.0F, -5000.0F)));
                                    // The 0.3 s delay lets the letter and highlight pop in as the
                                    // hint effect arrives.
                                    showPopup(0.3F, cellLetters[row][revealedCounts[hintWordIndex] + col]);
                                    showPopup(0.3F, cellHighlights[row][revealedCounts[hintWordIndex] + col]);
                                    // A hinted letter may complete the crossing vertical word.
                                    tryPlaceWord(row, revealedCounts[hintWordIndex] + col, "v");
                                    // Moves past any following cells that are already showing, so
                                    // revealedCounts points at the next hidden cell. The value is
                                    // saved as dailyHintIndex plus the word index, which buildGrid
                                    // reads to restore the hinted prefix.
                                    int next = revealedCounts[hintWordIndex] + 1;
                                    while (next < slotLengths[hintWordIndex]) {
                                        WordSlot current = wordSlots[hintWordIndex];
                                        if (cells[current.startRow][current.startCol + next].state == 0) {
                                            break;
                                        }
                                        next++;
                                    }
                                    revealedCounts[hintWordIndex] = next;
                                    DailyProgress.instance.hintIndices[hintWordIndex] = next;
                                    DailyPreferences.instance.preferences.putInteger("dailyHintIndex" + hintWordIndex, DailyProgress.instance.hintIndices[hintWordIndex]);
                                    DailyPreferences.instance.preferences.flush();
                                    // Once the hints reach the end of the slot, the word is
                                    // counted as solved: every cell with a highlight is set to 2
                                    // and popped in turn, and checkSolved may then finish the
                                    // puzzle.
                                    if (revealedCounts[hintWordIndex] >= slotLengths[hintWordIndex]) {
                                        solvedMask |= 1 << hintWordIndex;
                                        DailyPreferences.instance.preferences.putInteger("dailyState", solvedMask);
                                        DailyPreferences.instance.preferences.flush();
                                        for (int k = 0; k < slotLengths[hintWordIndex]; k++) {
                                            int letterCol = col + k;
                                            if (cellHighlights[row][letterCol] != null) {
                                                cells[row][letterCol].state = 2;
                                                popLetter(row, letterCol, k * 0.1F, cellLetters[row][letterCol], cellGroups[row][letterCol].getX() + tileWidth / 2.0F,
                                                        cellGroups[row][letterCol].getY() + tileHeight / 2.0F);
                                            }
                                        }
                                        checkSolved();
                                    }
                                    return;
                                }
                                // Vertical words follow the same steps with row offsets, and the
                                // crossing check uses "h".
                                while (revealed < slotLengths[hintWordIndex]) {
                                    WordSlot slot = wordSlots[hintWordIndex];
                                    if (cells[slot.startRow + revealed][slot.startCol].state == 0) {
                                        break;
                                    }
                                    revealed++;
                                }
                                revealedCounts[hintWordIndex] = revealed;
                                WordSlot slot = wordSlots[hintWordIndex];
                                int row = slot.startRow;
                                int col = slot.startCol;
                                cells[revealed + row][col].state = 1;
                                hintPulse.toFront();
                                hintPulse.addAction(Actions.sequence(Actions.moveTo(freeHintWidget.getX() + ViewportScaler.offsetX + 40.0F,
                                        freeHintWidget.getY() + ViewportScaler.offsetY + BOTTOM_OFFSET + 40.0F),
                                        Actions.moveTo(cellLetters[revealedCounts[hintWordIndex] + row][col].getX() + tileWidth / 2.0F,
                                        cellLetters[revealedCounts[hintWordIndex] + row][col].getY() + tileHeight / 2.0F, 0.2F), Actions.moveTo(-100.0F, -5000.0F)));
                                showPopup(0.3F, cellLetters[revealedCounts[hintWordIndex] + row][col]);
                                showPopup(0.3F, cellHighlights[revealedCounts[hintWordIndex] + row][col]);
                                tryPlaceWord(revealedCounts[hintWordIndex] + row, col, "h");
                                int next = revealedCounts[hintWordIndex] + 1;
                                while (next < slotLengths[hintWordIndex]) {
                                    WordSlot current = wordSlots[hintWordIndex];
                                    if (cells[current.startRow + next][current.startCol].state == 0) {
                                        break;
                                    }
                                    next++;
                                }
                                revealedCounts[hintWordIndex] = next;
                                DailyProgress.instance.hintIndices[hintWordIndex] = next;
                                DailyPreferences.instance.preferences.putInteger("dailyHintIndex" + hintWordIndex, DailyProgress.instance.hintIndices[hintWordIndex]);
                                DailyPreferences.instance.preferences.flush();
                                if (revealedCounts[hintWordIndex] >= slotLengths[hintWordIndex]) {
                                    solvedMask |= 1 << hintWordIndex;
                                    DailyPreferences.instance.preferences.putInteger("dailyState", solvedMask);
                                    DailyPreferences.instance.preferences.flush();
                                    for (int k = 0; k < slotLengths[hintWordIndex]; k++) {
                                        int letterRow = row + k;
                                        if (cellHighlights[letterRow][col] != null) {
                                            cells[letterRow][col].state = 2;
                                            popLetter(letterRow, col, k * 0.1F, cellLetters[letterRow][col], cellGroups[letterRow][col].getX() + tileWidth / 2.0F,
                                                    cellGroups[letterRow][col].getY() + tileHeight / 2.0F);
                                        }
                                    }
                                    checkSolved();
                                }
                                return;
                            }
                            return;
                        }
                        hintWordIndex++;
                        if (hintWordIndex == wordCount) {
                            hintWordIndex = 0;
                        }
                    }
                }
            }
            return;
        }
        SoundManager.instance.playSound(SoundAssets.instance.buttonClick);
        uiRouter.getShop().open();
    }

    public void initLevelMapScreen() {
        levelMapScreen = new LevelMapScreen(uiRouter);
        uiRouter.setLevelMapListener(this);
        uiStage.addActor(levelMapScreen);
    }

    public void initFeedbackScreen() {
        feedbackScreen = new FeedbackScreen(uiRouter);
        uiRouter.setFeedbackListener(this);
        uiStage.addActor(feedbackScreen);
    }

    @Override
    public void showLoadingScreen() {
        openPopup(loadingScreen);
        Gdx.input.setInputProcessor(null);
        mask.addAction(Actions.sequence(Actions.delay(1.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                closePopup(loadingScreen);
                Gdx.input.setInputProcessor(inputMux);
            }
        })));
    }

    /**
     * Paid players get no skip button. It is placed against the board frame's bottom-right corner,
     * so buildGrid must already have run, and it starts hidden. The click handler reads
     * dailyBonusHelpPage when clicked; that field is set later, in initPanels.
     */
    public void initSkipButton() {
        GameState state = GameState.instance;
        if (state.isPaid) {
            return;
        }
        int theme = state.theme;
        Actor skipButton;
        if (theme == 1) {
            skipButton = new IconButton(LevelPanelRegions.skipIcon);
        } else if (theme == 2) {
            skipButton = new IconButton(GameTextures.skipIcon);
        } else if (theme == 4) {
            skipButton = new IconButton(LevelRegions.skipIcon);
        } else {
            skipButton = new IconButton(UiTextures.skipIcon);
        }
        // Theme 3 shifts the icon 10 right and 5 down from the common spot.
        skipButton.setPosition(boardFrame.getRight() - skipButton.getWidth() / 2.0F - 35.0F + (GameState.instance.theme == 3 ? 10 : 0),
                boardFrame.getY() + 40.0F - skipButton.getHeight() / 2.0F + (GameState.instance.theme == 3 ? -5 : 0));
        GameState current = GameState.instance;
        // Same placement rule as the counter button: on stageMain in that first-chapter case,
        // otherwise on uiStage.
        if (current.currentChapter == 0 && !current.isYindaoed[0]) {
            stageMain.addActor(skipButton);
        } else {
            uiStage.addActor(skipButton);
        }
        skipButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameScreen.this.openPopup(GameScreen.this.dailyBonusHelpPage);
            }
        });
        skipButton.setVisible(false);
    }

    public void initDailyBonusHelpPage() {
        dailyBonusHelpPage = new DailyBonusHelpPage(uiRouter);
        uiRouter.setDailyBonusHelpListener(this);
        uiStage.addActor(dailyBonusHelpPage);
    }

    @Override
    public void closeFeedback() {
        closePopup(feedbackScreen);
    }

    /**
     * Gives the left edge of wheel slot index for a word of count letters: the slot centre from
     * the table for 3 to 7 letters, where any other count uses the 7-letter table, minus half the
     * tile region width. Theme 1 moves some slots 3 units left and theme 2 moves all of them 7
     * units left.
     */
    public final float letterX(int index, int count) {
        float base;
        if (count == 3) {
            base = GameConstants.letters3X[index];
        } else if (count == 4) {
            base = GameConstants.letters4X[index];
        } else if (count == 5) {
            base = GameConstants.letters5X[index];
        } else if (count == 6) {
            base = GameConstants.letters6X[index];
        } else {
            base = GameConstants.letters7X[index];
        }
        float x = base - letterTileRegion.getRegionWidth() / 2.0F;
        int theme = GameState.instance.theme;
        if (theme == 1) {
            // In theme 1 the nudge applies to slots 1 and 3 of four letters, slot 2 of five and
            // every slot of seven, and to no slot otherwise.
            if (count == 4 ? index == 1 || index == 3 : count == 5 ? index == 2 : count == 7) {
                x -= 3.0F;
            }
        } else if (theme == 2) {
            x -= 7.0F;
        }
        return x;
    }

    /**
     * Gives the bottom edge of a wheel slot: the table centre minus half the tile height, plus
     * offsetY and BOTTOM_OFFSET, then per-theme shifts. Theme 1 lowers by 30 (35 for the first of
     * four letters) and raises by 30 on tall screens or by HUD_OFFSET otherwise; theme 2 lowers by
     * 40, adds 10, then the same raise; theme 3 lowers three-letter words by 20.
     */
    public final float letterY(int index, int count) {
        float y;
        if (count == 3) {
            y = GameConstants.letters3Y[index] - letterTileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
        } else if (count == 4) {
            y = GameConstants.letters4Y[index] - letterTileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
        } else if (count == 5) {
            y = GameConstants.letters5Y[index] - letterTileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
        } else if (count == 6) {
            y = GameConstants.letters6Y[index] - letterTileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
        } else {
            y = GameConstants.letters7Y[index] - letterTileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
        }
        y += BOTTOM_OFFSET;
        int theme = GameState.instance.theme;
        if (theme == 1) {
            if (count != 3) {
                if (count == 4) {
                    y -= 30.0F;
                    if (index == 0) {
                        y -= 5.0F;
                    }
                } else if (count == 5 || count == 6 || count == 7) {
                    y -= 30.0F;
                }
            } else {
                y -= 30.0F;
            }
            if (ViewportScaler.isTallScreen) {
                return y + 30.0F;
            }
            return y + HUD_OFFSET;
        }
        if (theme != 2) {
            // This reads targetWord's length rather than count. initLetters adds its own further
            // per-theme shifts after calling this.
            if (theme == 3 && targetWord.length() == 3) {
                y -= 20.0F;
            }
            return y;
        }
        if (count == 3 || count == 4 || count == 5 || count == 6 || count == 7) {
            y -= 40.0F;
        }
        y += 10.0F;
        if (ViewportScaler.isTallScreen) {
            return y + 30.0F;
        }
        return y + HUD_OFFSET;
    }

    public void initHowToPlayPanel() {
        howToPlayPanel = new HowToPlayPanel(uiRouter);
        uiRouter.setHowToPlayListener(this);
        uiStage.addActor(howToPlayPanel);
    }

    @Override
    public void openSharePanel() {
        openPopup(sharePanel);
    }

    /**
     * Fires at most once per finish because settlementPanel.isFinished guards it: it finishes the
     * panel, animates the letters away, stores dailySolved for today and adds one to dailyLength,
     * the streak that loadDailyState resets. After 1.5 s it shows the mask, restores input and
     * opens the settlement. With 3 words, it fires when solvedMask reaches 7.
     */
    public void checkSolved() {
        if (solvedMask >= (1 << wordCount) - 1 && !settlementPanel.isFinished()) {
            settlementPanel.finish();
            playLetterExitAnim();
            DailyPreferences.instance.preferences.putBoolean("dailySolved" + DailyProgress.instance.today, true);
            Preferences preferences = DailyPreferences.instance.preferences;
            preferences.putInteger("dailyLength", preferences.getInteger("dailyLength", 0) + 1);
            DailyPreferences.instance.preferences.flush();
            // The mask is used as a timer host here and elsewhere; scene2d runs an actor's actions
            // whether or not it is visible.
            mask.addAction(Actions.sequence(Actions.delay(1.5F), Actions.visible(true), Actions.run(new Runnable() {
                @Override
                public void run() {
                    Gdx.input.setInputProcessor(GameScreen.this.inputMux);
                    GameScreen.this.showSettlement();
                }
            })));
        }
    }

    /**
     * Sized to the wheel letter count, so loadLevelData must run first.
     */
    public void initBezierTrail() {
        bezierTrail = new BezierTrail(targetWord.length());
        stageMain.addActor(bezierTrail);
    }

    /**
     * Builds the board frame per theme, sizes the tiles to fit the grid, creates the actors for
     * every cell on a word, then restores the saved hint prefixes and solved words. It reads
     * wordLabel's top and the theme regions, so initWordLabel and loadTheme must run first. Theme
     * 2 also adds the silk images from buildBackground.
     */
    public void buildGrid() {
        boardGroup = new Group();
        int theme = GameState.instance.theme;
        float topMargin = 50.0F;
        NinePatch boardPatch;
        if (theme == 0) {
            TextureRegion region = GameRegions.boardRegion;
            // The nine-patch keeps 100-unit borders; only its middle height is set per theme, and
            // the total height adds the two borders back.
            boardPatch = new NinePatch(region, 100, 100, 100, 100);
            boardPatch.setMiddleHeight(ViewportScaler.top - 50.0F - wordLabel.getTop() - 200.0F + 64.0F);
        } else if (theme == 1) {
            TextureRegion region = LevelPanelRegions.boardRegion;
            boardPatch = new NinePatch(region, 100, 100, 100, 100);
            boardPatch.setMiddleHeight(ViewportScaler.scaleY * region.getRegionHeight() - 200.0F);
        } else if (theme == 2) {
            TextureRegion region = GameTextures.boardRegion;
            boardPatch = new NinePatch(region, 100, 100, 100, 100);
            boardPatch.setMiddleHeight(ViewportScaler.scaleY * region.getRegionHeight() - 200.0F);
        } else if (theme == 3) {
            TextureRegion region = LevelTextures.boardRegion;
            boardPatch = new NinePatch(region, 100, 100, 100, 100);
            boardPatch.setMiddleHeight(ViewportScaler.top - 70.0F - wordLabel.getTop() - 200.0F + 20.0F);
            topMargin = 70.0F;
        } else if (theme == 4) {
            TextureRegion region = LevelRegions.boardRegion;
            boardPatch = new NinePatch(region, 100, 100, 100, 100);
            boardPatch.setMiddleHeight(ViewportScaler.scaleY * region.getRegionHeight() - 200.0F);
        } else {
            boardPatch = null;
        }
        if (boardPatch != null) {
            Image frame = boardFrame = new Image(boardPatch);
            stageMain.addActor(frame);
            // The frame is centred on x 240 and vertically between the top margin and the label;
            // with top 800, margin 50 and label top 300, the centre is 525.
            boardFrame.setPosition(240.0F - boardFrame.getWidth() / 2.0F,
                    (ViewportScaler.top - topMargin + wordLabel.getTop()) / 2.0F - boardPatch.getTotalHeight() / 2.0F);
            int currentTheme = GameState.instance.theme;
            if (currentTheme == 1) {
                boardFrame.setY(ViewportScaler.top - 40.0F - boardFrame.getHeight());
            } else if (currentTheme == 2) {
                boardFrame.setY(ViewportScaler.top - ViewportScaler.scaleY * 30.0F - boardFrame.getHeight());
                stageMain.addActor(decorImage);
                stageMain.addActor(extraImage);
            } else if (currentTheme == 4) {
                boardFrame.setY(ViewportScaler.top - 40.0F - boardFrame.getHeight());
            }
        }
        int count = wordCount;
        float centerYBase = (ViewportScaler.top - topMargin + wordLabel.getTop()) / 2.0F;
        boardCenterY = centerYBase;
        int currentTheme = GameState.instance.theme;
        if (currentTheme == 2) {
            boardCenterY = centerYBase + 3.0F;
        } else if (currentTheme == 3) {
            boardCenterY = centerYBase + 3.0F;
        }
        hintWordIndex = 0;
        // Per-word arrays get wordCount + 5 slots.
        int size = count + 5;
        hintsApplied = new boolean[size];
        revealedCounts = new int[size];
        slotLengths = new int[size];
        for (int i = 0; i < count; i++) {
            hintsApplied[i] = false;
            revealedCounts[i] = 0;
            slotLengths[i] = wordAnswers[i].length();
        }
        // Only the frame's bounds are used from here on; it is never shown.
        boardFrame.setVisible(false);
        gridTop = boardFrame.getY() + boardFrame.getHeight() - 40.0F;
        gridBottom = boardFrame.getY() + 10.0F;
        gridLeft = ViewportScaler.offsetX + 20.0F;
        gridRight = ViewportScaler.right - 20.0F;
        colSpacing = 5.0F;
        rowSpacing = 0.5F;
        if (GameState.instance.theme == 0) {
            gridTop = boardFrame.getY() + boardFrame.getHeight() - 45.0F;
            gridBottom = boardFrame.getY() + 15.0F;
        }
        int gridTheme = GameState.instance.theme;
        if (gridTheme == 1) {
            gridTop = boardFrame.getY() + boardFrame.getHeight() - 25.0F;
            gridBottom = boardFrame.getY() + 28.0F;
        } else if (gridTheme == 2) {
            gridTop = boardFrame.getY() + boardFrame.getHeight() - 25.0F;
            gridBottom = boardFrame.getY() + 28.0F;
        } else if (gridTheme == 3) {
            gridTop = boardFrame.getY() + boardFrame.getHeight() - 10.0F;
            gridBottom = boardFrame.getY() - 12.0F;
            colSpacing = 3.0F;
            rowSpacing = 3.0F;
        } else if (gridTheme == 4) {
            gridTop = boardFrame.getY() + boardFrame.getHeight() - 25.0F;
            gridBottom = boardFrame.getY() + 15.0F;
        }
        gridCenterX = (gridLeft + gridRight) / 2.0F;
        gridCenterY = (gridTop + gridBottom) / 2.0F;
        // Each tile's height is the smaller of the per-column width and per-row height that fit,
        // and its width follows the letter tile's aspect. Example: width 440, 8 columns, spacing 5
        // gives (440 - 35) / 8 = 50.6; height 400, 8 rows, spacing 0.5 gives (400 - 3.5) / 8 =
        // 49.6; so tileHeight is 49.6.
        float aspect = (float) letterTileRegion.getRegionWidth() / letterTileRegion.getRegionHeight();
        float fitWidth = (gridRight - gridLeft - (gridCols - 1) * colSpacing) / gridCols;
        float fitHeight = (gridTop - gridBottom - (gridRows - 1) * rowSpacing) / gridRows;
        float tileSize = Math.min(fitWidth, fitHeight);
        tileHeight = tileSize;
        tileWidth = aspect * tileSize;
        // startX and startY centre the whole tile block on the grid centre.
        float startX = gridCenterX - (gridCols * tileWidth + (gridCols - 1) * colSpacing) / 2.0F;
        float startY = gridCenterY - (gridRows * tileSize + (gridRows - 1) * rowSpacing) / 2.0F;
        cellGroups = new Group[gridRows][gridCols];
        cellLetters = new Group[gridRows][gridCols];
        cellHighlights = new Image[gridRows][gridCols];
        cellBackgrounds = new Image[gridRows][gridCols];
        cellFrames = new Image[gridRows][gridCols];
        // Every cell on a word records, per direction, the word index, its length and its offset
        // within the word. Actors are built only when the other direction is still unclaimed, so a
        // crossing cell gets one set of actors from whichever of its two words comes first.
        for (int w = 0; w < wordCount; w++) {
            WordSlot slot = wordSlots[w];
            int row = slot.startRow;
            int col = slot.startCol;
            int length = slot.length;
            int direction = slot.direction;
            if (direction == 0) {
                for (int k = 0; k < length; k++) {
                    int letterCol = col + k;
                    Cell cell = cells[row][letterCol];
                    cell.horizontalWord = w;
                    cell.horizontalLength = length;
                    cell.horizontalOffset = k;
                    if (cell.verticalWord == -1) {
                        cellGroups[row][letterCol] = new Group();
                        cellGroups[row][letterCol].setVisible(true);
                        Actor tile = new Image(letterTileRegion);
                        tile.setSize(tileWidth, tileHeight);
                        cellGroups[row][letterCol].addActor(tile);
                        // Rows are flipped so row 0 is the top row: with 6 rows, row 0 sits 5 tile
                        // steps above startY.
                        cellGroups[row][letterCol].setPosition(colSpacing * letterCol + startX + tileWidth * letterCol,
                                rowSpacing * (gridRows - 1 - row) + startY + tileHeight * (gridRows - 1 - row));
                        boardGroup.addActor(cellGroups[row][letterCol]);
                        cellLetters[row][letterCol] = new Group();
                        cellLetters[row][letterCol].setVisible(false);
                        if (cellBgRegion != null) {
                            Actor letterBg = new Image(cellBgRegion);
                            letterBg.setSize(tileWidth, tileHeight);
                            cellLetters[row][letterCol].addActor(letterBg);
                        }
                        if (letterBgRegion != null) {
                            Actor letterBg = new Image(letterBgRegion);
                            letterBg.setSize(tileWidth, tileHeight);
                            cellLetters[row][letterCol].addActor(letterBg);
                            if (GameState.instance.theme == 3) {
                                letterBg.setY(2.0F);
                            }
                        }
                        // The char is clamped into 0 to 25, so a char outside a to z shows the 'a'
                        // or 'z' glyph instead of failing.
                        Actor glyph = new Image(letterRegions[MathUtils.clamp(wordSlots[w].answer.charAt(k) - 97, 0, 25)]);
                        glyph.setSize(tileWidth, tileHeight);
                        cellLetters[row][letterCol].addActor(glyph);
                        cellLetters[row][letterCol].setPosition(cellGroups[row][letterCol].getX(), cellGroups[row][letterCol].getY());
                        cellLetters[row][letterCol].setOrigin(tileWidth / 2.0F, tileHeight / 2.0F);
                        boardGroup.addActor(cellLetters[row][letterCol]);
                        cellHighlights[row][letterCol] = new Image(tileRegion);
                        cellHighlights[row][letterCol].setColor(wordColors[GameState.instance.theme]);
                        cellHighlights[row][letterCol].setSize(tileWidth, tileHeight);
                        Actor highlight = cellHighlights[row][letterCol];
                        highlight.setOrigin(highlight.getWidth(), cellHighlights[row][letterCol].getHeight());
                        cellHighlights[row][letterCol].setPosition(cellLetters[row][letterCol].getX(), cellLetters[row][letterCol].getY());
                        cellHighlights[row][letterCol].setOrigin(tileWidth / 2.0F, tileHeight / 2.0F);
                        cellHighlights[row][letterCol].setVisible(false);
                        boardGroup.addActor(cellHighlights[row][letterCol]);
                    }
                }
            } else if (direction == 1) {
                for (int k = 0; k < length; k++) {
                    int letterRow = row + k;
                    Cell cell = cells[letterRow][col];
                    cell.verticalWord = w;
                    cell.verticalLength = length;
                    cell.verticalOffset = k;
                    if (cell.horizontalWord == -1) {
                        cellGroups[letterRow][col] = new Group();
                        cellGroups[letterRow][col].setVisible(true);
                        Actor tile = new Image(letterTileRegion);
                        tile.setSize(tileWidth, tileHeight);
                        cellGroups[letterRow][col].addActor(tile);
                        cellGroups[letterRow][col].setPosition(colSpacing * col + startX + tileWidth * col,
                                rowSpacing * (gridRows - 1 - letterRow) + startY + tileHeight * (gridRows - 1 - letterRow));
                        boardGroup.addActor(cellGroups[letterRow][col]);
                        cellLetters[letterRow][col] = new Group();
                        cellLetters[letterRow][col].setVisible(false);
                        if (cellBgRegion != null) {
                            Actor letterBg = new Image(cellBgRegion);
                            letterBg.setSize(tileWidth, tileHeight);
                            cellLetters[letterRow][col].addActor(letterBg);
                        }
                        if (letterBgRegion != null) {
                            Actor letterBg = new Image(letterBgRegion);
                            letterBg.setSize(tileWidth, tileHeight);
                            cellLetters[letterRow][col].addActor(letterBg);
                        }
                        Actor glyph = new Image(letterRegions[MathUtils.clamp(wordSlots[w].answer.charAt(k) - 97, 0, 25)]);
                        glyph.setSize(tileWidth, tileHeight);
                        cellLetters[letterRow][col].addActor(glyph);
                        cellLetters[letterRow][col].setPosition(cellGroups[letterRow][col].getX(), cellGroups[letterRow][col].getY());
                        cellLetters[letterRow][col].setOrigin(tileWidth / 2.0F, tileHeight / 2.0F);
                        boardGroup.addActor(cellLetters[letterRow][col]);
                        cellHighlights[letterRow][col] = new Image(tileRegion);
                        cellHighlights[letterRow][col].setSize(tileWidth, tileHeight);
                        cellHighlights[letterRow][col].setColor(wordColors[GameState.instance.theme]);
                        cellHighlights[letterRow][col].setPosition(cellLetters[letterRow][col].getX(), cellLetters[letterRow][col].getY());
                        cellHighlights[letterRow][col].setOrigin(tileWidth / 2.0F, tileHeight / 2.0F);
                        cellHighlights[letterRow][col].setVisible(false);
                        boardGroup.addActor(cellHighlights[letterRow][col]);
                    }
                }
            }
        }
        // Restores each word's saved hint position, capped at the word length.
        for (int i = 0; i < wordCount; i++) {
            DailyProgress.instance.hintIndices[i] = DailyPreferences.instance.preferences.getInteger("dailyHintIndex" + i, 0);
            if (DailyProgress.instance.hintIndices[i] > wordAnswers[i].length()) {
                DailyProgress.instance.hintIndices[i] = wordAnswers[i].length();
            }
        }
        // For each unsolved word, the saved hint prefix is shown again as hinted cells, popped in
        // at once without delay.
        for (int i = 0; i < wordCount; i++) {
            WordSlot slot = wordSlots[i];
            int row = slot.startRow;
            int col = slot.startCol;
            if ((solvedMask & 1 << i) == 0) {
                if (slot.direction == 0) {
                    for (int k = 0; k < DailyProgress.instance.hintIndices[i]; k++) {
                        revealedCounts[i] = Math.max(revealedCounts[i], k + 1);
                        int letterCol = k + col;
                        cells[row][letterCol].state = 1;
                        showPopup(0.0F, cellHighlights[row][letterCol]);
                        showPopup(0.0F, cellLetters[row][letterCol]);
                    }
                } else {
                    for (int k = 0; k < DailyProgress.instance.hintIndices[i]; k++) {
                        revealedCounts[i] = Math.max(revealedCounts[i], k + 1);
                        int letterRow = k + row;
                        cells[letterRow][col].state = 1;
                        showPopup(0.0F, cellHighlights[letterRow][col]);
                        showPopup(0.0F, cellLetters[letterRow][col]);
                    }
                }
            }
        }
        // Solved words are shown as solved: highlights hidden and letters popped 0.5 s after the
        // build, 0.1 s apart.
        for (int i = 0; i < wordCount; i++) {
            if ((solvedMask & 1 << i) != 0) {
                WordSlot slot = wordSlots[i];
                int row = slot.startRow;
                int col = slot.startCol;
                if (slot.direction == 0) {
                    for (int k = 0; k < wordAnswers[i].length(); k++) {
                        int letterCol = col + k;
                        cells[row][letterCol].state = 2;
                        cellHighlights[row][letterCol].setVisible(false);
                        popLetter(row, letterCol, k * 0.1F + 0.5F, cellLetters[row][letterCol], cellGroups[row][letterCol].getX() + tileWidth / 2.0F,
                                cellGroups[row][letterCol].getY() + tileHeight / 2.0F);
                    }
                } else {
                    for (int k = 0; k < wordAnswers[i].length(); k++) {
                        int letterRow = row + k;
                        cells[letterRow][col].state = 2;
                        cellHighlights[letterRow][col].setVisible(false);
                        popLetter(letterRow, col, k * 0.1F + 0.5F, cellLetters[letterRow][col], cellGroups[letterRow][col].getX() + tileWidth / 2.0F,
                                cellGroups[letterRow][col].getY() + tileHeight / 2.0F);
                    }
                }
            }
        }
        stageMain.addActor(boardGroup);
    }

    @Override
    public void closeSharePanel() {
        closePopup(sharePanel);
    }

    /**
     * After the login handling in the base class, this refreshes the panels, resets the idle
     * timer, opens the theme download screen after 0.5 s when hintCount is 1 or 2, and then starts
     * the daily prompt.
     */
    @Override
    public void onFacebookLogin() {
        super.onFacebookLogin();
        modePanel.update();
        HowToPlayPanel panel = howToPlayPanel;
        if (panel != null) {
            panel.refresh();
        }
        timerAccumulator = 0.0F;
        int hints = GameState.instance.hintCount;
        if (hints == 1) {
            mask.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    GameScreen.this.themeDownloadScreen.open();
                }
            })));
        } else if (hints == 2) {
            mask.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    GameScreen.this.themeDownloadScreen.open();
                }
            })));
        }
        showDailyPrompt();
    }

    /**
     * Reads the stored day and today's and yesterday's dates as ints. On a new day it may reset
     * the streak, moves to the next daily game and clears the solved, bonus-word and hint state
     * for it; the same day leaves everything as stored.
     */
    public void loadDailyState() {
        DailyProgress.instance.storedToday = DailyPreferences.instance.preferences.getInteger("dailyToday");
        DailyProgress.instance.today = DateUtil.getTodayDateInt();
        DailyProgress.instance.yesterday = DateUtil.getYesterdayDateInt();
        DailyProgress progress = DailyProgress.instance;
        int today = progress.today;
        int storedToday = progress.storedToday;
        int yesterday = progress.yesterday;
        if (storedToday != today) {
            // dailyYesterday is written with today's date below, so on the next day it equals that
            // day's yesterday. A skipped day, or an unsolved puzzle yesterday, resets dailyLength
            // to 0.
            if (DailyPreferences.instance.preferences.getInteger("dailyYesterday", -1) != yesterday
                    || !DailyPreferences.instance.preferences.getBoolean("dailySolved" + yesterday, false)) {
                DailyPreferences.instance.preferences.putInteger("dailyLength", 0);
            }
            DailyPreferences.instance.preferences.putInteger("dailyYesterday", today);
            DailyPreferences.instance.preferences.putInteger("dailyToday", today);
            // The default of -1 makes the first game 0, and the index wraps back to 0 at
            // dailyCount, e.g. 29 with 30 games gives 0.
            DailyProgress.instance.dailyGameIs = DailyPreferences.instance.preferences.getInteger("dailyGameIs", -1) + 1;
            DailyProgress current = DailyProgress.instance;
            if (current.dailyGameIs >= current.dailyCount) {
                current.dailyGameIs = 0;
            }
            DailyPreferences.instance.preferences.putInteger("dailyGameIs", DailyProgress.instance.dailyGameIs);
            DailyPreferences.instance.preferences.putInteger("dailyState", 0);
            DailyPreferences.instance.preferences.putString("dailyExtraState", GameConstants.emptyExtraState);
            // The new puzzle's word count uses the same (fields - 4) / 5 rule as loadLevelData, so
            // every hint key it will read starts at 0.
            int count = (DailyData.dailyWords[DailyProgress.instance.dailyGameIs].split(",").length - 4) / 5;
            for (int i = 0; i < count; i++) {
                DailyPreferences.instance.preferences.putInteger("dailyHintIndex" + i, 0);
            }
        }
        DailyPreferences.instance.preferences.flush();
    }

    @Override
    public void onFacebookLogout() {
        super.onFacebookLogout();
        timerAccumulator = 0.0F;
        modePanel.update();
        HowToPlayPanel panel = howToPlayPanel;
        if (panel != null) {
            panel.refresh();
        }
    }

    /**
     * Builds the game stage and its touch handling, then the puzzle in the order each step depends
     * on: background, colours, theme regions, level data (word count, letters and scale), wheel
     * letters, label, grid, star effects and trail.
     */
    public void initGameStage() {
        stageMain = new Stage(480.0F, 800.0F, true, GameAssets.instance.batch);
        stageMain.getCamera().position.set(240.0F, 400.0F, 0.0F);
        stageMain.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer starts a word, and nothing starts while the mask is
                // showing; returning true is what lets this listener receive the drag and release.
                if (pointer > 0) {
                    return false;
                }
                Actor overlay = GameScreen.this.mask;
                if (overlay != null && overlay.isVisible()) {
                    return false;
                }
                dragCount = 0;
                wordLabel.reset();
                wordLabel.toFront();
                bezierTrail.setColor(stateColors[GameState.instance.theme][3]);
                bezierTrail.toFront();
                answerBuilder.delete(0, answerBuilder.length());
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                for (int i = 0; i < targetLength; i++) {
                    Group letter = letterGroups[i];
                    float distanceX = Math.abs(letter.getX() + letter.getWidth() / 2.0F - x);
                    // A letter is hit when the pointer is within 0.9 of its scaled half-width and
                    // 0.75 of its scaled half-height from its centre; at width 100 and height 100
                    // with scale 0.8 that is 36 across and 30 up or down.
                    if (distanceX <= letter.getWidth() / 2.0F * letterScale * 0.9F) {
                        float distanceY = Math.abs(letter.getY() + letter.getHeight() / 2.0F - y);
                        if (distanceY <= letter.getHeight() / 2.0F * letterScale * 0.75F) {
                            if (!letterSelected[i]) {
                                letter.addAction(Actions.scaleTo(letterScale * 1.05F, letterScale * 1.05F, 0.2F));
                                dragIndices[dragCount++] = i;
                                letterSelected[i] = true;
                                bezierTrail.addPoint(letter.getX() + letter.getWidth() / 2.0F,
                                        letter.getY() + letter.getHeight() / 2.0F);
                                answerBuilder.append(targetWord.charAt(i));
                                wordLabel.setText(answerBuilder.toString());
                            } else if (dragCount >= 2 && dragIndices[dragCount - 2] == i) {
                                // dragging back onto the previous letter removes the last one
                                letterGroups[dragIndices[dragCount - 1]].clearActions();
                                letterGroups[dragIndices[dragCount - 1]].addAction(Actions.scaleTo(letterScale * 1.0F, letterScale * 1.0F));
                                // dragCount is lowered first, so dragIndices[dragCount] names the
                                // removed letter and it can be picked again.
                                dragCount--;
                                letterSelected[dragIndices[dragCount]] = false;
                                bezierTrail.removeLastPoint();
                                answerBuilder.deleteCharAt(answerBuilder.length() - 1);
                                wordLabel.setText(answerBuilder.toString());
                            }
                        }
                    }
                }
                // The trail follows the pointer even when no letter is hit.
                bezierTrail.updatePointer(x, y);
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Selection flags are cleared before checkWord, but dragIndices and dragCount stay
                // intact for the result animations.
                for (int i = 0; i < targetLength; i++) {
                    letterSelected[i] = false;
                }
                checkWord();
            }
        });
        buildBackground();
        initColorTable();
        loadTheme();
        loadLevelData();
        initLetters();
        initWordLabel();
        buildGrid();
        createLetterSprites();
        initBezierTrail();
    }

    /**
     * The toast is brought to the front before the overlay shows, so it draws over panels added
     * later.
     */
    @Override
    public void showToast(int index) {
        faders[index].toFront();
        showOverlay(faders[index]);
    }

    /**
     * Any opened popup restarts the idle timer.
     */
    @Override
    public void onPopupOpened() {
        super.onPopupOpened();
        timerAccumulator = 0.0F;
    }

    /**
     * uiStage comes first, so widgets and panels take touches before the game stage does; the back
     * key closes the top popup and is still passed on.
     */
    public void initInput() {
        inputMux = new InputMultiplexer() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == GameConstants.backKey) {
                    GameScreen.this.closeTopPopup();
                }
                return super.keyDown(keycode);
            }
        };
        inputMux.addProcessor(uiStage);
        inputMux.addProcessor(stageMain);
    }

    @Override
    public void openDailyBonus() {
        openPopup(dailyBonusPanel);
    }

    @Override
    public void onPopupClosed() {
        super.onPopupClosed();
        FreeGiftButton button = freeGiftButton;
        if (button != null) {
            button.stopPulse();
        }
    }

    /**
     * Restores the bonus-word counters and extraState, and solvedMask, then loads the record for
     * the stored game index. It parses the words into slots, creates empty cells and chooses the
     * wheel letter scale.
     */
    public void loadLevelData() {
        DailyProgress.instance.extraWordsCount = DailyPreferences.instance.preferences.getInteger("extraWordsCount", 0);
        DailyProgress.instance.extraWordsTimes = DailyPreferences.instance.preferences.getInteger("extraWordsTimes", 0);
        DailyProgress.instance.extraState = new StringBuilder(DailyPreferences.instance.preferences.getString("dailyExtraState", GameConstants.emptyExtraState));
        solvedMask = DailyPreferences.instance.preferences.getInteger("dailyState", 0);
        int gameIs = DailyPreferences.instance.preferences.getInteger("dailyGameIs");
        parts = DailyData.dailyWords[gameIs].split(",");
        // While field 1 equals the literal "not found\r", the next record is used; the moved index
        // goes to DailyProgress and, below, to dailyPlayingGameIs.
        while (parts[1].equals("not found\r")) {
            gameIs++;
            DailyProgress.instance.dailyGameIs = gameIs;
            parts = DailyData.dailyWords[gameIs].split(",");
        }
        System.out.println("gameIs-----" + gameIs);
        Analytics analytics = Analytics.instance;
        analytics.logEvent("dailyGame", "play", "" + gameIs);
        // A first-play event is sent once per game, guarded by a DailyFirst flag stored for that
        // index.
        if (DailyPreferences.instance.preferences.getBoolean("DailyFirst" + gameIs, true)) {
            DailyPreferences.instance.preferences.putBoolean("DailyFirst" + gameIs, false);
            analytics.logEvent("dailyGame", "firstPlay", "" + gameIs);
        }
        DailyPreferences.instance.preferences.putInteger("dailyPlayingGameIs", gameIs);
        DailyPreferences.instance.preferences.flush();
        // A record with 14 fields holds (14 - 4) / 5 = 2 words.
        wordCount = (parts.length - 4) / 5;
        // Fields 2 and 3 hold the last column and row index, so adding 1 gives the counts.
        gridCols = Integer.parseInt(parts[2]) + 1;
        gridRows = Integer.parseInt(parts[3]) + 1;
        cells = new Cell[gridRows][gridCols];
        wordSlots = new WordSlot[wordCount];
        targetWord = parts[1];
        targetLength = targetWord.length();
        wordAnswers = new String[wordCount];
        completed = new boolean[wordCount];
        for (int i = 0; i < wordCount; i++) {
            // Word i reads fields 4 + 5i to 8 + 5i: answer, start row, start column, length and
            // direction.
            int base = i * 5;
            wordAnswers[i] = parts[base + 4];
            wordSlots[i] = new WordSlot();
            WordSlot slot = wordSlots[i];
            slot.answer = wordAnswers[i];
            slot.startRow = Integer.parseInt(parts[base + 5]);
            wordSlots[i].startCol = Integer.parseInt(parts[base + 6]);
            wordSlots[i].length = Integer.parseInt(parts[base + 7]);
            wordSlots[i].direction = Integer.parseInt(parts[base + 8]);
        }
        for (int row = 0; row < gridRows; row++) {
            for (int col = 0; col < gridCols; col++) {
                cells[row][col] = new Cell();
            }
        }
        // Longer words get smaller wheel letters: theme 2 uses 0.7 for seven letters, 0.75 for six
        // and 0.85 otherwise; themes 0 and 3 use 0.8, or 0.7 from seven letters.
        int theme = GameState.instance.theme;
        if (theme != 0 && theme != 3) {
            if (theme == 1) {
                if (targetWord.length() >= 6) {
                    letterScale = 0.8F;
                } else {
                    letterScale = 0.85F;
                }
            } else if (theme == 2) {
                if (targetWord.length() >= 7) {
                    letterScale = 0.7F;
                } else if (targetWord.length() >= 6) {
                    letterScale = 0.75F;
                } else {
                    letterScale = 0.85F;
                }
            } else if (theme == 4) {
                if (targetWord.length() >= 7) {
                    letterScale = 0.8F;
                } else {
                    letterScale = 0.85F;
                }
            }
        } else {
            letterScale = 0.8F;
            if (targetWord.length() >= 7) {
                letterScale = 0.7F;
            }
        }
    }

    /**
     * Flushes the game preferences, unloads the assets for themeIndex under either condition
     * below, then disposes each stage still alive and nulls it; the hint effect is disposed with
     * the UI stage.
     */
    @Override
    public void dispose() {
        super.dispose();
        GamePreferences.instance.preferences.flush();
        GameState state = GameState.instance;
        // When the theme is not locked, the assets are unloaded unless the theme changed and is
        // still themeIndex; when it is locked, they are unloaded only if the current theme has
        // moved on.
        if (!state.isThemeLocked && (!themeChanged || state.theme != themeIndex)) {
            GameAssets.instance.unloadTheme(themeIndex);
        }
        GameState current = GameState.instance;
        if (current.isThemeLocked && current.theme != themeIndex) {
            GameAssets.instance.unloadTheme(themeIndex);
        }
        Stage main = stageMain;
        if (main != null) {
            main.dispose();
            stageMain = null;
        }
        Stage ui = uiStage;
        if (ui != null) {
            ui.dispose();
            uiStage = null;
            hintPulse.dispose();
        }
        Stage overlay = overlayStage;
        if (overlay != null) {
            overlay.dispose();
            overlayStage = null;
        }
    }

    @Override
    public void openFeedback() {
        openPopup(feedbackScreen);
    }

    /**
     * Also the hook reached from idle timeout and from five failed words; it restarts the gift
     * button's pulse when that button exists.
     */
    @Override
    public void onEnter() {
        super.onEnter();
        FreeGiftButton button = freeGiftButton;
        if (button != null) {
            button.startPulse();
        }
    }

    /**
     * Builds one group per wheel letter with an optional background and a glyph from the theme's
     * large letters, or from letterRegions in themes 0 and 3. Each group is placed at its shuffled
     * slot with extra per-theme shifts for short words, tilted 3 to 6 degrees, and paired with a
     * burst effect in letterLayer.
     */
    public void initLetters() {
        centerX = 240.0F;
        centerY = ViewportScaler.offsetY + 200.0F + BOTTOM_OFFSET;
        letterLayer = new Group();
        int length = targetWord.length();
        // Wheel arrays get length + 5 slots, and displayOrder starts as the identity before
        // shuffling.
        int size = length + 5;
        displayOrder = new int[size];
        letterGroups = new Group[size];
        letterBursts = new MovableActor[size];
        letterSelected = new boolean[size];
        letterMarks = new int[size];
        dragIndices = new int[size];
        for (int i = 0; i < size; i++) {
            displayOrder[i] = i;
            letterSelected[i] = false;
        }
        shuffleOrder(length);
        SkeletonData burstData = GameAssets.instance.mainManager.get("ixvoNia/wenzi/startx.json", SkeletonData.class);
        for (int i = 0; i < length; i++) {
            letterGroups[i] = new Group();
            TextureRegion background = letterBgRegion;
            if (background != null) {
                Image letterBg = new Image(background);
                letterGroups[i].addActor(letterBg);
            }
            int theme = GameState.instance.theme;
            int sign = 1;
            Actor glyph;
            if (theme == 1) {
                // The index is charAt - 97 with no clamp, so targetWord must be lowercase a to z.
                glyph = new Image(LevelPanelRegions.bigLetters[targetWord.charAt(i) - 97]);
            } else if (theme == 2) {
                glyph = new Image(GameTextures.bigLetters[targetWord.charAt(i) - 97]);
            } else if (theme == 4) {
                glyph = new Image(LevelRegions.bigLetters[targetWord.charAt(i) - 97]);
            } else {
                glyph = new Image(letterRegions[targetWord.charAt(i) - 97]);
            }
            letterGroups[i].addActor(glyph);
            letterGroups[i].setSize(glyph.getWidth(), glyph.getHeight());
            letterGroups[i].setScale(letterScale);
            letterGroups[i].setOrigin(glyph.getWidth() / 2.0F, glyph.getHeight() / 2.0F);
            letterGroups[i].setPosition(letterX(displayOrder[i], length), letterY(displayOrder[i], length));
            int currentTheme = GameState.instance.theme;
            if (currentTheme == 1) {
                if (targetWord.length() == 3) {
                    letterGroups[i].setY(letterGroups[i].getY() - 30.0F);
                }
            } else if (currentTheme == 2) {
                if (targetWord.length() == 3) {
                    letterGroups[i].setY(letterGroups[i].getY() - 40.0F);
                } else if (targetWord.length() == 4) {
                    letterGroups[i].setY(letterGroups[i].getY() - 16.0F);
                }
            } else if (currentTheme == 3 && targetWord.length() == 3) {
                letterGroups[i].setY(letterGroups[i].getY() - 20.0F);
            }
            letterGroups[i].setY(letterGroups[i].getY());
            int random = MathUtils.random(3, 6);
            if (!MathUtils.randomBoolean()) {
                sign = -1;
            }
            float rotation = random * sign;
            letterGroups[i].setRotation(rotation);
            letterLayer.addActor(letterGroups[i]);
            GameAssets assets = GameAssets.instance;
            letterBursts[i] = new MovableActor(assets.gameData, assets.polygonBatch, burstData);
            letterLayer.addActor(letterBursts[i]);
        }
        stageMain.addActor(letterLayer);
    }

    @Override
    public void closeUpgrade() {
        closePopup(upgradeDialog);
    }

    @Override
    public void closePopup(BasePanel panel) {
        super.closePopup(panel);
    }

    /**
     * The mascot must be built before the countdown, because the countdown clears the
     * blackTransition flag that the mascot's visibility reads.
     */
    public void initOverlayStage() {
        DailyProgress.instance.overlayStageCreated = true;
        overlayStage = new Stage(480.0F, 800.0F, false, GameAssets.instance.batch);
        initSpineActor();
        initCountdownActor();
    }

    /**
     * With no popup open, the close action leaves the game for the main menu: it enters with 1 and
     * clears gameSuccess if that was set, otherwise with 0.
     */
    @Override
    public void closeTopPopup() {
        if (openPanels.size == 0) {
            DailyProgress progress = DailyProgress.instance;
            progress.enteredFromMenu = false;
            if (progress.gameSuccess) {
                progress.gameSuccess = false;
                uiRouter.getMainMenu().enter(1);
            } else {
                uiRouter.getMainMenu().enter(0);
            }
            return;
        }
        super.closeTopPopup();
    }

    public void initWordLabel() {
        WordLabel label = wordLabel = WordLabelFactory.create();
        stageMain.addActor(label);
    }

    @Override
    public void openThemeDownload() {
        openPopup(themeDownloadScreen);
    }

    /**
     * Copies the current theme's 26 glyphs and tile regions. Themes 1 and 2 do not assign
     * letterBgRegion, so it keeps whatever it last held (null on a new screen), while theme 4
     * clears it; a null letter background skips that layer in initLetters and buildGrid.
     */
    public void loadTheme() {
        letterRegions = new TextureRegion[26];
        int theme = GameState.instance.theme;
        if (theme == 0) {
            tileRegion = GameRegions.highlightTile;
            letterBgRegion = GameRegions.letterBg;
            cellBgRegion = GameRegions.cellBg;
            letterTileRegion = GameRegions.letterTile;
            tileFrameRegion = GameRegions.tileFrame;
            tileShadowRegion = GameRegions.tileShadow;
            for (int i = 0; i < 26; i++) {
                letterRegions[i] = GameRegions.letters[i];
            }
        } else if (theme == 1) {
            tileRegion = LevelPanelRegions.highlightTile;
            cellBgRegion = LevelPanelRegions.cellBg;
            letterTileRegion = LevelPanelRegions.letterTile;
            tileFrameRegion = LevelPanelRegions.tileFrame;
            tileShadowRegion = LevelPanelRegions.tileShadow;
            for (int i = 0; i < 26; i++) {
                letterRegions[i] = LevelPanelRegions.letters[i];
            }
        } else if (theme == 2) {
            tileRegion = GameTextures.highlightTile;
            cellBgRegion = GameTextures.cellBg;
            letterTileRegion = GameTextures.letterTile;
            tileFrameRegion = GameTextures.tileFrame;
            tileShadowRegion = GameTextures.tileShadow;
            for (int i = 0; i < 26; i++) {
                letterRegions[i] = GameTextures.letters[i];
            }
        } else if (theme == 3) {
            tileRegion = LevelTextures.highlightTile;
            letterBgRegion = LevelTextures.letterBg;
            cellBgRegion = LevelTextures.cellBg;
            letterTileRegion = LevelTextures.letterTile;
            tileFrameRegion = LevelTextures.tileFrame;
            tileShadowRegion = LevelTextures.tileShadow;
            for (int i = 0; i < 26; i++) {
                letterRegions[i] = LevelTextures.letters[i];
            }
        } else if (theme == 4) {
            tileRegion = LevelRegions.highlightTile;
            letterBgRegion = null;
            cellBgRegion = LevelRegions.cellBg;
            letterTileRegion = LevelRegions.letterTile;
            tileFrameRegion = LevelRegions.tileFrame;
            tileShadowRegion = LevelRegions.tileShadow;
            for (int i = 0; i < 26; i++) {
                letterRegions[i] = LevelRegions.letters[i];
            }
        }
    }

    /**
     * Saves the bonus-word state and solvedMask when the screen is hidden, so a later build
     * resumes the same progress.
     */
    @Override
    public void hide() {
        super.hide();
        DailyPreferences.instance.preferences.putString("dailyExtraState", DailyProgress.instance.extraState.toString());
        DailyProgress.instance.dailyStep = solvedMask;
        DailyPreferences.instance.preferences.putInteger("dailyState", DailyProgress.instance.dailyStep);
        DailyPreferences.instance.preferences.flush();
    }

    /**
     * Gives 24.5 s before the idle hook fires, stops the gift pulse, then acts on
     * GameState.rewardType after a 1 s delay on the mask. Types 0, 3 and 6 fly 40 coins (0 and 6
     * first close a panel). Types 2 and 5 fly coins, block input and start transition 1 after 1.6
     * s. Type 4 sets a flag only.
     */
    @Override
    public void onResume() {
        super.onResume();
        timerAccumulator = -10.0F;
        onPopupClosed();
        int rewardType = GameState.instance.rewardType;
        if (rewardType == 0) {
            mask.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    closePopup(freeHintsPanel);
                    coinBar.toFront();
                    flyCoins(151.0F - rankButton.getWidth() / 2.0F, 436.0F - rankButton.getHeight() / 2.0F, 40, false);
                }
            })));
        } else if (rewardType == 2) {
            Analytics.instance.logEvent("newReward", "jiesuanPanel", "jiesuanWatchSuccess");
            mask.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    rewardPending = false;
                    coinBar.toFront();
                    // Type 2 flies twice the current chapter's reward from near the settlement
                    // button.
                    flyCoins(settlementPanel.getButtonX() + 130.0F - rankButton.getWidth() / 2.0F, 265.0F - rankButton.getHeight() / 2.0F,
                            LevelRange.chapterRewards[GameState.instance.currentChapter] * 2, false);
                    Gdx.input.setInputProcessor(null);
                    mask.addAction(Actions.sequence(Actions.delay(1.6F), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            startTransition(1);
                        }
                    })));
                }
            })));
        } else if (rewardType == 3) {
            mask.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    flyCoins(430.0F - rankButton.getWidth() / 2.0F, 310.0F - rankButton.getHeight() / 2.0F, 40, true);
                }
            })));
        } else if (rewardType == 4) {
            Analytics.instance.logEvent("dailyTimeout", "show", "watch_success");
            GameState.instance.dailyTimeoutRewarded = true;
        } else if (rewardType == 5) {
            Analytics.instance.logEvent("newReward", "videoButton", "jiesuanWatchSuccess");
            mask.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    rewardPending = false;
                    coinBar.toFront();
                    flyCoins(273.0F, 204.0F, 30, false);
                    Gdx.input.setInputProcessor(null);
                    mask.addAction(Actions.sequence(Actions.delay(1.6F), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            startTransition(1);
                        }
                    })));
                }
            })));
        } else if (rewardType == 6) {
            mask.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    closeHintPanel();
                    coinBar.toFront();
                    flyCoins(430.0F - rankButton.getWidth() / 2.0F, 310.0F - rankButton.getHeight() / 2.0F, 40, true);
                }
            })));
        }
    }

    /**
     * Called on every game stage build, so every call replaces the colour objects in the shared
     * static table.
     */
    public void initColorTable() {
        Color[][] colors = stateColors;
        colors[0][0] = new Color(0.3764706F, 0.9019608F, 0.39215687F, 1.0F);
        colors[0][1] = new Color(1.0F, 0.7019608F, 0.007843138F, 1.0F);
        colors[0][2] = new Color(0.99607843F, 0.2784314F, 0.08235294F, 1.0F);
        colors[0][3] = new Color(0.9764706F, 0.92156863F, 0.8784314F, 1.0F);
        colors[1][0] = new Color(0.3019608F, 0.8F, 0.1882353F, 1.0F);
        colors[1][1] = new Color(1.0F, 0.80784315F, 0.11372549F, 1.0F);
        colors[1][2] = new Color(0.9098039F, 0.19215687F, 0.1254902F, 1.0F);
        colors[1][3] = new Color(0.89411765F, 0.8980392F, 0.92941177F, 1.0F);
        colors[2][0] = new Color(0.44313726F, 0.96862745F, 0.007843138F, 1.0F);
        colors[2][1] = new Color(0.94509804F, 0.7254902F, 0.0F, 1.0F);
        colors[2][2] = new Color(0.92156863F, 0.21960784F, 0.09411765F, 1.0F);
        colors[2][3] = new Color(1.0F, 0.4F, 0.007843138F, 1.0F);
        colors[3][0] = new Color(0.078431375F, 0.6745098F, 0.40392157F, 1.0F);
        colors[3][1] = new Color(0.15294118F, 0.26666668F, 0.42352942F, 1.0F);
        colors[3][2] = new Color(0.78039217F, 0.2509804F, 0.23529412F, 1.0F);
        colors[3][3] = new Color(0.87058824F, 0.6627451F, 0.2F, 1.0F);
        colors[4][0] = new Color(0.07450981F, 0.7294118F, 0.36862746F, 1.0F);
        colors[4][1] = new Color(0.9647059F, 0.7176471F, 0.03137255F, 1.0F);
        colors[4][2] = new Color(0.9411765F, 0.31764707F, 0.30980393F, 1.0F);
        colors[4][3] = new Color(0.9529412F, 0.91764706F, 0.7176471F, 1.0F);
    }

    @Override
    public void closeHowToPlay() {
        closePopup(howToPlayPanel);
    }

    /**
     * The HUD is built first; its counter, gift and hint widgets read stageMain, and the skip
     * button reads boardFrame, so initGameStage must precede this. The hint effect is added last,
     * so it sits above the others added here.
     */
    public void initUiStage() {
        uiStage = new Stage(480.0F, 800.0F, true, GameAssets.instance.batch);
        uiStage.getCamera().position.set(240.0F, 400.0F, 0.0F);
        initHud();
        initMask();
        initToasts();
        initComboActor();
        initPanels();
        initRankButton();
        initSettlementPanel();
        initHintPulse();
    }

    @Override
    public void openPopup(BasePanel panel) {
        super.openPopup(panel);
    }

    /**
     * Centred on the 480 x 800 stage and hidden until checkWord plays a combo.
     */
    public void initComboActor() {
        GameAssets assets = GameAssets.instance;
        comboActor = new ResultActor(assets.gameData, assets.polygonBatch,
                assets.mainManager.get("ixvoNia/jiesuan/jiesuan.json", SkeletonData.class));
        comboActor.setVisible(false);
        comboActor.setPosition(240.0F, 400.0F);
        uiStage.addActor(comboActor);
    }

    /**
     * After 0.5 s, shrinks the wheel letters to nothing 0.1 s apart with a swing-in ease, and
     * plays each burst at its letter's centre at the same moment; the centre is read when the
     * burst fires.
     */
    public void playLetterExitAnim() {
        mask.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                SoundManager.instance.playSound(SoundAssets.instance.letterOut);
                int length = targetWord.length();
                for (int i = 0; i < length; i++) {
                    letterGroups[i].clearActions();
                    Actor letter = letterGroups[i];
                    float delay = i * 0.1F;
                    letter.addAction(Actions.sequence(Actions.delay(delay),
                            Actions.scaleTo(0.0F, 0.0F, 0.1F, Interpolation.swingIn)));
                    final int index = i;
                    letterBursts[i].addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            float x = letterGroups[index].getX() + letterGroups[index].getWidth() / 2.0F;
                            float y = letterGroups[index].getY() + letterGroups[index].getHeight() / 2.0F;
                            letterBursts[index].play(x, y);
                        }
                    })));
                }
            }
        })));
    }

    /**
     * The full-view shadow. While it is visible, game-stage touches are refused and the idle timer
     * is held at 0, and its actions also serve as delayed callbacks.
     */
    public void initMask() {
        mask = new Image(MenuTextures.shadow);
        mask.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
        mask.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
        mask.setVisible(false);
        uiStage.addActor(mask);
    }

    @Override
    public void openModePanel() {
        openPopup(modePanel);
    }

    public void initHintPanel() {
        hintPanel = new HintPanel(uiRouter);
        uiRouter.setHintPanelListener(this);
        uiStage.addActor(hintPanel);
    }

    @Override
    public void openUpgrade() {
        openPopup(upgradeDialog);
    }

    public void initCoinBar() {
        coinBar = ButtonFactory.create(GameState.instance.theme, uiRouter);
        GameState state = GameState.instance;
        if (state.currentChapter == 0 && !state.isYindaoed[0]) {
            stageMain.addActor(coinBar);
        } else {
            uiStage.addActor(coinBar);
        }
    }

    /**
     * Placed at top - 800 so a widget laid out for the 800-unit design lines up with the top edge
     * on taller screens.
     */
    public void initLevelIconWidget() {
        levelIconWidget = new LevelIconWidget(uiRouter);
        levelIconWidget.setPosition(ViewportScaler.offsetX, ViewportScaler.top - 800.0F);
        GameState state = GameState.instance;
        if (state.currentChapter == 0 && !state.isYindaoed[0]) {
            stageMain.addActor(levelIconWidget);
        } else {
            uiStage.addActor(levelIconWidget);
        }
    }

    public void initTopBanner() {
        Actor banner = new BannerWidget(uiRouter);
        banner.setY(ViewportScaler.top - 800.0F);
        uiStage.addActor(banner);
    }

    /**
     * The mask and panel go to the front so the settlement covers everything else on uiStage.
     */
    public void showSettlement() {
        mask.toFront();
        settlementPanel.toFront();
        settlementPanel.open();
        settlementPanel.setMode(0);
    }

    /**
     * A large negative start gives 84.5 s of idle play after a pause before the idle hook fires.
     */
    @Override
    public void pause() {
        super.pause();
        timerAccumulator = -70.0F;
    }

    public void initDailyBonusPanel() {
        dailyBonusPanel = new DailyBonusPanel(uiRouter);
        uiRouter.setDailyBonusListener(this);
        uiStage.addActor(dailyBonusPanel);
    }

    /**
     * Only when CloudSync allows it: it shows the loading panel for 3 s with input off, then
     * restores the game input.
     */
    public void showDailyPrompt() {
        if (!CloudSync.canSync()) {
            return;
        }
        openPopup(loadingScreen);
        Gdx.input.setInputProcessor(null);
        mask.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(new Runnable() {
            @Override
            public void run() {
                closePopup(loadingScreen);
                Gdx.input.setInputProcessor(inputMux);
            }
        })));
    }

    @Override
    public void closeDailyBonusHelp() {
        closePopup(dailyBonusHelpPage);
    }

    /**
     * Only for unpaid players past 20 levels; pulsingHint stays null otherwise.
     */
    public void initPulsingHint() {
        GameState state = GameState.instance;
        if (!state.isPaid && state.passedLevels > 20) {
            pulsingHint = new PulsingHint(uiRouter);
            pulsingHint.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY + BOTTOM_OFFSET);
            uiStage.addActor(pulsingHint);
        }
    }

    /**
     * The first unpaid game of chapter 0 keeps the identity order. Otherwise 21 random swaps run
     * over the first count slots; MathUtils.random(count - 1) is inclusive, and a swap can pick
     * the same slot twice, so the order may stay unchanged.
     */
    public void shuffleOrder(int count) {
        GameState state = GameState.instance;
        if (!state.isPaid && state.currentChapter == 0 && state.passedLevels == 0) {
            return;
        }
        for (int remaining = 20; remaining >= 0; remaining--) {
            int first = MathUtils.random(count - 1);
            int second = MathUtils.random(count - 1);
            int swap = displayOrder[first];
            displayOrder[first] = displayOrder[second];
            displayOrder[second] = swap;
        }
    }

    @Override
    public void render(float delta) {
        // The frame delta is capped at 1/30 s for the timers and the base render; Stage.act()
        // without an argument reads the frame time itself.
        if (delta > 0.033333335F) {
            delta = 0.033333335F;
        }
        updateTimers(delta);
        Stage main = stageMain;
        // The null check skips acting and drawing once dispose has cleared the stages.
        if (main != null) {
            main.act();
            uiStage.act();
            overlayStage.act();
        }
        if (stageMain != null) {
            super.render(delta);
            stageMain.draw();
            uiStage.draw();
            overlayStage.draw();
        }
    }

    public void initUpgradeDialog() {
        upgradeDialog = new UpgradeDialog(uiRouter);
        uiRouter.setUpgradeListener(this);
        uiStage.addActor(upgradeDialog);
    }

    /**
     * Eight toasts share one background and sit at y 375; their index matches
     * UiTextures.toastTexts.
     */
    public void initToasts() {
        uiRouter.setToastListener(this);
        faders = new FadingHintGroup[8];
        for (int i = 0; i < 8; i++) {
            faders[i] = new FadingHintGroup(MenuTextures.toastBg, UiTextures.toastTexts[i]);
            faders[i].setPosition(0.0F, 375.0F);
            uiStage.addActor(faders[i]);
        }
    }

    /**
     * Resets per-play flags and counters and loads the common, gameplay and theme atlases (the
     * common ones only on the very first run). It rolls the daily state when entered from the
     * menu, then builds the stages in dependency order and installs inputMux.
     */
    @Override
    public void show() {
        super.show();
        freeHintActive = false;
        themeChanged = false;
        timerAccumulator = 0.0F;
        AdManager.instance.onGameStart();
        SoundManager.instance.playMusic(SoundAssets.instance.menuBgm);
        GameState state = GameState.instance;
        if (state.isFirstIn) {
            state.isFirstIn = false;
            GamePreferences.instance.preferences.putBoolean("isFirstIn", false);
            GamePreferences.instance.preferences.flush();
            MenuTextures.load(GameAssets.instance.mainManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
            HowToPlayRegions.load(GameAssets.instance.mainManager.get("base/base.atlas", TextureAtlas.class));
        }
        UiTextures.load(GameAssets.instance.mainManager.get("gameplay/gameplay.atlas", TextureAtlas.class));
        int theme = GameState.instance.theme;
        if (theme == 0) {
            GameRegions.load(GameAssets.instance.mainManager.get("classical/classical.atlas", TextureAtlas.class));
        } else if (theme == 1) {
            LevelPanelRegions.load(GameAssets.instance.themeManager.get("data/theme1/theme1Atlas/winter/winter.atlas", TextureAtlas.class));
        } else if (theme == 2) {
            GameTextures.load(GameAssets.instance.themeManager.get("data/theme2/theme2Atlas/halloween/halloween.atlas", TextureAtlas.class));
        } else if (theme == 3) {
            LevelTextures.load(GameAssets.instance.themeManager.get("data/theme3/theme3Atlas/lanse/lanse.atlas", TextureAtlas.class));
        } else if (theme == 4) {
            LevelRegions.load(GameAssets.instance.themeManager.get("data/theme4/theme4Atlas/valentine/valentine.atlas", TextureAtlas.class));
        }
        Analytics.instance.logEvent("themeIs", "newthemeIs", "" + GameState.instance.theme);
        comboCount = 0;
        failCount = 0;
        themeIndex = GameState.instance.theme;
        DailyProgress progress = DailyProgress.instance;
        // Coming from the menu also marks the overlay stage as not yet built, before
        // initOverlayStage sets the flag again.
        if (progress.enteredFromMenu) {
            progress.overlayStageCreated = false;
            loadDailyState();
        }
        initGameStage();
        initUiStage();
        initOverlayStage();
        initInput();
        Gdx.input.setInputProcessor(inputMux);
    }

    @Override
    public void closeHintPanel() {
        closePopup(hintPanel);
    }

    public void initPauseDialog() {
        pausePopup = new PauseDialog(uiRouter);
        uiRouter.setPauseListener(this);
        uiStage.addActor(pausePopup);
    }

    /**
     * All HUD widgets check the pay state or progress at build time; the ones that are skipped
     * leave their fields null.
     */
    public void initHud() {
        initTopBanner();
        initLevelIconWidget();
        initFreeGiftButton();
        initFreeHintWidget();
        initCounterButton();
        initPulsingHint();
        initCoinBar();
        initSkipButton();
    }

    /**
     * The countdown is visible only when the previous screen set blackTransition; the flag is then
     * cleared, so each set shows it once. Its callback sets the flag again before opening the next
     * screen, so that build shows the countdown and hides the mascot. The transition sound plays
     * on every build.
     */
    public void initCountdownActor() {
        GameAssets assets = GameAssets.instance;
        countdownActor = new CountdownActor(assets.gameData, assets.polygonBatch,
                assets.mainManager.get("ixvoNia/black/black.skel", SkeletonData.class), new IntListener() {
            @Override
            public void onValue(int value) {
                GameState.instance.blackTransition = true;
                GameScreen.this.openScreen(value);
            }
        });
        countdownActor.setVisible(GameState.instance.blackTransition);
        SoundManager.instance.playSound(SoundAssets.instance.transitionSound);
        GameState.instance.blackTransition = false;
        uiRouter.setCountdownListener(this);
        overlayStage.addActor(countdownActor);
    }

    public void initPanels() {
        initSettingsPopup();
        initSecondaryPopup();
        initMainMenuScreen();
        initThemeDownloadScreen();
        initModePanel();
        initSharePanel();
        initDailyBonusPanel();
        initFreeHintsPanel();
        initUpgradeDialog();
        initPauseDialog();
        initLoadingScreen();
        initLevelMapScreen();
        initDailyBonusHelpPage();
        initFeedbackScreen();
        initHowToPlayPanel();
        initHintPanel();
    }

    @Override
    public void closeDailyBonus() {
        closePopup(dailyBonusPanel);
    }

    /**
     * Needs at least 15 passed levels and an unpaid player; otherwise freeGiftButton stays null,
     * which onEnter and onPopupClosed check.
     */
    public void initFreeGiftButton() {
        GameState state = GameState.instance;
        if (state.passedLevels < 15) {
            return;
        }
        if (state.isPaid) {
            return;
        }
        freeGiftButton = new FreeGiftButton(uiRouter);
        freeGiftButton.setPosition(ViewportScaler.right - 480.0F, ViewportScaler.offsetY + BOTTOM_OFFSET);
        uiStage.addActor(freeGiftButton);
        freeGiftButton.startPulse();
    }

    /**
     * A new touch resets all timers, marks hasTouched and skips this frame's counting; a visible
     * mask holds the idle timer at 0. Past 14.5 s idle it calls onEnter, and every 6 s it shakes
     * the hint widget once 25 levels are passed.
     */
    public void updateTimers(float delta) {
        if (Gdx.input.justTouched()) {
            timerAccumulator = 0.0F;
            hintAccumulator = 0.0F;
            pauseAccumulator = 0.0F;
            hasTouched = true;
            return;
        }
        if (mask.isVisible()) {
            timerAccumulator = 0.0F;
            return;
        }
        if (hasTouched) {
            timerAccumulator += delta;
        }
        if (timerAccumulator >= 14.5F) {
            timerAccumulator = 0.0F;
            onEnter();
        }
        if ((hintAccumulator += delta) >= 6.0F && GameState.instance.passedLevels >= 25) {
            hintAccumulator = 0.0F;
            freeHintWidget.shake();
        }
        if (!GameState.instance.isPaid) {
            if ((pauseAccumulator += delta) >= 7.5F) {
                pauseAccumulator = 0.0F;
            }
        } else if ((pauseAccumulator += delta) >= 4.0F) {
            pauseAccumulator = 0.0F;
        }
    }

    public void initFreeHintsPanel() {
        freeHintsPanel = new FreeHintsPanel(uiRouter);
        uiRouter.setFreeHintsListener(this);
        uiStage.addActor(freeHintsPanel);
    }

    public void initFreeHintWidget() {
        freeHintWidget = new FreeHintWidget(uiRouter);
        // The first hint is free from 3 passed levels until the isFreeHint preference is set.
        if (GameState.instance.passedLevels >= 3 && !GamePreferences.instance.preferences.getBoolean("isFreeHint", false)) {
            freeHintActive = true;
            freeHintWidget.setFree(true);
        }
        if (GameState.instance.theme == 3) {
            freeHintWidget.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY + BOTTOM_OFFSET);
        } else {
            freeHintWidget.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY + HUD_OFFSET);
        }
        uiRouter.setFreeHintWidgetListener(this);
        GameState state = GameState.instance;
        if (state.currentChapter == 0 && !state.isYindaoed[0]) {
            stageMain.addActor(freeHintWidget);
        } else {
            uiStage.addActor(freeHintWidget);
        }
    }

    @Override
    public void openHowToPlay() {
        openPopup(howToPlayPanel);
    }

    public void initSharePanel() {
        sharePanel = new SharePanel(uiRouter);
        uiRouter.setSharePanelListener(this);
        uiStage.addActor(sharePanel);
    }

    @Override
    public void closeFreeHints() {
        closePopup(freeHintsPanel);
    }

    public void initSettlementPanel() {
        SettlementPanel panel = settlementPanel = new SettlementPanel(uiRouter);
        uiStage.addActor(panel);
    }

    /**
     * One per grid position. The word index is -1 when no word runs that way, and length and
     * offset give the cell's place in that word. state is 0 for hidden, 1 for hinted and 2 for
     * solved.
     */
    public class Cell {
        public int verticalOffset;
        public int verticalLength;
        public int horizontalOffset;
        public int horizontalLength;
        public int verticalWord = -1;
        public int horizontalWord = -1;
        public int state = 0;
    }

    /**
     * direction 0 runs across columns from the start cell, 1 down rows, with row 0 at the top of
     * the grid.
     */
    public class WordSlot {
        public String answer;
        public int startRow;
        public int startCol;
        public int length;
        public int direction;
    }
}
