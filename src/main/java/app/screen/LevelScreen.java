/*
 * Runs one level of a word game built from a letter wheel and a board of hidden word tiles: the
 * player drags across wheel letters, and on release the guess is checked against the level's board
 * words and its bonus words. show() builds three 480x800 stages in a fixed order: gameStage holds
 * the background, wheel and board; uiStage holds the HUD, panels, toasts and effects; overlayStage
 * holds the curtain and the black transition. render() acts and draws the stages in that same
 * order. Progress lives in the shared GameState singleton and is copied into GamePreferences under
 * per-level keys, with foundMask holding one bit per board word. Guesses, hints, tutorial guides
 * and rewards reveal tiles through revealTile and showHintTile and then call checkLevelComplete,
 * which starts the completion flow; the black transition then replaces this screen with a new
 * LevelScreen.
 */
package app.screen;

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
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.lang.reflect.Array;
import java.util.Set;
import java.util.TreeSet;

import app.assets.BaseTextures;
import app.assets.BlueTextures;
import app.assets.ClassicTextures;
import app.assets.CommonTextures;
import app.assets.GameAssets;
import app.assets.GameplayTextures;
import app.assets.HalloweenTextures;
import app.assets.SoundAssets;
import app.assets.ValentineTextures;
import app.assets.WinterTextures;
import app.button.IconButton;
import app.callback.AnimationCallback;
import app.callback.CoinCallback;
import app.coin.CoinDisplay;
import app.coin.CoinDisplayFactory;
import app.effect.SelectionLine;
import app.game.GameConstants;
import app.game.GamePreferences;
import app.game.GameState;
import app.game.LevelData;
import app.game.TableCheck;
import app.hud.CountdownButton;
import app.hud.DailyButton;
import app.hud.HintButton;
import app.panel.ResultScreen;
import app.hud.RightButtonBar;
import app.hud.TopBar;
import app.input.EventCalendar;
import app.input.WordClickListener;
import app.input.WordLengthComparator;
import app.label.WordLabel;
import app.label.WordLabelFactory;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import app.listener.AchievementListener;
import app.listener.CoinShopListener;
import app.listener.DailyBonusListener;
import app.listener.DailyTaskGuideListener;
import app.listener.ExtraWordsListener;
import app.listener.FeedbackListener;
import app.listener.FreeCoinsListener;
import app.listener.HintListener;
import app.listener.HowToPlayListener;
import app.listener.LevelCompleteListener;
import app.listener.NoAdsListener;
import app.listener.ProfileListener;
import app.listener.PurchaseSuccessListener;
import app.listener.RateListener;
import app.listener.SettingsListener;
import app.listener.ShopListener;
import app.listener.ShuffleListener;
import app.listener.ThemeListener;
import app.listener.TimeLimitedListener;
import app.listener.ToastListener;
import app.listener.TransitionListener;
import app.panel.AchievementPanel;
import app.panel.BasePanel;
import app.panel.CoinShopPanel;
import app.panel.DailyBonusPanel;
import app.panel.DailyTaskGuidePanel;
import app.panel.ExtraWordsPanel;
import app.panel.FeedbackPanel;
import app.panel.FreeCoinsPanel;
import app.panel.HowToPlayPanel;
import app.panel.LanguagePanel;
import app.panel.LevelCompletePanel;
import app.panel.MenuPanel;
import app.panel.NoAdsPanel;
import app.panel.PrivacyPanel;
import app.panel.ProfilePanel;
import app.panel.PurchaseSuccessPanel;
import app.panel.QuitPanel;
import app.panel.RatePanel;
import app.panel.SettingsPanel;
import app.panel.ShopPanel;
import app.panel.ThemePanel;
import app.panel.TimeLimitedPanel;
import app.particle.HintParticle;
import app.policy.PopupPolicy;
import app.service.AdManager;
import app.service.Analytics;
import app.service.SoundManager;
import app.spine.BlackTransitionSpine;
import app.spine.ComboSpine;
import app.spine.CurtainSpine;
import app.spine.LetterBurstSpine;
import app.spine.StarBurstSpine;
import app.ixvonia.IxvoNia;
import app.widget.CoinBurst;
import app.widget.CompletionCoinDialog;
import app.widget.GuideCharacter;
import app.widget.GuideLine;
import app.widget.NextButton;
import app.widget.Toast;

/**
 * Implements the panel and HUD listener interfaces itself. Each create*Panel method registers this
 * screen with uiRouter, and the panels call back into the matching open or close method here, most
 * of which only forward to BaseScreen.openPopup or closePopup on a panel that was built once in
 * createPanels.
 */
