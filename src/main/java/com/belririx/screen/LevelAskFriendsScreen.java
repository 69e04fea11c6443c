/*
 * Builds one puzzle level on a 1200x630 stretched stage, draws it once, saves the frame as a PNG
 * and then moves straight on to the next level. show() loads the atlas and level data, then adds
 * actors in order: background, shuffled letter wheel on the right, answer grid on the left, level
 * title, then button and glow on top. The size arrays are indexed by word count and rewritten
 * while the layout is computed. Each render draws the stage, writes the screenshot, increments
 * GameData.instance.gameIs and replaces this screen with a new instance, so levels are captured
 * one per frame.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.belririx.assets.AskAssets;
import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.data.GameData;
import com.belririx.data.WordData;
import com.belririx.newLabel.AskLevelNewLabel;
import com.belririx.wordpuzzle.MyGame;

public class LevelAskFriendsScreen extends BaseScreen {

    /**
     * Indexed by word count, not by word: the horizontal gap in stage units between neighbouring
     * cells for a level with that many answers.
     */
    float[] deltaWidth = new float[] {
            1, 2, 5, 2, 2, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5
    };	//第i个wordlen-1个字母之间的间隔
    /**
     * Also indexed by word count: the vertical gap between grid rows. initBuju overwrites entries
     * 4 and the current count, so the values here are only starting points.
     */
    float[] deltaheight = new float[] {
            2 ,3, 10, 5, 10, 6, 6, 3, 3, 3, 3, 0, 3, 3, 3
    };	//第i行和第i-1行间的间隔
    /**
     * Cell scale per word count. initBuju and initDailyYindao replace the entry for the current
     * count with a computed value before any cell is placed. Each screen instance gets a fresh
     * copy, so those writes do not carry over to the next level.
     */
    float[] deltaScale = new float[] {
            1, 1, 1, 0.9f, 0.7f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f
    };	//根据字母长度不同，调节每一个格子的大小
    Stage stage;
    TextureRegion woodRegion;
    TextureRegion maxGeziRegion;
    TextureRegion toumingGeziRegion;
    static final float DELTA_WIDTH = 20;
    TextureRegion jiangliGeziRegion;
    TextureRegion jiangliCoinRegion;
    Image[][] hintKuangImages;
    Image[][] tishiKuangImages;
    Image[][] jiangliCoinImage;
    TextureRegion[] letterTextureRegion;
    String gameLetter;
    String[] gameAnswer;
    /**
     * Answer cells and their hidden letter tiles, indexed [word][letter]. Both are filled in the
     * same loop in initBuju, so they share dimensions.
     */
    Group[][] geziGroup;
    Group[][] dailyGeziGroup;
    Group[][] letter;
    int wordCount;
    Group lettersGroup;
    Group[] letters;
    int letterLength;
    float lettersScale;
    /**
     * rank[i] is the wheel slot given to letter i. It is sized five beyond the letter count, but
     * only the first length entries are shuffled and used.
     */
    int[] rank;
    int[] letterIndexBuffer;
    boolean[] isFound;
    boolean[] isLinked;
    int wordState;
    float originX;
    float originY;
    Label swipeLabel;
    int minLength;
    int maxLength;
    boolean[] isLengthExited;

    public LevelAskFriendsScreen(MyGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        TextureAtlas mainpageAtlas = Assets.instances.assetManager.get("AskFriends/AskFriends.atlas", TextureAtlas.class);
        AskAssets.load(mainpageAtlas);
        stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(1200f, 630f));
        // setRegions must run before initLetters and initBuju, because both read the cell region
        // size and the letter regions. initLetterAndAnswers must run before them too, since it
        // supplies gameLetter, gameAnswer, wordCount and lettersScale.
        diLoad();
        initLetterAndAnswers();
        setRegions();
        initLetters();
        initBuju();
        levelLoad();
        elseLoad();
    }

    public  static final float delta6 = 145;
    public  static final float delta70 = 110;
    public  static final float delta71 = 145;
    public  static final float delta72 = 70;



    /**
     * Centre points of the wheel slots in stage coordinates, one table per letter count. Any count
     * other than 3 to 6 falls through to the seven-slot table, so a rank must stay below that
     * table's length.
     */
    public  static final float[] POSITION_X_3 = new float[] {
            923, 813, 1046
    };
    public  static final float[] POSITION_Y_3 = new float[] {
            440, 234, 234
    };
    public  static final float[] POSITION_X_4 = new float[] {
            923, 780, 918, 1070
    };
    public  static final float[] POSITION_Y_4 = new float[] {
            440, 319, 180, 313
    };
    public  static final float[] POSITION_X_5 = new float[] {
            832, 994, 768, 1060, 922
    };
    public  static final float[] POSITION_Y_5 = new float[] {
            436, 436, 289, 279, 164
    };
    public  static final float[] POSITION_X_6 = new float[] {
            923, 778, 1068, 778, 1068, 923
    };
    public  static final float[] POSITION_Y_6 = new float[] {
            460, 379, 379, 255, 255, 155
    };

    public  static final float[] POSITION_X_7 = new float[] {
            923, 813, 1033, 778, 1068, 853, 993
    };
    public  static final float[] POSITION_Y_7 = new float[] {
            460, 400, 400, 281, 281, 170, 170
    };
    /**
     * Added last so the button and glow images draw above everything else. They keep the default
     * position at the origin.
     */
    void elseLoad() {
        Image buttonImage = new Image(AskAssets.buttonRegion);
        stage.addActor(buttonImage);
        Image guangImg = new Image(AskAssets.guangRegion);
        stage.addActor(guangImg);
    }

    void levelLoad() {
        Image levelImage = new Image(AskAssets.levelRegion);
        AskLevelNewLabel levelLabel = new AskLevelNewLabel("" + (GameData.instance.gameIs + 1));
        // Centres the image, a 10-unit gap and the number as one block on x = 600, the middle of
        // the 1200-wide stage. gameIs is zero-based, so level 0 is shown as 1.
        levelImage.setPosition(600f - (levelImage.getWidth() + levelLabel.getWidth() + 10) / 2, 550);
        levelLabel.setPosition(levelImage.getRight() + 10, levelImage.getY());
        stage.addActor(levelImage);
        stage.addActor(levelLabel);
    }

    /**
     * Mixes the first total entries of rank with random pair swaps. An i equal to j leaves the
     * order unchanged, so some letters may keep their starting slot.
     */
    void shuffle(int total) {
        int shuffleTime = 20;
        // The post-decrement test runs the body 21 times, for shuffleTime values 20 down to 0.
        while (shuffleTime-- >= 0) {
            int i = MathUtils.random(total - 1);
            int j = MathUtils.random(total - 1);
            int swap = rank[i];
            rank[i] = rank[j];
            rank[j] = swap;
        }
    }

    /**
     * Lays out the letter wheel. Each letter becomes a group holding a wood backing and the letter
     * image, placed at the slot that rank picks for it.
     */
    void initLetters() {
        lettersGroup = new Group();
        int length = gameLetter.length();
        letters = new Group[length + 5];
        rank = new int[length + 5];
        isLinked = new boolean[length + 5];
        letterIndexBuffer = new int[length + 5];
        for (int i = 0; i < length + 5; i++) {
            rank[i] = i;
        }
        //打乱 rank 让字母位置随机摆放
        shuffle(length - 0);

        // Letters must be lowercase a to z: charAt minus 'a' indexes the 26-entry region array
        // with no clamping. This differs from the answer tiles in initBuju.
        for (int i = 0; i < length; i++) {
            letters[i] = new Group();
            if (woodRegion != null) {
                Image woodImage = new Image(woodRegion);
                letters[i].addActor(woodImage);
            }
            int letterIndex = gameLetter.charAt(i) - 'a';
            Image letterImage = new Image(letterTextureRegion[letterIndex]);
            letters[i].addActor(letterImage);
            letters[i].setSize(letterImage.getWidth(), letterImage.getHeight());
            letters[i].setScale(lettersScale);
            // The origin is set to the centre so that the scale and the random tilt turn the tile
            // about its middle rather than its lower-left corner.
            letters[i].setOrigin(letterImage.getWidth() / 2, letterImage.getHeight() / 2);

            letters[i].setPosition(getPositionXByRank(rank[i], length), getPositionYByRank(rank[i], length));

            // random(3, 6) returns an integer from 3 to 6 inclusive, so each tile is tilted by 3
            // to 6 degrees to one side or the other.
            float degree = MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1);
            letters[i].setRotation(degree);

            lettersGroup.addActor(letters[i]);
        }
        stage.addActor(lettersGroup);

    }

    /**
     * Turns a slot centre into a lower-left position by subtracting half the cell region size. For
     * example, with four letters, rank 2 gives x = 918 minus half the region width. The same
     * pattern applies to y in the next method.
     */
    private float getPositionXByRank(int rank, int length) {
        float x = 0;
        if (length == 3) {
            x = POSITION_X_3[rank] - toumingGeziRegion.getRegionWidth() / 2f;
        } else if (length == 4) {
            x = POSITION_X_4[rank] - toumingGeziRegion.getRegionWidth() / 2f;
        } else if (length == 5) {
            x = POSITION_X_5[rank] - toumingGeziRegion.getRegionWidth() / 2f;
        } else if (length == 6) {
            x = POSITION_X_6[rank] - toumingGeziRegion.getRegionWidth() / 2f;
        } else {
            x = POSITION_X_7[rank] - toumingGeziRegion.getRegionWidth() / 2f;
        }
        return x;
    }
    private float getPositionYByRank(int rank, int length) {
        float y = 0;
        if (length == 3) {
            y = POSITION_Y_3[rank] - toumingGeziRegion.getRegionHeight() / 2f;
        } else if (length == 4) {
            y = POSITION_Y_4[rank] - toumingGeziRegion.getRegionHeight() / 2f;
        } else if (length == 5) {
            y = POSITION_Y_5[rank] - toumingGeziRegion.getRegionHeight() / 2f;
        } else if (length == 6) {
            y = POSITION_Y_6[rank] - toumingGeziRegion.getRegionHeight() / 2f;
        } else {
            y = POSITION_Y_7[rank] - toumingGeziRegion.getRegionHeight() / 2f;
        }
        return y;
    }
    /**
     * Copies the region references from AskAssets into fields. AskAssets.load must therefore have
     * run first, as it does in show().
     */
    void setRegions() {
        int index;
        letterTextureRegion = new TextureRegion[26];

        woodRegion = AskAssets.WoodRegion;
        toumingGeziRegion = AskAssets.toumingGeziRegion;
        System.out.println("ww = " + toumingGeziRegion.getRegionWidth() + "  hh = " + toumingGeziRegion.getRegionHeight());
        jiangliGeziRegion = AskAssets.jiangliGeziRegion;
        jiangliCoinRegion = AskAssets.jiangliCoinRegion;

        for (index = 0; index < 26; ++index) {
            letterTextureRegion[index] = AskAssets.letterTextureRegion[index];
        }
    }

    void diLoad() {
        Image diImage = new Image(AskAssets.diRegion);
        stage.addActor(diImage);
    }

    /**
     * Reads row gameIs of WordData. Entry 0 is the wheel letters, and entries 1 to 11 are
     * candidate answers.
     */
    void initLetterAndAnswers() {
        int i;
        GameData.instance.isDailyChallenge = false;
        wordCount = 0;

        // Uses the saved word state only when this level is the one recorded as solved; any other
        // level starts from 0.
        if (GameData.instance.levelSolved == GameData.instance.gameIs) {
            wordState = GameData.instance.wordState[GameData.instance.gameIs];
        } else {
            wordState = 0;
        }
        System.out.println("wordState = " + wordState);
        // Counts entries longer than one character. The copy below then takes entries 1 to
        // wordCount, so valid answers must sit together from index 1 onward.
        for (i = 1; i <= 11; ++i) {
            if (WordData.data[GameData.instance.gameIs][i] != null && WordData.data[GameData.instance.gameIs][i].length() > 1) {
                ++wordCount;
            }
        }

        gameLetter = WordData.data[GameData.instance.gameIs][0];
        letterLength = gameLetter.length();
        gameAnswer = new String[wordCount];
        for (i = 1; i <= wordCount; ++i) {
            gameAnswer[i - 1] = WordData.data[GameData.instance.gameIs][i];
        }
        lettersScale = 1;
        if (gameLetter.length() >= 7) {
            lettersScale = 0.7f;
        } else if (gameLetter.length() >= 5) {
            lettersScale = 0.8f;
        }
        // This second chain decides the final value: fewer than 5 letters gives 1, 5 gives 0.9, 6
        // gives 0.8, and 7 or more gives 0.7.
        if (gameLetter.length() == 5) {
            lettersScale = 0.9f;
        } else if (gameLetter.length() == 6) {
            lettersScale = 0.8f;
        } else if (gameLetter.length() >= 7) {
            lettersScale = 0.7f;
        }
        System.out.println("lettersScale = " + lettersScale);
    }

    /**
     * Finds the cell scale for the one-column layout, where i is the word count. Width: 580 minus
     * the gaps, divided by the letter count of word i, over the region width, capped at 1. Height:
     * 500 minus i-1 row gaps, divided by i rows, over the region height. The smaller factor wins,
     * so the longest row and the full stack both fit.
     */
    float getOnelineDeltaScale(int i) {
        float deltaScale;
        float deltaScaleFactor1 = 1f;
        // Math.min keeps the index inside gameAnswer when initBuju has raised a single-word count
        // to 2.
        int currWordLen = gameAnswer[Math.min(i, gameAnswer.length) - 1].length();
        float needWidth = 580f;
        needWidth -= deltaWidth[i] * (currWordLen - 2);		//扣除间隔
        needWidth /= currWordLen;										//除以本行的字母数
        deltaScaleFactor1 = needWidth - 0;								//就是格子的宽度
        deltaScaleFactor1 /= toumingGeziRegion.getRegionWidth();
        if (deltaScaleFactor1 > 1) {
            deltaScaleFactor1 = 1;
        }

        // As an example, with i = 3 and deltaheight[3] = 2, 500 - 4 = 496 is split into about 165
        // units of height per row before dividing by the region height.
        float deltaScaleFactor2 = 400f + 100;
        deltaScaleFactor2 -= deltaheight[i] * (i - 1);				//扣除间隔
        deltaScaleFactor2 /= i;
        deltaScaleFactor2 /= toumingGeziRegion.getRegionHeight();

        deltaScale = deltaScaleFactor1;
        if (deltaScaleFactor1 > deltaScaleFactor2) {
            deltaScale = deltaScaleFactor2;
        }

        return deltaScale;
    }

    /**
     * Vertical gap for the two-column layout: 570 minus the height of (i+1)/2 scaled rows and a
     * 100-unit margin, shared over the gaps between rows. It is capped at 50 and then halved.
     */
    float getDeltaHeight(int i) {
        float deltaHeight = 0f;
        int lines = (i + 1) / 2;
        deltaHeight = 570f;
        deltaHeight -= toumingGeziRegion.getRegionHeight() * lines * deltaScale[i];//	按照实际的格子的大小来计算
        deltaHeight -= 100;
        // Needs at least two rows on the left, which holds because the two-column branch is only
        // taken for four or more words.
        deltaHeight /= (lines - 1);											//lines-1个间距
        if (deltaHeight > 50) {
            deltaHeight = 50;
        }
        return deltaHeight / 2;
    }

    /**
     * Width-only scale for the two-column layout. Word i and word (i+1)/2 are the last entries of
     * the right and left columns, and their letter counts are added as if they shared one row. For
     * i = 5, that is gameAnswer[4] plus gameAnswer[2]. Unlike the one-line version, the result is
     * not capped at 1.
     */
    float getDeltaScale(int i) {
        float deltaScale = 1f;
        int currWordLen = gameAnswer[(i - 1)].length() + gameAnswer[((i + 1) / 2 - 1)].length() + 0;
        float needWidth = 580f;
        needWidth -= deltaWidth[i] * (currWordLen - 2);		//扣除间隔
        needWidth /= currWordLen;										//除以本行的字母数
        deltaScale = needWidth - 0;								//	就是格子的宽度

        deltaScale /= toumingGeziRegion.getRegionWidth();
        return deltaScale;
    }

    /**
     * Only does work in daily-challenge mode. It records the shortest and longest answer length
     * and marks each length present.
     */
    void calcMinAndMaxLength() {
        if (!GameData.instance.isDailyChallenge) {
            return;
        }
        minLength = 100;
        maxLength = -1;
        isLengthExited = new boolean[10];
        for (int i = 0; i < 10; i++) {
            isLengthExited[i] = false;
        }
        for (int i = 0; i < wordCount; i++) {
            int length = gameAnswer[i].length();
            minLength = Math.min(minLength, length);
            maxLength = Math.max(maxLength, length);
            // The length flags cover 0 to 9, so any answer of ten or more letters would index past
            // the array.
            isLengthExited[gameAnswer[i].length()] = true;

        }
    }
    
    /**
     * Daily-challenge variant: builds the hint text and one empty row of cells for each distinct
     * answer length, from shortest to longest.
     */
    void initDailyYindao() {
        if (!GameData.instance.isDailyChallenge) {
            return;
        }
        minLength = 100;
        maxLength = -1;
        isLengthExited = new boolean[10];
        for (int i = 0; i < 10; i++) {
            isLengthExited[i] = false;
        }
        for (int i = 0; i < wordCount; i++) {
            int length = gameAnswer[i].length();
            minLength = Math.min(minLength, length);
            maxLength = Math.max(maxLength, length);
            isLengthExited[gameAnswer[i].length()] = true;
        }
        //判断minLength到maxLength之间的长度是否连续
        boolean lianxuFlag = true;
        // The lengths are contiguous when every value from minLength to maxLength has at least one
        // answer.
        for (int i = minLength; i <= maxLength; i++) {
            if (!isLengthExited[i]) {
                lianxuFlag = false;
                break;
            }
        }

        // Examples: lengths {4} give "Swipe any 4 letters…", {3,4,5} give "Swipe any 3-5
        // letters…", and {3,5} give "Swipe any 3 or 5 letters…".
        String yindaoStr = "Swipe any ";
        if (lianxuFlag) {
            if (minLength == maxLength) {
                yindaoStr = "Swipe any " + minLength + " letters to build words!";
            } else {
                yindaoStr = "Swipe any " + minLength + "-" + maxLength + " letters to build words!";
            }
        } else {
            // minLength is always present, so the first length appended is the plain number and
            // each later one gets an " or " prefix.
            for (int i = minLength; i <= maxLength; i++) {
                if (isLengthExited[i]) {
                    if (i == minLength) {
                        yindaoStr += minLength;
                    } else {
                        yindaoStr += " or " + i;
                    }
                }
            }
            yindaoStr += " letters to build words!";
        }

        swipeLabel = new Label(yindaoStr, Assets.instances.labelStyle);
        if(GameData.instance.themeIs == 4){
            swipeLabel.setFontScale(0.5f);
        }
        swipeLabel.setText(yindaoStr);
        swipeLabel.setPosition(600f - swipeLabel.getPrefWidth() / 2, 10);
        stage.addActor(swipeLabel);

        // This local shadows the field and counts distinct lengths, which is the number of rows.
        // The size arrays are indexed by it from here on.
        int wordCount = 0;
        for (int i = minLength; i <= maxLength; i++) {
            if (isLengthExited[i]) {
                wordCount++;
            }
        }
        dailyGeziGroup = new Group[wordCount][];
        // The scale is based on the longest length, so every shorter row fits within the same
        // 580-unit width.
        float deltaScaleFactor1 = 1f;									//	从最长的词开始计算
        int currWordLen = maxLength;
        float needWidth = 580f;
        needWidth -= deltaWidth[wordCount] * (currWordLen - 2);		//扣除间隔
        needWidth /= currWordLen;										//除以本行的字母数
        deltaScaleFactor1 = needWidth;								//	就是格子的宽度
        deltaScaleFactor1 /= toumingGeziRegion.getRegionWidth();
        if (deltaScaleFactor1 > 1) {
            deltaScaleFactor1 = 1;
        }
        int groupIndex = -1;
        deltaScale[wordCount] = deltaScaleFactor1;
        for (int i = minLength; i <= maxLength; i++) {
            if (!isLengthExited[i]) {
                continue;
            }
            groupIndex++;
            int wordLen = i;
            float startPos = 0;
            // Centres the row on x = 338.5. For an even count, half the cells and half a gap less
            // than half the gaps lie left of centre. For an odd count, the middle cell straddles
            // the centre, giving len/2 gaps and len/2 + 0.5 cells. Groups scale from their
            // lower-left corner, so x is the left edge of the first cell.
            if (i % 2 == 0) {
                startPos = 338.5f - (((wordLen/2 - 1) + 0.5f) * deltaWidth[wordCount]) - ( (wordLen / 2) * toumingGeziRegion.getRegionWidth() * deltaScale[wordCount]);
            } else {
                startPos = 338.5f - (wordLen / 2) * deltaWidth[wordCount] -
                        ((wordLen / 2) + 0.5f) * toumingGeziRegion.getRegionWidth() * deltaScale[wordCount];
            }

            // Top reference for the row stack, centred on y = 315. With three rows, the middle
            // row's bottom lands at 315 minus half a scaled cell height, so that row's centre is
            // exactly 315.
            float y = 315f + (deltaheight[wordCount] * ((wordCount - 1))/2f) + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] * wordCount / 2f + deltaheight[wordCount];
            //适配不同主题用的
            if (GameData.instance.themeIs == 1) {
                if (wordCount == 3) {
                    y -= 5;
                }
            }

            // Each later row steps down by one gap plus one scaled cell height.
            y = y - (groupIndex + 1) * (deltaheight[wordCount] + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount]);
            dailyGeziGroup[groupIndex] = new Group[wordLen];
            for (int j = 0; j < wordLen; j++) {
                dailyGeziGroup[groupIndex][j] = new Group();

                Image toumingGeziRegionPuz = new Image(toumingGeziRegion);
                dailyGeziGroup[groupIndex][j].addActor(toumingGeziRegionPuz);

                dailyGeziGroup[groupIndex][j].setPosition(startPos + j * (deltaWidth[wordCount] + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount]), y);
                dailyGeziGroup[groupIndex][j].setScale(deltaScale[wordCount]);
                stage.addActor(dailyGeziGroup[groupIndex][j]);
            }
        }
    }

    /**
     * Builds the answer grid. It picks a one-column or two-column layout from the word count and
     * word lengths, computes a shared cell scale and gap, then creates a cell group and a hidden
     * letter tile for every letter.
     */
    void initBuju() {
        int i, j;
        int wordLen;
        int wordCount = this.wordCount;
        // A minimum of 2 keeps the size arrays and layout formulas away from the single-row case.
        // The loop below still runs only over the real field count.
        if (wordCount < 2) {
            wordCount = 2;
        }

        float x, y;
        // random(1, wordCount) is inclusive and one-based, matching the loop index i. The chosen
        // word's cells use the reward background and get a coin.
        GameData.instance.coinWordIndex[GameData.instance.gameIs] = MathUtils.random(1, wordCount);
        isFound = new boolean[wordCount + 5];

        //先初始化以下大小信息
        geziGroup = new Group[wordCount][];
        letter = new Group[wordCount][];

        hintKuangImages = new Image[wordCount][];
        tishiKuangImages = new Image[wordCount][];
        jiangliCoinImage = new Image[wordCount][];
        //最终布局选择
        boolean oneLine = false;
        // With four words, the second and fourth would share a row in two columns. If their
        // combined length exceeds 6, all four are stacked in one column instead.
        if (wordCount <= 3 ||
                wordCount == 4 && gameAnswer[(wordCount + 1) / 2 - 1].length() + 0 +
                        gameAnswer[wordCount - 1].length() > 6) {
            oneLine = true;		//一行
        }

        //间隔deltaHeight deltaWidth的调整看  getOnelineDeltaScale  getDeltaHeight  getDeltaScale 方法即可完成
        if (wordCount == 4) {
            deltaheight[4] = oneLine ? 3 :10;
        }

        // Both branches write into the arrays at the current word count, and every placement below
        // reads those updated values.
        if (oneLine) {
            deltaScale[wordCount] = getOnelineDeltaScale(wordCount);
        } else {
            deltaScale[wordCount] = getDeltaScale(wordCount);
            deltaheight[wordCount] = getDeltaHeight(wordCount);
        }

        //设置大小
        for (i = 1; i <= this.wordCount; ++i) {
            wordLen = gameAnswer[(i - 1)].length();
            geziGroup[(i - 1)] = new Group[wordLen];
            letter[(i - 1)] = new Group[wordLen];

            hintKuangImages[(i - 1)] = new Image[wordLen];
            tishiKuangImages[(i - 1)] = new Image[wordLen];
            jiangliCoinImage[(i - 1)] = new Image[wordLen];

            boolean jiangliCoinFlag = GameData.instance.coinWordIndex[GameData.instance.gameIs] == i;

            if (oneLine) {
                // Uses the same centring formula on x = 338.5 as initDailyYindao.
                if (wordLen % 2 == 0) {
                    x = 338.5f - (((wordLen/2 - 1) + 0.5f) * deltaWidth[wordCount]) - ( (wordLen / 2) * toumingGeziRegion.getRegionWidth() * deltaScale[wordCount]);
                } else {
                    x = 338.5f - (wordLen / 2) * deltaWidth[wordCount] -
                            ((wordLen / 2) + 0.5f) * toumingGeziRegion.getRegionWidth() * deltaScale[wordCount];
                }
                //按照一行计算
                y = 315f + (deltaheight[wordCount] * ((wordCount - 1))/2f) + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] * wordCount / 2f + deltaheight[wordCount];
                // Row i steps down from the top reference by i times one gap plus one scaled cell
                // height.
                y = y - (i) * (deltaheight[wordCount] + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount]);
            } else {
                //两列布局，后半部分的词放到右边一列
                int threeOneLenOfChar = (wordCount + 1) / 2 - 1;
                // threeOneLenOfChar is the index of the last left-column word, so words 1 to
                // threeOneLenOfChar+1 go left. For six words it is 2: words 1 to 3 are on the
                // left, and words 4 to 6 are on the right in rows 1 to 3.
                y = 315f + (threeOneLenOfChar / 2f + 1) * deltaheight[wordCount] + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] * (threeOneLenOfChar + 1) / 2f;
                System.out.println("beginY  = " + y + " delta = " + deltaheight[wordCount]);
                x = 50;
                boolean needMoveToRight = i > (threeOneLenOfChar + 1);
                if (needMoveToRight) {
                    x -= (deltaWidth[wordCount] + 0);
                    // The right column starts just past the last left-column word's cells,
                    // measured as that word's letter count times one scaled cell plus one gap,
                    // with an extra 20 units of spacing.
                    x += (toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] + deltaWidth[wordCount] ) * gameAnswer[threeOneLenOfChar].length();
                    x += 20;
                    y = (y - (i - (threeOneLenOfChar + 1)) * (deltaheight[wordCount] + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount]));
                } else {
                    y = (y - (i) * (deltaheight[wordCount] + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount]));
                }
                System.out.println("i = " + i + "  y = " + y);
            }

            for (j = 0; j < wordLen; ++j) {
                geziGroup[(i - 1)][j] = new Group();
                //新手引导的格子用单独的底纹
                boolean needYindao = GameData.instance.gameIs == - 1 && !GameData.instance.isYindaoed[0];
                Image toumingGeziRegionPuz;
                // The special background is used only for level index -1 while the first guide
                // flag is unset.
                if (needYindao) {
                    toumingGeziRegionPuz = new Image(GameplayAssets.yindaoMaxGeziRegion);
                } else {
                    toumingGeziRegionPuz = new Image( jiangliCoinFlag ? jiangliGeziRegion : toumingGeziRegion);
                }
                geziGroup[(i - 1)][j].addActor(toumingGeziRegionPuz);

                // The coin is centred in the unscaled cell, so it scales along with the group.
                if (jiangliCoinFlag) {
                    jiangliCoinImage[(i - 1)][j] = new Image(jiangliCoinRegion);
                    jiangliCoinImage[(i - 1)][j].setPosition(toumingGeziRegionPuz.getWidth() / 2 - jiangliCoinImage[(i - 1)][j].getWidth() / 2,
                            toumingGeziRegionPuz.getHeight() / 2 - jiangliCoinImage[(i - 1)][j].getHeight() / 2);
                    geziGroup[(i - 1)][j].addActor(jiangliCoinImage[(i - 1)][j]);
                }

                // Cells in a row are one gap plus one scaled cell width apart.
                geziGroup[(i - 1)][j].setPosition(x + j * (deltaWidth[wordCount] + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount]), y);


                geziGroup[(i - 1)][j].setScale(deltaScale[wordCount]);
                // In daily-challenge mode the fixed grid is hidden, because initDailyYindao draws
                // the rows by length instead.
                if (GameData.instance.isDailyChallenge) {
                    geziGroup[(i - 1)][j].setVisible(false);
                }
                stage.addActor(geziGroup[(i - 1)][j]);

                letter[(i - 1)][j] = new Group();
                if (maxGeziRegion!= null) {
                    Image maxGeziImg = new Image(maxGeziRegion);
                    letter[(i - 1)][j].addActor(maxGeziImg);
                }
                //木头底版
                if (GameData.instance.themeIs != 2 && woodRegion != null) {
                    Image woodImg = new Image(woodRegion);
                    letter[(i - 1)][j].addActor(woodImg);
                }


                // clamp keeps characters outside a to z from indexing past the 26 regions; they
                // show as 'a' or 'z'.
                int letterIndex = MathUtils.clamp(gameAnswer[i - 1].charAt(j) - 'a', 0, 25);
                Image letterImg = new Image(letterTextureRegion[letterIndex]);
                letter[(i - 1)][j].addActor(letterImg);
                letter[(i - 1)][j].setSize(letterImg.getWidth(), letterImg.getHeight());
                // Places the unscaled tile so its centre matches the scaled cell's centre. Scaling
                // about the centre origin set next then shrinks it into the cell, provided the
                // tile is the same size as the cell region.
                letter[(i - 1)][j].setPosition(geziGroup[(i - 1)][j].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2 - toumingGeziRegion.getRegionWidth() / 2f, geziGroup[(i - 1)][j].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2 - toumingGeziRegion.getRegionHeight() / 2f);
                letter[(i - 1)][j].setScale(deltaScale[wordCount]);
                letter[(i - 1)][j].setOrigin(letter[(i - 1)][j].getWidth() / 2, letter[(i - 1)][j].getHeight() / 2);
                // Tiles start hidden, so the saved image shows empty cells.
                letter[(i - 1)][j].setVisible(false);

                stage.addActor(letter[(i - 1)][j]);
            }
        }
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // The stage must draw before takeShot, because the shot reads the current framebuffer.
        stage.act();
        stage.draw();
        takeShot();
    }

    /**
     * Captures the frame, saves it, and advances to the next level.
     */
    void takeShot() {
        // The final true flips the rows so the saved image is not upside down.
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(), true);
        // this loop makes sure the whole screenshot is opaque
        for (int i = 4; i <= pixels.length; i += 4) {
            // Every fourth byte is the alpha channel of an RGBA pixel; setting it to 255 makes the
            // whole image opaque.
            pixels[i - 1] = (byte) 255;
        }

        Pixmap pixmap = new Pixmap(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);

        // Groups files into folders of 100 levels. For example, gameIs 237 gives s = 200, e = 299,
        // a folder named level200-299 and a file named level237.png.
        int s = GameData.instance.gameIs / 100 * 100;
        int e = s + 100 - 1;
        String dir = s + "-" + e;
        PixmapIO.writePNG(Gdx.files.external("aksShotNew5.30/level" + dir + "/level" + GameData.instance.gameIs + ".png"), pixmap);
        pixmap.dispose();

        // Increments the shared index before creating the new screen, so its show() loads the next
        // level's data.
        GameData.instance.gameIs++;
        game.setScreen(new LevelAskFriendsScreen(game));
        stage.dispose();

    }

}
