/*
 * Runs one day's word puzzle. The player drags across a ring of letter tiles to spell words, and
 * each word that matches an answer is revealed in a crossword grid. show() loads the theme
 * atlases, rolls the saved daily record over to a new day when the date has changed, and then
 * builds three stages: the game stage (background, tiles, grid), the UI stage (buttons, panels,
 * toasts, mask) and the curtain stage. Progress is shared through the wordState bitmask, with one
 * bit per answer, and through a per-cell appear flag in gridMsg. Every change is written to
 * DailyPrefs, and once all answer bits are set goJiesuan plays the closing sequence.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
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
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.DailyGame.DailyPrefs;
import com.belririx.DailyGame.DailyWordData;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.actors.ToastActor;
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
import com.belririx.spineActor.FangyeSpineActor;
import com.belririx.spineActor.JiesuanSpineActor;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.spineActor.StartxSpineActor;
import com.belririx.spineActor.WenziSpineActor;
import com.belririx.ui.button.AskFriendsButton;
import com.belririx.ui.button.DailyButton;
import com.belririx.ui.button.ExtraWordButton;
import com.belririx.ui.button.FreeHintButton;
import com.belririx.ui.button.HintButton;
import com.belririx.ui.button.PauseButton;
import com.belririx.ui.button.ShuffleButton;
import com.belririx.ui.coinGroup.CoinGroupFactory;
import com.belririx.ui.group.MyBezierCurves;
import com.belririx.ui.interfaces.DevelopPanelInterface;
import com.belririx.ui.interfaces.ExtraWordPanelInterface;
import com.belririx.ui.interfaces.FangyeSpineActorInterface;
import com.belririx.ui.interfaces.Feedback2PanelInterface;
import com.belririx.ui.interfaces.FeedbackPanelInterface;
import com.belririx.ui.interfaces.FreeHintsPanelInterface;
import com.belririx.ui.interfaces.GetTheThemePanelInterface;
import com.belririx.ui.interfaces.HintInterface;
import com.belririx.ui.interfaces.HowtoplayPanelInterface;
import com.belririx.ui.interfaces.MiniFreeHintsPanelInterface;
import com.belririx.ui.interfaces.PausePanelInterface;
import com.belririx.ui.interfaces.QuanPanelInterface;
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
import com.belririx.ui.panel.HowtoplayPanel;
import com.belririx.ui.panel.JiesuanPanel;
import com.belririx.ui.panel.MiniFreeHintsPanel;
import com.belririx.ui.panel.Panel;
import com.belririx.ui.panel.PausePanel;
import com.belririx.ui.panel.QuanPanel;
import com.belririx.ui.panel.SettingsPanel;
import com.belririx.ui.panel.ShopPanel;
import com.belririx.ui.panel.SwitchThemePanel;
import com.belririx.ui.panel.ThemesPanel;
import com.belririx.ui.panel.TimeLimitShopPanel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.CalendarUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

public class DailyGameScreen extends BaseScreen implements PausePanelInterface, ThemesPanelInterface, SettingsPanelInterface, HowtoplayPanelInterface,
        DevelopPanelInterface, MiniFreeHintsPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface, ShuffleInterface, FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface, FeedbackPanelInterface, Feedback2PanelInterface, QuanPanelInterface, ToastInterface, GetTheThemePanelInterface{
	/**
	 * Bottom margin for the tile area. On a viewport that is not too tall it is a quarter of the
	 * height above 800. For example, a height of 960 gives (960 - 800) / 4 = 40, and a too-tall
	 * viewport uses a fixed 40.
	 */
	public static final float KEEPASPECTRATIO_BUTTOM = KeepAspectRatioViewport.isTooHigh ? 40 : (KeepAspectRatioViewport.height - 800) / 4;
	/**
	 * Same idea as the value above but a third of the extra height, so a height of 960 gives about
	 * 53.3. Hint and shuffle buttons use it outside theme 3, and themes 1 and 2 use it for the
	 * tile and frame offsets.
	 */
	public static final float KEEPASPECTRATIOMIDDLE_BUTTOM = KeepAspectRatioViewport.isTooHigh ? 60 : (KeepAspectRatioViewport.height - 800) / 3;

	/**
	 * Colours indexed [theme][slot]. Slots 0 to 2 match checkWord's result codes (new word,
	 * already found, not a word) and colour the finished line. Slot 3 is the line colour while
	 * dragging. The array is static and refilled by initThemesColor on every initGameStage.
	 */
	static final Color[][] themesColor = new Color[5][4];
	/**
	 * One hint-frame tint per theme, indexed by themeIs, so it holds entries only for themes 0 to
	 * 4.
	 */
	static final Color[] hintKuangColor = {new Color(0.3764706F, 0.7490196F, 0.9019608F, 1.0F),
			new Color(0.25490198F, 0.7254902F, 0.3019608F, 1.0F), new Color(0.3254902F, 0.8156863F, 0.22352941F, 1.0F),
			new Color(0.3764706F, 0.70980394F, 0.9019608F, 1.0F), new Color(0.16862746F, 0.63529414F, 0.9019608F, 1.0F)};


	/**
	 * Counts released swipes of two or more letters that were not a new word. On the fifth one it
	 * resets and calls freeHintsToFreeGift.
	 */
	int noHintsError = 0;
	/**
	 * Letters of the drag in progress, in drag order. It is cleared on touchDown, grows or shrinks
	 * in touchDragged, and is read once by checkWord on touchUp.
	 */
	StringBuilder stringBuilder = new StringBuilder();
	/**
	 * Counts failed words whose length differs from the first unfound answer. It wraps back to 0
	 * on reaching 3 and resets on any match of length or on a new word.
	 */
	int lengthNotMatch = 0;
	/**
	 * Counts releases that linked exactly one tile. The threshold is 1, so toast 4 appears on
	 * every such release.
	 */
	int notSwipeTimes = 0;
	/**
	 * Streak of consecutive new words. checkWord resets it only on result 2 (not a word), so an
	 * already-found word neither grows nor breaks it. Values 2 to 5 and above select the matching
	 * jiesuanSpineActor animation.
	 */
	int correctTimes;
	/**
	 * Theme captured at show(). dispose compares it with the current theme to decide whether to
	 * unload that theme's assets.
	 */
	int preThemes;
	boolean toGame;
	/**
	 * noTouchTime only starts counting after the first touch of this screen, so the idle free-gift
	 * prompt cannot fire before the player has interacted.
	 */
	boolean haveTouched = false;


	/**UI区域*/
	int starIndex = 0;
	JiesuanSpineActor jiesuanSpineActor;
	FangyeSpineActor fangyeSpineActor;
	/**
	 * Fixed pool of 10 star effects, reused round-robin. An eleventh reveal within one animation
	 * restarts the oldest star.
	 */
	StartxSpineActor[] startxSpineActors;
	/**
	 * One effect per letter tile, played at the tile's centre as the tiles shrink away in
	 * lettersScaleOut.
	 */
	WenziSpineActor[] wenziSpineActors;
	boolean isFangyeAds = true;
	PauseButton pauseButton;
	HintButton hintButton;
	FreeHintButton freeHintButton;
	ShuffleButton shuffleButton;
	ExtraWordButton extraWordButton;
	AskFriendsButton askFriendsButton;
	ParticleEffectActor particleEffectActor;
	MyBezierCurves bezierCurves;
	Preview preview;


	/**
	 * Eight toast actors. The index passed to showToast(int) selects the toast, so valid types are
	 * 0 to 7.
	 */
	ToastActor[] toastActors;

	PausePanel pausePanel;
	ThemesPanel themesPanel;

	QuanPanel quanPanel;
	FeedbackPanel feedbackPanel;
	Feedback2Panel feedback2Panel;
	GetTheThemePanel getTheThemePanel;

	SettingsPanel settingsPanel;
	SwitchThemePanel switchThemePanel;
	HowtoplayPanel howtoplayPanel;
	DevelopsPanel developsPanel;
	MiniFreeHintsPanel miniFreeHintsPanel;
	FreeHintsPanel freeHintsPanel;
	ExtraWordPanel extraWordPanel;
	JiesuanPanel jiesuanPanel;
	/**
	 * The UI stage is added before the game stage, so buttons and panels get touches first. Only
	 * touches they do not handle reach the drag listener.
	 */
	InputMultiplexer inputMultiplexer;
	/**STAGE*/
	Stage uiStage;
	Stage gameStage;
	Stage mubuStage;


	/**
	 * The puzzle record split on commas. Field 1 holds the tile letters, fields 2 and 3 hold the
	 * largest column and row index, and from field 4 on each answer takes five fields: word, row,
	 * column, length, direction.
	 */
	String[] words;
	String gameLetter;
	String[] gameAnswer;
	boolean[] wordUsed;
	int wordCount;
	/**
	 * Bit i is set once answer i is found. The value is persisted under "dailyState" and restored
	 * in initLetterAndAnswers, and goJiesuan treats all wordCount low bits set as solved.
	 */
	int wordState;
	/**
	 * Grid column count, one more than the stored largest column index.
	 */
	int w;
	/**
	 * Grid row count. Grid arrays are indexed [row][column], and the answer fields name the row x
	 * and the column y.
	 */
	int h;
	/**
	 * Per-cell crossing data and reveal state. The arrays are sized [h][w] and only cells covered
	 * by an answer get more than defaults.
	 */
	GridMsg[][] gridMsg;
	WordMsg[] wordMsg;
	/**
	 * Number of tiles linked in the current drag. It also works as the write position in
	 * letterIndexBuffer.
	 */
	int letterIndex;
	/**
	 * Tile indices in drag order. Backtracking and the post-release tile animations read it.
	 */
	int[] letterIndexBuffer;
	int letterLength;
	/**
	 * Seconds since the last touch. When this reaches 6 and enough levels are solved,
	 * updateNoTouchTime calls the hint button's hint() animation.
	 */
	float hintButtonTime;
	/**
	 * Idle seconds counted once the player has touched. pause() and rewardVideoSuccess set it
	 * negative to buy extra idle time before the free-gift prompt.
	 */
	float noTouchTime;
	float lianxianTime;
	/**
	 * Answer chosen by the most recent hint() call.
	 */
	int hintId;
	/**
	 * Per answer, the position of the next cell a hint may reveal. Restored from "dailyHintIndex"
	 * + i in initBuju.
	 */
	int[] hintIndex;
	/**
	 * Per answer, its letter count. A hint can reveal letters of an answer only while its
	 * hintIndex is below this.
	 */
	int[] hintLength;
	/**
	 * Slot index for each tile. getPositionXByRank and getPositionYByRank turn a slot into screen
	 * coordinates, and shuffle permutes the values.
	 */
	int[] rank;
	Group bujuGroup;
	Group lettersGroup;
	/**
	 * Empty cell backgrounds, indexed [row][column]. A crossing cell is built only once, by
	 * whichever of its two answers comes first.
	 */
	Group[][] geziGroup;
	Group[] letters;
	/**
	 * Hidden letter for each grid cell, made visible by addActionOnLetter when the cell is hinted
	 * or revealed.
	 */
	Group[][] letter;
	/**
	 * Frame drawn on hinted cells. The six-argument addActionOnLetter hides it again when the cell
	 * is fully revealed.
	 */
	Image[][] hintKuangImages;
	Image[][] tishiKuangImages;
	Image[][] jiangliCoinImage;
	Image xianshikuangImage;
	Image halloweenZuosi;
	Image halloweenYousi;
	Image pinzhuangkuangImage;
	/**
	 * Cell width, derived from geziSizeY and the empty-cell texture's aspect ratio in initBuju.
	 */
	float geziSizeX;
	float geziSizeY;
	/**
	 * Scale applied to the letter tiles. Chosen per theme and letter count in
	 * initLetterAndAnswers, and reused for the drag hit test and the pulse animations.
	 */
	float lettersScale;
	float GEZI_MIDDLE_Y;
	/**
	 * Centre of the tile ring. shuffleLetters gathers every tile here before sending it to its new
	 * slot.
	 */
	float originX;
	float originY;
	/**
	 * Top edge of the grid area. sx, ey and ex are its other edges, mx and my its centre, and dx
	 * and dy the column and row gaps, all set in initBuju.
	 */
	float sx;
	float sy;
	float ex;
	float ey;
	float mx;
	float my;
	float dx;
	float dy;

	TextureRegion woodRegion;
	TextureRegion maxGeziRegion;
	TextureRegion toumingGeziRegion;
	TextureRegion jiangliGeziRegion;
	TextureRegion jiangliCoinRegion;
	TextureRegion kuangRegion;
	TextureRegion[] letterTextureRegion;
	boolean[] isFound;
	/**
	 * Marks tiles already in the current drag, so a tile is added at most once per path. touchUp
	 * clears every entry.
	 */
	boolean[] isLinked;

	float deltaWidth[] = {1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
			5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
			5.0F, 5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
			5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
			5.0F, 1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
			5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
			1.0F, 2.0F, 5.0F, 2.0F, 2.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F,
			5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};


	float deltaheight[] = {2.0F, 3.0F, 10.0F, 10.0F, 50.0F, 50.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F,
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
	 * Star effect scale, looked up by wordCount. For example, a puzzle with 4 answers uses
	 * deltaScale[4] = 0.7. The same factor offsets star positions in checkCrossWord.
	 */
	float deltaScale[] = {1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F,
			0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F,
			0.5F, 0.5F, 1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F,
			0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F,
			0.5F, 1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F,
			0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F,
			1.0F, 1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F,
			0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 1.0F,
			1.0F, 1.0F, 0.9F, 0.7F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F,
			0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F, 0.7F, 0.5F, 0.5F, 0.5F, 0.5F};




	public DailyGameScreen(final MyGame myGame) {
		super(myGame);
	}

	@Override
	public void show() {
		// isHintFree is cleared here and may be set again by HintButtonLoad, so a free hint is
		// granted afresh on each show.
		super.show();
		isHintFree = false;
		toGame = false;
		noTouchTime = 0;
		PlatformManager.instance.showBannerAds();
		AudioManager.instance.play(AudioAssets.instance.menuBgmMusic);

		// Shared atlases load only while isFirstIn is set. The flag is cleared and flushed so this
		// branch does not repeat.
		if(GameData.instance.isFirstIn){
			GameData.instance.isFirstIn = false;
			Prefs.instance.preferences.putBoolean("isFirstIn", false);
			Prefs.instance.preferences.flush();
			GongyongAssets.load(Assets.instances.assetManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
			BaseAssets.load(Assets.instances.assetManager.get("base/base.atlas", TextureAtlas.class));
		}

		// The gameplay atlas is reloaded on every show because later builders read GameplayAssets
		// regions, such as the toast texts.
		GameplayAssets.load(Assets.instances.assetManager.get("gameplay/gameplay.atlas", TextureAtlas.class));

		// Theme 0 comes from the main asset manager and themes 1 to 4 from the local one. A
		// themeIs outside 0 to 4 loads no theme atlas.
		if(GameData.instance.themeIs == 0){
			ClassicalAssets.load(Assets.instances.assetManager.get("classical/classical.atlas", TextureAtlas.class));
		}else if(GameData.instance.themeIs == 1){
			WinterAssets.load(Assets.instances.localAssetManager.get("data/theme1/theme1Atlas/winter/winter.atlas", TextureAtlas.class));
		}else if(GameData.instance.themeIs == 2){
			HalloweenAssets.load(Assets.instances.localAssetManager.get("data/theme2/theme2Atlas/halloween/halloween.atlas", TextureAtlas.class));
		}else if(GameData.instance.themeIs == 3){
			LanseAssets.load(Assets.instances.localAssetManager.get("data/theme3/theme3Atlas/lanse/lanse.atlas", TextureAtlas.class));
		}else if(GameData.instance.themeIs == 4){
			ValentineAssets.load(Assets.instances.localAssetManager.get("data/theme4/theme4Atlas/valentine/valentine.atlas", TextureAtlas.class));
		}

		FlurryManager.insatance.outPut("themeIs", "newthemeIs", "" + GameData.instance.themeIs);



		// Streak and failure counters restart for each visit to the screen.
		correctTimes = 0;
		noHintsError = 0;
		preThemes = GameData.instance.themeIs;

		// The day rollover is checked only when the daily-challenge flag is set. Otherwise the
		// saved daily record is used as it is.
		if(DailyGameData.instance.isDailyChellenge){
			DailyGameData.instance.isFangye = false;
			initDailyData();
		}

		// Order matters. The UI stage's feedback button reads xianshikuangImage built by the game
		// stage, and while uiStage is still null the hinted cells restored in initBuju stay in
		// bujuGroup instead of being moved to the UI stage.
		initGameStage();
		initUiStage();
		initMubuStage();
		initInputMultiplexer();
		Gdx.input.setInputProcessor(inputMultiplexer);

	}

	void initMubuStage(){
		// DailyGameData.isFangye is set here before either curtain actor is built.
		DailyGameData.instance.isFangye = true;
		// A StretchViewport of 480 by 800 makes the curtain fill the whole screen whatever the
		// aspect ratio, unlike the extend viewports of the other two stages.
		mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch);
		MubuSpineActorLoad();
		FangyeSpineActorLoad();
	}



	void initInputMultiplexer(){
		inputMultiplexer = new InputMultiplexer(){
			@Override
			public boolean keyDown(int keycode) {
				// The back key runs onBack and is still passed on to the stages through
				// super.keyDown.
				if (keycode == Constants.BACK_KEY_CODE) {
					onBack();
				}
				return super.keyDown(keycode);
			}
		};
		inputMultiplexer.addProcessor(uiStage);
		inputMultiplexer.addProcessor(gameStage);
	}


	/**
	 * On the first visit of a new day, this resets the saved daily record: the streak length may
	 * be zeroed, the puzzle index advances and wraps, and word state, extra-word state and hint
	 * positions are reset. If the stored "dailyGameIs" is missing it reads as -1, so the first
	 * puzzle is 0. With maxn 10, a stored 9 becomes 10 and wraps to 0.
	 */
	void initDailyData(){
		DailyGameData.instance.dailyToday = DailyPrefs.instance.preferences.getInteger("dailyToday");
		DailyGameData.instance.today = CalendarUtils.getToday();
		DailyGameData.instance.yesterday = CalendarUtils.getYesterady();
		int today = DailyGameData.instance.today;
		int dailyToday = DailyGameData.instance.dailyToday;
		int yesterday = DailyGameData.instance.yesterday;
		if (dailyToday != today) { //切换下一天
			// the streak only continues if yesterday's puzzle was solved
			if (DailyPrefs.instance.preferences.getInteger("dailyYesterday", -1) == yesterday && DailyPrefs.instance.preferences.getBoolean("dailySolved" + yesterday, false)) {
			} else {
				// Breaks the streak count kept under "dailyLength". goJiesuan increments it each
				// time a puzzle is solved.
				DailyPrefs.instance.preferences.putInteger("dailyLength", 0);
			}
			DailyPrefs.instance.preferences.putInteger("dailyYesterday", today);
			DailyPrefs.instance.preferences.putInteger("dailyToday", today);
			DailyGameData.instance.dailyGameIs = DailyPrefs.instance.preferences.getInteger("dailyGameIs", -1) + 1;
			if(DailyGameData.instance.dailyGameIs >= DailyGameData.instance.maxn){
				DailyGameData.instance.dailyGameIs = 0;
			}
			DailyPrefs.instance.preferences.putInteger("dailyGameIs", DailyGameData.instance.dailyGameIs);
			DailyPrefs.instance.preferences.putInteger("dailyState", 0);
			DailyPrefs.instance.preferences.putString("dailyExtraState",  Constants.EXTRA_STRING);
			String[] tmpString = DailyWordData.data[DailyGameData.instance.dailyGameIs].split(",");
			// Each answer takes five fields after the four leading ones, so a record of 19 fields
			// has (19 - 4) / 5 = 3 answers, and three hint positions are zeroed.
			int hintTotal = (tmpString.length - 4) / 5;
			for(int i = 0;i < hintTotal;i++){
				DailyPrefs.instance.preferences.putInteger("dailyHintIndex" + i, 0);
			}

		}
		// The flush runs even when the day has not changed. Only the rollover branch writes
		// anything.
		DailyPrefs.instance.preferences.flush();
	}


	void initGameStage(){
		// The camera is centred on the 480 by 800 design area, so any extra space the extend
		// viewport adds falls evenly around it.
		gameStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch);
		gameStage.getCamera().position.set(240, 400, 0);
		gameStage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger starts a drag. Returning false for other pointers means
				// they get no drag or release events from this listener.
				if (pointer > 0) {
					return false;
				}
				// While the mask is shown, for example after the puzzle is solved, no new drag can
				// start.
				if (mask != null && mask.isVisible()) {
					return false;
				}
				// A new drag starts with no linked tiles. The preview and line come to the front
				// so they draw over the tiles.
				letterIndex = 0;

				preview.reset();
				preview.toFront();
				bezierCurves.setColor(themesColor[GameData.instance.themeIs][3]);
				bezierCurves.toFront();
				stringBuilder.delete(0, stringBuilder.length());
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				for (int i = 0; i < letterLength; i++) {
					// Hit test around each tile's centre: 90 percent of the scaled half-width
					// across and 75 percent of the scaled half-height up and down. For a 100 by
					// 100 tile at scale 0.8 the finger must be within 36 units across and 30 units
					// vertically.
					if (Math.abs(letters[i].getX() + letters[i].getWidth() / 2 - x) <= letters[i].getWidth() / 2 * lettersScale * .9f && Math.abs(letters[i].getY() + letters[i].getHeight() / 2 - y) <= letters[i].getHeight() / 2 * lettersScale * .75f) {
						// Entering an unlinked tile appends it to the path, the line, the typed
						// text and the preview.
						if (!isLinked[i]) {
							letters[i].addAction(Actions.scaleTo(lettersScale * 1.05f, lettersScale * 1.05f, .2f));
							letterIndexBuffer[letterIndex++] = i;
							isLinked[i] = true;

							bezierCurves.addPoint(letters[i].getX() + letters[i].getWidth() / 2, letters[i].getY() + letters[i].getHeight() / 2);

							stringBuilder.append(gameLetter.charAt(i));
							preview.setText(stringBuilder.toString());
						} else if (isLinked[i] && letterIndex >= 2 && letterIndexBuffer[letterIndex - 2] == i) {
							letters[letterIndexBuffer[letterIndex - 1]].clearActions();
							letters[letterIndexBuffer[letterIndex - 1]].addAction(Actions.scaleTo(lettersScale * 1.0f, lettersScale * 1.0f));
							letterIndex--;
							isLinked[letterIndexBuffer[letterIndex]] = false;

							bezierCurves.popPoint();

							stringBuilder.deleteCharAt(stringBuilder.length() - 1);
							preview.setText(stringBuilder.toString());
						}
					}
				}


				// The loose end of the line follows the finger even between tiles.
				bezierCurves.setLastPoint(x, y);

				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				// isLinked is cleared before checkWord, but letterIndex and letterIndexBuffer are
				// left intact because checkWord animates exactly those tiles.
				for (int i = 0; i < letterLength; i++) {
					isLinked[i] = false;
				}
				checkWord();
			}
		});
		// Build order follows dependencies. The background goes in first so it draws behind,
		// regions and puzzle data come before the tiles that use them, the preview comes before
		// initBuju which measures from preview.getTop(), and bujuGroup must exist before the star
		// effects are added to it.
		diLoad();
		initThemesColor();
		initThemeRegions();
		initLetterAndAnswers();
		initLetters();
		initPreview();
		initBuju();
		// initBuju has already queued reveal animations for found words. They run at least 0.5
		// seconds later, so this pool exists by the time their Runnables use it.
		StartxSpineActorLoad();
		initBezierCurves();

	}

	void initThemesColor(){
		themesColor[0][0] = new Color(96 / 255f, 230 / 255f, 100 / 255f, 1);
		themesColor[0][1] = new Color(255 / 255f, 179 / 255f, 2 / 255f, 1);
		themesColor[0][2] = new Color(254 / 255f, 71 / 255f, 21 / 255f, 1);
		themesColor[0][3] = new Color(249 / 255f, 235 / 255f, 224 / 255f, 1);



		themesColor[1][0] = new Color(77 / 255f, 204 / 255f, 48 / 255f, 1);
		themesColor[1][1] = new Color(255 / 255f, 206 / 255f, 29 / 255f, 1);
		themesColor[1][2] = new Color(232 / 255f, 49 / 255f, 32 / 255f, 1);
		themesColor[1][3] = new Color(228 / 255f, 229 / 255f, 237 / 255f, 1);

		themesColor[2][0] = new Color(113 / 255f, 247 / 255f, 2 / 255f, 1);
		themesColor[2][1] = new Color(241 / 255f, 185 / 255f, 0 / 255f, 1);
		themesColor[2][2] = new Color(235 / 255f, 56 / 255f, 24 / 255f, 1);
		themesColor[2][3] = new Color(255 / 255f, 102 / 255f, 2 / 255f, 1);

		themesColor[3][0] = new Color(20 / 255f, 172 / 255f, 103 / 255f, 1);
		themesColor[3][1] = new Color(39 / 255f, 68 / 255f, 108 / 255f, 1);
		themesColor[3][2] = new Color(199 / 255f, 64 / 255f, 60 / 255f, 1);
		themesColor[3][3] = new Color(222 / 255f, 169 / 255f, 51 / 255f, 1);

		themesColor[4][0] = new Color(19 / 255f, 186 / 255f, 94 / 255f, 1);
		themesColor[4][1] = new Color(246 / 255f, 183 / 255f, 8 / 255f, 1);
		themesColor[4][2] = new Color(240 / 255f, 81 / 255f, 79 / 255f, 1);
		themesColor[4][3] = new Color(243 / 255f, 234 / 255f, 183 / 255f, 1);

	}

	void StartxSpineActorLoad(){
		startxSpineActors = new StartxSpineActor[10];
		for(int i = 0;i < 10;i++){
			startxSpineActors[i] = new StartxSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/startx/startx.json", SkeletonData.class));
			startxSpineActors[i].setScale(deltaScale[wordCount]);
			bujuGroup.addActor(startxSpineActors[i]);
		}

	}



	/**
	 * Given a cell just revealed, checks the crossing answer in the named direction. "v" means the
	 * answer stored in vIndex, which runs down rows, and "h" means the one in hIndex, which runs
	 * along columns. The walk starts at the answer's first cell (the current cell minus its
	 * position) and counts revealed cells until the first hidden one. When all are revealed, the
	 * answer is animated, its bit is set and saved, and the method returns true. For a vertical
	 * answer at rows 2 to 4, a cell at row 3 has vPos 1, so the walk starts at row 2.
	 */
	boolean checkCrossWord(int x, int y, String direction){ //专门检查十字交叉词语的用
		if(direction.equals("v")){
			if(gridMsg[x][y].vIndex == -1){
				return false;
			}

			int yichi = 0;
			for(int i = 0;i < gridMsg[x][y].vLength ;i++){
				if(gridMsg[x - gridMsg[x][y].vPos + i][y].appear == 0){
					break;
				}
				yichi++;
			}
			if(yichi == gridMsg[x][y].vLength){//此方向词已经找到
				// Only the starting cell is upgraded to appear 2 here. The other cells keep
				// whatever state they had.
				gridMsg[x][y].appear = 2;
				for(int i = 0;i < gridMsg[x][y].vLength;i++){
					addActionOnLetter(x - gridMsg[x][y].vPos + i, y, i * 0.1f, letter[x - gridMsg[x][y].vPos + i][y], geziGroup[x - gridMsg[x][y].vPos + i][y].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2, geziGroup[x - gridMsg[x][y].vPos + i][y].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2);
				}

				wordState |= 1 << gridMsg[x][y].vIndex;
				DailyPrefs.instance.preferences.putInteger("dailyState", wordState);
				DailyPrefs.instance.preferences.flush();
				return true;
			}else{
				return false;
			}
		}else if(direction.equals("h")){
			if(gridMsg[x][y].hIndex == -1){
				return false;
			}

			int yichi = 0;
			for(int i = 0;i < gridMsg[x][y].hLength ;i++){
				if(gridMsg[x][y - gridMsg[x][y].hPos + i].appear == 0){
					break;
				}
				yichi++;
			}
			if(yichi == gridMsg[x][y].hLength){//此方向词已经找到
				gridMsg[x][y].appear = 2;
				for(int i = 0;i < gridMsg[x][y].hLength;i++){
					addActionOnLetter(x, y - gridMsg[x][y].hPos + i, i * 0.1f, letter[x][y - gridMsg[x][y].hPos + i], geziGroup[x][y - gridMsg[x][y].hPos + i].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2, geziGroup[x][y - gridMsg[x][y].hPos + i].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2);
				}
				wordState |= 1 << gridMsg[x][y].hIndex;
				DailyPrefs.instance.preferences.putInteger("dailyState", wordState);
				DailyPrefs.instance.preferences.flush();
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	/**
	 * Scores the dragged word. Result 0 means a new answer or extra word, 1 means one already
	 * found, and 2 means not a word. The result drives the cell reveals, toasts, streaks, sounds,
	 * line colour and tile animation. It is called once per release from touchUp.
	 */
	void checkWord(){
		String word = stringBuilder.toString();

		// Paths of zero or one tile are not checked as words. A single tile shows toast 4, and the
		// preview takes state 3.
		if(word.length() <= 1){
			if(word.length() == 1){
				notSwipeTimes++;

				if(notSwipeTimes >= 1){
					notSwipeTimes = 0;
					showToast(4);
				}
			}
			preview.updateState(3);
			bezierCurves.alphaOut();
			return;
		}

		notSwipeTimes = 0;
		int result = 2;
		// Every answer equal to the word is handled, so two identical answers would both be found
		// by one swipe.
		for(int i = 0;i < wordCount;i++){
			if(word.equals(gameAnswer[i])){
				if((wordState & (1 << i)) == 0){
					wordState |= (1 << i);
					DailyPrefs.instance.preferences.putInteger("dailyState", wordState);
					DailyPrefs.instance.preferences.flush();
					int x = wordMsg[i].x;
					int y = wordMsg[i].y;

					// Direction 0 runs along a row (the column y increases), and direction 1 runs
					// down a column (the row x increases).
					if(wordMsg[i].dir == 0){
						for(int j = 0;j < wordMsg[i].length ;j++){
							if(gridMsg[x][y + j].appear == 0){
								// The cell is marked revealed before checkCrossWord so that the
								// crossing walk counts it. Cells that were only hinted (appear 1)
								// do not trigger the crossing check here.
								gridMsg[x][y + j].appear = 2;
								checkCrossWord(x, y + j, "v");
							}
							gridMsg[x][y + j].appear = 2;
							addActionOnLetter(x, y + j, j * 0.1f, letter[x][y + j], geziGroup[x][y + j].getX() + geziSizeX / 2, geziGroup[x][y + j].getY() + geziSizeY / 2);
						}
					}else{
						for(int j = 0;j < wordMsg[i].length ;j++){
							if(gridMsg[x + j][y].appear == 0){
								gridMsg[x + j][y].appear = 2;
								checkCrossWord(x + j, y, "h");
							}
							gridMsg[x + j][y].appear = 2;
							addActionOnLetter(x + j, y, j * 0.1f, letter[x + j][y], geziGroup[x + j][y].getX() + geziSizeX / 2, geziGroup[x + j][y].getY() + geziSizeY / 2);
						}
					}
					result = 0;
				}else{
					result = 1;
				}
			}
		}

		// extra words
		boolean isFound = false;
		// Extra words are matched against the puzzle's own list. Each one has a '0' or '1' flag at
		// the same index in dailyExtraState. A new extra word sets the result to 0 even if no
		// answer matched.
		for(int i=0;i<DailyWordData.extraWords[DailyGameData.instance.dailyGameIs].length;i++){
			if(word.toString().equals(DailyWordData.extraWords[DailyGameData.instance.dailyGameIs][i])){
				if(DailyGameData.instance.dailyExtraState.charAt(i) == '0'){
					DailyGameData.instance.dailyExtraState.setCharAt(i, '1');
					DailyGameData.instance.extraWordsCount++;
					DailyPrefs.instance.preferences.putString("dailyExtraState", DailyGameData.instance.dailyExtraState.toString());
					DailyPrefs.instance.preferences.putInteger("extraWordsCount", DailyGameData.instance.extraWordsCount);
					DailyPrefs.instance.preferences.flush();
					result = 0;
					isFound = true;
				}else{
					showToast(3);
					result = 1;
				}

			}
		}
		// Completion is checked after every scored swipe, before the feedback below. Its closing
		// sequence is delayed, so the feedback still plays.
		goJiesuan();
		// The streak, failure count, sounds and streak animations apply only when the line has
		// more than one point.
		if(bezierCurves.getPointTotal() > 1){
			if(result == 0){
				correctTimes++;
			}else if(result == 2){
				correctTimes = 0;
			}

			if(result != 0){ // 0: new word, 1: already found, 2: not a word
				noHintsError++;
				if(noHintsError >= 5){
					noHintsError = 0;
					freeHintsToFreeGift();
				}
			}

			if(result == 0){
				AudioManager.instance.play(AudioAssets.instance.linkRightSound, 0.5f);
			}else{
				AudioManager.instance.play(AudioAssets.instance.linkWrongSound, 0.5f);
			}


			// An extra word plays animation 1 whatever the streak. Otherwise only a new answer
			// with a streak of 2 or more plays the animation for that streak, with 5 and above
			// sharing one.
			if(isFound){
				jiesuanSpineActor.updateAnimation(1);
			}else{
				if(result == 0){
					if(correctTimes == 2){
						jiesuanSpineActor.updateAnimation(2);
					}else if(correctTimes == 3){
						jiesuanSpineActor.updateAnimation(3);
					}else if(correctTimes == 4){
						jiesuanSpineActor.updateAnimation(4);
					}else if(correctTimes >= 5){
						jiesuanSpineActor.updateAnimation(5);
					}
				}
			}

		}
		// A new word makes the used tiles pulse twice. A repeated word settles them back to normal
		// scale.
		if(result == 0){
			for(int i = 0;i < letterIndex;i++){
				letters[letterIndexBuffer[i]].addAction(Actions.sequence(Actions.repeat(2, Actions.sequence(Actions.scaleTo(lettersScale * 1, lettersScale * 1, 0.2f), Actions.scaleTo(lettersScale * 1.05f, lettersScale * 1.05f, 0.2f))), Actions.scaleTo(lettersScale * 1.0f, lettersScale * 1.0f, 0.2f)));
			}
		}else if(result == 1){
			showToast(3);

			for(int i = 0;i < letterIndex;i++){
				letters[letterIndexBuffer[i]].addAction(Actions.scaleTo(lettersScale * 1.0f, lettersScale * 1.0f, .2f));
			}
		}else if(result == 2){
			// A shake offset of -5 to 5 in each axis, chosen once so all tiles shake together. The
			// moves cancel out: with xx = 3 the steps are +3, -6, +6, -6, +6, -3, leaving the
			// tiles where they started.
			int xx = MathUtils.random(-5, 5);
			int yy = MathUtils.random(-5, 5);

			for(int i = 0;i < letterIndex;i++){
				letters[letterIndexBuffer[i]].addAction(Actions.sequence(Actions.moveBy(xx, yy, .05f), Actions.repeat(2, Actions.sequence(Actions.moveBy(-xx * 2, -yy * 2, .05f), Actions.moveBy(xx * 2, yy * 2, .05f))), Actions.moveBy(-xx, -yy, .05f)));
			}
		}



		preview.updateState(result);
		bezierCurves.setColor(themesColor[GameData.instance.themeIs][result]);
		bezierCurves.alphaOut();


		// When no unfound answer has the word's length and the word was not a repeat, toast 5 is
		// shown.
		if(result != 0){
			boolean b = false;
			for(int i = 0;i < wordCount;i++){
				if((wordState & (1 << i)) == 0){
					if(word.length() == gameAnswer[i].length()){
						b = true;
						break;
					}
				}
			}
			if(b == false){
				if(result != 1){
					showToast(5);
				}
			}

			// only the first word not yet found is compared
			for(int i = 0;i < wordCount;i++){
				if((wordState & (1 << i)) == 0){
					if(word.length() != gameAnswer[i].length()){
						lengthNotMatch++;
						if(lengthNotMatch >= 3){
							lengthNotMatch = 0;
						}
					}else{
						lengthNotMatch = 0;
					}
					return;
				}
			}
		}else{
			lengthNotMatch = 0;
		}

	}

	void goJiesuan(){
		// All answers are found when the low wordCount bits are set. For 3 answers that is
		// wordState 7. The panel's shown flag keeps the closing sequence from starting twice when
		// a swipe and a hint both complete the puzzle.
		if (wordState >= (1 << wordCount) - 1 && !jiesuanPanel.isHaveShowed()) {
			jiesuanPanel.setHaveShowed();
			lettersScaleOut();
			// The solve is recorded under today's date key, and the streak length grows by one.
			DailyPrefs.instance.preferences.putBoolean("dailySolved" + DailyGameData.instance.today, true);
			DailyPrefs.instance.preferences.putInteger("dailyLength", DailyPrefs.instance.preferences.getInteger("dailyLength", 0) + 1);
			DailyPrefs.instance.preferences.flush();



			// After 1.5 seconds the mask appears, input goes back to this screen's multiplexer and
			// the closing panel opens. This leaves time for the tile scale-out to play.
			mask.addAction(Actions.sequence(Actions.delay(1.5f), Actions.visible(true), Actions.run(new Runnable() {
				@Override
				public void run() {
					Gdx.input.setInputProcessor(inputMultiplexer);
					showJiesuanPanel();
				}
			})));
		}
	}

	/**
	 * Half a second after the call, each tile shrinks to nothing with a 0.1 second stagger per
	 * index. Its text effect fires at the tile's centre at the same moment. The captured final
	 * index keeps each Runnable tied to its own tile.
	 */
	void lettersScaleOut(){
		mask.addAction(Actions.sequence(Actions.delay(.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				AudioManager.instance.play(AudioAssets.instance.letterOutSound);
				int l = gameLetter.length();
				for(int i = 0;i < l;i++){
					final int index = i;
					letters[i].clearActions();
					letters[i].addAction(Actions.sequence(Actions.delay(i * 0.1f), Actions.scaleTo(0, 0, .1f, Interpolation.swingIn)));
					wenziSpineActors[i].addAction(Actions.sequence(Actions.delay(i * 0.1f), Actions.run(new Runnable() {
						@Override
						public void run() {
							float x = letters[index].getX() + letters[index].getWidth() / 2;
							float y = letters[index].getY() + letters[index].getHeight() / 2;
							wenziSpineActors[index].updateAnimation(x, y);
						}
					})));
				}
			}
		})));
	}

	/**
	 * The mask is raised first and then the panel, so the panel draws above the mask.
	 */
	public void showJiesuanPanel() {
		mask.toFront();
		jiesuanPanel.toFront();
		jiesuanPanel.show();
		jiesuanPanel.updateAnimation(0);
	}


	/**
	 * Reveals one grid cell as found. It clears earlier actions and resets scale and alpha. After
	 * the given delay it makes the cell visible, plays the next star at (stx, sty + 5), hides any
	 * hint frame, and pops the scale from 0.5 to 1.15 and back to 1. The daily-challenge flag
	 * selects a shorter pop of 0.33 seconds against 0.5.
	 */
	protected void addActionOnLetter(final int x, final int y, float delay, final Actor group, final float stx, final float sty) {
		group.clearActions();
		group.setScale(1f);
		group.addAction(Actions.alpha(1f));
		group.addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true), Actions.run(new Runnable() {
			@Override
			public void run() {
				startxSpineActors[starIndex].toFront();
				startxSpineActors[starIndex++].updateAnimation(stx, sty + 5);
				if (starIndex == 10) {
					starIndex = 0;
				}
				if(hintKuangImages[x][y] != null){
					hintKuangImages[x][y].clearActions();
					hintKuangImages[x][y].setScale(1);
					hintKuangImages[x][y].setVisible(false);
				}
				if (GameData.instance.isDailyChallenge) {
					group.addAction(Actions.sequence(Actions.scaleTo(group.getScaleX() * .5f, group.getScaleY() * .5f), Actions.scaleTo(group.getScaleX() * 1.15f, group.getScaleY() * 1.15f, .2f), Actions.scaleTo(group.getScaleX() * 1.0f, group.getScaleY() * 1.0f, .13f)));
				} else {
					group.addAction(Actions.sequence(Actions.scaleTo(group.getScaleX() * .5f, group.getScaleY() * .5f), Actions.scaleTo(group.getScaleX() * 1.15f, group.getScaleY() * 1.15f, .3f), Actions.scaleTo(group.getScaleX() * 1.0f, group.getScaleY() * 1.0f, .2f)));
				}

			}
		})));

	}

	void initPreview(){
		preview = PreviewFactory.getPreView();
		gameStage.addActor(preview);
	}

	/**
	 * Lays out the crossword. It builds the themed frame, fits the grid between the frame's inner
	 * edges, creates one empty cell, hidden letter and hint frame per covered cell, and then
	 * replays saved progress: hint positions first, found answers second. It needs the regions,
	 * answers, word layout and preview to be ready.
	 */
	void initBuju(){
		bujuGroup = new Group();
		NinePatch tmpNinePatch = null;

		float offsetY = 50;
		if(GameData.instance.themeIs == 0){
			tmpNinePatch = new NinePatch(ClassicalAssets.xianshikuangRegion, 100, 100, 100, 100);
			offsetY = 50;
			// Theme 0 sizes the frame to the gap between the top margin and the preview. With top
			// 800, offset 50 and preview top 400, the middle is 800 - 50 - 400 - 200 + 64 = 214.
			tmpNinePatch.setMiddleHeight(KeepAspectRatioViewport.top - offsetY - preview.getTop() - 200 + 64);
		}else if(GameData.instance.themeIs == 1){
			tmpNinePatch = new NinePatch(WinterAssets.xianshikuangRegion, 100, 100, 100, 100);
			// The 200 removed matches the two 100-unit patch edges, so the frame's total height
			// equals the region's height scaled by yRadio. A 300-unit region at yRadio 1.2 gives a
			// middle of 160 and a total of 360.
			tmpNinePatch.setMiddleHeight(KeepAspectRatioViewport.yRadio * WinterAssets.xianshikuangRegion.getRegionHeight() - 200);
		}else if(GameData.instance.themeIs == 2){
			tmpNinePatch = new NinePatch(HalloweenAssets.xianshikuangRegion, 100, 100, 100, 100);
			tmpNinePatch.setMiddleHeight(KeepAspectRatioViewport.yRadio * HalloweenAssets.xianshikuangRegion.getRegionHeight() - 200);
		}else if(GameData.instance.themeIs == 3){
			tmpNinePatch = new NinePatch(LanseAssets.xianshikuangRegion, 100, 100, 100, 100);
			offsetY = 70;
			tmpNinePatch.setMiddleHeight(KeepAspectRatioViewport.top - offsetY - preview.getTop() - 200 + 20);
		}else if(GameData.instance.themeIs == 4){
			tmpNinePatch = new NinePatch(ValentineAssets.xianshikuangRegion, 100, 100, 100, 100);
			tmpNinePatch.setMiddleHeight(KeepAspectRatioViewport.yRadio * ValentineAssets.xianshikuangRegion.getRegionHeight() - 200);
		}

		if(tmpNinePatch != null){
			xianshikuangImage = new Image(tmpNinePatch);
			gameStage.addActor(xianshikuangImage);
			// Centred at x 240 and, vertically, midway between the top margin and the preview's
			// top. Themes 1, 2 and 4 then pin the frame a fixed distance below the viewport top.
			xianshikuangImage.setPosition(240 - xianshikuangImage.getWidth() / 2, (KeepAspectRatioViewport.top - offsetY + preview.getTop()) / 2 - tmpNinePatch.getTotalHeight() / 2);
			if(GameData.instance.themeIs == 1){
				xianshikuangImage.setY(KeepAspectRatioViewport.top - 40 - xianshikuangImage.getHeight());
			}else if(GameData.instance.themeIs == 2){
				xianshikuangImage.setY(KeepAspectRatioViewport.top - KeepAspectRatioViewport.yRadio * 30 - xianshikuangImage.getHeight());
				// Both Halloween images are added after the frame, so they draw above it.
				gameStage.addActor(halloweenZuosi);
				gameStage.addActor(halloweenYousi);
			}else if(GameData.instance.themeIs == 4){
				xianshikuangImage.setY(KeepAspectRatioViewport.top - 40 - xianshikuangImage.getHeight());
			}
		}

		int N = wordCount;
		GEZI_MIDDLE_Y = (KeepAspectRatioViewport.top - offsetY + preview.getTop()) / 2;
		if(GameData.instance.themeIs == 2){
			GEZI_MIDDLE_Y += 3;
		}else if(GameData.instance.themeIs == 3){
			GEZI_MIDDLE_Y += 3;
		}

		int i;
		hintId = 0;
		isFound = new boolean[N + 5];
		hintIndex = new int[N + 5];
		hintLength = new int[N + 5];
		for (i = 0; i < N; i++) {
			isFound[i] = false;
			hintIndex[i] = 0;
			hintLength[i] = gameAnswer[i].length();
		}

		// The frame is hidden but its bounds still define the grid area below.
		xianshikuangImage.setVisible(false);

		sy = xianshikuangImage.getY() + xianshikuangImage.getHeight() - 40;
		ey = xianshikuangImage.getY() + 10;
		sx = KeepAspectRatioViewport.x + 20;
		ex = KeepAspectRatioViewport.right - 20;

		dx = 5;
		dy = .5f;

		if(GameData.instance.themeIs == 0){
			sy = xianshikuangImage.getY() + xianshikuangImage.getHeight() - 45;
			ey = xianshikuangImage.getY() + 15;
		}

		if (GameData.instance.themeIs == 1) {
			sy = xianshikuangImage.getY() + xianshikuangImage.getHeight() - 25;
			ey = xianshikuangImage.getY() + 28;
		} else if (GameData.instance.themeIs == 2) {
			sy = xianshikuangImage.getY() + xianshikuangImage.getHeight() - 25;
			ey = xianshikuangImage.getY() + 28;
		} else if(GameData.instance.themeIs == 3){
			sy = xianshikuangImage.getY() + xianshikuangImage.getHeight() - 10;
			ey = xianshikuangImage.getY() - 12;

			dx = 3;
			dy = 3;
		}else if(GameData.instance.themeIs == 4){
			sy = xianshikuangImage.getY() + xianshikuangImage.getHeight() - 25;
			ey = xianshikuangImage.getY() + 15;
		}

		mx = (sx + ex) / 2;
		my = (sy + ey) / 2;


		float toumingGeziWidth = toumingGeziRegion.getRegionWidth();
		float toumingGeziHeight = toumingGeziRegion.getRegionHeight();
		// Room per column after the gaps. For ex - sx = 400 with 5 columns and dx 5, that is (400
		// - 20) / 5 = 76. h3 is the same for rows.
		float w3 = (ex - sx - (w - 1) * dx) / (w) ;
		float h3 = (sy - ey - (h - 1) * dy) / (h) ;

		// cells keep the aspect ratio of the empty cell texture
		geziSizeY = Math.min(w3, h3);
		geziSizeX = toumingGeziWidth / toumingGeziHeight * geziSizeY;

		// Left and bottom edges of the whole grid, centred on (mx, my). With 5 columns of 76 and
		// gaps of 5 the grid is 400 wide, so west = mx - 200.
		float west = mx - (w * geziSizeX + (w - 1) * dx) / 2;
		float south = my - (h * geziSizeY + (h - 1) * dy) / 2;



		geziGroup = new Group[h][w];
		letter = new Group[h][w];
		hintKuangImages = new Image[h][w];
		tishiKuangImages = new Image[h][w];
		jiangliCoinImage = new Image[h][w];
		for (i = 0; i < wordCount; i++) {
			int x = wordMsg[i].x;
			int y = wordMsg[i].y;
			int length = wordMsg[i].length;
			if (wordMsg[i].dir == 0) {
				for(int j = 0;j < length;j++){
					// Every cell of the answer records the answer index, its length and the cell's
					// position within it. checkCrossWord and hint() walk answers with this.
					gridMsg[x][y + j].hIndex = i;
					gridMsg[x][y + j].hLength = length;
					gridMsg[x][y + j].hPos = j;
					// The cell's visuals are built only if the crossing answer has not already
					// built them. This loop sets hIndex, so a later vertical answer sees it and
					// skips the cell.
					if (gridMsg[x][y + j].vIndex == -1) {
						geziGroup[x][y + j] = new Group();
						geziGroup[x][y + j].setVisible(true);
						Image geziRegionImage = new Image(toumingGeziRegion);
						geziRegionImage.setSize(geziSizeX, geziSizeY);
						geziGroup[x][y + j].addActor(geziRegionImage);
						// Row 0 is drawn at the top. Row x sits (h - 1 - x) steps above south, so
						// with h = 4, row 0 is three cell-plus-gap steps up.
						geziGroup[x][y + j].setPosition(west + dx * (y + j) +  geziSizeX * (y + j), south + dy * (h - 1 - x) + geziSizeY * (h - 1 - x));
						bujuGroup.addActor(geziGroup[x][y + j]);

						letter[x][y + j] = new Group();
						letter[x][y + j].setVisible(false);

						// Layers stack in add order: the large cell image, then the wood backing
						// when the theme has one, then the letter glyph.
						if(maxGeziRegion != null){
							Image woodRegionImage = new Image(maxGeziRegion);
							woodRegionImage.setSize(geziSizeX, geziSizeY);
							letter[x][y + j].addActor(woodRegionImage);
						}

						if(woodRegion != null){
							Image woodRegionImage = new Image(woodRegion);
							woodRegionImage.setSize(geziSizeX, geziSizeY);
							letter[x][y + j].addActor(woodRegionImage);

							if(GameData.instance.themeIs == 3){
								woodRegionImage.setY(2);
							}
						}


						// Characters outside a to z are clamped to the first or last letter region
						// instead of indexing past the 26 entries.
						Image groupImage = new Image(letterTextureRegion[MathUtils.clamp(wordMsg[i].str.charAt(j) - 'a', 0, 25)]);
						groupImage.setSize(geziSizeX, geziSizeY);
						letter[x][y + j].addActor(groupImage);
						letter[x][y + j].setPosition(geziGroup[x][y + j].getX(), geziGroup[x][y + j].getY());
						letter[x][y + j].setOrigin(geziSizeX / 2, geziSizeY / 2);
						bujuGroup.addActor(letter[x][y + j]);





						hintKuangImages[x][y + j] = new Image(kuangRegion);
						hintKuangImages[x][y + j].setColor(hintKuangColor[GameData.instance.themeIs]);
						hintKuangImages[x][y + j].setSize(geziSizeX, geziSizeY);
						hintKuangImages[x][y + j].setOrigin(hintKuangImages[x][y + j].getWidth(), hintKuangImages[x][y + j].getHeight());
						hintKuangImages[x][y + j].setPosition(letter[x][y + j].getX(), letter[x][y + j].getY());
						// This second setOrigin centres the scale pivot and replaces the one set
						// two lines above.
						hintKuangImages[x][y + j].setOrigin(geziSizeX / 2, geziSizeY / 2);
						hintKuangImages[x][y + j].setVisible(false);
						bujuGroup.addActor(hintKuangImages[x][y + j]);
					}
				}
			} else if (wordMsg[i].dir == 1) {
				for(int j = 0;j < length;j++) {
					gridMsg[x + j][y].vIndex = i;
					gridMsg[x + j][y].vLength = length;
					gridMsg[x + j][y].vPos = j;
					if (gridMsg[x + j][y].hIndex == -1) {
						geziGroup[x + j][y] = new Group();
						geziGroup[x + j][y].setVisible(true);
						Image geziRegionImage = new Image(toumingGeziRegion);
						geziRegionImage.setSize(geziSizeX, geziSizeY);
						geziGroup[x + j][y].addActor(geziRegionImage);
						geziGroup[x + j][y].setPosition(west + dx * (y) +  geziSizeX * (y), south + dy * (h - 1 - x - j) + geziSizeY * (h - 1 - x - j));
						bujuGroup.addActor(geziGroup[x + j][y]);

						letter[x + j][y] = new Group();
						letter[x + j][y].setVisible(false);

						if(maxGeziRegion != null){
							Image woodRegionImage = new Image(maxGeziRegion);
							woodRegionImage.setSize(geziSizeX, geziSizeY);
							letter[x + j][y].addActor(woodRegionImage);
						}

						if(woodRegion != null){
							Image woodRegionImage = new Image(woodRegion);
							woodRegionImage.setSize(geziSizeX, geziSizeY);
							letter[x + j][y].addActor(woodRegionImage);
						}


						Image groupImage = new Image(letterTextureRegion[MathUtils.clamp(wordMsg[i].str.charAt(j) - 'a', 0, 25)]);
						groupImage.setSize(geziSizeX, geziSizeY);
						letter[x + j][y].addActor(groupImage);
						letter[x + j][y].setPosition(geziGroup[x + j][y].getX(), geziGroup[x + j][y].getY());
						letter[x + j][y].setOrigin(geziSizeX / 2, geziSizeY / 2);
						bujuGroup.addActor(letter[x + j][y]);




						hintKuangImages[x + j][y] = new Image(kuangRegion);
						hintKuangImages[x + j][y].setSize(geziSizeX, geziSizeY);
						hintKuangImages[x + j][y].setColor(hintKuangColor[GameData.instance.themeIs]);
						hintKuangImages[x + j][y].setPosition(letter[x + j][y].getX(), letter[x + j][y].getY());
						hintKuangImages[x + j][y].setOrigin(geziSizeX / 2, geziSizeY / 2);
						hintKuangImages[x + j][y].setVisible(false);
						bujuGroup.addActor(hintKuangImages[x + j][y]);
					}
				}
			}
		}





		// Saved hint positions are capped at the answer length, so a stored value larger than the
		// word cannot walk past its cells.
		for(i = 0;i < wordCount;i++){
			DailyGameData.instance.dailyHintIndex[i] = DailyPrefs.instance.preferences.getInteger("dailyHintIndex" + i, 0);
			if(DailyGameData.instance.dailyHintIndex[i] > gameAnswer[i].length()){
				DailyGameData.instance.dailyHintIndex[i] = gameAnswer[i].length();
			}
		}

		// For each unfound answer, the first dailyHintIndex cells are shown again as hinted
		// (appear 1, with a frame), with no delay.
		for(i = 0;i < wordCount;i++){
			int x = wordMsg[i].x;
			int y = wordMsg[i].y;
			if ((wordState & (1 << i)) == 0) {
				if (wordMsg[i].dir == 0) {
					for(int j = 0;j < DailyGameData.instance.dailyHintIndex[i] ;j++){
						hintIndex[i] = Math.max(hintIndex[i], j + 1);
						gridMsg[x][y + j].appear = 1;

						addActionOnLetter(0, hintKuangImages[x][y + j]);
						addActionOnLetter(0, letter[x][y + j]);
					}
				} else {
					for(int j = 0;j < DailyGameData.instance.dailyHintIndex[i] ;j++){
						hintIndex[i] = Math.max(hintIndex[i], j + 1);
						gridMsg[x + j][y].appear = 1;

						addActionOnLetter(0, hintKuangImages[x + j][y]);
						addActionOnLetter(0, letter[x + j][y]);
					}
				}
			}
		}

		// Found answers are fully revealed with the usual stagger plus 0.5 seconds, after their
		// hint frames are hidden.
		for(i = 0;i < wordCount;i++){
			if ((wordState & (1 << i)) != 0) {
				int x = wordMsg[i].x;
				int y = wordMsg[i].y;
				if (wordMsg[i].dir == 0) {
					for(int j = 0;j < gameAnswer[i].length() ;j++){
						gridMsg[x][y + j].appear = 2;
						hintKuangImages[x][y + j].setVisible(false);
						addActionOnLetter(x, y + j, j * 0.1f + 0.5f, letter[x][y + j], geziGroup[x][y + j].getX() + geziSizeX / 2, geziGroup[x][y + j].getY() + geziSizeY / 2);
					}
				} else {
					for(int j = 0;j < gameAnswer[i].length() ;j++){
						gridMsg[x + j][y].appear = 2;
						hintKuangImages[x + j][y].setVisible(false);
						addActionOnLetter(x + j, y, j * 0.1f + 0.5f, letter[x + j][y], geziGroup[x + j][y].getX() + geziSizeX / 2, geziGroup[x + j][y].getY() + geziSizeY / 2);
					}
				}
			}
		}


		gameStage.addActor(bujuGroup);
	}


	/**
	 * Shows a hinted cell or frame at 0.8 alpha. When uiStage exists the actor moves there so it
	 * draws above the grid. Theme 0 pops the actor up to 1.15 and the other themes dip it to 0.9,
	 * both easing back to the scale it had.
	 */
	private void addActionOnLetter(float delay, Actor image) {
		image.setScale(1);
		image.clearActions();
		image.addAction(Actions.alpha(0.8f));
		if (GameData.instance.themeIs == 0) {
			if(uiStage != null){
				uiStage.addActor(image);
			}
			image.addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true), Actions.scaleTo(image.getScaleX() * 1.15f, image.getScaleX() * 1.15f, .3f), Actions.scaleTo(image.getScaleX(), image.getScaleX(), .2f)));

		} else {
			if(uiStage != null){
				uiStage.addActor(image);
			}
			image.addAction(Actions.sequence(Actions.delay(delay), Actions.visible(true), Actions.scaleTo(image.getScaleX() * .9f, image.getScaleX() * .9f, .3f), Actions.scaleTo(image.getScaleX(), image.getScaleX(), .2f)));
		}
	}

	void initBezierCurves(){
		// The line can hold one point per tile, matching the longest possible drag.
		bezierCurves = new MyBezierCurves(gameLetter.length());
		gameStage.addActor(bezierCurves);
	}

	/**
	 * Picks the current theme's grid regions and copies its 26 letter regions. Themes 1 and 2 do
	 * not assign woodRegion, and theme 4 sets it to null, so only themes 0 and 3 add wood backing
	 * in initBuju and initLetters.
	 */
	void initThemeRegions(){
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
			maxGeziRegion = WinterAssets.maxGeziRegion;
			toumingGeziRegion = WinterAssets.toumingGezi2Region;
			jiangliGeziRegion = WinterAssets.jiangliGezi2Region;
			jiangliCoinRegion = WinterAssets.jiangliCoinRegion;
			for (int i = 0; i < 26; i++) {
				letterTextureRegion[i] = WinterAssets.letterTextureRegion[i];
			}
		} else if (GameData.instance.themeIs == 2) {
			kuangRegion = HalloweenAssets.kuangRegion;
			maxGeziRegion = HalloweenAssets.maxGeziRegion;
			toumingGeziRegion = HalloweenAssets.toumingGeziRegion;
			jiangliGeziRegion = HalloweenAssets.jiangliGeziRegion;
			jiangliCoinRegion = HalloweenAssets.jiangliCoinRegion;
			for (int i = 0; i < 26; i++) {
				letterTextureRegion[i] = HalloweenAssets.letterTextureRegion[i];
			}
		}else if (GameData.instance.themeIs == 3) {
			kuangRegion = LanseAssets.kuangRegion;
			woodRegion = LanseAssets.woodRegion;
			maxGeziRegion = LanseAssets.maxGeziRegion;
			toumingGeziRegion = LanseAssets.toumingRegion;
			jiangliGeziRegion = LanseAssets.jiangliGeziRegion;
			jiangliCoinRegion = LanseAssets.jiangliCoinRegion;
			for (int i = 0; i < 26; i++) {
				letterTextureRegion[i] = LanseAssets.letterTextureRegion[i];
			}
		}else if(GameData.instance.themeIs == 4){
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
	 * Swaps 21 random pairs of slots among the first n. MathUtils.random(n - 1) is inclusive, so
	 * for n = 3 each index is 0, 1 or 2, and a pair may be the same slot. Outside the daily
	 * challenge, the first level with no solves keeps its fixed order.
	 */
	void shuffle(int n) {
		int i;
		if (!GameData.instance.isDailyChallenge && GameData.instance.gameIs == 0 && GameData.instance.levelSolved == 0) {
			return;
		}
		for (i = 20; i >= 0; i--) {
			int a, b;
			a = MathUtils.random(n - 1);
			b = MathUtils.random(n - 1);
			int t = rank[a];
			rank[a] = rank[b];
			rank[b] = t;
		}
	}

	/**
	 * Builds the tile ring. Ranks start as the identity and are shuffled. Each tile is sized to
	 * its glyph, scaled by lettersScale around its centre, placed by its rank and tilted 3 to 6
	 * degrees either way, and it gets its own text effect. Arrays have five spare slots beyond the
	 * letter count.
	 */
	void initLetters(){
		originX = 240;
		originY = KeepAspectRatioViewport.y + 200 + KEEPASPECTRATIO_BUTTOM;
		lettersGroup = new Group();

		int l = gameLetter.length();
		rank = new int[l + 5];
		letters = new Group[l + 5];
		wenziSpineActors = new WenziSpineActor[l + 5];
		isLinked = new boolean[l + 5];
		yindaoLetterUseCount = new int[l + 5];
		letterIndexBuffer = new int[l + 5];

		for (int i = 0; i < l + 5; i++) {
			rank[i] = i;
			isLinked[i] = false;
		}

		shuffle(l);

		SkeletonData tmpSkeletonData = Assets.instances.assetManager.get("ixvoNia/wenzi/startx.json", SkeletonData.class);

		for(int i = 0;i < l;i++){
			letters[i] = new Group();

			if(woodRegion != null){
				Image woodRegionImage = new Image(woodRegion);
				letters[i].addActor(woodRegionImage);
			}


			Image groupImage;
			// Themes 1, 2 and 4 draw tiles with their own tile glyph regions. The others reuse the
			// grid letters.
			if(GameData.instance.themeIs == 1){
				groupImage = new Image(WinterAssets.guoLetterRegions[gameLetter.charAt(i) - 'a']);
			}else if(GameData.instance.themeIs == 2){
				groupImage = new Image(HalloweenAssets.guoLetterRegions[gameLetter.charAt(i) - 'a']);
			}else if(GameData.instance.themeIs == 4){
				groupImage = new Image(ValentineAssets.guoLetterRegions[gameLetter.charAt(i) - 'a']);
			}else{
				groupImage = new Image(letterTextureRegion[gameLetter.charAt(i) - 'a']);
			}

			letters[i].addActor(groupImage);
			letters[i].setSize(groupImage.getWidth(), groupImage.getHeight());
			letters[i].setScale(lettersScale);
			letters[i].setOrigin(groupImage.getWidth() / 2, groupImage.getHeight() / 2);
			letters[i].setPosition(getPositionXByRank(rank[i], l), getPositionYByRank(rank[i], l));

			if(GameData.instance.themeIs == 1){
				if(gameLetter.length() == 3){
					letters[i].setY(letters[i].getY() - 30);
				}
			}else if(GameData.instance.themeIs == 2){
				if(gameLetter.length() == 3){
					letters[i].setY(letters[i].getY() - 40);
				}else if(gameLetter.length() == 4){
					letters[i].setY(letters[i].getY() - 16);
				}
			}else if(GameData.instance.themeIs == 3){
				if(gameLetter.length() == 3){
					letters[i].setY(letters[i].getY() - 20);
				}
			}

			letters[i].setY(letters[i].getY());
			float randomAngle = MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1);

			letters[i].setRotation(randomAngle);

			lettersGroup.addActor(letters[i]);



			wenziSpineActors[i] = new WenziSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, tmpSkeletonData);
			lettersGroup.addActor(wenziSpineActors[i]);
		}
		gameStage.addActor(lettersGroup);
	}

	/**
	 * Left edge of a tile slot. The per-length table gives the slot's centre, and half the
	 * empty-cell width is subtracted. Any length other than 3 to 6 uses the 7-letter table. Themes
	 * 1 and 2 add small fixed nudges.
	 */
	private float getPositionXByRank(int rank, int length){
		float x = 0;
		if (length == 3) {
			x = Constants.POSITION_X_3[rank] - toumingGeziRegion.getRegionWidth() / 2f;
		} else if (length == 4) {
			x = Constants.POSITION_X_4[rank] - toumingGeziRegion.getRegionWidth() / 2f;
		} else if (length == 5) {
			x = Constants.POSITION_X_5[rank] - toumingGeziRegion.getRegionWidth() / 2f;
		} else if (length == 6) {
			x = Constants.POSITION_X_6[rank] - toumingGeziRegion.getRegionWidth() / 2f;
		} else {
			x = Constants.POSITION_X_7[rank] - toumingGeziRegion.getRegionWidth() / 2f;
		}

		if(GameData.instance.themeIs == 1){
			if(length == 4){
				if(rank == 1 || rank == 3){
					x -= 3;
				}
			}else if(length == 5){
				if(rank == 2){
					x -= 3;
				}
			}else if(length == 7){
				x -= 3;
			}
		}else if(GameData.instance.themeIs == 2){
			x -= 7;
		}
		return x;
	}

	/**
	 * Bottom edge of a tile slot, measured from the viewport bottom plus the bottom margin. Themes
	 * 1 and 2 then add their own offsets and a height-dependent shift, and theme 3 lowers 3-letter
	 * rings.
	 */
	private float getPositionYByRank(int rank, int length){
		float y = 0;
		if (length == 3) {
			y = Constants.POSITION_Y_3[rank] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
		} else if (length == 4) {
			y = Constants.POSITION_Y_4[rank] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
		} else if (length == 5) {
			y = Constants.POSITION_Y_5[rank] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
		} else if (length == 6) {
			y = Constants.POSITION_Y_6[rank] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
		} else {
			y = Constants.POSITION_Y_7[rank] - toumingGeziRegion.getRegionHeight() / 2f + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM;
		}

		if(GameData.instance.themeIs == 1){
			if(length == 3){
				y -= 30;
			}else if(length == 4){
				y -= 30;

				if(rank == 0){
					y -= 5;
				}
			}else if(length == 5 || length == 6 || length == 7){
				y -= 30;
			}
			if(KeepAspectRatioViewport.isTooHigh){
				y += 30;
			}else{
				y += KEEPASPECTRATIOMIDDLE_BUTTOM;
			}
		}else if(GameData.instance.themeIs == 2){
			if(length == 3 || length == 4 || length == 5 || length == 6 || length == 7){
				y -= 40;
			}
			y += 10;
			if(KeepAspectRatioViewport.isTooHigh){
				y += 30;
			}else{
				y += KEEPASPECTRATIOMIDDLE_BUTTOM;
			}
		}else if(GameData.instance.themeIs == 3){
			if(length == 3){
				y -= 20;
			}
		}

		return y;
	}

	/**
	 * Loads the saved progress and the puzzle record chosen by the stored "dailyGameIs". Records
	 * whose letters field reads "not found\r" are skipped by advancing the index. The index
	 * actually played is saved as "dailyPlayingGameIs", and an analytics event marks the first
	 * play of each index.
	 */
	void initLetterAndAnswers(){
		DailyGameData.instance.extraWordsCount = DailyPrefs.instance.preferences.getInteger("extraWordsCount", 0);
		DailyGameData.instance.extraWordsTimes = DailyPrefs.instance.preferences.getInteger("extraWordsTimes", 0);
		DailyGameData.instance.dailyExtraState = new StringBuilder(DailyPrefs.instance.preferences.getString("dailyExtraState",  Constants.EXTRA_STRING));
		wordState = DailyPrefs.instance.preferences.getInteger("dailyState", 0);

		int i;
		int gameIs = DailyPrefs.instance.preferences.getInteger("dailyGameIs");

		words = DailyWordData.data[gameIs].split(",");
		while(words[1].equals("not found\r")){
			gameIs++;
			DailyGameData.instance.dailyGameIs = gameIs;
			words = DailyWordData.data[gameIs].split(",");
		}
		System.out.println("gameIs-----" + gameIs);
		FlurryManager.insatance.outPut("dailyGame", "play", "" + gameIs);
		if (DailyPrefs.instance.preferences.getBoolean("DailyFirst" + gameIs, true)) {
			DailyPrefs.instance.preferences.putBoolean("DailyFirst" + gameIs, false);
			FlurryManager.insatance.outPut("dailyGame", "firstPlay", "" + gameIs);
		}
		DailyPrefs.instance.preferences.putInteger("dailyPlayingGameIs", gameIs);
		DailyPrefs.instance.preferences.flush();

		wordCount = (words.length - 4) / 5;
		// The record stores the largest index, so a field of "4" means 5 columns.
		w = Integer.parseInt(words[2]) + 1;
		h = Integer.parseInt(words[3]) + 1;
		gridMsg = new GridMsg[h][w];
		wordMsg = new WordMsg[wordCount];

		gameLetter = words[1];
		letterLength = gameLetter.length();



		this.gameAnswer = new String[wordCount];
		this.wordUsed = new boolean[wordCount];

		for (i = 0; i < wordCount; i++) {
			// Answer i starts at field 4 + 5i. Answer 1, for example, reads its word from field 9
			// and its row, column, length and direction from fields 10 to 13.
			this.gameAnswer[i] = words[i * 5 + 2 + 2];
			wordMsg[i] = new WordMsg();
			wordMsg[i].str = gameAnswer[i];
			wordMsg[i].x = Integer.parseInt(words[i * 5 + 2 + 2 + 1]);
			wordMsg[i].y = Integer.parseInt(words[i * 5 + 2 + 2 + 2]);
			wordMsg[i].length = Integer.parseInt(words[i * 5 + 2 + 2 + 3]);
			wordMsg[i].dir = Integer.parseInt(words[i * 5 + 2 + 2 + 4]);
		}

		// Every cell starts with no answers and hidden (appear 0), so cells outside any answer
		// stay empty.
		for (i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				gridMsg[i][j] = new GridMsg();
			}
		}

		// Longer letter sets get smaller tiles so the ring fits. Theme 0, for example, uses 0.8
		// and drops to 0.7 at seven letters or more.
		if(GameData.instance.themeIs == 0){
			lettersScale = .8f;
			if(gameLetter.length() >= 7){
				lettersScale = .7f;
			}
		}else if(GameData.instance.themeIs == 1){
			if(gameLetter.length() >= 6){
				lettersScale = 0.8f;
			}else{
				lettersScale = 0.85f;
			}
		}else if(GameData.instance.themeIs == 2){
			if(gameLetter.length() >= 7){
				lettersScale = .7f;
			}else if(gameLetter.length() >= 6){
				lettersScale = 0.75f;
			}else{
				lettersScale = 0.85f;
			}
		}else if(GameData.instance.themeIs == 3){
			lettersScale = .8f;
			if(gameLetter.length() >= 7){
				lettersScale = .7f;
			}
		}else if(GameData.instance.themeIs == 4){
			if(gameLetter.length() >= 7){
				lettersScale = .8f;
			}else{
				lettersScale = 0.85f;
			}
		}


	}

	/**
	 * Adds the themed background art to the game stage before anything else, so it draws behind
	 * the grid and tiles. Within each theme, add order sets the layering.
	 */
	void diLoad(){
		TextureRegion muzhuoRegion = null;
		TextureRegion pinzhuankuangRegion = null;
		if (GameData.instance.themeIs == 0) {
			muzhuoRegion = GongyongAssets.zhuobuRegion;
			pinzhuankuangRegion = ClassicalAssets.pinzhuankuangRegion;
		} else if (GameData.instance.themeIs == 1) {
			muzhuoRegion = WinterAssets.diRegion;
			pinzhuankuangRegion = WinterAssets.pinzhuankuangRegion;
		} else if (GameData.instance.themeIs == 2) {
			muzhuoRegion = HalloweenAssets.diRegion;
			pinzhuankuangRegion = HalloweenAssets.pinzhuankuangRegion;
		}else if (GameData.instance.themeIs == 3) {
			muzhuoRegion = LanseAssets.diRegion;
			pinzhuankuangRegion = LanseAssets.pinzhuankuangRegion;
		}else if(GameData.instance.themeIs == 4){
			muzhuoRegion = ValentineAssets.diRegion;
		}

		if (muzhuoRegion != null) {
			Image muzhuo = new Image(muzhuoRegion);
			muzhuo.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
			muzhuo.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
			gameStage.addActor(muzhuo);
		}


		if (GameData.instance.themeIs == 0) {


			Image pige = new Image(ClassicalAssets.pigeRegion);
			pige.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
			pige.setWidth(KeepAspectRatioViewport.width);
			// The overlay keeps its width and is stretched vertically by height / 800, so a height
			// of 960 scales it by 1.2.
			pige.setScale(1, KeepAspectRatioViewport.height / 800);
			gameStage.addActor(pige);
			Image tuset0 = new Image(ClassicalAssets.xiushi0Region);
			tuset0.setPosition(KeepAspectRatioViewport.x + 33, KeepAspectRatioViewport.top - tuset0.getHeight());
			gameStage.addActor(tuset0);
			Image tuset1 = new Image(ClassicalAssets.xiushi1Region);
			tuset1.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
			gameStage.addActor(tuset1);
			Image tuset2 = new Image(ClassicalAssets.xiushi2Region);
			tuset2.setPosition(KeepAspectRatioViewport.right - tuset2.getWidth(), KeepAspectRatioViewport.y);
			gameStage.addActor(tuset2);
		} else if (GameData.instance.themeIs == 1) {
			Image muzhuo = new Image(WinterAssets.muzhuo);
			muzhuo.setSize(KeepAspectRatioViewport.xRadio * muzhuo.getWidth(), KeepAspectRatioViewport.yRadio * muzhuo.getHeight());
			float y = KeepAspectRatioViewport.top - muzhuo.getHeight();
			muzhuo.setPosition(KeepAspectRatioViewport.x, y);

			Image rightBottom = new Image(WinterAssets.gezibu);
			rightBottom.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
			gameStage.addActor(rightBottom);

			Image jiangbing = new Image(WinterAssets.jiangbing);
			jiangbing.setPosition(KeepAspectRatioViewport.x, y - jiangbing.getHeight() + 60);
			gameStage.addActor(jiangbing);

			Image winterQiu2 = new Image(WinterAssets.qiu2);
			winterQiu2.setPosition(KeepAspectRatioViewport.right - winterQiu2.getWidth(), y - winterQiu2.getHeight() + 150);
			gameStage.addActor(winterQiu2);

			gameStage.addActor(muzhuo);

			Image winterWazi = new Image(WinterAssets.wazi);
			winterWazi.setPosition(KeepAspectRatioViewport.right - winterWazi.getWidth(), KeepAspectRatioViewport.y);
			gameStage.addActor(winterWazi);

			Image winterQiu1 = new Image(WinterAssets.qiu1);
			winterQiu1.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - winterQiu1.getHeight());
			gameStage.addActor(winterQiu1);

		} else if (GameData.instance.themeIs == 2) {
			Image muzhuo = new Image(HalloweenAssets.bu);
			muzhuo.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.yRadio * muzhuo.getHeight());
			muzhuo.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
			gameStage.addActor(muzhuo);
			float nanuaY = KeepAspectRatioViewport.top - KeepAspectRatioViewport.yRadio * 15 - KeepAspectRatioViewport.yRadio * HalloweenAssets.xianshikuangRegion.getRegionHeight();

			Image nangua = new Image(HalloweenAssets.nangua);
			gameStage.addActor(nangua);
			nangua.setPosition(KeepAspectRatioViewport.x, nanuaY - nangua.getHeight());

			Image tangImage = new Image(HalloweenAssets.tang);
			gameStage.addActor(tangImage);
			tangImage.setPosition(KeepAspectRatioViewport.right - tangImage.getWidth(), nanuaY - tangImage.getHeight() - 10);

			Image zuofeng = new Image(HalloweenAssets.zuofeng);
			gameStage.addActor(zuofeng);
			zuofeng.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - zuofeng.getHeight());

			Image youfengImage = new Image(HalloweenAssets.youfeng);
			gameStage.addActor(youfengImage);
			youfengImage.setPosition(KeepAspectRatioViewport.right - youfengImage.getWidth(), KeepAspectRatioViewport.y);


			// The two Halloween images are created here but added to the stage in initBuju, after
			// the frame.
			halloweenZuosi = new Image(HalloweenAssets.zuosi);
			halloweenZuosi.setPosition(KeepAspectRatioViewport.x, nanuaY - 20);
			halloweenZuosi.setVisible(false);

			halloweenYousi = new Image(HalloweenAssets.yousi);
			halloweenYousi.setPosition(KeepAspectRatioViewport.right - halloweenYousi.getWidth(), KeepAspectRatioViewport.top - halloweenYousi.getHeight());

		}else if(GameData.instance.themeIs == 4){
			Image zhuobuImage = new Image(ValentineAssets.zhuobu);
			zhuobuImage.setSize(KeepAspectRatioViewport.width, zhuobuImage.getHeight() * KeepAspectRatioViewport.yRadio);
			zhuobuImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - zhuobuImage.getHeight());

			Image kekeImage = new Image(ValentineAssets.keke);
			kekeImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);

			Image qiaokeliImage = new Image(ValentineAssets.qiaokeli);
			qiaokeliImage.setPosition(KeepAspectRatioViewport.right - qiaokeliImage.getWidth(), KeepAspectRatioViewport.y);

			Image budai = new Image(ValentineAssets.budai);
			budai.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - budai.getHeight());

			Image zuoshang = new Image(ValentineAssets.zuoshang);
			zuoshang.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - zuoshang.getHeight());

			Image youshang = new Image(ValentineAssets.youshang);
			youshang.setPosition(KeepAspectRatioViewport.right - youshang.getWidth(), KeepAspectRatioViewport.top - 90);

			Image zuozhong = new Image(ValentineAssets.zuozhong);
			zuozhong.setPosition(KeepAspectRatioViewport.x, zhuobuImage.getY() - 60);

			Image zhuangshi = new Image(ValentineAssets.zhuangshi);
			zhuangshi.setPosition(KeepAspectRatioViewport.right - zhuangshi.getWidth(), zhuobuImage.getY() - 130);

			Image youzhong = new Image(ValentineAssets.youzhong);
			youzhong.setPosition(KeepAspectRatioViewport.right - youzhong.getWidth(), zhuangshi.getY());

			Image youxia = new Image(ValentineAssets.youxia);
			youxia.setPosition(KeepAspectRatioViewport.right - youxia.getHeight(), (zhuangshi.getY() + qiaokeliImage.getTop()) / 2 - youxia.getHeight());

			gameStage.addActor(zhuangshi);
			gameStage.addActor(zhuobuImage);
			gameStage.addActor(youzhong);
			gameStage.addActor(youxia);
			gameStage.addActor(kekeImage);
			gameStage.addActor(qiaokeliImage);
			gameStage.addActor(budai);
			gameStage.addActor(zuoshang);
			gameStage.addActor(youshang);
			gameStage.addActor(zuozhong);

		}

		// Frame behind the tile ring, centred at x 240 and resting on the bottom margin. Themes 1
		// and 2 shift it, and theme 4 has none.
		if(pinzhuankuangRegion != null){
			pinzhuangkuangImage = new Image(pinzhuankuangRegion);
			pinzhuangkuangImage.setPosition(240 - pinzhuangkuangImage.getWidth() / 2, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
			if(GameData.instance.themeIs == 1){
				pinzhuangkuangImage.setX(-230);
				if(KeepAspectRatioViewport.isTooHigh){
					pinzhuangkuangImage.setY(pinzhuangkuangImage.getY() - 30);
				}else{
					pinzhuangkuangImage.setY(pinzhuangkuangImage.getY() - 60 + KEEPASPECTRATIOMIDDLE_BUTTOM);
				}
			}else if(GameData.instance.themeIs == 2){
				pinzhuangkuangImage.setX(240 - pinzhuangkuangImage.getWidth() / 2 + 10);
				if(KeepAspectRatioViewport.isTooHigh){
					pinzhuangkuangImage.setY(pinzhuangkuangImage.getY() - 50);
				}else{
					pinzhuangkuangImage.setY(pinzhuangkuangImage.getY() - 80 + KEEPASPECTRATIOMIDDLE_BUTTOM);
				}
			}

			gameStage.addActor(pinzhuangkuangImage);
		}
	}

	void initUiStage(){
		uiStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch);
		uiStage.getCamera().position.set(240, 400, 0);
		// Add order sets the UI layering. Buttons go in first, then the mask over them, then
		// toasts, effects and panels over the mask.
		uiButtonLoad();

		maskLoad();
		toastLoad();
		jiesuanActorLoad();
		uiPanelLoad();
		addCoinsProcessorGroupLoad();
		JiesuanPanelLoad();
		ParticleEffectActorLoad();
	}

	void ParticleEffectActorLoad(){
		particleEffectActor = new ParticleEffectActor();
		// Parked far off-screen until hint() moves it along its path.
		particleEffectActor.setPosition(-1000, 0);
		uiStage.addActor(particleEffectActor);
	}

	void toastLoad(){
		uiCenter.setToastInterface(this);
		toastActors = new ToastActor[8];
		for(int i = 0;i < 8;i++){
			toastActors[i] = new ToastActor(GongyongAssets.toastDiRegion, GameplayAssets.toastTextRegions[i]);
			// All toasts share one position at y 375. Only the one brought to the front by
			// showToast(int) is on top.
			toastActors[i].setPosition(0, 375);
			uiStage.addActor(toastActors[i]);
		}

	}

	void addCoinsProcessorGroupLoad(){
		addCoinsProcessorGroup = new AddCoinsProcessorGroup(uiCenter);
		uiCenter.setAddCoinsProcessorInterface(this);
		uiStage.addActor(addCoinsProcessorGroup);
	}

	void jiesuanActorLoad(){
		jiesuanSpineActor = new JiesuanSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/jiesuan/jiesuan.json", SkeletonData.class));
		jiesuanSpineActor.setVisible(false);
		jiesuanSpineActor.setPosition(240, 400);

		uiStage.addActor(jiesuanSpineActor);
	}

	@Override
	public void updateMubuSpineActor(int state) {
		super.updateMubuSpineActor(state);
	}

	void FangyeSpineActorLoad(){
		// When the transition finishes, GameData.isFangye is set and the screen changes to the
		// given state.
		fangyeSpineActor = new FangyeSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/black/black.skel", SkeletonData.class), new MubuSpineActorListener() {
			@Override
			public void onFinished(int state) {
				GameData.instance.isFangye = true;
				changeScreen(state);
			}
		});
		// Visibility comes from GameData.isFangye, which is then cleared.
		fangyeSpineActor.setVisible(GameData.instance.isFangye);
		AudioManager.instance.play(AudioAssets.instance.fangyeSound);
		GameData.instance.isFangye = false;
		uiCenter.setFangyeSpineActorInterface(this);
		mubuStage.addActor(fangyeSpineActor);
	}

	void JiesuanPanelLoad(){
		jiesuanPanel = new JiesuanPanel(uiCenter);
		uiStage.addActor(jiesuanPanel);
	}

	void MubuSpineActorLoad() {
		// When the curtain finishes, the current word state is saved, the main music starts and
		// the screen changes.
		mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new MubuSpineActorListener() {
			@Override
			public void onFinished(int state) {
				DailyGameData.instance.dailyState = wordState;
				DailyPrefs.instance.preferences.putInteger("dailyState", wordState);
				DailyPrefs.instance.preferences.flush();
				AudioManager.instance.play(AudioAssets.instance.mainBgmMusic);
				changeScreen(state);
			}
		});
		mubuSpineActor.setVisible(!GameData.instance.isFangye);
		mubuStage.addActor(mubuSpineActor);
	}

	/**
	 * Full-viewport overlay, hidden at first. While visible it blocks new drags and freezes the
	 * idle timer, and its actions also serve as timers for delayed work.
	 */
	void maskLoad(){
		mask = new Image(GongyongAssets.yingyingRegion);
		mask.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
		mask.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
		mask.setVisible(false);
		uiStage.addActor(mask);
	}

	void uiButtonLoad(){
		DailyButtonLoad();
		pauseButtonLoad();
		FreeHintButtonLoad();
		HintButtonLoad();
		ShuffleButtonLoad();
		ExtraWordButtonLoad();
		CoinGroupLoad();
		feedbackButtonLoad();
	}

	void DailyButtonLoad(){
		DailyButton tmpDailyButton = new DailyButton(uiCenter);
		// Moves the button down by the height above 800, so it keeps its distance from the top.
		// With top 880 it sits at y 80.
		tmpDailyButton.setY(KeepAspectRatioViewport.top - 800);
		uiStage.addActor(tmpDailyButton);
	}

	void feedbackButtonLoad(){
		// Only the daily-challenge flag on GameData prevents this button from being created. When
		// it is created it starts hidden.
		if (GameData.instance.isDailyChallenge) {
			return;
		}

		Button0 feedbackButton;
		if(GameData.instance.themeIs == 1){
			feedbackButton = new Button0(WinterAssets.feedbackButtonRegion);
		}else if(GameData.instance.themeIs == 2){
			feedbackButton = new Button0(HalloweenAssets.feedbackButtonRegion);
		}else if(GameData.instance.themeIs == 4){
			feedbackButton = new Button0(ValentineAssets.feedbackButtonRegion);
		}else{
			feedbackButton = new Button0(GameplayAssets.feedbackButtonRegion);
		}

		// Anchored to the grid frame's bottom-right area. Theme 3 moves it 10 right and 5 down.
		feedbackButton.setPosition(xianshikuangImage.getRight() - feedbackButton.getWidth() / 2 - 35 + (GameData.instance.themeIs == 3 ? 10 : 0), xianshikuangImage.getY() + 40 - feedbackButton.getHeight() / 2 + (GameData.instance.themeIs == 3 ? -5 : 0));
		// In the first tutorial level the button joins the game stage instead of the UI stage.
		// Several buttons below follow the same rule.
		if(GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]){
			gameStage.addActor(feedbackButton);
		}else{
			uiStage.addActor(feedbackButton);
		}
		feedbackButton.addListener(new ButtonClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				showPanel(feedbackPanel);
			}
		});




		feedbackButton.setVisible(false);
	}

	void AskFriendsButtonLoad(){
		if (GameData.instance.isDailyChallenge) {
			return;
		}
		askFriendsButton = new AskFriendsButton(uiCenter);
		askFriendsButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
		if(GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]){
			gameStage.addActor(askFriendsButton);
		}else{
			uiStage.addActor(askFriendsButton);
		}

	}

	void ExtraWordButtonLoad(){
		if (GameData.instance.isDailyChallenge) {
			return;
		}

		// The extra-word button appears only after more than 20 solved levels and outside the
		// daily challenge.
		if(GameData.instance.levelSolved <= 20){
			return;
		}

		extraWordButton = new ExtraWordButton(uiCenter);
		extraWordButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
		uiStage.addActor(extraWordButton);
	}

	void ShuffleButtonLoad(){
		shuffleButton = new ShuffleButton(uiCenter);
		if(GameData.instance.themeIs == 3){
			shuffleButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
		}else{
			shuffleButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y + KEEPASPECTRATIOMIDDLE_BUTTOM);
		}

		uiCenter.setShuffleInterface(this);
		if(GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]){
			gameStage.addActor(shuffleButton);
		}else{
			uiStage.addActor(shuffleButton);
		}
	}

	void HintButtonLoad(){
		hintButton = new HintButton(uiCenter);
		// From 3 solved levels on, while the "isFreeHint" preference is still false, the next hint
		// is free.
		if(GameData.instance.levelSolved >= 3){
			if(Prefs.instance.preferences.getBoolean("isFreeHint", false) == false){
				isHintFree = true;
				hintButton.hintState(true);
			}
		}

		if(GameData.instance.themeIs == 3){
			hintButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
		}else{
			hintButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y + KEEPASPECTRATIOMIDDLE_BUTTOM);
		}

		uiCenter.setHintInterface(this);
		if(GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]){
			gameStage.addActor(hintButton);
		}else{
			uiStage.addActor(hintButton);
		}
	}

	void FreeHintButtonLoad(){
		// The free-hint button exists only from 15 solved levels and outside the daily challenge.
		// Otherwise freeHintButton stays null, which the free-gift callbacks check.
		if (GameData.instance.levelSolved < 15) {
			return;
		}

		if (GameData.instance.isDailyChallenge) {
			return;
		}

		freeHintButton = new FreeHintButton(uiCenter);
		freeHintButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);

		uiStage.addActor(freeHintButton);
		freeHintButton.freeHintToFreeGift();
	}

	void pauseButtonLoad(){
		pauseButton = new PauseButton(uiCenter);
		pauseButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - 800);
		if(GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]){
			gameStage.addActor(pauseButton);
		}else{
			uiStage.addActor(pauseButton);
		}


	}

	void uiPanelLoad(){
		ShopPanelLoad();
		TimeLimitShopPanelLoad();
		PausePanelLoad();
		ThemesPanelLoad();
		SettingPanelLoad();
		HowtoplayPanelLoad();
		DevelopsPanelLoad();
		FreeHintsPanelLoad();
		ExtraWordPanelLoad();
		FacebookLogoutPanelLoad();
		QuanPanelLoad();
		facebookShopPanelLoad();
		feedbackPanelLoad();
		feedback2PanelLoad();
		getTheThemePanelLoad();
		miniFreeHintsPanelLoad();
	}

	void miniFreeHintsPanelLoad() {
		miniFreeHintsPanel = new MiniFreeHintsPanel(uiCenter);
		uiCenter.setMiniFreeHintsPanelInterface(this);
		uiStage.addActor(miniFreeHintsPanel);
	}

	void getTheThemePanelLoad(){
		getTheThemePanel = new GetTheThemePanel(uiCenter);
		uiCenter.setGetTheThemePanelInterface(this);
		uiStage.addActor(getTheThemePanel);
	}

	void feedback2PanelLoad(){
		feedback2Panel = new Feedback2Panel(uiCenter);
		uiCenter.setFeedback2PanelInterface(this);
		uiStage.addActor(feedback2Panel);
	}

	void feedbackPanelLoad(){
		feedbackPanel = new FeedbackPanel(uiCenter);
		uiCenter.setFeedbackPanelInterface(this);
		uiStage.addActor(feedbackPanel);
	}

	void facebookShopPanelLoad(){
		facebookShopPanel = new FacebookShopPanel(uiCenter);
		uiCenter.setFacebookShopPanelInterface(this);
		uiStage.addActor(facebookShopPanel);
	}

	void QuanPanelLoad(){
		quanPanel = new QuanPanel(uiCenter);
		uiCenter.setQuanPanelInterface(this);
		uiStage.addActor(quanPanel);
	}

	void FacebookLogoutPanelLoad(){
		facebookLogoutPanel = new FacebookLogoutPanel(uiCenter);
		uiCenter.setFacebookLogoutPanelInterface(this);
		uiStage.addActor(facebookLogoutPanel);
	}

	void TimeLimitShopPanelLoad(){
		timeLimitShopPanel = new TimeLimitShopPanel(uiCenter);
		uiCenter.setTimeLimitShopPanelInterface(this);
		uiStage.addActor(timeLimitShopPanel);
	}

	void ExtraWordPanelLoad() {
		extraWordPanel = new ExtraWordPanel(uiCenter);
		uiCenter.setExtraWordPanelInterface(this);
		uiStage.addActor(extraWordPanel);
	}

	void FreeHintsPanelLoad(){
		freeHintsPanel = new FreeHintsPanel(uiCenter);
		uiCenter.setFreeHintsPanelInterface(this);
		uiStage.addActor(freeHintsPanel);
	}

	void SettingPanelLoad(){
		settingsPanel = new SettingsPanel(uiCenter);
		uiCenter.setSettingsPanelInterface(this);
		uiStage.addActor(settingsPanel);
	}

	void HowtoplayPanelLoad(){
		howtoplayPanel = new HowtoplayPanel(uiCenter);
		uiCenter.setHowtoplayPanelInterface(this);
		uiStage.addActor(howtoplayPanel);
	}

	void DevelopsPanelLoad(){
		developsPanel = new DevelopsPanel(uiCenter);
		uiCenter.setDevelopPanelInterface(this);
		uiStage.addActor(developsPanel);
	}

	void ThemesPanelLoad(){
		themesPanel = new ThemesPanel(uiCenter);
		uiCenter.setThemesPanelInterface(this);
		uiStage.addActor(themesPanel);
	}

	void PausePanelLoad(){
		pausePanel = new PausePanel(uiCenter);
		uiCenter.setPausePanelInterface(this);
		uiStage.addActor(pausePanel);
	}

	void ShopPanelLoad(){
		shopPanel = new ShopPanel(uiCenter);
		uiCenter.setShopPanelInterface(this);
		uiStage.addActor(shopPanel);
	}

	void CoinGroupLoad(){
		coinGroup = CoinGroupFactory.getCoinGroup(GameData.instance.themeIs, uiCenter);
		if(GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]){
			gameStage.addActor(coinGroup);
		}else{
			uiStage.addActor(coinGroup);
		}

	}





	/**
	 * Runs the idle timers. A touch this frame resets all three and stops. A visible mask resets
	 * the idle time and stops. Otherwise, after the first touch, 14.5 idle seconds trigger
	 * freeHintsToFreeGift. After pause() sets -70, that takes 84.5 seconds.
	 */
	void updateNoTouchTime(float delta) {
		if (Gdx.input.justTouched()) {
			noTouchTime = 0;
			hintButtonTime = 0;
			lianxianTime = 0;
			haveTouched = true;
			return;
		} else {
			if(mask.isVisible()){
				noTouchTime = 0;
				return;
			}
			if (haveTouched) {
				noTouchTime += delta;
			}

			if (noTouchTime >= 14.5f) {
				noTouchTime = 0;
				freeHintsToFreeGift();
			}
		}

        hintButtonTime += delta;
        // Hint-button prompts start only after 25 solved levels, and then come every 6 seconds
        // without a touch.
        if (hintButtonTime >= 6.0f && GameData.instance.levelSolved >= 25) {
            hintButtonTime = 0;
            hintButton.hint();
        }

		if (!GameData.instance.isDailyChallenge) {
			lianxianTime += delta;
			if (lianxianTime >= 7.5f) {
				lianxianTime = 0;
			}
		} else {
			lianxianTime += delta;
			if (lianxianTime >= 4.0f) {
				lianxianTime = 0;
			}
		}
	}

	int yindaoLetterUseCount[];
	/**
	 * Returns the first tile holding the letter and counts that use in yindaoLetterUseCount. A
	 * letter not among the tiles returns 0.
	 */
	int getLetterIndex(char x){
		int l = gameLetter.length();
		for(int i = 0;i < l;i++){
			if(gameLetter.charAt(i) == x){
				yindaoLetterUseCount[i]++;
				return i;
			}
		}
		System.out.println("error");
		return 0;
	}

	float getYindaoshouX(char x){
		// Centre x of the tile holding the letter. The half-width comes from tile 0, which matches
		// when all tiles share a size.
		return letters[getLetterIndex(x)].getX() + letters[0].getWidth() / 2;
	}

	float getYindaoshouY(char x){
		// Centre y of the tile holding the letter, lowered by 80.
		return letters[getLetterIndex(x)].getY() + letters[0].getHeight() / 2 - 80;
	}

	float getXuxianX(char x){
		return letters[getLetterIndex(x)].getX() + letters[0].getWidth() / 2;
	}

	float getXuxianY(char x){
		return letters[getLetterIndex(x)].getY() + letters[0].getHeight() / 2;
	}

	void resetYindaoLetterUseCount(){
		int l = gameLetter.length();
		for(int i = 0;i < l;i++){
			yindaoLetterUseCount[i] = 0;
		}
	}



	int startDailyGameIs = 0;
	int endDailyGameIs = DailyGameData.instance.maxn;
	float testTimeSum = 0f;
	float testTimeGap = 0.1f;
	boolean flag = true;
	void test(float delta){
		if(flag){
			flag = false;
			DailyPrefs.instance.preferences.putInteger("dailyGameIs", startDailyGameIs);
			DailyPrefs.instance.preferences.putInteger("dailyState", 0);
			DailyPrefs.instance.preferences.putString("dailyExtraState", Constants.EXTRA_STRING);
			String[] tmpString2 = DailyWordData.data[DailyGameData.instance.dailyGameIs].split(",");
			int hintTotal2 = (tmpString2.length - 4) / 5;
			for(int i = 0;i < hintTotal2;i++){
				DailyPrefs.instance.preferences.putInteger("dailyHintIndex" + i, 0);
			}
			DailyPrefs.instance.preferences.flush();

			DailyGameData.instance.dailyGameIs = startDailyGameIs - 1;
		}

		testTimeSum += delta;

		if(DailyGameData.instance.dailyGameIs >= endDailyGameIs - 1){
			DailyPrefs.instance.preferences.putInteger("dailyGameIs", startDailyGameIs);
			DailyPrefs.instance.preferences.putInteger("dailyState", 0);
			DailyPrefs.instance.preferences.putString("dailyExtraState", Constants.EXTRA_STRING);
			String[] tmpString2 = DailyWordData.data[DailyGameData.instance.dailyGameIs].split(",");
			int hintTotal2 = (tmpString2.length - 4) / 5;
			for(int i = 0;i < hintTotal2;i++){
				DailyPrefs.instance.preferences.putInteger("dailyHintIndex" + i, 0);
			}
			DailyPrefs.instance.preferences.flush();

			DailyGameData.instance.dailyGameIs = startDailyGameIs - 1;
		}

		if(testTimeSum > testTimeGap){
			testTimeSum = 0;

			DailyGameData.instance.dailyGameIs++;
			DailyPrefs.instance.preferences.putInteger("dailyGameIs", DailyGameData.instance.dailyGameIs);
			DailyPrefs.instance.preferences.putInteger("dailyState", 0);
			DailyPrefs.instance.preferences.putString("dailyExtraState", Constants.EXTRA_STRING);
			String[] tmpString2 = DailyWordData.data[DailyGameData.instance.dailyGameIs].split(",");
			int hintTotal2 = (tmpString2.length - 4) / 5;
			for(int i = 0;i < hintTotal2;i++){
				DailyPrefs.instance.preferences.putInteger("dailyHintIndex" + i, 0);
			}
			DailyPrefs.instance.preferences.flush();
			initGameStage();
		}
	}

	boolean canScreenShot = false;
	int screenShotTime = 15;
	float fileIndex = 0;
	void screenShot(){
		if(canScreenShot){
			if(screenShotTime >= 0){
				screenShotTime--;
				if(screenShotTime <= 0){
					screenShotTime = 15;
					canScreenShot = false;
				}

				byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

				// this loop makes the whole screenshot opaque
				for(int i = 4; i < pixels.length; i += 4) {
					pixels[i - 1] = (byte) 255;
				}

				Pixmap pixmap = new Pixmap(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), Pixmap.Format.RGBA8888);
				BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
				PixmapIO.writePNG(Gdx.files.local("screenShot/tu" + fileIndex + ".png"), pixmap);

				pixmap.dispose();
				fileIndex++;
			}

		}
	}


	boolean isHintFree;
	@Override
	public void render(float delta) {

		// The frame time is capped at 1/30 second, so a 0.1 second stall counts as 0.033 for the
		// idle timers and the base render. The stages' act() takes its own capped frame time.
		if(delta > 1f / 30){
			delta = 1f / 30;
		}

		updateNoTouchTime(delta);
		// The stages are null after dispose, so rendering stops there. They draw in order game,
		// UI, curtain, which keeps the curtain on top.
		if(gameStage != null){
			gameStage.act();
			uiStage.act();
			mubuStage.act();
		}


		if(gameStage != null){
			super.render(delta);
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
	@Override
	public void shuffleLetters() {
		// Reshuffles the slots and animates each tile: it moves to the ring centre, pauses 0.2
		// seconds, straightens, flies to its new slot and tilts again by a random 3 to 6 degrees.
		// The last rotateBy of 0 only holds the pose.
		int l = gameLetter.length();
		shuffle(l);
		float degree;

		for(int i = 0;i < l;i++){
			degree = MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1);
			letters[i].addAction(Actions.sequence(Actions.moveTo(originX - letters[0].getWidth() / 2, originY - letters[0].getHeight() / 2, .15f, Interpolation.pow2Out), Actions.delay(.2f), Actions.rotateTo(0), Actions.moveTo(getPositionXByRank(rank[i], l), getPositionYByRank(rank[i], l), .15f, Interpolation.pow2Out), Actions.rotateBy(degree, .45f, Interpolation.pow2Out), Actions.rotateBy(0, .45f / 2, Interpolation.pow2Out)));
		}
	}
	@Override
	public void onBack() {
		// With no panel open, back leaves the daily challenge and plays the curtain with state 1
		// or 0, depending on isGameToDailyJiesuan. Otherwise it defers to the base onBack.
		if(panels.size == 0){
			DailyGameData.instance.isDailyChellenge = false;
			if(DailyGameData.instance.isGameToDailyJiesuan){
				DailyGameData.instance.isGameToDailyJiesuan = false;
				uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
			}else{
				uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
			}
		}else{
			super.onBack();
		}
	}

	@Override
	public void updateFangyeSpineActor(int state) {
		// Input is switched off while the transition plays.
		Gdx.input.setInputProcessor(null);
		fangyeSpineActor.toFront();
		fangyeSpineActor.updateAnimation(state);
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
	 * Reveals one letter for 60 coins, or free once when isHintFree is set. The flag is cleared
	 * before any check, so it covers only this call. The answer chosen is the lowest-index unfound
	 * answer with letters left.
	 */
	@Override
	public void hint() {
		int coin = 60;
		if(isHintFree){
			coin = 0;
			isHintFree = false;
		}

		if(GameData.instance.coinNumber >= coin){
		}else{
			AudioManager.instance.play(AudioAssets.instance.buttonClickSound);
			uiCenter.getChooseShopPanelInterface().chooseShopPanel();
			return;
		}

		AudioManager.instance.play(AudioAssets.instance.hintSound);
		int i;

		boolean flag = false;
		for (i = 0; i < wordCount; i++) {
			if ((wordState & (1 << i)) == 0) {
				if (hintIndex[i] < hintLength[i]) {
					flag = true;
					break;
				}
			}
		}
		// When no unfound answer has letters left, nothing is charged.
		if (flag == false) {
			return;
		}

		hintId = 0;
		// This loop ends because the check above found at least one eligible answer. It starts
		// from 0 each time, so the lowest eligible index is chosen.
		while (true) {
			if ((wordState & (1 << hintId)) == 0) {
				if (hintIndex[hintId] < hintLength[hintId]) {
					break;
				}
			}
			hintId++;
			if (hintId == wordCount) {
				hintId = 0;
			}
		}

		GameData.instance.addCoinNumber(-coin);
		coinGroup.setText(GameData.instance.coinNumber);
		// The coin counter's hint effect plays only when coins were actually spent.
		if (coin > 0) {
			coinGroup.hint();
		}


		int x, y, i1;
		if (hintIndex[hintId] < hintLength[hintId]) {
			if (wordMsg[hintId].dir == 0) {
				// Skips cells already shown, reveals the next hidden one, sends the particle from
				// the hint button to it, checks the crossing answer, and then moves past any shown
				// cells. For "cat" with the c already revealed by a crossing word and hintIndex 0,
				// the hint shows the a and saves hintIndex 2.
				int tmphintIndex = hintIndex[hintId];
				while (tmphintIndex < hintLength[hintId] && gridMsg[wordMsg[hintId].x][wordMsg[hintId].y + tmphintIndex].appear != 0) {
					tmphintIndex++;
				}
				hintIndex[hintId] = tmphintIndex;
				x = wordMsg[hintId].x;
				y = wordMsg[hintId].y;
				gridMsg[x][y + hintIndex[hintId]].appear = 1;
				particleEffectActor.toFront();
				particleEffectActor.addAction(Actions.sequence(Actions.moveTo(hintButton.getX() + KeepAspectRatioViewport.x + 40, hintButton.getY() + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM + 40), Actions.moveTo(letter[x][y + hintIndex[hintId]].getX() + geziSizeX / 2, letter[x][y + hintIndex[hintId]].getY() + geziSizeY / 2, .2f), Actions.moveTo(-100, -5000)));

				addActionOnLetter(.3f, letter[x][y + hintIndex[hintId]]);
				addActionOnLetter(.3f, hintKuangImages[x][y + hintIndex[hintId]]);

				checkCrossWord(x, y + hintIndex[hintId], "v");

				tmphintIndex = hintIndex[hintId] + 1;
				while (tmphintIndex < hintLength[hintId] && gridMsg[wordMsg[hintId].x][wordMsg[hintId].y + tmphintIndex].appear != 0) {
					tmphintIndex++;
				}
				hintIndex[hintId] = tmphintIndex;
				DailyGameData.instance.dailyHintIndex[hintId] = hintIndex[hintId];
				DailyPrefs.instance.preferences.putInteger("dailyHintIndex" + hintId, DailyGameData.instance.dailyHintIndex[hintId]);
				DailyPrefs.instance.preferences.flush();
				// Reaching the end of the word counts it as found. Its bit is saved, every cell is
				// revealed and completion is checked.
				if (hintIndex[hintId] >= hintLength[hintId]) {
					wordState |= (1 << hintId);
					DailyPrefs.instance.preferences.putInteger("dailyState", wordState);
					DailyPrefs.instance.preferences.flush();
					for (i1 = 0; i1 < hintLength[hintId]; i1++) {
						if(hintKuangImages[x][y + i1] != null){
							gridMsg[x][y + i1].appear = 2;
							addActionOnLetter(x, y + i1, i1 * 0.1f, letter[x][y + i1], geziGroup[x][y + i1].getX() + geziSizeX / 2, geziGroup[x][y + i1].getY() + geziSizeY / 2);
						}
					}

					goJiesuan();
				}
			} else {
				// Same steps as the branch above for answers running down a column, moving the row
				// index instead of the column.
				int tmphintIndex = hintIndex[hintId];
				while (tmphintIndex < hintLength[hintId] && gridMsg[wordMsg[hintId].x + tmphintIndex][wordMsg[hintId].y].appear != 0) {
					tmphintIndex++;
				}
				hintIndex[hintId] = tmphintIndex;
				x = wordMsg[hintId].x;
				y = wordMsg[hintId].y;
				gridMsg[x + hintIndex[hintId]][y].appear = 1;
				particleEffectActor.toFront();
				particleEffectActor.addAction(Actions.sequence(Actions.moveTo(hintButton.getX() + KeepAspectRatioViewport.x + 40, hintButton.getY() + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM + 40), Actions.moveTo(letter[x + hintIndex[hintId]][y].getX() + geziSizeX / 2, letter[x + hintIndex[hintId]][y].getY() + geziSizeY / 2, .2f), Actions.moveTo(-100, -5000)));

				addActionOnLetter(.3f, letter[x + hintIndex[hintId]][y]);
				addActionOnLetter(.3f, hintKuangImages[x + hintIndex[hintId]][y]);

				checkCrossWord(x + hintIndex[hintId], y, "h");

				tmphintIndex = hintIndex[hintId] + 1;
				while (tmphintIndex < hintLength[hintId] && gridMsg[wordMsg[hintId].x + tmphintIndex][wordMsg[hintId].y].appear != 0) {
					tmphintIndex++;
				}
				hintIndex[hintId] = tmphintIndex;
				DailyGameData.instance.dailyHintIndex[hintId] = hintIndex[hintId];
				DailyPrefs.instance.preferences.putInteger("dailyHintIndex" + hintId, DailyGameData.instance.dailyHintIndex[hintId]);
				DailyPrefs.instance.preferences.flush();
				if (hintIndex[hintId] >= hintLength[hintId]) {
					wordState |= (1 << hintId);
					DailyPrefs.instance.preferences.putInteger("dailyState", wordState);
					DailyPrefs.instance.preferences.flush();
					for (i1 = 0; i1 < hintLength[hintId]; i1++) {
						if(hintKuangImages[x + i1][y] != null){
							gridMsg[x + i1][y].appear = 2;
							addActionOnLetter(x + i1, y, i1 * 0.1f, letter[x + i1][y], geziGroup[x + i1][y].getX() + geziSizeX / 2, geziGroup[x + i1][y].getY() + geziSizeY / 2);
						}
					}

					goJiesuan();
				}
			}
		}
	}

	@Override
	public void hide() {
		// Extra-word flags and the word state are saved on every hide, so progress survives
		// leaving the screen without finishing.
		super.hide();
		DailyPrefs.instance.preferences.putString("dailyExtraState", DailyGameData.instance.dailyExtraState.toString());
		DailyGameData.instance.dailyState = wordState;
		DailyPrefs.instance.preferences.putInteger("dailyState", DailyGameData.instance.dailyState);
		DailyPrefs.instance.preferences.flush();
	}

	@Override
	public void dispose() {
		super.dispose();
		Prefs.instance.preferences.flush();
		// On devices flagged not good, the theme loaded at show() is unloaded unless the screen
		// goes on to the game with the same theme. Other devices unload it only when the theme
		// changed.
		if(GameData.instance.isPhoneGood == false) {
			if((toGame == false || GameData.instance.themeIs != preThemes)) {
				Assets.instances.unloadGameplayAssets(preThemes);
			}
		}
		if(GameData.instance.isPhoneGood == true){
			if(GameData.instance.themeIs != preThemes){
				Assets.instances.unloadGameplayAssets(preThemes);
			}
		}

		// Each stage is disposed and set to null, which is what makes render() skip drawing
		// afterwards.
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
	}

	@Override
	public void rewardVideoSuccess() {
		super.rewardVideoSuccess();
		// A finished reward video resets the idle timer to -10, so the next idle prompt waits 24.5
		// seconds.
		noTouchTime = -10;
		freeGiftToFreeHints();
		// The rewardVideoState chosen by the caller picks the reward. Each coin target subtracts
		// half of the coin group's size so the coins land centred on that point.
		if(GameData.instance.rewardVideoState == 0){
			mask.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
				@Override
				public void run() {
					hidePanel(freeHintsPanel);

					coinGroup.toFront();
					addCoins(151 - addCoinsProcessorGroup.getWidth() / 2, 436 - addCoinsProcessorGroup.getHeight() / 2, 40, false);
				}
			})));
		}else if(GameData.instance.rewardVideoState == 2){
			FlurryManager.insatance.outPut("newReward", "jiesuanPanel", "jiesuanWatchSuccess");
			mask.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
				@Override
				public void run() {
					isFangyeAds = false;
					coinGroup.toFront();
					addCoins(jiesuanPanel.getCoinX() + 130 - addCoinsProcessorGroup.getWidth() / 2, 265 - addCoinsProcessorGroup.getHeight() / 2, WordData.coinReword[GameData.instance.gameIs] * 2, false);

					Gdx.input.setInputProcessor(null);
					mask.addAction(Actions.sequence(Actions.delay(1.6f), Actions.run(new Runnable() {
						@Override
						public void run() {
							updateFangyeSpineActor(1);
						}
					})));
				}
			})));
		}else if(GameData.instance.rewardVideoState == 3){
			mask.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
				@Override
				public void run() {
					addCoins(430 - addCoinsProcessorGroup.getWidth() / 2, 310 - addCoinsProcessorGroup.getHeight() / 2, 40, true);
				}
			})));
		}else if(GameData.instance.rewardVideoState == 4){
			FlurryManager.insatance.outPut("dailyTimeout", "show", "watch_success");
			GameData.instance.isDailyFirstTimeover = true;

		}else if(GameData.instance.rewardVideoState == 5){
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
		}else if(GameData.instance.rewardVideoState == 6){
			mask.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
				@Override
				public void run() {
					hideMiniFreeHintsPanel();
					coinGroup.toFront();

					addCoins(430 - addCoinsProcessorGroup.getWidth() / 2, 310 - addCoinsProcessorGroup.getHeight() / 2, 40, true);
				}
			})));
		}
	}


	@Override
	public void facebookLogin() {
		super.facebookLogin();

		// Panels that show login state refresh at once. The themes panel refreshes after half a
		// second for states 1 and 2, and then the QuanPanel may open.
		settingsPanel.updateFacebookState();
		if(getTheThemePanel != null){
			getTheThemePanel.updateFacebookState();
		}
		noTouchTime = 0;
		if (GameData.instance.facebookState == 1) {
			mask.addAction(Actions.sequence(Actions.delay(.5f), Actions.run(new Runnable() {
				@Override
				public void run() {
					themesPanel.updateFacebookState();
				}
			})));
		} else if (GameData.instance.facebookState == 2) {
			mask.addAction(Actions.sequence(Actions.delay(.5f), Actions.run(new Runnable() {
				@Override
				public void run() {
					themesPanel.updateFacebookState();
				}
			})));
		}

		showQuanPanel();
	}

	/**
	 * Shows the panel for 3 seconds with all input off, then gives input back to this screen. When
	 * the canWork() check fails, nothing is shown.
	 */
	public void showQuanPanel() {
		if (DynamoDBUtils.canWork() == false) {
			return;
		}
		showPanel(quanPanel);
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(3f), Actions.run(new Runnable() {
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
		if(getTheThemePanel != null){
			getTheThemePanel.updateFacebookState();
		}
	}

	@Override
	public void freeHintsToFreeGift() {
		super.freeHintsToFreeGift();
		if(freeHintButton != null){
			freeHintButton.freeHintToFreeGift();
		}
	}

	@Override
	public void freeGiftToFreeHints() {
		super.freeGiftToFreeHints();
		if(freeHintButton != null){
			freeHintButton.freeGiftToFreeHint();
		}
	}

	@Override
	public void facebookShare() {
		super.facebookShare();
		noTouchTime = 0;
	}

	@Override
	public void pause() {
		super.pause();
		// Returning from a pause resets the idle timer to -70 seconds, so the idle prompt waits
		// 84.5 seconds.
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

	@Override
	public void showFeedbackQuanPanel() {
		// Same as showQuanPanel, but held for 1.5 seconds and with no availability check.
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
	public void showGetTheThemePanel() {
		showPanel(getTheThemePanel);
	}

	@Override
	public void hideGetTheThemePanel() {
		hidePanel(getTheThemePanel);
	}

	@Override
	public void showToast(int type) {
		// The type indexes the eight toast actors. The toast is raised above the others before the
		// base screen shows it.
		toastActors[type].toFront();
		showToast(toastActors[type]);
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
	 * Cell data. vIndex and hIndex are the answers crossing the cell in each direction, or -1. The
	 * lengths and positions locate the cell within those answers. appear is 0 while hidden, 1 once
	 * hinted and 2 once revealed.
	 */
	public class GridMsg {
		public int vIndex, hIndex;
		public int vLength, hLength;
		public int vPos, hPos;
		public int appear;

		public GridMsg() {
			vIndex = -1;
			hIndex = -1;
			appear = 0;
		}
	}

	/**
	 * Answer layout. x is the first letter's row and y its column, and dir 0 runs along the row
	 * while 1 runs down the column.
	 */
	public class WordMsg {
		public String str;
		public int x, y, length, dir;
	}

}