public class LevelScreen extends BaseScreen implements RateListener, ShuffleListener, ShopListener, ToastListener,
        AchievementListener, DailyTaskGuideListener, HowToPlayListener, FeedbackListener, HintListener,
        DailyBonusListener, FreeCoinsListener, TimeLimitedListener, ThemeListener, SettingsListener,
        LevelCompleteListener, PurchaseSuccessListener, ProfileListener, NoAdsListener, CoinShopListener,
        TransitionListener, ExtraWordsListener {
    /**
     * Extra top inset: 50 on tall screens, otherwise 0. checkGuess subtracts it when it moves a
     * board tile position into coin-burst coordinates, and the level-0 tutorial subtracts it when
     * it places the guide character near the top.
     */
    public static final float topPad;
    /**
     * Extra bottom inset: 40 on tall screens, otherwise 0. It is added to the Y of the wheel
     * centre, the wheel letters, the guide lines and the bottom buttons, so all of them rise
     * together.
     */
    public static final float bottomPad;
    /**
     * On tall screens this is a fixed 60; otherwise it is half the height beyond 800, so a
     * 900-unit view gives 50. It lifts the hint and right-hand buttons and the wheel letters in
     * themes 1 and 2.
     */
    public static final float centerPad;
    /**
     * Indexed [theme][result]. Result 0 is a new word, 1 is an already found word, 2 is a wrong
     * guess, and 3 is the colour used while a drag is in progress. The static block only allocates
     * the array; initLineColors fills it.
     */
    public static final Color[][] lineColors;
    /**
     * One tint per theme 0 to 4 for the hint highlight tiles, so GameState.theme must stay within
     * 0..4 when createBoard indexes this array.
     */
    public static final Color[] hintColors;
    /**
     * One tint per theme 0 to 4 for the flash tiles that flashWord pulses after repeated
     * wrong-length guesses.
     */
    public static final Color[] flashColors;
    public TimeLimitedPanel timeLimitedPanel;
    public GuideLine guideLineSecond;
    public WordLabel wordLabel;
    public GuideLine guideLineFirst;
    /**
     * Round-robin cursor over word rows used by useHint to choose which word gets the next letter.
     * createBoard restores it from the saved per-word hint counts, and useHint wraps it to 0 at
     * wordCount.
     */
    public int hintWordIndex;
    public BlackTransitionSpine blackTransition;
    /**
     * Per word, how many leading letters hints have revealed. createBoard sizes it rowCount + 5
     * and refills it from the persisted hintIndex values.
     */
    public int[] revealedCounts;
    public LevelCompletePanel levelCompletePanel;
    /**
     * Cached words[i].length(), compared with revealedCounts[i] to decide whether word i still has
     * letters left to hint.
     */
    public int[] wordLengths;
    public CompletionCoinDialog coinDialog;
    /**
     * Bit i is set once words[i] is solved. The level counts as complete at (1 << wordCount) - 1,
     * for example 7 for three words. loadLevel restores it only when the current level is the
     * frontier level and level 0 is not being played.
     */
    public int foundMask;
    public TopBar topBar;
    /**
     * Indexed [word][letter]. Each group holds the background tile, plus a coin mark on the coin
     * row. Groups are positioned and scaled by createBoard inside boardGroup.
     */
    public Group[][] tileGroups;
    public DailyButton dailyButton;
    /**
     * Indexed [word][letter]. Each group holds the letter images, centred on the matching tile and
     * hidden until revealTile or showHintTile shows it.
     */
    public Group[][] letterGroups;
    public RightButtonBar rightButtons;
    /**
     * Highlight images tinted with hintColors that mark letters revealed by hints; revealTile and
     * checkGuess hide them when the word is solved.
     */
    public Image[][] hintTiles;
    public HintButton hintButton;
    public Image[][] flashTiles;
    public CountdownButton countdownButton;
    /**
     * Coin overlay images, created only on the coin row, so entries on other rows stay null;
     * revealTile null-checks them for that reason.
     */
    public Image[][] coinMarks;
    public ResultScreen resultScreen;
    public FreeCoinsPanel freeCoinsPanel;
    public SettingsPanel settingsPanel;
    public ExtraWordsPanel extraWordsPanel;
    /**
     * Vertical centre of the board frame plus a small per-theme nudge; both the single-column and
     * two-column row layouts are centred on it.
     */
    public float boardCenterY;
    public PurchaseSuccessPanel purchaseSuccessPanel;
    /**
     * Equal to wordCount once createBoard runs. It indexes the per-count tables letterSpacings,
     * rowSpacings and tileScales.
     */
    public int rowCount;
    public NoAdsPanel noAdsPanel;
    public Image boardFrame;
    public RatePanel ratePanel;
    public Group boardGroup;
    public ProfilePanel profilePanel;
    public SelectionLine selectionLine;
    public AchievementPanel achievementPanel;
    public TextureRegion tileHighlight;
    public DailyBonusPanel dailyBonusPanel;
    public TextureRegion letterBackground;
    public CoinShopPanel coinShopPanel;
    public TextureRegion cellBackground;
    public HowToPlayPanel howToPlayPanel;
    public TextureRegion bonusTile;
    public FeedbackPanel feedbackPanel;
    public TextureRegion coinMark;
    public ShopPanel shopPanel;
    public TextureRegion tileRegion;
    public ThemePanel themePanel;
    public TextureRegion[] letterRegions;
    /**
     * letterSlots[i] is the layout slot where wheel letter i sits. It starts as the identity and
     * is permuted by shuffleSlots; letterX and letterY turn a slot into a position.
     */
    public int[] letterSlots;
    public Group wordLine;
    public float wheelX;
    public float wheelY;
    /**
     * Seconds since the last touch, used to pulse the hint button; it is reset on touch or when a
     * pulse starts.
     */
    public float hintIdleTimer;
    public Group[] letterWheel;
    /**
     * Seconds since the last touch or the last automatic hint; every 10 seconds outside daily mode
     * it triggers showAutoHint.
     */
    public float autoHintTimer;
    public Group wheelGroup;
    public LetterBurstSpine[] letterBursts;
    /**
     * Per wheel letter, whether it is already part of the current drag. This stops a letter from
     * being added twice; touchUp clears it.
     */
    public boolean[] selected;
    /**
     * Counters bumped by useLetter each time a wheel letter is looked up by character;
     * showAutoHint resets them before each lookup pass.
     */
    public int[] letterUseCounts;
    public int wordCount;
    public int letterCount;
    public Stage gameStage;
    public String letters;
    public Stage uiStage;
    public String[] words;
    public Stage overlayStage;
    public boolean[] hintedWords;
    /**
     * Consecutive new words found. It drives which combo animation plays, resets on a wrong guess,
     * and is unchanged by an already found word.
     */
    public int comboCount;
    public Image centerDecoration;
    public int startTheme;
    public Image boardTop;
    public Image topRightDecoration;
    public float idleTimer;
    public HintParticle hintParticle;
    /**
     * Scale applied to every wheel letter, chosen in loadLevel from the theme and letter count;
     * the drag hit boxes and the pulse animations multiply by it.
     */
    public float wheelScale;
    public Toast[] toasts;
    /**
     * Set by the black transition just before it replaces this screen with a new LevelScreen.
     * dispose reads it to keep the current theme's assets loaded when the next screen uses the
     * same theme.
     */
    public boolean restarting;
    /**
     * When true, the next useHint costs 0 instead of 60 and then clears the flag. It is set by
     * createHintButton and by the level-2 guide.
     */
    public boolean freeHint;
    public ComboSpine comboSpine;
    public InputMultiplexer inputMultiplexer;
    public Image topOverlay;
    /**
     * Wheel indices of the dragged letters in drag order, valid for the first selectedCount
     * entries. checkGuess still reads them after touchUp to animate the letters that were used.
     */
    public int[] selectedIndices;
    public Group guideGroup;
    public int selectedCount;
    public Image guideMaskImage;
    public GuideCharacter guideCharacter;
    public StarBurstSpine[] starBursts;
    public DailyTaskGuidePanel dailyTaskGuidePanel;
    /**
     * Counts guesses that did not find a new word and wraps back to 0 when it reaches 5.
     */
    public int wrongStreak = 0;
    /**
     * Characters dragged so far. touchDown clears it, touchDragged appends or removes characters,
     * and checkGuess reads it on release.
     */
    public StringBuilder guess = new StringBuilder();
    /**
     * Counts wrong guesses whose length differs from the first unsolved word; at 3 that word's
     * tiles flash and the count restarts.
     */
    public int wrongLengthCount = 0;
    /**
     * Next slot in the pool of 10 star bursts, advanced and wrapped to 0 by revealTile.
     */
    public int starBurstIndex = 0;
    /**
     * Horizontal gap between board tiles, indexed by word count. createBoard checks
     * TableCheck.tableSize + 5 against the length of this table and of rowSpacings before laying
     * out the board.
     */
    public float[] letterSpacings = {1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
            5.0F};
    /**
     * Vertical gap between board rows, indexed by word count. createBoard overwrites the entry for
     * the current count with 3 or 10 for four words, or with computeRowSpacing for two-column
     * layouts.
     */
    public float[] rowSpacings = {2.0F, 3.0F, 10.0F, 10.0F, 50.0F, 50.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F,
            10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 6.0F, 6.0F, 3.0F,
            3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F,
            3.0F, 0.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F,
            3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F,
            3.0F, 0.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F,
            3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F,
            3.0F, 0.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F,
            3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 2.0F, 3.0F, 10.0F, 5.0F, 10.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F,
            3.0F, 0.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F, 6.0F, 6.0F, 3.0F,
            3.0F, 3.0F, 6.0F, 6.0F, 3.0F, 3.0F, 3.0F};
    /**
     * Tile scale indexed by word count. createBoard replaces the current entry with a computed
     * fit, and every tile, letter, highlight and star burst is then scaled by that entry.
     */
    public float[] tileScales = {1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F,
            0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F,
            0.5F, 0.5F, 0.5F, 1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F,
            0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F,
            0.5F, 0.5F, 1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F,
            0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F,
            0.5F, 1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F,
            0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F,
            1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F,
            0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F};
    /**
     * Counts one-letter releases. Because the check is >= 1 after the increment, message 4 appears
     * on every single-letter release outside daily mode.
     */
    public int singleLetterCount = 0;
    /**
     * Stays false until the first touch on this screen, so idleTimer does not run before the
     * player interacts.
     */
    public boolean touchStarted = false;
    public float idleTime = 0.0F;
    /**
     * Cleared by rewardType 2 and 5 in onVideoRewarded, so the black-transition callback skips the
     * interstitial that would otherwise follow a rewarded video.
     */
    public boolean isPlayed = true;

    static {
        // Insets are fixed once per class load from ViewportScaler, so ViewportScaler must already
        // hold its values when this class is first used.
        boolean tall = ViewportScaler.isTallScreen;
        topPad = tall ? 50.0F : 0.0F;
        bottomPad = tall ? 40.0F : 0.0F;
        centerPad = tall ? 60.0F : (ViewportScaler.viewHeight - 800.0F) / 2.0F;
        // Allocates a 5 x 4 Color array through reflection. The rows match themes 0 to 4 and the
        // columns the four result codes; every cell stays null until initLineColors runs in
        // createGameStage.
        Class colorClass = Color.class;
        int[] dimensions = new int[2];
        dimensions[1] = 4;
        dimensions[0] = 5;
        lineColors = (Color[][]) Array.newInstance(colorClass, dimensions);
        hintColors = new Color[]{new Color(0.3764706F, 0.7490196F, 0.9019608F, 1.0F),
                new Color(0.25490198F, 0.7254902F, 0.3019608F, 1.0F),
                new Color(0.3254902F, 0.8156863F, 0.22352941F, 1.0F),
                new Color(0.3764706F, 0.70980394F, 0.9019608F, 1.0F),
                new Color(0.16862746F, 0.63529414F, 0.9019608F, 1.0F)};
        flashColors = new Color[]{new Color(0.99607843F, 0.2784314F, 0.08235294F, 1.0F),
                new Color(0.93333334F, 0.27450982F, 0.14901961F, 1.0F),
                new Color(0.9843137F, 0.15686275F, 0.23529412F, 1.0F),
                new Color(0.99607843F, 0.2784314F, 0.08235294F, 1.0F),
                new Color(0.92156863F, 0.3019608F, 0.3019608F, 1.0F)};
    }

    /**
     * Only forwards the app to BaseScreen; stages, board and panels are all built later in show().
     */
    public LevelScreen(GameApp game) {
        super(game);
    }

    /**
     * Shows a hinted letter or its highlight. It resets the actor to the current tile scale at 80
     * percent alpha, moves it onto uiStage and, after the delay, makes it visible with a short
     * bounce.
     */
    private void showHintTile(float delay, Actor actor) {
        actor.clearActions();
        // Reset before the scaleTo targets are built, because those targets read getScaleX() now,
        // so both bounces start from tileScales[rowCount].
        actor.setScale(tileScales[rowCount]);
        actor.addAction(Actions.alpha(0.8F));
        if (GameState.instance.theme == 0) {
            // Adding to uiStage takes the actor out of boardGroup, so a hinted letter draws above
            // everything on gameStage, including the tutorial mask.
            Stage stage = uiStage;
            if (stage != null) {
                stage.addActor(actor);
            }
            // The classic theme grows to 1.15x over 0.3 s and settles back in 0.2 s; the other
            // themes shrink to 0.9x instead.
            actor.addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true),
                    Actions.scaleTo(actor.getScaleX() * 1.15F, actor.getScaleX() * 1.15F, 0.3F),
                    Actions.scaleTo(actor.getScaleX(), actor.getScaleX(), 0.2F)));
        } else {
            Stage stage = uiStage;
            if (stage != null) {
                stage.addActor(actor);
            }
            actor.addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true),
                    Actions.scaleTo(actor.getScaleX() * 0.9F, actor.getScaleX() * 0.9F, 0.3F),
                    Actions.scaleTo(actor.getScaleX(), actor.getScaleX(), 0.2F)));
        }
    }

    /**
     * Returns the left edge of the wheel slot. It takes the slot's centre X from the GameConstants
     * table for the wheel size (3, 4, 5, 6, anything else uses the fifth table) and subtracts half
     * the tile region width.
     */
    private float letterX(int slot, int length) {
        float x;
        int regionWidth;
        if (length == 3) {
            x = GameConstants.stage1X[slot];
            regionWidth = tileRegion.getRegionWidth();
        } else if (length == 4) {
            x = GameConstants.stage2X[slot];
            regionWidth = tileRegion.getRegionWidth();
        } else if (length == 5) {
            x = GameConstants.stage3X[slot];
            regionWidth = tileRegion.getRegionWidth();
        } else if (length == 6) {
            x = GameConstants.stage4X[slot];
            regionWidth = tileRegion.getRegionWidth();
        } else {
            x = GameConstants.stage5X[slot];
            regionWidth = tileRegion.getRegionWidth();
        }
        float result = x - regionWidth / 2.0F;
        int theme = GameState.instance.theme;
        // Theme 1 nudges some slots 3 units left: slots 1 and 3 of a 4-letter wheel, slot 2 of a
        // 5-letter wheel, and every slot of a 7-letter wheel. Theme 2 moves every slot 7 units
        // left.
        if (theme == 1) {
            if (length == 4 ? slot == 1 || slot == 3 : length == 5 ? slot == 2 : length == 7) {
                result -= 3.0F;
            }
        } else if (theme == 2) {
            result -= 7.0F;
        }
        return result;
    }

    /**
     * Returns the bottom edge of the wheel slot. It centres the tile region on the table's Y, then
     * adds offsetY and bottomPad before the per-theme corrections.
     */
    private float letterY(int slot, int length) {
        float y;
        float pad;
        if (length == 3) {
            y = GameConstants.stage1Y[slot] - tileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
            pad = LevelScreen.bottomPad;
        } else if (length == 4) {
            y = GameConstants.stage2Y[slot] - tileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
            pad = LevelScreen.bottomPad;
        } else if (length == 5) {
            y = GameConstants.stage3Y[slot] - tileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
            pad = LevelScreen.bottomPad;
        } else if (length == 6) {
            y = GameConstants.stage4Y[slot] - tileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
            pad = LevelScreen.bottomPad;
        } else {
            y = GameConstants.stage5Y[slot] - tileRegion.getRegionHeight() / 2.0F + ViewportScaler.offsetY;
            pad = LevelScreen.bottomPad;
        }
        float result = y + pad;
        int theme = GameState.instance.theme;
        float extra;
        // Theme 1 lowers every slot by 30, and slot 0 of a 4-letter wheel by 5 more. Tall screens
        // add the 30 back; other screens add centerPad instead.
        if (theme == 1) {
            if (length != 3) {
                if (length == 4) {
                    result -= 30.0F;
                    if (slot == 0) {
                        result -= 5.0F;
                    }
                } else if (length == 5 || length == 6 || length == 7) {
                    result -= 30.0F;
                }
            } else {
                result -= 30.0F;
            }
            if (ViewportScaler.isTallScreen) {
                return result + 30.0F;
            }
            extra = LevelScreen.centerPad;
        } else {
            // Themes 0 and 4 use the table position unchanged. Theme 3 lowers a 3-letter level's
            // letters by 20, judged from the level's letter count rather than the length argument.
            if (theme != 2) {
                if (theme == 3 && letters.length() == 3) {
                    result -= 20.0F;
                }
                return result;
            }
            // Theme 2 example for a 5-letter wheel: -40 + 10 gives -30. A tall screen adds 30, so
            // the net change is 0; a non-tall screen with centerPad 50 nets +20.
            if (length == 3 || length == 4 || length == 5 || length == 6 || length == 7) {
                result -= 40.0F;
            }
            result += 10.0F;
            if (ViewportScaler.isTallScreen) {
                return result + 30.0F;
            }
            extra = LevelScreen.centerPad;
        }
        result += extra;
        return result;
    }

    @Override
    public void closeRatePanel() {
        closePopup(ratePanel);
    }

    /**
     * Builds the how-to-play panel and registers the listener, but does not open it;
     * openHowToPlayPanel opens it on request.
     */
    public void openHowToPlayDialog() {
        howToPlayPanel = new HowToPlayPanel(uiRouter);
        uiRouter.setHowToPlayListener(this);
        uiStage.addActor(howToPlayPanel);
    }

    /**
     * Builds the ResultScreen strip, pinned so its design-space bottom sits at topY - 800.
     */
    public void openDefaultSettingsLayout() {
        (resultScreen = new ResultScreen(uiRouter)).setPosition(ViewportScaler.offsetX, ViewportScaler.topY - 800.0F);
        GameState state = GameState.instance;
        // During the unfinished level-0 tutorial, HUD pieces go onto gameStage, so the guide mask
        // that showGuides adds there later draws over them. On uiStage they would draw above every
        // gameStage actor.
        if (state.level == 0 && !state.isYindaoed[0]) {
            gameStage.addActor(resultScreen);
        } else {
            uiStage.addActor(resultScreen);
        }
    }

    public void createLevelCompletePanel() {
        LevelCompletePanel panel = levelCompletePanel = new LevelCompletePanel(uiRouter);
        uiStage.addActor(panel);
    }

    /**
     * Reorders words in place by WordLengthComparator through a TreeSet. Entries that the
     * comparator treats as equal collapse into one, and only as many leading slots as the set
     * holds are rewritten.
     */
    public void sortWords() {
        Set<String> set = new TreeSet<>(new WordLengthComparator());
        int index = 0;
        for (int i = 0; i < wordCount; i++) {
            set.add(words[i]);
        }
        for (String word : set) {
            words[index] = word;
            index++;
        }
    }

    /**
     * Builds the top bar pinned to the visible top. It is placed on gameStage during the level-0
     * tutorial so the guide mask covers it.
     */
    public void createTopBar() {
        (topBar = new TopBar(uiRouter)).setY(ViewportScaler.topY - 800.0F);
        GameState state = GameState.instance;
        if (state.level == 0 && !state.isYindaoed[0]) {
            gameStage.addActor(topBar);
        } else {
            uiStage.addActor(topBar);
        }
    }

    /**
     * Zeroes the per-letter use counters for the letters of this level; showAutoHint calls it
     * before each lookup pass.
     */
    public void resetLetterUseCounts() {
        int length = letters.length();
        for (int i = 0; i < length; i++) {
            letterUseCounts[i] = 0;
        }
    }

    /**
     * Builds the curtain animation on overlayStage. It is hidden when this screen was reached
     * through the black transition, and also in daily mode unless dailyCurtain is set.
     */
    public void createCurtain() {
        GameAssets assets;
        (curtain = new CurtainSpine((assets = GameAssets.instance).skeletonRenderer, assets.polygonBatch,
                assets.assets.get("ixvoNia/mubu/mubu.json", IxvoNia.class), new AnimationCallback() {
            @Override
            public void onFinished(int id) {
                // When the curtain finishes outside daily mode, the found-word mask is saved only
                // for the frontier level, where levelSolved == level. Finished levels have
                // levelSolved already past them.
                GameState state = GameState.instance;
                if (!state.dailyMode) {
                    int solved = state.levelSolved;
                    int level = state.level;
                    if (solved == level) {
                        state.wordState[level] = LevelScreen.this.foundMask;
                        GamePreferences.instance.prefs.putInteger("wordState" + GameState.instance.level,
                                LevelScreen.this.foundMask);
                        GamePreferences.instance.prefs.flush();
                    }
                }
                SoundManager.instance.playMusic(SoundAssets.instance.backgroundMusic);
                // Music starts before the hand-off to BaseScreen.onTransitionFinished with the
                // callback's id.
                LevelScreen.this.onTransitionFinished(id);
            }
        })).setVisible(!GameState.instance.pendingNextLevel);
        GameState state = GameState.instance;
        if (state.dailyMode && !state.dailyCurtain) {
            curtain.setVisible(false);
        }
        // overlayStage draws after gameStage and uiStage, so the curtain covers the whole level
        // while it plays.
        overlayStage.addActor(curtain);
    }

    /**
     * Hides the automatic-hint hand and its guide lines once a word is found. It returns early on
     * non-daily level 0, so the tutorial hand keeps running.
     */
    public void hideAllHintActors() {
        GameState state = GameState.instance;
        if (!state.dailyMode && state.level == 0) {
            return;
        }
        Actor overlay = this.topOverlay;
        if (overlay != null) {
            overlay.clearActions();
            this.topOverlay.setVisible(false);
        }
        Actor line = this.wordLine;
        if (line != null) {
            line.setVisible(false);
        }
        Actor overlayAgain = this.topOverlay;
        if (overlayAgain != null) {
            overlayAgain.setVisible(false);
        }
    }

    @Override
    public void shuffleLetters() {
        int length = letters.length();
        shuffleSlots(length);
        for (int i = 0; i < length; i++) {
            // MathUtils.random(3, 6) includes both ends, so each letter ends tilted between 3 and
            // 6 degrees in a random direction.
            float angle = MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1);
            Group[] wheel = this.letterWheel;
            Actor actor = wheel[i];
            // The wheel centre is offset by half of letter 0's size so that each letter's corner
            // lands where its centre should meet.
            float centerX = wheelX - wheel[0].getWidth() / 2.0F;
            float centerY = wheelY - this.letterWheel[0].getHeight() / 2.0F;
            Interpolation.PowOut pow2Out = Interpolation.pow2Out;
            // rotateBy(0.0F, 0.225F) changes nothing; it only holds the sequence open for 0.225 s.
            actor.addAction(Actions.sequence(Actions.moveTo(centerX, centerY, 0.15F, pow2Out), Actions.delay(0.2F),
                    Actions.rotateTo(0.0F),
                    Actions.moveTo(letterX(letterSlots[i], length), letterY(letterSlots[i], length), 0.15F, pow2Out),
                    Actions.rotateBy(angle, 0.45F, pow2Out), Actions.rotateBy(0.0F, 0.225F, pow2Out)));
        }
    }

    /**
     * Parks the hint particle off screen at x = -1000 until useHint moves it.
     */
    public void createHintParticle() {
        (hintParticle = new HintParticle()).setPosition(-1000.0F, 0.0F);
        uiStage.addActor(hintParticle);
    }

    /**
     * Pulses a highlight over every tile of the given word. Each tile is cleared and raised, fades
     * in over 1 s, fades out over 1 s and is hidden again.
     */
    public void flashWord(int row) {
        int length = words[row].length();
        for (int i = 0; i < length; i++) {
            flashTiles[row][i].clearActions();
            flashTiles[row][i].toFront();
            Actor actor = flashTiles[row][i];
            AlphaAction hide = Actions.alpha(0.0F);
            VisibleAction show = Actions.visible(true);
            Interpolation.PowOut pow2Out = Interpolation.pow2Out;
            actor.addAction(Actions.sequence(hide, show, Actions.alpha(1.0F, 1.0F, pow2Out),
                    Actions.alpha(0.0F, 1.0F, pow2Out), Actions.visible(false)));
        }
    }

    public void createThemePanel() {
        themePanel = new ThemePanel(uiRouter);
        uiRouter.setThemeListener(this);
        uiStage.addActor(themePanel);
    }

    /**
     * Opens the level-complete panel that checkLevelComplete has already shown; the completion
     * flow calls it after the win delay or after coin collection.
     */
    public void showLevelCompletePanel() {
        openPopup(levelCompletePanel);
    }

    @Override
    public void closeShopPanel() {
        closePopup(shopPanel);
    }

    public void createPurchaseSuccessPanel() {
        purchaseSuccessPanel = new PurchaseSuccessPanel(uiRouter);
        uiRouter.setPurchaseSuccessListener(this);
        uiStage.addActor(purchaseSuccessPanel);
    }

    /**
     * Does nothing unless PopupPolicy allows it. Otherwise it opens the purchase panel, blocks all
     * input, and closes the panel and restores input 3 s later.
     */
    public void showPurchaseSuccessIfNeeded() {
        if (!PopupPolicy.isEnabled()) {
            return;
        }
        openPopup(purchaseSuccessPanel);
        Gdx.input.setInputProcessor(null);
        // maskImage hosts the timed action only as a clock. The action runs because the mask
        // belongs to uiStage, which acts every frame.
        maskImage.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(new Runnable() {
            @Override
            public void run() {
                LevelScreen screen = LevelScreen.this;
                screen.closePopup(screen.purchaseSuccessPanel);
                Gdx.input.setInputProcessor(LevelScreen.this.inputMultiplexer);
            }
        })));
    }

    public void createRatePanel() {
        ratePanel = new RatePanel(uiRouter);
        uiRouter.setRateListener(this);
        uiStage.addActor(ratePanel);
    }

    /**
     * Permutes the first length slots of letterSlots by random pair swaps.
     */
    public void shuffleSlots(int length) {
        GameState state = GameState.instance;
        // Skipped on the first-ever play of level 0, so letter i stays in slot i, which is where
        // the tutorial's guide lines and hand expect letters 0, 1 and 2.
        if (!state.dailyMode && state.level == 0 && state.levelSolved == 0) {
            return;
        }
        // The counter is checked before it goes negative, so 21 swaps run, for counts 20 down to
        // 0. A swap may pick the same index twice and change nothing.
        int remaining = 20;
        while (true) {
            int next = remaining - 1;
            if (remaining < 0) {
                return;
            }
            int last = length - 1;
            int first = MathUtils.random(last);
            int second = MathUtils.random(last);
            int[] slots = letterSlots;
            int swap = slots[first];
            slots[first] = slots[second];
            slots[second] = swap;
            remaining = next;
        }
    }

    @Override
    public void openFreeCoinsPanel() {
        openPopup(freeCoinsPanel);
    }

    public void createCoinShopPanel() {
        coinShopPanel = new CoinShopPanel(uiRouter);
        uiRouter.setCoinShopListener(this);
        uiStage.addActor(coinShopPanel);
    }

    /**
     * Builds eight toasts, one per GameplayTextures.toastTexts entry, all stacked at y = 375.
     * showMessage(index) then pops the toast for that index, such as 3, 4 or 5 from checkGuess.
     */
    public void createToasts() {
        uiRouter.setToastListener(this);
        toasts = new Toast[8];
        for (int i = 0; i < 8; i++) {
            toasts[i] = new Toast(CommonTextures.toastBackground, GameplayTextures.toastTexts[i]);
            toasts[i].setPosition(0.0F, 375.0F);
            uiStage.addActor(toasts[i]);
        }
    }

    public void createQuitPanel() {
        quitPanel = new QuitPanel(uiRouter);
        uiRouter.setQuitListener(this);
        uiStage.addActor(quitPanel);
    }

    /**
     * Builds the HUD in dependency order. createExtraWordsButton reads boardFrame, which
     * createGameStage built earlier, and the top bar is skipped in daily mode.
     */
    public void createHud() {
        if (!GameState.instance.dailyMode) {
            createTopBar();
        }
        openDefaultSettingsLayout();
        createCountdownButton();
        createHintButton();
        createRightButtons();
        createDailyButton();
        createCoinDisplay();
        createExtraWordsButton();
    }

    @Override
    public void closeThemePanel() {
        closePopup(themePanel);
    }

    public void createRightButtons() {
        RightButtonBar bar = new RightButtonBar(uiRouter);
        rightButtons = bar;
        // Theme 3 seats the buttons on the bottom inset; the other themes use centerPad. rightX -
        // 480 moves the bar by however far the visible area extends to the right of the 480-unit
        // design width.
        if (GameState.instance.theme == 3) {
            bar.setPosition(ViewportScaler.rightX - 480.0F, ViewportScaler.offsetY + bottomPad);
        } else {
            bar.setPosition(ViewportScaler.rightX - 480.0F, ViewportScaler.offsetY + centerPad);
        }
        uiRouter.setRightButtonListener(this);
        GameState state = GameState.instance;
        if (state.level == 0 && !state.isYindaoed[0]) {
            gameStage.addActor(rightButtons);
        } else {
            uiStage.addActor(rightButtons);
        }
    }

    /**
     * Every panel is built once, up front, so the open and close listener methods only toggle
     * existing panels; none of those methods creates a panel.
     */
    public void createPanels() {
        createQuitPanel();
        createMenuPanel();
        createThemePanel();
        createShopPanel();
        createCoinShopPanel();
        openHowToPlayDialog();
        createFeedbackPanel();
        createDailyBonusPanel();
        createAchievementPanel();
        createProfilePanel();
        createRatePanel();
        createNoAdsPanel();
        createPrivacyPanel();
        createPurchaseSuccessPanel();
        createLanguagePanel();
        createExtraWordsPanel();
        createSettingsPanel();
        createFreeCoinsPanel();
    }

    @Override
    public void playTransition(int id) {
        Gdx.input.setInputProcessor(null);
        blackTransition.toFront();
        blackTransition.play(1);
        SoundManager.instance.playSound(SoundAssets.instance.curtain);
    }

    /**
     * Builds a pool of 10 star bursts that revealTile reuses in turn. They are scaled by
     * tileScales[wordCount], which createBoard has already set because createGameStage runs before
     * createUiStage.
     */
    public void createStarBursts() {
        starBursts = new StarBurstSpine[10];
        for (int i = 0; i < 10; i++) {
            GameAssets assets;
            starBursts[i] = new StarBurstSpine((assets = GameAssets.instance).skeletonRenderer, assets.polygonBatch,
                    assets.assets.get("ixvoNia/startx/startx.json", IxvoNia.class));
            starBursts[i].setScale(tileScales[wordCount]);
            uiStage.addActor(starBursts[i]);
        }
    }

    /**
     * Runs once per frame from render with the clamped delta. A new touch resets all three timers;
     * otherwise the timers drive hint-button pulses and automatic hints.
     */
    public void updateTimers(float delta) {
        if (Gdx.input.justTouched()) {
            idleTimer = 0.0F;
            hintIdleTimer = 0.0F;
            autoHintTimer = 0.0F;
            touchStarted = true;
            return;
        }
        // An open mask freezes only idleTimer, and returns before the hint timers advance, so
        // popups pause both hint prompts.
        if (maskImage.isVisible()) {
            idleTimer = 0.0F;
            return;
        }
        if (touchStarted) {
            idleTimer += delta;
        }
        if (idleTimer >= 14.5F) {
            // idleTimer wraps at 14.5 s instead of growing without limit.
            idleTimer = 0.0F;
        }
        // After 10 s without touches, once 25 or more levels are solved, the hint button pulses.
        // The timer resets only when a pulse actually starts, so one ending pulse can be followed
        // at once by the next.
        if ((hintIdleTimer += delta) >= 10.0F && GameState.instance.levelSolved >= 25) {
            HintButton button = hintButton;
            if (!button.isPulsing) {
                hintIdleTimer = 0.0F;
                button.pulse();
            }
        }
        // Outside daily mode an automatic hint is tried every 10 idle seconds; showAutoHint itself
        // returns early from 14 solved levels on.
        if (!GameState.instance.dailyMode && (autoHintTimer += delta) >= 10.0F) {
            autoHintTimer = 0.0F;
            showAutoHint();
        }
    }

    @Override
    public void closeDailyTaskGuide() {
        closePopup(dailyTaskGuidePanel);
    }

    public void createShopPanel() {
        shopPanel = new ShopPanel(uiRouter);
        uiRouter.setShopListener(this);
        uiStage.addActor(shopPanel);
    }

    /**
     * Starts the one-time guides that apply to this level, in normal mode only. Level 0 gets the
     * drag tutorial. The level-2 hand demo returns early; otherwise the level-7 event panel, the
     * level-21 daily guide or the daily-task guide may open, and at most one of these three.
     */
    public void showGuides() {
        GameState state = GameState.instance;
        if (!state.dailyMode) {
            // The level-0 tutorial lays a mask over gameStage and then raises the pieces the
            // player must see above it: the centre decoration, wheel, selection line, word label,
            // board, and the first word's tiles and letters.
            if (state.level == 0 && !state.isYindaoed[0]) {
                guideGroup = new Group();
                (guideMaskImage = new Image(CommonTextures.mask)).setPosition(ViewportScaler.offsetX,
                        ViewportScaler.offsetY);
                guideMaskImage.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
                gameStage.addActor(guideMaskImage);
                (guideCharacter = new GuideCharacter()).setStep(0);
                // The guide character rests 154 units below the first word's first letter and
                // slides in from x = -466 to 14.
                float characterY = letterGroups[0][0].getY() - 154.0F;
                guideCharacter.setPosition(-466.0F, characterY);
                guideCharacter.slideTo(14.0F, characterY);
                guideGroup.addActor(guideCharacter);
                Actor decoration = this.centerDecoration;
                if (decoration != null) {
                    decoration.toFront();
                }
                wheelGroup.toFront();
                selectionLine.toFront();
                wordLabel.toFront();
                boardGroup.toFront();
                int length = words[0].length();
                // toFront here reorders only within boardGroup, which was itself just raised above
                // the mask.
                for (int i = 0; i < length; i++) {
                    tileGroups[0][i].toFront();
                    letterGroups[0][i].toFront();
                }
                gameStage.addActor(guideGroup);
                // The second guide line, from slot 1 to slot 2, starts hidden and is revealed by
                // checkGuess once the first word is found. It uses the 3-letter slot tables
                // because shuffleSlots left letter i in slot i.
                GuideLine secondLine = guideLineSecond = new GuideLine();
                float[] xs = GameConstants.stage1X;
                float secondX = xs[1];
                float[] ys = GameConstants.stage1Y;
                float secondY = ys[1];
                float offsetY = ViewportScaler.offsetY;
                float pad = LevelScreen.bottomPad;
                secondLine.connect(secondX, secondY + offsetY + pad, xs[2], ys[2] + offsetY + pad);
                guideLineSecond.setVisible(false);
                gameStage.addActor(guideLineSecond);
                GuideLine firstLine = guideLineFirst = new GuideLine();
                float firstX = xs[0];
                float firstY = ys[0];
                float firstOffsetY = ViewportScaler.offsetY;
                firstLine.connect(firstX, firstY + firstOffsetY + pad, xs[1], ys[1] + firstOffsetY + pad);
                gameStage.addActor(guideLineFirst);
                (topOverlay = new Image(GameplayTextures.hand)).setScale(0.75F);
                topOverlay.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.delay(0.3F),
                        Actions.alpha(1.0F, 0.5F, Interpolation.pow2Out), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LevelScreen screen = LevelScreen.this;
                        screen.topOverlay.addAction(Actions.forever(Actions.sequence(
                                Actions.moveTo(screen.letterWheel[1].getX() + 45.0F,
                                        LevelScreen.this.letterWheel[1].getY() - 28.0F, 1.5F),
                                Actions.delay(0.5F),
                                Actions.moveTo(LevelScreen.this.letterWheel[0].getX() + 45.0F,
                                        LevelScreen.this.letterWheel[0].getY() - 28.0F))));
                    }
                })));
                topOverlay.setPosition(letterWheel[0].getX() + 45.0F, letterWheel[0].getY() - 28.0F);
                gameStage.addActor(topOverlay);
            }
            GameState guideState = GameState.instance;
            int level = guideState.level;
            if (level == 2) {
                boolean[] guided = guideState.isYindaoed;
                if (!guided[2]) {
                    // The flag is saved before the demo plays, so the demo runs at most once even
                    // if the level is left midway.
                    guided[2] = true;
                    GamePreferences.instance.prefs.putBoolean("isYindaoed2", true);
                    GamePreferences.instance.prefs.flush();
                    (topOverlay = new Image(GameplayTextures.hand)).setVisible(false);
                    topOverlay.setScale(0.65F);
                    // The hand slides from x = 240 to 40 at this height over 0.75 s, is hidden,
                    // and then grants one free hint through useHint.
                    float handY = ViewportScaler.offsetY + 350.0F + LevelScreen.bottomPad - 40.0F;
                    topOverlay.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveTo(240.0F, handY),
                            Actions.visible(true), Actions.moveTo(40.0F, handY, 0.75F), Actions.delay(0.2F),
                            Actions.visible(false), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            LevelScreen screen = LevelScreen.this;
                            screen.freeHint = true;
                            screen.useHint();
                        }
                    })));
                    uiStage.addActor(topOverlay);
                    return;
                }
            }
            // The event panel opens once on level 7 while the event is neither finished nor shown
            // in the game screen, and only on days EventCalendar marks as event days.
            if (!guideState.isTimeLimitedInGameScreen && level == 7 && !guideState.timeLimitedDone
                    && EventCalendar.isEventDay()) {
                GameState.instance.isTimeLimitedInGameScreen = true;
                GamePreferences.instance.prefs.putBoolean("isTimeLimitedInGameScreen",
                        GameState.instance.isTimeLimitedInGameScreen);
                GamePreferences.instance.prefs.flush();
                timeLimitedPanel = new TimeLimitedPanel(uiRouter);
                uiRouter.setTimeLimitedListener(this);
                uiStage.addActor(timeLimitedPanel);
                openPopup(timeLimitedPanel);
            } else {
                GameState current = GameState.instance;
                // The level-21 guide needs dailyButton. That button exists here because
                // prepareLevel lifts levelSolved to at least 21, which is above
                // createDailyButton's threshold of 20, and createHud runs before showGuides.
                if (!current.isYindaoed[4] && current.level == 21) {
                    maskImage.setVisible(true);
                    Group guide = new Group();
                    (guideCharacter = new GuideCharacter()).setStep(5);
                    guideCharacter.setPosition(14.0F, 450.0F);
                    guide.addActor(guideCharacter);
                    NextButton nextButton = new NextButton();
                    nextButton.setPosition(240.0F - nextButton.getWidth() / 2.0F, 110.0F);
                    nextButton.addListener(new WordClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            // The first tap on Next advances the guide from step 5 to step 6. The
                            // second tap saves the guide as done, puts a "1" badge on the daily
                            // button and removes the mask and the guide.
                            if (LevelScreen.this.guideCharacter.getStep() == 5) {
                                LevelScreen.this.guideCharacter.setStep(6);
                            } else {
                                GameState.instance.isYindaoed[4] = true;
                                GamePreferences.instance.prefs.putBoolean("isYindaoed4", true);
                                GamePreferences.instance.prefs.flush();
                                LevelScreen.this.dailyButton.showBadge("1");
                                LevelScreen.this.maskImage.setVisible(false);
                                guide.setVisible(false);
                            }
                        }
                    });
                    guide.addActor(nextButton);
                    uiStage.addActor(guide);
                } else if (!current.dailyTaskYindaoed && !current.dailyMode && current.levelSolved > 25) {
                    current.dailyTaskYindaoed = true;
                    GamePreferences.instance.prefs.putBoolean("dailyTaskYindaoed", true);
                    GamePreferences.instance.prefs.flush();
                    dailyTaskGuidePanel = new DailyTaskGuidePanel(uiRouter);
                    uiRouter.setDailyTaskListener(this);
                    uiStage.addActor(dailyTaskGuidePanel);
                    openPopup(dailyTaskGuidePanel);
                }
            }
        }
    }

    @Override
    public void closeCoinShopPanel() {
        closePopup(coinShopPanel);
    }

    public void createMenuPanel() {
        menuPanel = new MenuPanel(uiRouter);
        uiRouter.setMenuListener(this);
        uiStage.addActor(menuPanel);
    }

    /**
     * Creates the hidden hand and the empty wordLine group that showAutoHint fills and shows.
     * showGuides may later replace topOverlay with its own hand.
     */
    public void createHintActors() {
        (topOverlay = new Image(GameplayTextures.hand)).setScale(0.75F);
        topOverlay.setVisible(false);
        uiStage.addActor(topOverlay);
        Group group = wordLine = new Group();
        uiStage.addActor(group);
    }

    @Override
    public void openThemePanel() {
        openPopup(themePanel);
    }

    @Override
    public void openDailyBonusPanel() {
        openPopup(dailyBonusPanel);
    }

    /**
     * Reveals one board letter after a delay. It resets alpha and scale, fires the next star burst
     * at (x, y + 5), hides that cell's coin mark and hint highlight, and pops the letter by
     * snapping to half size, overshooting to 1.15x and settling.
     */
    public void revealTile(int row, int col, float delay, Actor tile, float x, float y) {
        tile.clearActions();
        tile.addAction(Actions.alpha(1.0F));
        tile.setScale(tileScales[rowCount]);
        tile.addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true), Actions.run(new Runnable() {
            @Override
            public void run() {
                LevelScreen screen = LevelScreen.this;
                // The pool index advances after each play and wraps at 10, so at most ten bursts
                // overlap before the first one is reused.
                screen.starBursts[screen.starBurstIndex].toFront();
                screen.starBursts[screen.starBurstIndex++].play(x, y + 5.0F);
                if (screen.starBurstIndex == 10) {
                    screen.starBurstIndex = 0;
                }
                Actor mark = screen.coinMarks[row][col];
                if (mark != null) {
                    mark.setVisible(false);
                }
                Actor hint = LevelScreen.this.hintTiles[row][col];
                if (hint != null) {
                    hint.setVisible(false);
                }
                if (GameState.instance.dailyMode) {
                    // getScaleX() is read inside run(), after the earlier setScale, so the pop is
                    // relative to tileScales[rowCount]. Daily mode uses faster steps (0.2 s and
                    // 0.13 s instead of 0.3 s and 0.2 s).
                    tile.addAction(Actions.sequence(Actions.scaleTo(tile.getScaleX() * 0.5F, tile.getScaleY() * 0.5F),
                            Actions.scaleTo(tile.getScaleX() * 1.15F, tile.getScaleY() * 1.15F, 0.2F),
                            Actions.scaleTo(tile.getScaleX(), tile.getScaleY(), 0.13F)));
                } else {
                    tile.addAction(Actions.sequence(Actions.scaleTo(tile.getScaleX() * 0.5F, tile.getScaleY() * 0.5F),
                            Actions.scaleTo(tile.getScaleX() * 1.15F, tile.getScaleY() * 1.15F, 0.3F),
                            Actions.scaleTo(tile.getScaleX(), tile.getScaleY(), 0.2F)));
                }
            }
        })));
    }

    @Override
    public void useHint() {
        int cost;
        // A free hint costs 0 and is consumed here, before the coin check, so it is spent even
        // when every word already has all its letters.
        if (freeHint) {
            freeHint = false;
            cost = 0;
        } else {
            cost = 60;
        }
        // With cost 0 this check always passes.
        if (GameState.instance.coins < cost) {
            SoundManager.instance.playSound(SoundAssets.instance.noCoins);
            uiRouter.getStoreListener().openStore();
        } else {
            SoundManager.instance.playSound(SoundAssets.instance.hint);
            // The first scan proves some word is still hintable; only then does the cursor loop
            // advance hintWordIndex, wrapping at wordCount, to the first eligible word. That order
            // keeps the inner loop from spinning forever. Daily mode judges eligibility by
            // hintedWords.
            if (GameState.instance.dailyMode) {
                int i = 0;
                while (true) {
                    if (i >= wordCount) {
                        return;
                    }
                    if (!this.hintedWords[i] && revealedCounts[i] < wordLengths[i]) {
                        while (true) {
                            boolean[] hinted = this.hintedWords;
                            int index = hintWordIndex;
                            if (!hinted[index] && revealedCounts[index] < wordLengths[index]) {
                                break;
                            }
                            index++;
                            hintWordIndex = index;
                            if (index == wordCount) {
                                hintWordIndex = 0;
                            }
                        }
                        break;
                    }
                    i++;
                }
            } else {
                int i = 0;
                while (true) {
                    if (i >= wordCount) {
                        return;
                    }
                    // Normal mode judges eligibility by the foundMask bit. For example, with
                    // foundMask 0b010 and the cursor at 1, word 1 is skipped and word 2 receives
                    // the hint.
                    if ((foundMask & 1 << i) == 0 && revealedCounts[i] < wordLengths[i]) {
                        while (true) {
                            int found = foundMask;
                            int index = hintWordIndex;
                            if ((found & 1 << index) == 0 && revealedCounts[index] < wordLengths[index]) {
                                break;
                            }
                            index++;
                            hintWordIndex = index;
                            if (index == wordCount) {
                                hintWordIndex = 0;
                            }
                        }
                        break;
                    }
                    i++;
                }
            }
            Analytics.instance.logEvent("Tools", "hint", "Level" + (GameState.instance.level + 1));
            GameState.instance.addCoins(-cost);
            coinDisplay.setCoins(GameState.instance.coins);
            // The coin display bounces only when coins were actually taken.
            if (cost > 0) {
                coinDisplay.bounce();
            }
            GameState state = GameState.instance;
            // Only outside daily mode is the hint count saved and a letter revealed.
            if (!state.dailyMode) {
                // The count is saved under "hintIndex" + level + word, and createBoard replays
                // these counts when the level is opened again.
                state.hintIndex[state.level][hintWordIndex]++;
                Preferences prefs = GamePreferences.instance.prefs;
                String key = "hintIndex" + GameState.instance.level + hintWordIndex;
                GameState current = GameState.instance;
                prefs.putInteger(key, current.hintIndex[current.level][hintWordIndex]);
                GamePreferences.instance.prefs.flush();
                int[] revealed = revealedCounts;
                int word = hintWordIndex;
                if (revealed[word] < wordLengths[word]) {
                    this.hintParticle.toFront();
                    Actor particle = this.hintParticle;
                    // The particle first jumps to the hint button's centre, then flies to the next
                    // letter's centre in 0.2 s, then parks off screen.
                    MoveToAction toButton = Actions.moveTo(hintButton.getX() + ViewportScaler.offsetX + 40.0F,
                            hintButton.getY() + ViewportScaler.offsetY + bottomPad + 40.0F);
                    Group[][] groups = letterGroups;
                    float targetX = groups[hintWordIndex][revealedCounts[hintWordIndex]].getX()
                            + tileRegion.getRegionWidth() / 2.0F;
                    particle.addAction(Actions.sequence(toButton,
                            Actions.moveTo(targetX, letterGroups[hintWordIndex][revealedCounts[hintWordIndex]].getY()
                                    + tileRegion.getRegionHeight() / 2.0F, 0.2F),
                            Actions.moveTo(-100.0F, -5000.0F)));
                    showHintTile(0.3F, letterGroups[hintWordIndex][revealedCounts[hintWordIndex]]);
                    // The post-increment advances revealedCounts only after both the letter and
                    // its highlight have been shown for the same index.
                    showHintTile(0.3F, hintTiles[hintWordIndex][revealedCounts[hintWordIndex]++]);
                }
                // This hint finished the word. If the word is the level's coin word, which is
                // compared 1-based, the reward is stored in pendingCoinReward instead of flying
                // coins as checkGuess does.
                if (revealedCounts[hintWordIndex] >= wordLengths[hintWordIndex]) {
                    GameState coinState = GameState.instance;
                    int level = coinState.level;
                    if (level == coinState.levelSolved) {
                        boolean[] coined = coinState.isCoined;
                        if (!coined[level]) {
                            int coinWord = coinState.coinWordIndex[level];
                            if (coinWord != -1 && coinWord == hintWordIndex + 1) {
                                coined[level] = true;
                                Preferences coinPrefs = GamePreferences.instance.prefs;
                                String coinKey = "isCoined" + GameState.instance.level;
                                GameState latest = GameState.instance;
                                coinPrefs.putBoolean(coinKey, latest.isCoined[latest.level]);
                                GamePreferences.instance.prefs.flush();
                                GameState.instance.pendingCoinReward = getCoinWordReward();
                            }
                        }
                    }
                    // The word is marked found, and its letters re-reveal left to right at 0.1 s
                    // steps through revealTile. A missing highlight is logged to analytics instead
                    // of being revealed.
                    foundMask = foundMask | 1 << hintWordIndex;
                    int length = words[hintWordIndex].length();
                    for (int i = 0; i < length; i++) {
                        Actor hintTile = hintTiles[hintWordIndex][i];
                        if (hintTile != null) {
                            hintTile.clearActions();
                            hintTiles[hintWordIndex][i].setVisible(false);
                            letterGroups[hintWordIndex][i].clearActions();
                            int row = hintWordIndex;
                            revealTile(row, i, i * 0.1F, letterGroups[row][i],
                                    tileGroups[row][i].getX() + tileRegion.getRegionWidth() * tileScales[wordCount] / 2.0F,
                                    tileGroups[hintWordIndex][i].getY()
                                            + tileRegion.getRegionHeight() * tileScales[wordCount] / 2.0F);
                        } else {
                            Analytics.instance.logEvent("HintError", "HintError", "level" + GameState.instance.level);
                        }
                    }
                    // checkLevelComplete runs here because a hint can solve the final word.
                    checkLevelComplete();
                }
                // The cursor moves past the hinted word, so consecutive hints rotate through words
                // instead of filling one word completely.
                if (++hintWordIndex == wordCount) {
                    hintWordIndex = 0;
                }
            }
            if (hintWordIndex >= wordCount) {
                hintWordIndex = 0;
            }
        }
    }

    public void createCoinBurst() {
        coinBurst = new CoinBurst(uiRouter);
        uiRouter.setCoinBurstListener(this);
        uiStage.addActor(coinBurst);
    }

    @Override
    public void closeTimeLimitedPanel() {
        closePopup(timeLimitedPanel);
    }

    /**
     * Judges the released drag. It matches the guess against unsolved board words, then against
     * the level's bonus words, updates combos and wheel animations, colours the line and label,
     * and may show a toast or flash a word whose length differs.
     */
    public void checkGuess() {
        String guessed = guess.toString();
        // An empty or one-letter guess only resets the label and line. A single letter shows
        // message 4 outside daily mode.
        if (guessed.length() <= 1) {
            if (guessed.length() == 1 && ++singleLetterCount >= 1) {
                singleLetterCount = 0;
                if (!GameState.instance.dailyMode) {
                    showMessage(4);
                }
            }
            wordLabel.showResult(3);
            selectionLine.clearPoints();
            return;
        }
        singleLetterCount = 0;
        // 0: new word found, 1: already found, 2: wrong
        int result = 2;
        // Every board word is compared, and a later match overwrites result, so a duplicate word
        // in the list decides the final code.
        for (int i = 0; i < wordCount; i++) {
            if (guessed.equals(words[i])) {
                int found = foundMask;
                int bit = 1 << i;
                if ((found & bit) == 0) {
                    hideAllHintActors();
                    GameState state = GameState.instance;
                    int level = state.level;
                    // On the frontier level, the first solve of the coin word, stored 1-based so
                    // word i matches i + 1, is saved. Coins then fly from the word's last tile.
                    if (level == state.levelSolved) {
                        boolean[] coined = state.isCoined;
                        if (!coined[level]) {
                            int coinWord = state.coinWordIndex[level];
                            if (coinWord != -1 && coinWord == i + 1) {
                                coined[level] = true;
                                Preferences prefs = GamePreferences.instance.prefs;
                                String key = "isCoined" + GameState.instance.level;
                                GameState current = GameState.instance;
                                prefs.putBoolean(key, current.isCoined[current.level]);
                                GamePreferences.instance.prefs.flush();
                                // The last tile's centre is moved by topY - 800 - topPad before
                                // the coin burst is centred on it.
                                float coinX = tileGroups[i][words[i].length() - 1].getX()
                                        + tileRegion.getRegionWidth() * tileScales[wordCount] / 2.0F;
                                float coinY = tileGroups[i][words[i].length() - 1].getY()
                                        + tileRegion.getRegionHeight() * tileScales[wordCount] / 2.0F
                                        + ViewportScaler.topY - 800.0F - LevelScreen.topPad;
                                flyCoins(coinX - coinBurst.getWidth() / 2.0F, coinY - coinBurst.getHeight() / 2.0F,
                                        getCoinWordReward(), true);
                            }
                        }
                    }
                    GameState guideState = GameState.instance;
                    // Inside the level-0 tutorial, solving word 0 moves to step 1, and solving
                    // word 1 after that closes the tutorial.
                    if (guideState.level == 0 && !guideState.isYindaoed[0]) {
                        if (i == 0) {
                            this.guideCharacter.setStep(1);
                            Actor character = this.guideCharacter;
                            float characterY = character.getY();
                            Interpolation.PowOut pow2Out = Interpolation.pow2Out;
                            // The character slides off to the left, jumps to the top-left area at
                            // y = topY - 213 - topPad (587 - 800), and slides back in to x = 12.
                            MoveToAction slideOut = Actions.moveTo(-480.0F, characterY, 0.5F, pow2Out);
                            float targetY = ViewportScaler.topY + 587.0F - 800.0F;
                            float pad = LevelScreen.topPad;
                            character.addAction(Actions.sequence(slideOut, Actions.moveTo(-480.0F, targetY - pad),
                                    Actions.moveTo(12.0F, ViewportScaler.topY + 587.0F - 800.0F - pad, 0.5F, pow2Out),
                                    Actions.run(new Runnable() {
                                @Override
                                public void run() {}
                            })));
                            // After 0.5 s the second word's tiles and letters are raised above the
                            // mask so they can be revealed.
                            this.guideCharacter.addAction(Actions.sequence(Actions.delay(0.5F),
                                    Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    int length = LevelScreen.this.words[1].length();
                                    for (int j = 0; j < length; j++) {
                                        LevelScreen.this.tileGroups[1][j].toFront();
                                        LevelScreen.this.letterGroups[1][j].toFront();
                                    }
                                }
                            })));
                            if (guideLineFirst != null) {
                                guideLineSecond.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true),
                                        Actions.alpha(1.0F, 0.4F)));
                                guideLineFirst.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true),
                                        Actions.alpha(1.0F, 0.4F)));
                            }
                            this.topOverlay.clearActions();
                            this.topOverlay.toFront();
                            // The hand now loops from letter 0 to 1 to 2, each leg taking 1.5 s,
                            // to show the three-letter word.
                            this.topOverlay.addAction(Actions.forever(Actions.sequence(
                                    Actions.moveTo(letterWheel[0].getX() + 45.0F, letterWheel[0].getY() - 28.0F),
                                    Actions.moveTo(letterWheel[1].getX() + 45.0F, letterWheel[1].getY() - 28.0F, 1.5F),
                                    Actions.moveTo(letterWheel[2].getX() + 45.0F, letterWheel[2].getY() - 28.0F,
                                            1.5F))));
                        } else if (i == 1 && foundMask != 0) {
                            Actor second = guideLineSecond;
                            if (second != null) {
                                second.setVisible(false);
                            }
                            Actor first = guideLineFirst;
                            if (first != null) {
                                first.setVisible(false);
                            }
                            // The tutorial is saved as finished, and its lines, group and hand are
                            // hidden.
                            GameState.instance.isYindaoed[0] = true;
                            GamePreferences.instance.prefs.putBoolean("isYindaoed0", true);
                            GamePreferences.instance.prefs.flush();
                            guideGroup.setVisible(false);
                            Actor overlay = this.topOverlay;
                            if (overlay != null) {
                                overlay.setVisible(false);
                            }
                        }
                    }
                    GameState revealState = GameState.instance;
                    // During the unfinished tutorial only word 0 may be solved. Word 1 passes here
                    // only because the branch above has just set isYindaoed[0]; solving word 1
                    // before word 0 still returns result 0 but reveals nothing.
                    if (revealState.dailyMode || revealState.level != 0 || revealState.isYindaoed[0] || i == 0) {
                        foundMask |= bit;
                        int length = words[i].length();
                        for (int j = 0; j < length; j++) {
                            hintTiles[i][j].setVisible(false);
                            revealTile(i, j, j * 0.1F, letterGroups[i][j],
                                    tileGroups[i][j].getX() + tileRegion.getRegionWidth() * tileScales[wordCount] / 2.0F,
                                    tileGroups[i][j].getY() + tileRegion.getRegionHeight() * tileScales[wordCount] / 2.0F);
                        }
                    }
                    result = 0;
                } else {
                    result = 1;
                }
            }
        }
        boolean extraWord = false;
        // Bonus words sit in LevelData slots 12 through wordSlotCount - 5. Each has a bit, slot -
        // 12, in extrawordState[level], so slot 12 uses bit 0.
        for (int slot = 12; slot < LevelData.wordSlotCount - 4; slot++) {
            if (LevelData.words[GameState.instance.level][slot] != null
                    && LevelData.words[GameState.instance.level][slot].length() > 1
                    && guessed.equals(LevelData.words[GameState.instance.level][slot])) {
                GameState state = GameState.instance;
                int[] extraWords = state.extrawordState;
                int level = state.level;
                int mask = extraWords[level];
                // A new bonus word sets its bit and counts as a new find (result 0); a repeat
                // shows message 3 and counts as already found.
                int bit = 1 << slot - 12;
                if ((mask & bit) == 0) {
                    extraWords[level] = mask | bit;
                    state.extraWordCount++;
                    Analytics.instance.logEvent("Tools", "extra word", "Level" + (GameState.instance.level + 1));
                    result = 0;
                    extraWord = true;
                } else {
                    showMessage(3);
                    result = 1;
                }
            }
        }
        // Runs after every guess, not only on new finds; the shown-panel guard inside keeps the
        // completion flow from starting twice.
        checkLevelComplete();
        // Combo, sound and combo animation need a line of at least two points, which a guess of
        // two or more letters produces.
        if (selectionLine.getPointCount() > 1) {
            if (result == 0) {
                comboCount++;
            } else if (result == 2) {
                comboCount = 0;
            }
            // Counts every guess that is not new and wraps to 0 at 5.
            if (result != 0 && ++wrongStreak >= 5) {
                wrongStreak = 0;
            }
            if (result == 0) {
                SoundManager.instance.playSoundWithVolume(SoundAssets.instance.correct, 0.5F);
            } else {
                SoundManager.instance.playSoundWithVolume(SoundAssets.instance.wrong, 0.5F);
            }
            comboSpine.toFront();
            // A bonus word always plays combo animation 1. Board words play animations 2, 3 or 4
            // for those combo counts and 5 from 5 upward; the first find plays none.
            if (extraWord) {
                comboSpine.playCombo(1);
            } else if (result == 0) {
                int combo = comboCount;
                if (combo == 2) {
                    comboSpine.playCombo(2);
                } else if (combo == 3) {
                    comboSpine.playCombo(3);
                } else if (combo == 4) {
                    comboSpine.playCombo(4);
                } else if (combo >= 5) {
                    comboSpine.playCombo(5);
                }
            }
        }
        if (result == 0) {
            // Each used letter pulses twice between 1x and 1.05x of wheelScale, then settles at
            // 1x; the sequence takes 1 s.
            for (int i = 0; i < selectedCount; i++) {
                Actor actor = letterWheel[selectedIndices[i]];
                float scale = wheelScale;
                ScaleToAction normal = Actions.scaleTo(scale * 1.0F, scale * 1.0F, 0.2F);
                float scale1 = wheelScale;
                RepeatAction pulse = Actions.repeat(2,
                        Actions.sequence(normal, Actions.scaleTo(scale1 * 1.05F, scale1 * 1.05F, 0.2F)));
                float scale2 = wheelScale;
                actor.addAction(Actions.sequence(pulse, Actions.scaleTo(scale2 * 1.0F, scale2 * 1.0F, 0.2F)));
            }
        } else if (result == 1) {
            if (!GameState.instance.dailyMode) {
                showMessage(3);
            }
            // For an already found word the used letters only settle back from the 1.05x they grew
            // to while being dragged.
            for (int i = 0; i < selectedCount; i++) {
                Actor actor = letterWheel[selectedIndices[i]];
                float scale = wheelScale;
                actor.addAction(Actions.scaleTo(scale * 1.0F, scale * 1.0F, 0.2F));
            }
        } else if (result == 2) {
            // All used letters shake by one shared random offset d per axis, from -5 to 5. The
            // moves are +d, then twice (-2d, +2d), then -d, which adds up to zero, so each letter
            // ends where it started.
            float shakeX = MathUtils.random(-5, 5);
            float shakeY = MathUtils.random(-5, 5);
            for (int i = 0; i < selectedCount; i++) {
                MoveByAction start = Actions.moveBy(shakeX, shakeY, 0.05F);
                float backX = -shakeX;
                float backY = -shakeY;
                SequenceAction shake = Actions.sequence(start,
                        Actions.repeat(2,
                        Actions.sequence(Actions.moveBy(backX * 2.0F, backY * 2.0F, 0.05F),
                        Actions.moveBy(shakeX * 2.0F, shakeY * 2.0F, 0.05F))), Actions.moveBy(backX, backY, 0.05F));
                letterWheel[selectedIndices[i]].addAction(shake);
            }
        }
        wordLabel.showResult(result);
        // lineColors needs initLineColors to have run, and the theme must be within 0..4.
        selectionLine.setColor(lineColors[GameState.instance.theme][result]);
        selectionLine.clearPoints();
        // Wrong-length feedback outside daily mode. If no board word has the guess's length,
        // message 5 appears for a wrong guess. Then only the first unsolved word is checked: a
        // different length counts toward a flash at 3, and an equal length restarts the count.
        if (!GameState.instance.dailyMode) {
            if (result != 0) {
                int i = 0;
                while (true) {
                    if (i >= wordCount) {
                        if (result != 1) {
                            showMessage(5);
                        }
                        break;
                    }
                    if (guessed.length() == words[i].length()) {
                        break;
                    }
                    i++;
                }
                // The loop returns at the first unsolved word, so only that word is checked. For
                // example, with a first unsolved word of 4 letters, three separate 3-letter misses
                // flash it on the third.
                for (int j = 0; j < wordCount; j++) {
                    if ((foundMask & 1 << j) == 0) {
                        if (guessed.length() != words[j].length()) {
                            if (++wrongLengthCount >= 3) {
                                wrongLengthCount = 0;
                                flashWord(j);
                                return;
                            }
                            return;
                        }
                        wrongLengthCount = 0;
                        return;
                    }
                }
                return;
            }
            // A new find resets the wrong-length count.
            wrongLengthCount = 0;
        }
    }

    @Override
    public void showPurchaseSuccess() {
        openPopup(purchaseSuccessPanel);
        Gdx.input.setInputProcessor(null);
        maskImage.addAction(Actions.sequence(Actions.delay(1.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                LevelScreen screen = LevelScreen.this;
                screen.closePopup(screen.purchaseSuccessPanel);
                Gdx.input.setInputProcessor(LevelScreen.this.inputMultiplexer);
            }
        })));
    }

    /**
     * Builds the themed background on gameStage before the board. It adds a full-view background,
     * per-theme border decorations and a centre decoration at the bottom, which theme 4 lacks.
     */
    public void createBackground() {
        int theme = GameState.instance.theme;
        TextureRegion background;
        TextureRegion region;
        if (theme == 0) {
            background = CommonTextures.classicBackground;
            region = ClassicTextures.centerDecoration;
        } else if (theme == 1) {
            background = WinterTextures.background;
            region = WinterTextures.centerDecoration;
        } else if (theme == 2) {
            background = HalloweenTextures.background;
            region = HalloweenTextures.centerDecoration;
        } else if (theme == 3) {
            background = BlueTextures.background;
            region = BlueTextures.centerDecoration;
        } else {
            region = null;
            if (theme == 4) {
                background = ValentineTextures.background;
            } else {
                background = null;
            }
        }
        if (background != null) {
            Actor actor = new Image(background);
            actor.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            actor.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
            gameStage.addActor(actor);
        }
        int currentTheme = GameState.instance.theme;
        // Classic theme: the strip fills the view width and is stretched vertically by viewHeight
        // / 800, for example 1.125 for a 900-unit view.
        if (currentTheme == 0) {
            Actor strip = new Image(ClassicTextures.backdropStrip);
            strip.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            strip.setWidth(ViewportScaler.viewWidth);
            strip.setScale(1.0F, ViewportScaler.viewHeight / 800.0F);
            gameStage.addActor(strip);
            Actor top = new Image(ClassicTextures.topDecoration);
            top.setPosition(ViewportScaler.offsetX + 33.0F, ViewportScaler.topY - top.getHeight());
            gameStage.addActor(top);
            Actor bottomLeft = new Image(ClassicTextures.bottomLeftDecoration);
            bottomLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            gameStage.addActor(bottomLeft);
            Actor bottomRight = new Image(ClassicTextures.bottomRightDecoration);
            bottomRight.setPosition(ViewportScaler.rightX - bottomRight.getWidth(), ViewportScaler.offsetY);
            gameStage.addActor(bottomRight);
        } else if (currentTheme == 1) {
            // Theme 1 adds the top strip after the side pieces, so the strip draws over them.
            Actor strip = new Image(WinterTextures.topStrip);
            strip.setSize(ViewportScaler.scaleX * strip.getWidth(), ViewportScaler.scaleY * strip.getHeight());
            float stripY = ViewportScaler.topY - strip.getHeight();
            strip.setPosition(ViewportScaler.offsetX, stripY);
            Actor bottomLeft = new Image(WinterTextures.bottomLeftDecoration);
            bottomLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            gameStage.addActor(bottomLeft);
            Actor left = new Image(WinterTextures.leftDecoration);
            left.setPosition(ViewportScaler.offsetX, stripY - left.getHeight() + 60.0F);
            gameStage.addActor(left);
            Actor right = new Image(WinterTextures.rightDecoration);
            right.setPosition(ViewportScaler.rightX - right.getWidth(), stripY - right.getHeight() + 150.0F);
            gameStage.addActor(right);
            gameStage.addActor(strip);
            Actor bottomRight = new Image(WinterTextures.bottomRightDecoration);
            bottomRight.setPosition(ViewportScaler.rightX - bottomRight.getWidth(), ViewportScaler.offsetY);
            gameStage.addActor(bottomRight);
            Actor topLeft = new Image(WinterTextures.topLeftDecoration);
            topLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.topY - topLeft.getHeight());
            gameStage.addActor(topLeft);
        } else if (currentTheme == 2) {
            // Theme 2 builds boardTop and topRightDecoration here but does not add them;
            // createBoard adds them after the board frame so they draw above it.
            Actor strip = new Image(HalloweenTextures.bottomStrip);
            strip.setSize(ViewportScaler.viewWidth, ViewportScaler.scaleY * strip.getHeight());
            strip.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            gameStage.addActor(strip);
            float top = ViewportScaler.topY;
            float scaleY = ViewportScaler.scaleY;
            // Board top in view units: 15 scaled units below the top plus the scaled height of the
            // board patch. boardTopX uses integer division to centre the patch on x = 240.
            float boardY = top - 15.0F * scaleY - scaleY * HalloweenTextures.boardPatch.getRegionHeight();
            float boardTopX = 240 - HalloweenTextures.boardPatch.getRegionWidth() / 2;
            Actor left = new Image(HalloweenTextures.leftDecoration);
            gameStage.addActor(left);
            left.setPosition(ViewportScaler.offsetX, boardY - left.getHeight());
            Actor right = new Image(HalloweenTextures.rightDecoration);
            gameStage.addActor(right);
            right.setPosition(ViewportScaler.rightX - right.getWidth(), boardY - right.getHeight() - 10.0F);
            Actor topLeft = new Image(HalloweenTextures.topLeftDecoration);
            gameStage.addActor(topLeft);
            topLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.topY - topLeft.getHeight());
            Actor bottomRight = new Image(HalloweenTextures.bottomRightDecoration);
            gameStage.addActor(bottomRight);
            bottomRight.setPosition(ViewportScaler.rightX - bottomRight.getWidth(), ViewportScaler.offsetY);
            (boardTop = new Image(HalloweenTextures.boardTop)).setPosition(boardTopX, boardY - 5.0F);
            Image image = new Image(HalloweenTextures.topRightDecoration);
            topRightDecoration = image;
            image.setPosition(ViewportScaler.rightX - image.getWidth(),
                    ViewportScaler.topY - topRightDecoration.getHeight());
        } else if (currentTheme == 4) {
            // Theme 4 positions everything first and then adds the actors in a fixed order, which
            // sets the layering: right pieces, strip and overlays, then corners and the left piece
            // last.
            Actor strip = new Image(ValentineTextures.topStrip);
            strip.setSize(ViewportScaler.viewWidth, strip.getHeight() * ViewportScaler.scaleY);
            strip.setPosition(ViewportScaler.offsetX, ViewportScaler.topY - strip.getHeight());
            Actor bottomLeft = new Image(ValentineTextures.bottomLeftDecoration);
            bottomLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
            Actor bottomRight = new Image(ValentineTextures.bottomRightDecoration);
            bottomRight.setPosition(ViewportScaler.rightX - bottomRight.getWidth(), ViewportScaler.offsetY);
            Actor topLeft = new Image(ValentineTextures.topLeftDecoration);
            topLeft.setPosition(ViewportScaler.offsetX, ViewportScaler.topY - topLeft.getHeight());
            Actor topLeftOverlay = new Image(ValentineTextures.topLeftOverlay);
            topLeftOverlay.setPosition(ViewportScaler.offsetX, ViewportScaler.topY - topLeftOverlay.getHeight());
            Actor topRight = new Image(ValentineTextures.topRightDecoration);
            topRight.setPosition(ViewportScaler.rightX - topRight.getWidth(), ViewportScaler.topY - 90.0F);
            Actor left = new Image(ValentineTextures.leftDecoration);
            left.setPosition(ViewportScaler.offsetX, strip.getY() - 60.0F);
            Actor right = new Image(ValentineTextures.rightDecoration);
            right.setPosition(ViewportScaler.rightX - right.getWidth(), strip.getY() - 130.0F);
            Actor rightOverlay = new Image(ValentineTextures.rightOverlay);
            rightOverlay.setPosition(ViewportScaler.rightX - rightOverlay.getWidth(), right.getY());
            Actor side = new Image(ValentineTextures.sideDecoration);
            // This uses side's height, not its width, to move it in from the right edge, and
            // centres it between the right piece and the top of the bottom-right corner, less its
            // height.
            side.setPosition(ViewportScaler.rightX - side.getHeight(),
                    (right.getY() + bottomRight.getTop()) / 2.0F - side.getHeight());
            gameStage.addActor(right);
            gameStage.addActor(strip);
            gameStage.addActor(rightOverlay);
            gameStage.addActor(side);
            gameStage.addActor(bottomLeft);
            gameStage.addActor(bottomRight);
            gameStage.addActor(topLeft);
            gameStage.addActor(topLeftOverlay);
            gameStage.addActor(topRight);
            gameStage.addActor(left);
        }
        // The centre decoration is centred at x = 240 on the bottom inset. Theme 1 pins it to x =
        // -230 and theme 2 moves it 10 units right; both lower it, then add centerPad on screens
        // that are not tall.
        if (region != null) {
            Image image = new Image(region);
            this.centerDecoration = image;
            image.setPosition(240.0F - image.getWidth() / 2.0F, ViewportScaler.offsetY + bottomPad);
            int decorationTheme = GameState.instance.theme;
            if (decorationTheme == 1) {
                this.centerDecoration.setX(-230.0F);
                if (ViewportScaler.isTallScreen) {
                    Actor decoration = this.centerDecoration;
                    decoration.setY(decoration.getY() - 30.0F);
                } else {
                    Actor decoration = this.centerDecoration;
                    decoration.setY(decoration.getY() - 60.0F + LevelScreen.centerPad);
                }
            } else if (decorationTheme == 2) {
                Actor decoration = this.centerDecoration;
                decoration.setX(240.0F - decoration.getWidth() / 2.0F + 10.0F);
                if (ViewportScaler.isTallScreen) {
                    Actor shifted = this.centerDecoration;
                    shifted.setY(shifted.getY() - 50.0F);
                } else {
                    Actor shifted = this.centerDecoration;
                    shifted.setY(shifted.getY() - 80.0F + LevelScreen.centerPad);
                }
            }
            gameStage.addActor(this.centerDecoration);
        }
    }

    public void createLanguagePanel() {
        languagePanel = new LanguagePanel(uiRouter);
        uiRouter.setLanguageListener(this);
        uiStage.addActor(languagePanel);
    }

    @Override
    public void closeSettingsPanel() {
        closePopup(settingsPanel);
    }

    public void createSettingsPanel() {
        settingsPanel = new SettingsPanel(uiRouter);
        uiRouter.setSettingsListener(this);
        uiStage.addActor(settingsPanel);
    }

    /**
     * Adds the bonus-word button outside daily mode, anchored 35 units in from the board frame's
     * right edge and 40 units up from its bottom, so createBoard must run first.
     */
    public void createExtraWordsButton() {
        GameState state = GameState.instance;
        if (state.dailyMode) {
            return;
        }
        int theme = state.theme;
        Actor button;
        if (theme == 1) {
            button = new IconButton(WinterTextures.boardButton);
        } else if (theme == 2) {
            button = new IconButton(HalloweenTextures.boardButton);
        } else if (theme == 4) {
            button = new IconButton(ValentineTextures.boardButton);
        } else {
            button = new IconButton(GameplayTextures.extraWordsButton);
        }
        // Theme 3 moves the button 10 units right and 5 units down from the shared anchor.
        button.setPosition(boardFrame.getRight() - button.getWidth() / 2.0F - 35.0F
                        + (GameState.instance.theme == 3 ? 10 : 0),
                boardFrame.getY() + 40.0F - button.getHeight() / 2.0F + (GameState.instance.theme == 3 ? -5 : 0));
        GameState current = GameState.instance;
        if (current.level == 0 && !current.isYindaoed[0]) {
            gameStage.addActor(button);
        } else {
            uiStage.addActor(button);
        }
        // The panel is looked up when the button is clicked, so createPanels may build it after
        // this listener is attached.
        button.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                LevelScreen screen = LevelScreen.this;
                screen.openPopup(screen.extraWordsPanel);
            }
        });
    }

    @Override
    public void openProfilePanel() {
        openPopup(profilePanel);
    }

    public void createExtraWordsPanel() {
        extraWordsPanel = new ExtraWordsPanel(uiRouter);
        uiRouter.setExtraWordsListener(this);
        uiStage.addActor(extraWordsPanel);
    }

    @Override
    public void openHowToPlayPanel() {
        openPopup(howToPlayPanel);
    }

    /**
     * Reward for collecting the coin word: 20 when the level's wordTotals entry is 100 or less,
     * otherwise 10.
     */
    public int getCoinWordReward() {
        int total = LevelData.wordTotals[GameState.instance.level];
        if (total <= 10) {
            return 20;
        }
        if (total <= 50) {
            return 20;
        }
        if (total <= 100) {
            return 20;
        }
        return 10;
    }

    /**
     * Vertical gap for the two-column layout. It subtracts a per-theme margin from the frame
     * height (120, 100, 140, 60, 100 for themes 0 to 4), fits ceil(rows / 2) scaled tiles, shares
     * the rest between the gaps and caps each gap at 30.
     */
    public float computeRowSpacing(int rows) {
        float height = boardFrame.getHeight();
        int theme = GameState.instance.theme;
        float margin;
        if (theme != 0) {
            if (theme != 1) {
                if (theme == 2) {
                    margin = 140.0F;
                    height -= margin;
                } else if (theme == 3) {
                    margin = 60.0F;
                    height -= margin;
                } else if (theme == 4) {
                    height -= 100.0F;
                }
            } else {
                height -= 100.0F;
            }
        } else {
            margin = 120.0F;
            height -= margin;
        }
        // Callers reach this only with at least 4 words, so perColumn is at least 2 and the
        // divisor below is never 0.
        int perColumn = (rows + 1) / 2;
        // Reads tileScales[rows], so computeTwoColumnScale must store its result first. Example:
        // height 500, tile height 100, 6 rows at scale 0.5 give (500 - 150) / 2 = 175, which is
        // capped at 30.
        float spacing = (height - tileRegion.getRegionHeight() * perColumn * tileScales[rows]) / (perColumn - 1);
        return spacing > 30.0F ? 30.0F : spacing;
    }

    /**
     * Two-column tile scale. It adds the lengths of the last word in each column and fits that
     * many tiles, plus total - 2 gaps, into 360 units. Example: lengths 5 + 6 = 11 with spacing 5
     * give (360 - 45) / 11 / tileWidth.
     */
    public float computeTwoColumnScale(int rows) {
        int total = words[rows - 1].length() + words[(rows + 1) / 2 - 1].length();
        return (360.0F - letterSpacings[rows] * (total - 2)) / total / tileRegion.getRegionWidth();
    }

    @Override
    public void closeHowToPlayPanel() {
        closePopup(howToPlayPanel);
    }

    @Override
    public void onPurchaseSuccess() {
        super.onPurchaseSuccess();
        coinShopPanel.refresh();
        NoAdsPanel panel = noAdsPanel;
        if (panel != null) {
            panel.refresh();
        }
        idleTimer = 0.0F;
        int pending = GameState.instance.pendingPanel;
        if (pending == 1) {
            maskImage.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    LevelScreen.this.shopPanel.resetOffer();
                    LevelScreen.this.closePopup(null);
                }
            })));
        } else if (pending == 2) {
            maskImage.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    LevelScreen.this.shopPanel.resetOffer();
                    LevelScreen screen = LevelScreen.this;
                    screen.closePopup(screen.noAdsPanel);
                }
            })));
        }
        showPurchaseSuccessIfNeeded();
    }

    /**
     * Maps a character to its wheel index by first match and bumps that letter's use count.
     * Repeated letters therefore always resolve to their first occurrence; an unknown character
     * prints a message and yields index 0.
     */
    public int useLetter(char letter) {
        int length = letters.length();
        for (int i = 0; i < length; i++) {
            if (letters.charAt(i) == letter) {
                letterUseCounts[i]++;
                return i;
            }
        }
        System.out.println("error");
        return 0;
    }

    @Override
    public void openTimeLimitedPanel() {
        openPopup(timeLimitedPanel);
    }

    @Override
    public void onPurchaseFailed() {
        super.onPurchaseFailed();
        idleTimer = 0.0F;
        coinShopPanel.refresh();
        NoAdsPanel panel = noAdsPanel;
        if (panel != null) {
            panel.refresh();
        }
    }

    /**
     * Single-column tile scale: the smaller of a width fit for words[rows - 1], capped at 1, and a
     * height fit of rows tiles plus rows - 1 gaps inside the frame minus the same per-theme
     * margin.
     */
    public float computeSingleColumnScale(int rows) {
        String[] words = this.words;
        int gaps = rows - 1;
        int length = words[gaps].length();
        float widthScale = (360.0F - letterSpacings[rows] * (length - 2)) / length / tileRegion.getRegionWidth();
        if (widthScale > 1.0F) {
            widthScale = 1.0F;
        }
        float height = boardFrame.getHeight();
        int theme = GameState.instance.theme;
        float margin;
        if (theme != 0) {
            if (theme != 1) {
                if (theme == 2) {
                    margin = 140.0F;
                    height -= margin;
                } else if (theme == 3) {
                    margin = 60.0F;
                    height -= margin;
                } else if (theme == 4) {
                    height -= 100.0F;
                }
            } else {
                height -= 100.0F;
            }
        } else {
            margin = 120.0F;
            height -= margin;
        }
        // Example: frame height 520 in theme 0 leaves 400; 3 rows with spacing 10 and tile height
        // 100 give (400 - 20) / 3 / 100, about 1.27, so the width fit usually decides.
        float heightScale = (height - rowSpacings[rows] * gaps) / rows / tileRegion.getRegionHeight();
        return widthScale > heightScale ? heightScale : widthScale;
    }

    @Override
    public void showMessage(int index) {
        toasts[index].toFront();
        popToast(toasts[index]);
    }

    @Override
    public void onVideoFailed() {
        super.onVideoFailed();
        idleTimer = 0.0F;
    }

    @Override
    public void openFeedbackPanel() {
        openPopup(feedbackPanel);
    }

    @Override
    public void pauseTimers() {
        super.pauseTimers();
        CountdownButton button = countdownButton;
        if (button != null) {
            button.pause();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        GamePreferences.instance.prefs.flush();
        GameState state = GameState.instance;
        // Staying in the game: the assets are kept only for a restart into the same theme, which
        // the next LevelScreen will use.
        if (!state.leavingGame && (!restarting || state.theme != startTheme)) {
            GameAssets.instance.unloadTheme(startTheme);
        }
        GameState current = GameState.instance;
        if (current.leavingGame) {
            int theme = current.theme;
            int start = startTheme;
            if (theme != start) {
                GameAssets.instance.unloadTheme(start);
            }
        }
        Stage game = gameStage;
        if (game != null) {
            game.dispose();
            gameStage = null;
        }
        // The hint particle is disposed together with uiStage, which only exists after a full
        // show().
        Stage ui = uiStage;
        if (ui != null) {
            ui.dispose();
            uiStage = null;
            hintParticle.dispose();
        }
        Stage overlay = overlayStage;
        if (overlay != null) {
            overlay.dispose();
            overlayStage = null;
        }
    }

    @Override
    public void openSettingsPanel() {
        openPopup(settingsPanel);
    }

    @Override
    public void resumeTimers() {
        super.resumeTimers();
        CountdownButton button = countdownButton;
        if (button != null) {
            button.resume();
        }
    }

    /**
     * Centre X of the wheel letter for this character, found through useLetter; every letter is
     * assumed to be as wide as letter 0.
     */
    public float letterCenterX(char letter) {
        return letterWheel[useLetter(letter)].getX() + letterWheel[0].getWidth() / 2.0F;
    }

    @Override
    public void closeAchievementPanel() {
        closePopup(achievementPanel);
    }

    @Override
    public void closePopup(BasePanel panel) {
        super.closePopup(panel);
    }

    public float letterCenterY(char letter) {
        return letterWheel[useLetter(letter)].getY() + letterWheel[0].getHeight() / 2.0F;
    }

    @Override
    public void onBackPressed() {
        if (!GameState.instance.dailyMode) {
            BasePanel panel = levelCompletePanel;
            if (panel != null && panel.isOpen) {
                uiRouter.getTransitionListener().playTransition(1);
                return;
            }
        }
        if (openPopups.size == 0) {
            uiRouter.getExitListener().onExit(0);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Same point as letterCenterX; the hand's Y below is offset separately.
     */
    public float handX(char letter) {
        return letterWheel[useLetter(letter)].getX() + letterWheel[0].getWidth() / 2.0F;
    }

    @Override
    public void openShopPanel() {
        openPopup(shopPanel);
    }

    /**
     * 80 units below the letter's centre, so the hand image sits under the letter it points at.
     */
    public float handY(char letter) {
        return letterWheel[useLetter(letter)].getY() + letterWheel[0].getHeight() / 2.0F - 80.0F;
    }

    @Override
    public void hide() {
        super.hide();
        if (!GameState.instance.dailyMode) {
            Preferences prefs = GamePreferences.instance.prefs;
            String key = "extrawordState" + GameState.instance.level;
            GameState state = GameState.instance;
            prefs.putInteger(key, state.extrawordState[state.level]);
            GamePreferences.instance.prefs.flush();
        }
        GameState state = GameState.instance;
        if (!state.dailyMode) {
            int solved = state.levelSolved;
            int level = state.level;
            if (solved == level) {
                state.wordState[level] = foundMask;
                GamePreferences.instance.prefs.putInteger("wordState" + GameState.instance.level, foundMask);
                GamePreferences.instance.prefs.flush();
            }
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onVideoRewarded() {
        super.onVideoRewarded();
        idleTimer = -10.0F;
        pauseTimers();
        int rewardType = GameState.instance.rewardType;
        // Type 0: close the daily bonus panel and fly 40 coins from (151, 436).
        if (rewardType == 0) {
            maskImage.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    LevelScreen screen = LevelScreen.this;
                    screen.closePopup(screen.dailyBonusPanel);
                    LevelScreen.this.coinDisplay.toFront();
                    BaseScreen base = LevelScreen.this;
                    base.flyCoins(151.0F - base.coinBurst.getWidth() / 2.0F,
                            436.0F - LevelScreen.this.coinBurst.getHeight() / 2.0F, 40, false);
                }
            })));
        } else if (rewardType == 2) {
            // Type 2: fly twice the level's coins from the completion panel. After 1.6 s with
            // input blocked, it moves on through the transition with isPlayed cleared, so no
            // interstitial follows.
            Analytics.instance.logEvent("newReward", "jiesuanPanel", "jiesuanWatchSuccess");
            maskImage.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    LevelScreen screen = LevelScreen.this;
                    screen.isPlayed = false;
                    screen.coinDisplay.toFront();
                    LevelScreen current = LevelScreen.this;
                    current.flyCoins(current.levelCompletePanel.getRewardX() + 130.0F
                                    - LevelScreen.this.coinBurst.getWidth() / 2.0F,
                            265.0F - LevelScreen.this.coinBurst.getHeight() / 2.0F,
                            LevelData.levelCoins[GameState.instance.level] * 2, false);
                    Gdx.input.setInputProcessor(null);
                    LevelScreen.this.maskImage.addAction(Actions.sequence(Actions.delay(1.6F),
                            Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            LevelScreen.this.playTransition(1);
                        }
                    })));
                }
            })));
        } else if (rewardType == 3) {
            // Type 3: fly 40 coins from (430, 310).
            maskImage.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    BaseScreen base = LevelScreen.this;
                    base.flyCoins(430.0F - base.coinBurst.getWidth() / 2.0F,
                            310.0F - LevelScreen.this.coinBurst.getHeight() / 2.0F, 40, true);
                }
            })));
        } else if (rewardType == 4) {
            // Type 4 only records the reward flag for the daily timeout; no animation runs.
            Analytics.instance.logEvent("dailyTimeout", "show", "watch_success");
            GameState.instance.dailyTimeoutRewarded = true;
        } else if (rewardType == 5) {
            Analytics.instance.logEvent("newReward", "videoButton", "jiesuanWatchSuccess");
            // Type 5 follows the type-2 path but flies a fixed 30 coins from (273, 204).
            maskImage.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    LevelScreen screen = LevelScreen.this;
                    screen.isPlayed = false;
                    screen.coinDisplay.toFront();
                    LevelScreen.this.flyCoins(273.0F, 204.0F, 30, false);
                    Gdx.input.setInputProcessor(null);
                    LevelScreen.this.maskImage.addAction(Actions.sequence(Actions.delay(1.6F),
                            Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            LevelScreen.this.playTransition(1);
                        }
                    })));
                }
            })));
        } else if (rewardType == 6) {
            // Type 6: close the free-coins panel and fly 40 coins from the same point as type 3.
            maskImage.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    LevelScreen.this.closeFreeCoinsPanel();
                    LevelScreen.this.coinDisplay.toFront();
                    BaseScreen base = LevelScreen.this;
                    base.flyCoins(430.0F - base.coinBurst.getWidth() / 2.0F,
                            310.0F - LevelScreen.this.coinBurst.getHeight() / 2.0F, 40, true);
                }
            })));
        }
    }

    /**
     * Starts the win flow once every board word is found and the completion panel is not yet
     * shown. It logs analytics, shows the panel, advances levelSolved, plays the letter burst, and
     * 1.5 s later offers the level's coins or opens the panel.
     */
    public void checkLevelComplete() {
        // With 5 words the target is (1 << 5) - 1 = 31. The isShown() guard makes repeated calls,
        // from every guess and every finishing hint, start the flow only once.
        if (foundMask >= (1 << wordCount) - 1 && !levelCompletePanel.isShown()) {
            GameState state = GameState.instance;
            int level = state.level;
            // ReWin is logged when newLevelWin was already cleared; firstWin is logged once and
            // the flag is saved as false.
            if (!state.newLevelWin[level]) {
                Analytics.instance.logLevelEvent("newLevel", "ReWin", "level" + (GameState.instance.level + 1),
                        GameState.instance.level + 1);
            }
            GameState winState = GameState.instance;
            boolean[] firstWin = winState.newLevelWin;
            int winLevel = winState.level;
            if (firstWin[winLevel]) {
                firstWin[winLevel] = false;
                GamePreferences.instance.prefs.putBoolean("newLevelWin" + GameState.instance.level, false);
                GamePreferences.instance.prefs.flush();
                Analytics.instance.logLevelEvent("newLevel", "firstWin", "level" + (GameState.instance.level + 1),
                        GameState.instance.level + 1);
            }
            Analytics.instance.logLevelEvent("newLevel", "Win", "level" + (GameState.instance.level + 1),
                    GameState.instance.level + 1);
            levelCompletePanel.show();
            GameState solvedState = GameState.instance;
            // levelSolved becomes at least level + 1. Afterwards hide() and the curtain callback
            // no longer save wordState for this level, because it is no longer the frontier.
            solvedState.levelSolved = Math.max(solvedState.levelSolved, solvedState.level + 1);
            GamePreferences.instance.prefs.putInteger("levelSolved", GameState.instance.levelSolved);
            GamePreferences.instance.prefs.flush();
            // This blocks input; the actions below restore it after 1.5 s.
            playWinAnimation();
            GameState coinState = GameState.instance;
            // The coin dialog appears only while the level's coins are uncollected and positive;
            // collecting them saves the flag and opens the panel.
            if (!coinState.gameoverCoined[coinState.level] && LevelData.levelCoins[GameState.instance.level] > 0) {
                maskImage.toFront();
                maskImage.addAction(Actions.sequence(Actions.delay(1.5F), Actions.visible(true),
                        Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Gdx.input.setInputProcessor(LevelScreen.this.inputMultiplexer);
                        LevelScreen.this.coinDialog.toFront();
                        LevelScreen.this.coinDialog.show();
                    }
                })));
            } else {
                maskImage.addAction(Actions.sequence(Actions.delay(1.5F), Actions.visible(true),
                        Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Gdx.input.setInputProcessor(LevelScreen.this.inputMultiplexer);
                        LevelScreen.this.showLevelCompletePanel();
                    }
                })));
            }
        }
    }

    @Override
    public void closeNoAdsPanel() {
        closePopup(noAdsPanel);
    }

    /**
     * The line can hold as many points as the level has letters, one per distinct dragged letter.
     */
    public void createSelectionLine() {
        SelectionLine line = selectionLine = new SelectionLine(letters.length());
        gameStage.addActor(line);
    }

    @Override
    public void openPopup(BasePanel panel) {
        super.openPopup(panel);
    }

    /**
     * Lays out the board on gameStage: the frame, then per word and letter a tile group, letter
     * group, flash highlight and hint highlight. Then it restores hinted letters and solved words.
     * It needs tileRegion, words and wordLabel to be set already.
     */
    public void createBoard() {
        int size = TableCheck.tableSize;
        // The per-count tables must reach past the table size by 5; otherwise the app exits.
        if (size + 5 <= letterSpacings.length && size + 5 <= rowSpacings.length) {
            size += 5;
            if (size > tileScales.length) {
                Gdx.app.exit();
            }
        } else {
            Gdx.app.exit();
        }
        boardGroup = new Group();
        int theme = GameState.instance.theme;
        NinePatch patch;
        float topMargin;
        if (theme != 0) {
            if (theme == 1) {
                TextureRegion region = WinterTextures.boardPatch;
                // Nine-patch frame with 100-unit borders. Themes 1, 2 and 4 set the middle height
                // so the whole frame is the region height times scaleY.
                patch = new NinePatch(region, 100, 100, 100, 100);
                patch.setMiddleHeight(ViewportScaler.scaleY * region.getRegionHeight() - 200.0F);
                topMargin = 50.0F;
            } else if (theme == 2) {
                TextureRegion region = HalloweenTextures.boardPatch;
                patch = new NinePatch(region, 100, 100, 100, 100);
                patch.setMiddleHeight(ViewportScaler.scaleY * region.getRegionHeight() - 200.0F);
                topMargin = 50.0F;
            } else if (theme == 3) {
                TextureRegion region = BlueTextures.boardPatch;
                patch = new NinePatch(region, 100, 100, 100, 100);
                float top = ViewportScaler.topY;
                topMargin = 70.0F;
                // Themes 0 and 3 size the frame to the space between the top margin and the word
                // label, plus 64 and 20 units respectively.
                patch.setMiddleHeight(top - 70.0F - wordLabel.getTop() - 200.0F + 20.0F);
            } else if (theme != 4) {
                patch = null;
                topMargin = 50.0F;
            } else {
                TextureRegion region = ValentineTextures.boardPatch;
                patch = new NinePatch(region, 100, 100, 100, 100);
                patch.setMiddleHeight(ViewportScaler.scaleY * region.getRegionHeight() - 200.0F);
                topMargin = 50.0F;
            }
        } else {
            TextureRegion region = ClassicTextures.boardPatch;
            patch = new NinePatch(region, 100, 100, 100, 100);
            patch.setMiddleHeight(ViewportScaler.topY - 50.0F - wordLabel.getTop() - 200.0F + 64.0F);
            topMargin = 50.0F;
        }
        if (patch != null) {
            Image image = boardFrame = new Image(patch);
            gameStage.addActor(image);
            Actor frame = boardFrame;
            // The frame is centred between topY - topMargin and the word label's top. Themes 1, 2
            // and 4 then pin it just under the top instead.
            frame.setPosition(240.0F - frame.getWidth() / 2.0F,
                    (ViewportScaler.topY - topMargin + wordLabel.getTop()) / 2.0F - patch.getTotalHeight() / 2.0F);
            int frameTheme = GameState.instance.theme;
            if (frameTheme == 1) {
                Actor board = boardFrame;
                board.setY(ViewportScaler.topY - 40.0F - board.getHeight());
            } else if (frameTheme == 2) {
                Actor board = boardFrame;
                board.setY(ViewportScaler.topY - ViewportScaler.scaleY * 30.0F - board.getHeight());
                // Added after the frame so the theme-2 board top and corner draw over it.
                gameStage.addActor(boardTop);
                gameStage.addActor(topRightDecoration);
            } else if (frameTheme == 4) {
                Actor board = boardFrame;
                board.setY(ViewportScaler.topY - 40.0F - board.getHeight());
            }
        }
        rowCount = wordCount;
        // The board centre is the frame centre plus a small nudge for themes 1 to 4.
        float centerY = boardFrame.getY() + boardFrame.getHeight() / 2.0F;
        boardCenterY = centerY;
        GameState state = GameState.instance;
        int centerTheme = state.theme;
        float defaultSpacing = 10.0F;
        if (centerTheme == 1) {
            boardCenterY = centerY + 10.0F;
        } else if (centerTheme == 2) {
            boardCenterY = centerY + 8.0F;
        } else if (centerTheme == 3) {
            boardCenterY = centerY + 8.0F;
        } else if (centerTheme == 4) {
            boardCenterY = centerY + 10.0F;
        }
        if (!state.dailyMode) {
            int[] coinWords = state.coinWordIndex;
            int level = state.level;
            int coinWord = coinWords[level];
            int rows = rowCount;
            // A saved coin-word row beyond this level's word count is replaced with a random row
            // from 1 to rows, which keeps coin words 1-based.
            if (coinWord > rows) {
                coinWords[level] = MathUtils.random(1, rows);
            }
        }
        hintWordIndex = 0;
        int rows = rowCount;
        // Per-word hint arrays get 5 spare entries and are reset for the real rows.
        hintedWords = new boolean[rows + 5];
        revealedCounts = new int[rows + 5];
        wordLengths = new int[rows + 5];
        int index = 0;
        int total;
        while (true) {
            total = rowCount;
            if (index >= total) {
                break;
            }
            hintedWords[index] = false;
            revealedCounts[index] = 0;
            wordLengths[index] = this.words[index].length();
            index++;
        }
        tileGroups = new Group[total][];
        letterGroups = new Group[total][];
        hintTiles = new Image[total][];
        flashTiles = new Image[total][];
        coinMarks = new Image[total][];
        // Few or short words fit in one column; otherwise words are laid out in two columns
        boolean singleColumn;
        // Example: four words of lengths 3, 3, 4, 4 give words[1] + words[3] = 3 + 4 = 7, which is
        // more than 6, so they use a single column.
        if (total <= 3 || total == 4
                && this.words[(total + 1) / 2 - 1].length() + this.words[rowCount - 1].length() > 6) {
            singleColumn = true;
        } else {
            singleColumn = false;
        }
        int layoutRows = rowCount;
        // Four-word boards override the spacing table: 3 units for one column, 10 for two.
        if (layoutRows == 4) {
            rowSpacings[4] = singleColumn ? 3.0F : defaultSpacing;
        }
        // Fills tileScales for this count before any tile is placed; two columns also recompute
        // row spacing, which reads that scale.
        if (singleColumn) {
            tileScales[layoutRows] = computeSingleColumnScale(layoutRows);
        } else {
            tileScales[layoutRows] = computeTwoColumnScale(layoutRows);
            float[] spacings = rowSpacings;
            int spacingRows = rowCount;
            spacings[spacingRows] = computeRowSpacing(spacingRows);
        }
        for (int row = 1; row <= wordCount; row++) {
            String[] words = this.words;
            int wordIndex = row - 1;
            String word = words[wordIndex];
            int length = word.length();
            tileGroups[wordIndex] = new Group[length];
            letterGroups[wordIndex] = new Group[length];
            hintTiles[wordIndex] = new Image[length];
            flashTiles[wordIndex] = new Image[length];
            coinMarks[wordIndex] = new Image[length];
            GameState rowState = GameState.instance;
            int solved = rowState.levelSolved;
            int level = rowState.level;
            boolean coinRow;
            // A row gets bonus tiles and coin marks only on the frontier level, before the coin is
            // collected, when its 1-based number equals coinWordIndex.
            if (solved == level && !rowState.isCoined[level] && rowState.coinWordIndex[level] == row) {
                coinRow = true;
            } else {
                coinRow = false;
            }
            float startX;
            float rowY;
            if (singleColumn) {
                float centerOffset;
                float tileSpan;
                float scale;
                // Centres the row on x = 240. For an even length 4, half is 2: the centre offset
                // is 240 - 1.5 x spacing and the span 2 scaled tiles. For an odd length 5, half is
                // 2 after integer division: 240 - 2 x spacing and a span of 2.5 scaled tiles.
                if (length % 2 == 0) {
                    int half = length / 2;
                    centerOffset = 240.0F - (half - 1 + 0.5F) * letterSpacings[rowCount];
                    tileSpan = half * tileRegion.getRegionWidth();
                    scale = tileScales[rowCount];
                } else {
                    float half = length / 2;
                    centerOffset = 240.0F - letterSpacings[rowCount] * half;
                    tileSpan = (half + 0.5F) * tileRegion.getRegionWidth();
                    scale = tileScales[rowCount];
                }
                startX = centerOffset - tileSpan * scale;
                // Centres the stack of rowCount rows on boardCenterY. The top equals the centre
                // plus half of rowCount tiles and rowCount - 1 gaps, and row r sits r
                // tile-plus-gap steps below that top, so row 1's bottom is one tile below the top.
                float columnTop = boardCenterY + ((rowCount - 1.0F) / 2.0F + 1.0F) * rowSpacings[rowCount];
                float tileHeight = tileRegion.getRegionHeight();
                rowY = columnTop + tileHeight * tileScales[rowCount] * rowCount / 2.0F
                        - (rowSpacings[rowCount] + tileRegion.getRegionHeight() * tileScales[rowCount]) * row;
            } else {
                // Two columns: the first ceil(rows / 2) words stack at x = 50 and the rest start
                // again from the top in the right column.
                int perColumn = (rowCount + 1) / 2;
                float top = boardCenterY + ((perColumn - 1) / 2.0F + 1.0F) * rowSpacings[rowCount];
                float tileHeight = tileRegion.getRegionHeight();
                float columnTop = top + tileHeight * tileScales[rowCount] * perColumn / 2.0F;
                if (row <= perColumn) {
                    rowY = columnTop - (rowSpacings[rowCount] + tileRegion.getRegionHeight() * tileScales[rowCount]) * row;
                    startX = 50.0F;
                } else {
                    // The right column starts after the widest left-column word, words[perColumn -
                    // 1], measured as length x (tile + gap) - gap, plus 20 units.
                    float base = -letterSpacings[rowCount] + 50.0F;
                    float tileWidth = tileRegion.getRegionWidth();
                    startX = base + (tileWidth * tileScales[rowCount] + letterSpacings[rowCount])
                            * this.words[(rowCount + 1) / 2 - 1].length() + 20.0F;
                    float spacing = rowSpacings[rowCount];
                    float tileHeight1 = tileRegion.getRegionHeight();
                    rowY = columnTop - (spacing + tileHeight1 * tileScales[rowCount]) * (row - (rowCount + 1) / 2);
                }
            }
            for (int col = 0; col < length; col++) {
                tileGroups[wordIndex][col] = new Group();
                GameState tileState = GameState.instance;
                Actor tile;
                // The tutorial level uses its own guide tile image on every row.
                if (tileState.level == 0 && !tileState.isYindaoed[0]) {
                    tile = new Image(ClassicTextures.guideTile);
                } else {
                    tile = new Image(coinRow ? bonusTile : tileRegion);
                }
                tileGroups[wordIndex][col].addActor(tile);
                if (coinRow) {
                    coinMarks[wordIndex][col] = new Image(coinMark);
                    coinMarks[wordIndex][col]
                            .setPosition(tile.getWidth() / 2.0F - coinMarks[wordIndex][col].getWidth() / 2.0F,
                            tile.getHeight() / 2.0F - coinMarks[wordIndex][col].getHeight() / 2.0F);
                    tileGroups[wordIndex][col].addActor(coinMarks[wordIndex][col]);
                }
                Actor tileGroup = tileGroups[wordIndex][col];
                float tileWidth = tileRegion.getRegionWidth();
                // Letter col sits col x (scaled tile width + gap) right of the row start.
                tileGroup.setPosition((tileWidth * tileScales[rowCount] + letterSpacings[rowCount]) * col + startX, rowY);
                tileGroups[wordIndex][col].setScale(tileScales[rowCount]);
                // In daily mode the tiles are hidden; only their letters show once revealed.
                if (GameState.instance.dailyMode) {
                    tileGroups[wordIndex][col].setVisible(false);
                }
                boardGroup.addActor(tileGroups[wordIndex][col]);
                letterGroups[wordIndex][col] = new Group();
                TextureRegion cell = cellBackground;
                if (cell != null) {
                    Image image = new Image(cell);
                    letterGroups[wordIndex][col].addActor(image);
                }
                if (GameState.instance.theme != 2) {
                    TextureRegion background = letterBackground;
                    if (background != null) {
                        Actor backgroundImage = new Image(background);
                        letterGroups[wordIndex][col].addActor(backgroundImage);
                        if (GameState.instance.theme == 3) {
                            backgroundImage.setY(2.0F);
                        }
                    }
                }
                // Letters are looked up by char - 'a', clamped to 0..25, so a character outside
                // a..z uses the first or last image.
                Actor letterImage = new Image(letterRegions[MathUtils.clamp(word.charAt(col) - 97, 0, 25)]);
                letterGroups[wordIndex][col].addActor(letterImage);
                letterGroups[wordIndex][col].setSize(letterImage.getWidth(), letterImage.getHeight());
                // Centres the unscaled letter group, assumed tile-sized, on the scaled tile's
                // centre; with the origin set at its centre below, scaling keeps the two aligned.
                letterGroups[wordIndex][col].setPosition(
                        tileGroups[wordIndex][col].getX() + tileRegion.getRegionWidth() * tileScales[rowCount] / 2.0F
                                - tileRegion.getRegionWidth() / 2.0F,
                        tileGroups[wordIndex][col].getY() + tileRegion.getRegionHeight() * tileScales[rowCount] / 2.0F
                                - tileRegion.getRegionHeight() / 2.0F);
                letterGroups[wordIndex][col].setScale(tileScales[rowCount]);
                Actor letterGroup = letterGroups[wordIndex][col];
                letterGroup.setOrigin(letterGroup.getWidth() / 2.0F, letterGroups[wordIndex][col].getHeight() / 2.0F);
                letterGroups[wordIndex][col].setVisible(false);
                boardGroup.addActor(letterGroups[wordIndex][col]);
            }
        }
        // Highlights are added after all tiles and letters, so within boardGroup they draw above
        // them; each sits 1 unit above its letter and starts hidden.
        for (int row = 1; row <= wordCount; row++) {
            String[] words = this.words;
            int wordIndex = row - 1;
            int length = words[wordIndex].length();
            for (int col = 0; col < length; col++) {
                flashTiles[wordIndex][col] = new Image(tileHighlight);
                flashTiles[wordIndex][col].setColor(flashColors[GameState.instance.theme]);
                flashTiles[wordIndex][col].setPosition(letterGroups[wordIndex][col].getX(),
                        letterGroups[wordIndex][col].getY() + 1.0F);
                flashTiles[wordIndex][col].setScale(tileScales[rowCount]);
                Actor flash = flashTiles[wordIndex][col];
                flash.setOrigin(flash.getWidth() / 2.0F, flashTiles[wordIndex][col].getHeight() / 2.0F);
                flashTiles[wordIndex][col].setVisible(false);
                boardGroup.addActor(flashTiles[wordIndex][col]);
                hintTiles[wordIndex][col] = new Image(tileHighlight);
                hintTiles[wordIndex][col].setColor(hintColors[GameState.instance.theme]);
                hintTiles[wordIndex][col].setPosition(letterGroups[wordIndex][col].getX(),
                        letterGroups[wordIndex][col].getY() + 1.0F);
                hintTiles[wordIndex][col].setScale(tileScales[rowCount]);
                Actor hint = hintTiles[wordIndex][col];
                hint.setOrigin(hint.getWidth() / 2.0F, hintTiles[wordIndex][col].getHeight() / 2.0F);
                hintTiles[wordIndex][col].setVisible(false);
                boardGroup.addActor(hintTiles[wordIndex][col]);
            }
        }
        // Outside daily mode, saved hint counts are reloaded and capped at each word's length,
        // then that many leading letters are shown at once with their highlights.
        if (!GameState.instance.dailyMode) {
            for (int i = 0; i < wordCount; i++) {
                GameState hintState = GameState.instance;
                hintState.hintIndex[hintState.level][i] = GamePreferences.instance.prefs
                        .getInteger("hintIndex" + GameState.instance.level + i, 0);
                GameState checkState = GameState.instance;
                if (checkState.hintIndex[checkState.level][i] > this.words[i].length()) {
                    GameState clampState = GameState.instance;
                    clampState.hintIndex[clampState.level][i] = this.words[i].length();
                }
            }
            for (int i = 0; i < wordCount; i++) {
                int j = 0;
                while (true) {
                    GameState hintState = GameState.instance;
                    if (j >= hintState.hintIndex[hintState.level][i]) {
                        break;
                    }
                    int[] revealed = revealedCounts;
                    int current = revealed[i];
                    int next = j + 1;
                    revealed[i] = Math.max(current, next);
                    showHintTile(0.0F, hintTiles[i][j]);
                    showHintTile(0.0F, letterGroups[i][j]);
                    j = next;
                }
            }
            // Resumes the hint rotation at the first word with fewer revealed letters than the
            // word before it. Counts [2, 2, 1, 1] give index 2, and equal counts give 0.
            hintWordIndex = 0;
            for (int i = 1; i < wordCount; i++) {
                int[] revealed = revealedCounts;
                if (revealed[i] < revealed[i - 1]) {
                    hintWordIndex = i;
                    break;
                }
            }
            GameState restoreState = GameState.instance;
            // On the frontier level, words already found are revealed again after 0.5 s, with a
            // 0.1 s stagger per letter.
            if (restoreState.level == restoreState.levelSolved) {
                for (int i = 0; i < wordCount; i++) {
                    if ((foundMask & 1 << i) != 0) {
                        int length = this.words[i].length();
                        for (int j = 0; j < length; j++) {
                            Actor hint = hintTiles[i][j];
                            if (hint != null) {
                                hint.setVisible(false);
                                hintTiles[i][j].addAction(Actions.sequence(Actions.delay(0.5F), Actions.visible(false)));
                                revealTile(i, j, j * 0.1F + 0.5F, letterGroups[i][j],
                                        tileGroups[i][j].getX() + tileRegion.getRegionWidth() * tileScales[rowCount] / 2.0F,
                                        tileGroups[i][j].getY() + tileRegion.getRegionHeight() * tileScales[rowCount] / 2.0F);
                            } else {
                                Analytics.instance.logEvent("HintError", "HintError", "level" + GameState.instance.level);
                            }
                        }
                    }
                }
            }
        }
        gameStage.addActor(boardGroup);
    }

    /**
     * Sets the level to play and saves progress: it advances when arriving through the transition,
     * caps at the last level, logs analytics and raises levelSolved to at least this level.
     */
    public void prepareLevel() {
        GameState state = GameState.instance;
        startTheme = state.theme;
        // The level advances before createBlackTransition clears pendingNextLevel, so show() must
        // call this first.
        if (state.pendingNextLevel) {
            state.level++;
        }
        if (state.level >= LevelData.levelCount) {
            GameState.instance.level = LevelData.levelCount - 1;
        }
        GameState startState = GameState.instance;
        boolean[] firstStart = startState.newLevelStart;
        int level = startState.level;
        // The first-start event is logged once per level and the flag is saved as false.
        if (firstStart[level]) {
            firstStart[level] = false;
            GamePreferences.instance.prefs.putBoolean("newLevelStart" + GameState.instance.level, false);
            GamePreferences.instance.prefs.flush();
            Analytics.instance.logLevelEvent("newLevel", "firstStart", "level" + (GameState.instance.level + 1),
                    GameState.instance.level + 1);
        }
        Analytics.instance.logLevelEvent("newLevel", "Start", "level" + (GameState.instance.level + 1),
                GameState.instance.level + 1);
        GameState solvedState = GameState.instance;
        solvedState.levelSolved = Math.max(solvedState.level, solvedState.levelSolved);
        GamePreferences.instance.prefs.putInteger("levelSolved", GameState.instance.levelSolved);
        GamePreferences.instance.prefs.flush();
    }

    /**
     * Builds gameStage with a 480x800 camera and its drag listener, then the level content. Theme
     * regions, level data, the wheel and the word label are created before the board, which reads
     * all of them.
     */
    public void createGameStage() {
        (gameStage = new Stage(480.0F, 800.0F, true, GameAssets.instance.batch)).getCamera().position
                .set(240.0F, 400.0F, 0.0F);
        gameStage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer drives selection; touches are ignored while the mask is
                // shown.
                if (pointer > 0) {
                    return false;
                }
                Actor mask = LevelScreen.this.maskImage;
                if (mask != null && mask.isVisible()) {
                    return false;
                }
                LevelScreen screen = LevelScreen.this;
                screen.selectedCount = 0;
                screen.wordLabel.reset();
                LevelScreen.this.wordLabel.toFront();
                // Column 3 of lineColors is the colour used while dragging; checkGuess recolours
                // the line by result on release.
                LevelScreen.this.selectionLine.setColor(LevelScreen.lineColors[GameState.instance.theme][3]);
                LevelScreen.this.selectionLine.toFront();
                StringBuilder current = LevelScreen.this.guess;
                current.delete(0, current.length());
                // Returning true makes this listener receive the drag and release events for this
                // touch.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                int i = 0;
                LevelScreen screen;
                while (true) {
                    screen = LevelScreen.this;
                    if (i >= screen.letterCount) {
                        break;
                    }
                    Group[] wheel = screen.letterWheel;
                    float dx = Math.abs(wheel[i].getX() + wheel[i].getWidth() / 2.0F - x);
                    float halfWidth = wheel[i].getWidth() / 2.0F;
                    // Hit box for a letter: within 90 percent of its scaled half-width
                    // horizontally and 75 percent of its scaled half-height vertically around its
                    // centre.
                    if (dx <= halfWidth * screen.wheelScale * 0.9F) {
                        float dy = Math.abs(wheel[i].getY() + wheel[i].getHeight() / 2.0F - y);
                        float halfHeight = wheel[i].getHeight() / 2.0F;
                        float scale = screen.wheelScale;
                        if (dy <= halfHeight * scale * 0.75F) {
                            boolean wasSelected = screen.selected[i];
                            if (!wasSelected) {
                                wheel[i].addAction(Actions.scaleTo(scale * 1.05F, scale * 1.05F, 0.2F));
                                screen.selectedIndices[screen.selectedCount++] = i;
                                screen.selected[i] = true;
                                screen.selectionLine.addPoint(wheel[i].getX() + wheel[i].getWidth() / 2.0F,
                                        wheel[i].getY() + wheel[i].getHeight() / 2.0F);
                                screen.guess.append(screen.letters.charAt(i));
                                screen.wordLabel.setText(screen.guess.toString());
                            } else if (wasSelected) {
                                int count = screen.selectedCount;
                                if (count >= 2) {
                                    int[] indices = screen.selectedIndices;
                                    // Dragging back onto the previous letter removes the last one
                                    if (indices[count - 2] == i) {
                                        // count - 1 indexes the most recent letter. It is shrunk
                                        // back to wheelScale, dropped from the selection, line and
                                        // guess, and its selected flag is cleared.
                                        count--;
                                        wheel[indices[count]].clearActions();
                                        Actor last = wheel[indices[screen.selectedCount - 1]];
                                        float lastScale = screen.wheelScale;
                                        last.addAction(Actions.scaleTo(lastScale * 1.0F, lastScale * 1.0F));
                                        int newCount = --screen.selectedCount;
                                        screen.selected[indices[newCount]] = false;
                                        screen.selectionLine.removeLastPoint();
                                        StringBuilder current = screen.guess;
                                        current.deleteCharAt(current.length() - 1);
                                        screen.wordLabel.setText(screen.guess.toString());
                                    }
                                }
                            }
                        }
                    }
                    i++;
                }
                // The line's free end always follows the finger, even when no letter is hit.
                screen.selectionLine.updateEnd(x, y);
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                int i = 0;
                LevelScreen screen;
                while (true) {
                    screen = LevelScreen.this;
                    if (i >= screen.letterCount) {
                        break;
                    }
                    // Only the selected flags are cleared; selectedIndices and selectedCount
                    // survive for checkGuess to animate the used letters.
                    screen.selected[i] = false;
                    i++;
                }
                screen.checkGuess();
            }
        });
        createBackground();
        initLineColors();
        loadThemeRegions();
        loadLevel();
        createLetterWheel();
        createWordLabel();
        createBoard();
        createSelectionLine();
    }

    @Override
    public void openCoinShopPanel() {
        openPopup(coinShopPanel);
    }

    /**
     * uiStage is added to the multiplexer first, so HUD and panels see input before the board. The
     * Back key is routed to onBackPressed and still passed on to the stages.
     */
    public void createInput() {
        (inputMultiplexer = new InputMultiplexer() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == GameConstants.backKeyCode) {
                    LevelScreen.this.onBackPressed();
                }
                return super.keyDown(keycode);
            }
        }).addProcessor(uiStage);
        inputMultiplexer.addProcessor(gameStage);
    }

    @Override
    public void openAchievementPanel() {
        openPopup(achievementPanel);
    }

    /**
     * The dialog offers this level's LevelData coins. On collection it saves the gameoverCoined
     * flag, hides itself and opens the completion panel.
     */
    public void createCoinDialog() {
        GameAssets assets;
        (coinDialog = new CompletionCoinDialog((assets = GameAssets.instance).skeletonRenderer, assets.polygonBatch,
                LevelData.levelCoins[GameState.instance.level], new CoinCallback() {
            @Override
            public void onCollected() {
                GameState state = GameState.instance;
                state.gameoverCoined[state.level] = true;
                GamePreferences.instance.prefs.putBoolean("gameoverCoined" + GameState.instance.level, true);
                GamePreferences.instance.prefs.flush();
                LevelScreen.this.coinDialog.setVisible(false);
                LevelScreen.this.showLevelCompletePanel();
            }
        })).setRouter(uiRouter);
        uiRouter.setCoinDialogListener(this);
        uiStage.addActor(coinDialog);
    }

    /**
     * Loads saved per-level flags into GameState, picks the starting found mask, counts and copies
     * the board words from LevelData slots 1 to 11, sorts them and picks the wheel scale.
     */
    public void loadLevel() {
        GameState state = GameState.instance;
        state.isCoined[state.level] = GamePreferences.instance.prefs
                .getBoolean("isCoined" + GameState.instance.level, false);
        GameState coinState = GameState.instance;
        coinState.gameoverCoined[coinState.level] = GamePreferences.instance.prefs
                .getBoolean("gameoverCoined" + GameState.instance.level, false);
        GameState startState = GameState.instance;
        startState.newLevelStart[startState.level] = GamePreferences.instance.prefs
                .getBoolean("newLevelStart" + GameState.instance.level, true);
        GameState winState = GameState.instance;
        winState.newLevelWin[winState.level] = GamePreferences.instance.prefs
                .getBoolean("newLevelWin" + GameState.instance.level, true);
        GameState wordStateHolder = GameState.instance;
        wordStateHolder.wordState[wordStateHolder.level] = GamePreferences.instance.prefs
                .getInteger("wordState" + GameState.instance.level, 0);
        GameState extraState = GameState.instance;
        extraState.extrawordState[extraState.level] = GamePreferences.instance.prefs
                .getInteger("extrawordState" + GameState.instance.level, 0);
        wordCount = 0;
        GameState current = GameState.instance;
        int solved = current.levelSolved;
        int level = current.level;
        // A saved found mask applies only to the frontier level; replays, and level 0 always,
        // start with nothing found.
        if (solved == level) {
            foundMask = current.wordState[level];
        } else {
            foundMask = 0;
        }
        if (level == 0) {
            foundMask = 0;
        }
        // Slots 1 to 11 are counted when they hold more than one character; slot 0 holds the wheel
        // letters.
        for (int i = 1; i <= 11; i++) {
            if (LevelData.words[GameState.instance.level][i] != null
                    && LevelData.words[GameState.instance.level][i].length() > 1) {
                wordCount++;
            }
        }
        if (wordCount >= 11) {
            wordCount = 11;
            Analytics.instance.logEvent("wordError", "wordError",
                    "level = " + GameState.instance.level + " wordCount = " + wordCount);
        }
        letterCount = (letters = LevelData.words[GameState.instance.level][0]).length();
        words = new String[wordCount];
        // The first wordCount slots are copied, so the counted words are expected to sit together
        // from slot 1.
        for (int i = 1; i <= wordCount; i++) {
            words[i - 1] = LevelData.words[GameState.instance.level][i];
        }
        sortWords();
        // Wheel scale by theme and letter count: themes 0 and 3 use 0.8, or 0.7 from 7 letters;
        // the other themes use a per-size table from 0.6 to 0.8.
        int theme = GameState.instance.theme;
        if (theme != 0 && theme != 3) {
            if (theme == 1) {
                if (letters.length() == 7) {
                    wheelScale = 0.6F;
                } else if (letters.length() == 6) {
                    wheelScale = 0.7F;
                } else if (letters.length() == 5) {
                    wheelScale = 0.75F;
                } else {
                    wheelScale = 0.75F;
                }
            } else if (theme == 2) {
                if (letters.length() >= 7) {
                    wheelScale = 0.65F;
                } else if (letters.length() != 5 && letters.length() != 6) {
                    wheelScale = 0.75F;
                } else {
                    wheelScale = 0.75F;
                }
            } else if (theme == 4) {
                if (letters.length() == 7) {
                    wheelScale = 0.65F;
                } else if (letters.length() == 6) {
                    wheelScale = 0.65F;
                } else if (letters.length() == 5) {
                    wheelScale = 0.7F;
                } else {
                    wheelScale = 0.8F;
                }
            }
        } else {
            wheelScale = 0.8F;
            if (letters.length() >= 7) {
                wheelScale = 0.7F;
            }
        }
    }

    @Override
    public void openRatePanel() {
        openPopup(ratePanel);
    }

    /**
     * Builds the themed coin display. It goes on gameStage during the level-0 tutorial so the
     * guide mask covers it.
     */
    public void createCoinDisplay() {
        CoinDisplay display = CoinDisplayFactory.create(GameState.instance.theme, uiRouter);
        coinDisplay = display;
        GameState state = GameState.instance;
        if (state.level == 0 && !state.isYindaoed[0]) {
            gameStage.addActor(display);
        } else {
            uiStage.addActor(display);
        }
    }

    /**
     * Builds the wheel centred at (240, offsetY + 200 + bottomPad). Each letter is a group with an
     * optional background and a themed letter image, placed at its shuffled slot with a random
     * tilt of 3 to 6 degrees, plus one letter burst per letter.
     */
    public void createLetterWheel() {
        wheelX = 240.0F;
        wheelY = ViewportScaler.offsetY + 200.0F + bottomPad;
        wheelGroup = new Group();
        int length = letters.length();
        // Wheel arrays get 5 spare entries; slots start as the identity before shuffleSlots
        // permutes the first length of them.
        int capacity = length + 5;
        letterSlots = new int[capacity];
        letterWheel = new Group[capacity];
        letterBursts = new LetterBurstSpine[capacity];
        selected = new boolean[capacity];
        letterUseCounts = new int[capacity];
        selectedIndices = new int[capacity];
        for (int i = 0; i < capacity; i++) {
            letterSlots[i] = i;
            selected[i] = false;
        }
        shuffleSlots(length);
        IxvoNia burstData = GameAssets.instance.assets.get("ixvoNia/wenzi/startx.json", IxvoNia.class);
        for (int i = 0; i < length; i++) {
            letterWheel[i] = new Group();
            TextureRegion background = letterBackground;
            if (background != null) {
                Image image = new Image(background);
                letterWheel[i].addActor(image);
            }
            int theme = GameState.instance.theme;
            int direction = 1;
            Actor letterImage;
            if (theme == 1) {
                // These tables are indexed by char - 'a' without clamping, so wheel letters must
                // be lowercase a to z.
                letterImage = new Image(WinterTextures.wheelLetters[letters.charAt(i) - 97]);
            } else if (theme == 2) {
                letterImage = new Image(HalloweenTextures.wheelLetters[letters.charAt(i) - 97]);
            } else if (theme == 4) {
                letterImage = new Image(ValentineTextures.wheelLetters[letters.charAt(i) - 97]);
            } else {
                letterImage = new Image(letterRegions[letters.charAt(i) - 97]);
            }
            letterWheel[i].addActor(letterImage);
            letterWheel[i].setSize(letterImage.getWidth(), letterImage.getHeight());
            letterWheel[i].setScale(wheelScale);
            // The origin is set at the centre so scale pulses, tilts and the win shrink all pivot
            // on the letter's middle.
            letterWheel[i].setOrigin(letterImage.getWidth() / 2.0F, letterImage.getHeight() / 2.0F);
            letterWheel[i].setPosition(letterX(letterSlots[i], length), letterY(letterSlots[i], length));
            Actor letter = letterWheel[i];
            letter.setY(letter.getY());
            int random = MathUtils.random(3, 6);
            if (!MathUtils.randomBoolean()) {
                direction = -1;
            }
            float rotation = random * direction;
            letterWheel[i].setRotation(rotation);
            wheelGroup.addActor(letterWheel[i]);
            GameAssets assets;
            letterBursts[i] = new LetterBurstSpine((assets = GameAssets.instance).skeletonRenderer, assets.polygonBatch,
                    burstData);
            wheelGroup.addActor(letterBursts[i]);
        }
        gameStage.addActor(wheelGroup);
    }

    @Override
    public void pause() {
        super.pause();
        idleTimer = -70.0F;
    }

    public void createFeedbackPanel() {
        feedbackPanel = new FeedbackPanel(uiRouter);
        uiRouter.setFeedbackListener(this);
        uiStage.addActor(feedbackPanel);
    }

    /**
     * The overlay stage keeps its aspect flag false. The curtain is added before the black
     * transition, so the transition draws above it.
     */
    public void createOverlayStage() {
        overlayStage = new Stage(480.0F, 800.0F, false, GameAssets.instance.batch);
        createCurtain();
        createBlackTransition();
    }

    @Override
    public void closeExtraWordsPanel() {
        closePopup(extraWordsPanel);
    }

    /**
     * The daily button appears only in normal mode after more than 20 solved levels; the level-21
     * guide depends on it.
     */
    public void createDailyButton() {
        GameState state = GameState.instance;
        if (!state.dailyMode && state.levelSolved > 20) {
            (dailyButton = new DailyButton(uiRouter)).setPosition(ViewportScaler.offsetX,
                    ViewportScaler.offsetY + bottomPad);
            uiStage.addActor(dailyButton);
        }
    }

    /**
     * Built before createBoard, which sizes the classic and theme-3 frames from the label's top.
     */
    public void createWordLabel() {
        WordLabel label = wordLabel = WordLabelFactory.create();
        gameStage.addActor(label);
    }

    @Override
    public void render(float delta) {
        // Clamp frame time to 30 fps so animations do not jump after stalls
        if (delta > 0.033333335F) {
            delta = 0.033333335F;
        }
        updateTimers(delta);
        Stage game = gameStage;
        if (game != null) {
            // Stage.act() with no argument uses the graphics delta, which libGDX caps at 1/30 s
            // itself; the clamped delta only feeds the timers and BaseScreen.render.
            game.act();
            uiStage.act();
            overlayStage.act();
        }
        // Draw order sets the layering: board and wheel, then HUD and panels, then curtain and
        // transition on top. A disposed screen draws nothing.
        if (gameStage != null) {
            super.render(delta);
            gameStage.draw();
            uiStage.draw();
            overlayStage.draw();
        }
    }

    public void createAchievementPanel() {
        achievementPanel = new AchievementPanel(uiRouter);
        uiRouter.setAchievementListener(this);
        uiStage.addActor(achievementPanel);
    }

    /**
     * Points the shared tile, highlight, bonus, coin-mark and 26 letter regions at the current
     * theme's textures. Themes 1, 2 and 4 have no letter background, and another theme value
     * leaves every region null.
     */
    public void loadThemeRegions() {
        letterRegions = new TextureRegion[26];
        int theme = GameState.instance.theme;
        int i = 0;
        if (theme == 0) {
            tileHighlight = ClassicTextures.tileHighlight;
            letterBackground = ClassicTextures.letterBackground;
            cellBackground = ClassicTextures.cellBackground;
            tileRegion = ClassicTextures.tile;
            bonusTile = ClassicTextures.bonusTile;
            coinMark = ClassicTextures.coinMark;
            for (; i < 26; i++) {
                letterRegions[i] = ClassicTextures.letters[i];
            }
        } else if (theme == 1) {
            tileHighlight = WinterTextures.tileHighlight;
            letterBackground = null;
            cellBackground = WinterTextures.cellBackground;
            tileRegion = WinterTextures.tile;
            bonusTile = WinterTextures.bonusTile;
            coinMark = WinterTextures.coinMark;
            for (; i < 26; i++) {
                letterRegions[i] = WinterTextures.letters[i];
            }
        } else if (theme == 2) {
            tileHighlight = HalloweenTextures.tileHighlight;
            letterBackground = null;
            cellBackground = HalloweenTextures.cellBackground;
            tileRegion = HalloweenTextures.tile;
            bonusTile = HalloweenTextures.bonusTile;
            coinMark = HalloweenTextures.coinMark;
            for (; i < 26; i++) {
                letterRegions[i] = HalloweenTextures.letters[i];
            }
        } else if (theme == 3) {
            tileHighlight = BlueTextures.tileHighlight;
            letterBackground = BlueTextures.letterBackground;
            cellBackground = BlueTextures.cellBackground;
            tileRegion = BlueTextures.tile;
            bonusTile = BlueTextures.bonusTile;
            coinMark = BlueTextures.coinMark;
            for (; i < 26; i++) {
                letterRegions[i] = BlueTextures.letters[i];
            }
        } else if (theme == 4) {
            tileHighlight = ValentineTextures.tileHighlight;
            letterBackground = null;
            cellBackground = ValentineTextures.cellBackground;
            tileRegion = ValentineTextures.tile;
            bonusTile = ValentineTextures.bonusTile;
            coinMark = ValentineTextures.coinMark;
            for (; i < 26; i++) {
                letterRegions[i] = ValentineTextures.letters[i];
            }
        }
    }

    @Override
    public void show() {
        super.show();
        GameState.instance.dailyMode = false;
        freeHint = false;
        restarting = false;
        idleTimer = 0.0F;
        AdManager.instance.onGameShown();
        GameState state = GameState.instance;
        // Level-start music plays unless this screen was reached through the black transition.
        if (!state.dailyMode && !state.pendingNextLevel) {
            SoundManager.instance.playMusic(SoundAssets.instance.levelStartMusic);
        }
        GameState current = GameState.instance;
        // Common and base atlases are loaded only on the first run, which is saved; gameplay and
        // theme atlases load on every show.
        if (current.isFirstIn) {
            current.isFirstIn = false;
            GamePreferences.instance.prefs.putBoolean("isFirstIn", false);
            GamePreferences.instance.prefs.flush();
            CommonTextures.load(GameAssets.instance.assets.get("gongyong/gongyong.atlas", TextureAtlas.class));
            BaseTextures.load(GameAssets.instance.assets.get("base/base.atlas", TextureAtlas.class));
        }
        GameplayTextures.load(GameAssets.instance.assets.get("gameplay/gameplay.atlas", TextureAtlas.class));
        int theme = GameState.instance.theme;
        if (theme == 0) {
            ClassicTextures.load(GameAssets.instance.assets.get("classical/classical.atlas", TextureAtlas.class));
        } else if (theme == 1) {
            WinterTextures.load(GameAssets.instance.themeAssets
                    .get("data/theme1/theme1Atlas/winter/winter.atlas", TextureAtlas.class));
        } else if (theme == 2) {
            HalloweenTextures.load(GameAssets.instance.themeAssets
                    .get("data/theme2/theme2Atlas/halloween/halloween.atlas", TextureAtlas.class));
        } else if (theme == 3) {
            BlueTextures.load(GameAssets.instance.themeAssets
                    .get("data/theme3/theme3Atlas/lanse/lanse.atlas", TextureAtlas.class));
        } else if (theme == 4) {
            ValentineTextures.load(GameAssets.instance.themeAssets
                    .get("data/theme4/theme4Atlas/valentine/valentine.atlas", TextureAtlas.class));
        }
        Analytics.instance.logEvent("themeIs", "newthemeIs", "" + GameState.instance.theme);
        comboCount = 0;
        wrongStreak = 0;
        // prepareLevel must run before createOverlayStage, because createBlackTransition clears
        // the pendingNextLevel flag that prepareLevel reads.
        prepareLevel();
        createGameStage();
        createUiStage();
        createOverlayStage();
        createInput();
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void closeFreeCoinsPanel() {
        closePopup(freeCoinsPanel);
    }

    public void createPrivacyPanel() {
        privacyPanel = new PrivacyPanel(uiRouter);
        uiRouter.setPrivacyListener(this);
        uiStage.addActor(privacyPanel);
    }

    /**
     * Fills lineColors for every theme and result code; it runs in createGameStage before any drag
     * can colour the line.
     */
    public void initLineColors() {
        Color[][] colors = LevelScreen.lineColors;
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
    public void closeProfilePanel() {
        closePopup(profilePanel);
    }

    /**
     * Builds the black transition. Its finish callback may show an interstitial, marks the next
     * screen as arriving by transition, and either replaces this screen with a new LevelScreen or
     * ends the transition when leaving the game.
     */
    public void createBlackTransition() {
        GameAssets assets;
        (blackTransition = new BlackTransitionSpine((assets = GameAssets.instance).skeletonRenderer,
                assets.polygonBatch, assets.assets.get("ixvoNia/black/black.skel", IxvoNia.class),
                new AnimationCallback() {
            @Override
            public void onFinished(int id) {
                // isPlayed is cleared by rewarded-video paths, which skips the interstitial right
                // after a reward.
                if (LevelScreen.this.isPlayed) {
                    AdManager.instance.showInterstitial();
                }
                GameState state = GameState.instance;
                state.pendingNextLevel = true;
                // restarting lets dispose keep the theme's assets for the replacement screen.
                if (!state.leavingGame) {
                    LevelScreen screen = LevelScreen.this;
                    screen.restarting = true;
                    screen.game.setScreen(new LevelScreen(LevelScreen.this.game));
                    return;
                }
                LevelScreen.this.onTransitionFinished(id);
            }
        })).setVisible(GameState.instance.pendingNextLevel);
        // Visible and audible only when this screen was reached through the transition; the flag
        // is then cleared, so later readers in this screen see false.
        if (GameState.instance.pendingNextLevel) {
            SoundManager.instance.playSound(SoundAssets.instance.curtain);
        }
        GameState.instance.pendingNextLevel = false;
        uiRouter.setTransitionListener(this);
        overlayStage.addActor(blackTransition);
    }

    /**
     * Builds uiStage. The HUD, hint actors, mask and coin burst come before showGuides, which uses
     * the daily button, mask and hand; the coin dialog, completion panel, particle and star bursts
     * come last.
     */
    public void createUiStage() {
        (uiStage = new Stage(480.0F, 800.0F, true, GameAssets.instance.batch)).getCamera().position
                .set(240.0F, 400.0F, 0.0F);
        createHud();
        createHintActors();
        createMask();
        createToasts();
        createComboSpine();
        createPanels();
        createCoinBurst();
        showGuides();
        createCoinDialog();
        createLevelCompletePanel();
        createHintParticle();
        createStarBursts();
    }

    @Override
    public void closeFeedbackPanel() {
        closePopup(feedbackPanel);
    }

    /**
     * The countdown appears only from 15 solved levels and never in daily mode; it starts running
     * as soon as it is added.
     */
    public void createCountdownButton() {
        GameState state = GameState.instance;
        if (state.levelSolved < 15) {
            return;
        }
        if (state.dailyMode) {
            return;
        }
        (countdownButton = new CountdownButton(uiRouter)).setPosition(ViewportScaler.rightX - 480.0F,
                ViewportScaler.offsetY + bottomPad);
        uiStage.addActor(countdownButton);
        countdownButton.resume();
    }

    /**
     * Hidden combo animation centred on the 480x800 stage; checkGuess raises and plays it.
     */
    public void createComboSpine() {
        GameAssets assets;
        (comboSpine = new ComboSpine((assets = GameAssets.instance).skeletonRenderer, assets.polygonBatch,
                assets.assets.get("ixvoNia/jiesuan/jiesuan.json", IxvoNia.class))).setVisible(false);
        comboSpine.setPosition(240.0F, 400.0F);
        uiStage.addActor(comboSpine);
    }

    public void createDailyBonusPanel() {
        dailyBonusPanel = new DailyBonusPanel(uiRouter);
        uiRouter.setDailyBonusListener(this);
        uiStage.addActor(dailyBonusPanel);
    }

    /**
     * Blocks input and, after 0.5 s, plays the win sound. Each wheel letter shrinks to nothing 0.1
     * s after the previous one while its burst fires at the letter's centre.
     */
    public void playWinAnimation() {
        Gdx.input.setInputProcessor(null);
        maskImage.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                SoundManager.instance.playSound(SoundAssets.instance.win);
                int length = LevelScreen.this.letters.length();
                for (int i = 0; i < length; i++) {
                    LevelScreen.this.letterWheel[i].clearActions();
                    Actor letter = LevelScreen.this.letterWheel[i];
                    float delay = i * 0.1F;
                    letter.addAction(Actions.sequence(Actions.delay(delay),
                            Actions.scaleTo(0.0F, 0.0F, 0.1F, Interpolation.swingIn)));
                    // The loop index is copied into a final local so each burst callback keeps its
                    // own letter.
                    int index = i;
                    LevelScreen.this.letterBursts[i].addAction(Actions.sequence(Actions.delay(delay),
                            Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            float x = LevelScreen.this.letterWheel[index].getX()
                                    + LevelScreen.this.letterWheel[index].getWidth() / 2.0F;
                            float y = LevelScreen.this.letterWheel[index].getY()
                                    + LevelScreen.this.letterWheel[index].getHeight() / 2.0F;
                            LevelScreen.this.letterBursts[index].play(x, y);
                        }
                    })));
                }
            }
        })));
    }

    public void createNoAdsPanel() {
        noAdsPanel = new NoAdsPanel(uiRouter);
        uiRouter.setNoAdsListener(this);
        uiStage.addActor(noAdsPanel);
    }

    /**
     * Demonstrates the first unsolved word of 2 to 4 letters with guide lines and a hand that
     * traces it twice. It runs only below 14 solved levels in normal mode, when the daily guide is
     * enabled in daily mode, and never on normal level 0.
     */
    public void showAutoHint() {
        GameState state = GameState.instance;
        boolean daily = state.dailyMode;
        if (!daily && state.levelSolved >= 14) {
            return;
        }
        if (daily && state.dailyGuideDisabled) {
            return;
        }
        if (state.level == 0 && !daily) {
            return;
        }
        int length = letters.length();
        int next;
        // The guide hand cannot tell repeated letters apart, so skip wheels that have any
        for (int i = 0; i < length; i = next) {
            int j;
            next = j = i + 1;
            for (; j < length; j++) {
                if (letters.charAt(i) == letters.charAt(j)) {
                    return;
                }
            }
        }
        // With every word found there is nothing to show.
        if (foundMask == (1 << wordCount) - 1) {
            return;
        }
        int i = 0;
        while (i < wordCount) {
            if ((foundMask & 1 << i) != 0) {
                i++;
                continue;
            }
            resetLetterUseCounts();
            // Two letters: one guide line joins them, and the hand glides between them over 1 s.
            if (words[i].length() == 2) {
                wordLine.clear();
                GuideLine line = new GuideLine();
                line.connect(letterCenterX(words[i].charAt(0)), letterCenterY(words[i].charAt(0)),
                        letterCenterX(words[i].charAt(1)), letterCenterY(words[i].charAt(1)));
                wordLine.addActor(line);
                wordLine.setVisible(true);
                resetLetterUseCounts();
                topOverlay.addAction(Actions.sequence(Actions.repeat(2,
                        Actions.sequence(Actions.moveTo(handX(words[i].charAt(0)), handY(words[i].charAt(0))),
                        Actions.visible(true), Actions.moveTo(handX(words[i].charAt(1)), handY(words[i].charAt(1)), 1.0F),
                        Actions.delay(0.15F))), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LevelScreen.this.wordLine.setVisible(false);
                        LevelScreen.this.topOverlay.setVisible(false);
                    }
                })));
            } else if (words[i].length() == 3) {
                wordLine.clear();
                int k = 0;
                // Three or four letters: one line per consecutive letter pair, and the hand moves
                // 0.75 s or 0.5 s per step, pausing 0.15 s before the second pass.
                while (k < 2) {
                    resetLetterUseCounts();
                    GuideLine line = new GuideLine();
                    float fromX = letterCenterX(words[i].charAt(k));
                    float fromY = letterCenterY(words[i].charAt(k));
                    String word = words[i];
                    k++;
                    line.connect(fromX, fromY, letterCenterX(word.charAt(k)), letterCenterY(words[i].charAt(k)));
                    wordLine.addActor(line);
                }
                wordLine.setVisible(true);
                resetLetterUseCounts();
                topOverlay.addAction(Actions.sequence(Actions.repeat(2,
                        Actions.sequence(Actions.moveTo(handX(words[i].charAt(0)), handY(words[i].charAt(0))),
                        Actions.visible(true), Actions.moveTo(handX(words[i].charAt(1)), handY(words[i].charAt(1)), 0.75F),
                        Actions.moveTo(handX(words[i].charAt(2)), handY(words[i].charAt(2)), 0.75F),
                        Actions.delay(0.15F))),
                        Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LevelScreen.this.wordLine.setVisible(false);
                        LevelScreen.this.topOverlay.setVisible(false);
                    }
                })));
            } else if (words[i].length() == 4) {
                wordLine.clear();
                int k = 0;
                while (k < 3) {
                    resetLetterUseCounts();
                    GuideLine line = new GuideLine();
                    float fromX = letterCenterX(words[i].charAt(k));
                    float fromY = letterCenterY(words[i].charAt(k));
                    String word = words[i];
                    k++;
                    line.connect(fromX, fromY, letterCenterX(word.charAt(k)), letterCenterY(words[i].charAt(k)));
                    wordLine.addActor(line);
                }
                wordLine.setVisible(true);
                resetLetterUseCounts();
                topOverlay.addAction(Actions.sequence(Actions.repeat(2,
                        Actions.sequence(Actions.moveTo(handX(words[i].charAt(0)), handY(words[i].charAt(0))),
                        Actions.visible(true), Actions.moveTo(handX(words[i].charAt(1)), handY(words[i].charAt(1)), 0.5F),
                        Actions.moveTo(handX(words[i].charAt(2)), handY(words[i].charAt(2)), 0.5F),
                        Actions.moveTo(handX(words[i].charAt(3)), handY(words[i].charAt(3)), 0.5F),
                        Actions.delay(0.15F))),
                        Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        LevelScreen.this.wordLine.setVisible(false);
                        LevelScreen.this.topOverlay.setVisible(false);
                    }
                })));
            }
            // Words of 5 or more letters get no demonstration, but the loop still stops at the
            // first unsolved word.
            topOverlay.toFront();
            break;
        }
    }

    @Override
    public void openNoAdsPanel() {
        openPopup(noAdsPanel);
    }

    public void createProfilePanel() {
        profilePanel = new ProfilePanel(uiRouter);
        uiRouter.setProfileListener(this);
        uiStage.addActor(profilePanel);
    }

    /**
     * Full-view mask, hidden at first. It blocks the board while shown and serves as the host for
     * many timed actions, so it must exist before those actions are queued.
     */
    public void createMask() {
        (maskImage = new Image(CommonTextures.mask)).setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
        maskImage.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
        maskImage.setVisible(false);
        uiStage.addActor(maskImage);
    }

    @Override
    public void closeDailyBonusPanel() {
        closePopup(dailyBonusPanel);
    }

    /**
     * Offers one free hint from 3 solved levels on while the saved "isFreeHint" preference is
     * false. Theme 3 seats the button on the bottom inset; the other themes use centerPad.
     */
    public void createHintButton() {
        hintButton = new HintButton(uiRouter);
        if (GameState.instance.levelSolved >= 3 && !GamePreferences.instance.prefs.getBoolean("isFreeHint", false)) {
            freeHint = true;
            hintButton.setFree(true);
        }
        if (GameState.instance.theme == 3) {
            hintButton.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY + bottomPad);
        } else {
            hintButton.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY + centerPad);
        }
        uiRouter.setHintListener(this);
        GameState state = GameState.instance;
        if (state.level == 0 && !state.isYindaoed[0]) {
            gameStage.addActor(hintButton);
        } else {
            uiStage.addActor(hintButton);
        }
    }

    public void createFreeCoinsPanel() {
        freeCoinsPanel = new FreeCoinsPanel(uiRouter);
        uiRouter.setFreeCoinsListener(this);
        uiStage.addActor(freeCoinsPanel);
    }
}
