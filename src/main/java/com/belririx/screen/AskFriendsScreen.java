/*
 * Builds a stage for one word-puzzle level: shuffled letter tiles on the right and a grid of
 * hidden answer cells centred on the left. The level's words are read from WordData by
 * GameData.instance.gameIs. show() fixes the build order: atlas regions are loaded, the background
 * is added first so it draws behind everything, the words and regions are cached, and then the
 * tiles, cells, overlays and swipe hint label are added. The layout methods share the deltaWidth,
 * deltaheight and deltaScale arrays and some of them write into them, so call order decides which
 * values each layout sees. Each rendered frame reads back the framebuffer and then replaces this
 * screen with a fresh one for the next level index.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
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
import com.belririx.wordpuzzle.MyGame;

import java.io.OutputStream;

public class AskFriendsScreen extends BaseScreen {

    public static final float delta6 = 145;
    public static final float delta70 = 110;
    public static final float delta71 = 145;
    public static final float delta72 = 70;

    public AskFriendsScreen(MyGame game) {
        super(game);
    }

    Stage stage;
    float originX;
    float originY;

    @Override
    public void show() {
        super.show();
        // AssetManager.get only returns an atlas that has already finished loading, so the atlas
        // must be queued and loaded before this screen is shown; every AskAssets region used below
        // comes from this call.
        AskAssets.load(Assets.instances.assetManager.get("AskFriends/AskFriends.atlas", TextureAtlas.class));
        // The stretch viewport maps a 1200 by 630 virtual space onto the window whatever its
        // aspect ratio, so all positions in this class are in that space, and 600 is the
        // horizontal centre.
        stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(1200, 630));
        diLoad();
        // The word data and lettersScale set here must exist before initLetters and initBuju read
        // gameLetter, gameAnswer and wordCount.
        initLetterAndAnswers();
        setRegions();
        initLetters();
        initBuju();
        levelLoad();
        elseLoad();
        // initDailyYindao repeats this min/max scan, and it writes deltaScale at the row-count
        // index; because it runs after initBuju, cells that are already placed keep the scale they
        // were built with.
        calcMinAndMaxLength();
        initDailyYindao();

    }

    /**
     * The button and guang images are left at (0,0) and added after the cells, so they draw on top
     * of them.
     */
    void elseLoad() {

        Image buttonImage = new Image(AskAssets.buttonRegion);
        stage.addActor(buttonImage);

        Image guangImage = new Image(AskAssets.guangRegion);
        stage.addActor(guangImage);
    }

    void levelLoad() {
        Image dailyImage = new Image(AskAssets.dailyRegion);
        // Subtracting half the image width centres the image on x = 600, the middle of the
        // 1200-wide viewport.
        dailyImage.setPosition(600 - dailyImage.getWidth() / 2, 550);
        stage.addActor(dailyImage);
    }

    /**
     * Performs 21 random swaps (i runs from 20 down to 0) among rank[0..lettersLen-1].
     * MathUtils.random(n) is inclusive of n, hence the -1. A swap may pick the same index twice,
     * so some passes change nothing.
     */
    void shuffle(int lettersLen) {
        for (int i = 20; i >= 0; i--) {

            int first = MathUtils.random(lettersLen-1);
            int second = MathUtils.random(lettersLen-1);

            int tmp = rank[first];
            rank[first] = rank[second];
            rank[second] = tmp;
        }
    }

    /**
     * Each tile i shows gameLetter.charAt(i) and is placed at layout slot rank[i], so the shuffle
     * only changes where a letter sits, not which letter a tile holds.
     */
    void initLetters() {

        lettersGroup = new Group();
        int letterLength = gameLetter.length();
        // The rank, letters, isLinked and letterIndexBuffer arrays get five spare entries beyond
        // the letter count. rank starts as the identity so that shuffle only permutes the used
        // slots.
        rank = new int[letterLength + 5];
        letters = new Group[letterLength + 5];
        isLinked = new boolean[letterLength + 5];
        letterIndexBuffer = new int[letterLength + 5];
        for (int i = 0; i < letterLength + 5; i++)
            rank[i] = i;

        shuffle(letterLength);
        for (int i = 0; i < letterLength; i++) {

            letters[i] = new Group();

            if (woodRegion != null) {
                Image woodImage = new Image(woodRegion);
                letters[i].addActor(woodImage);
            }

            // Subtracting 97 (ASCII 'a') maps 'a'..'z' to 0..25, so gameLetter must hold lowercase
            // a-z or the index falls outside the 26 regions.
            Image letterImage = new Image(letterTextureRegion[gameLetter.charAt(i) - 97]);
            letters[i].addActor(letterImage);
            letters[i].setSize(letterImage.getWidth(), letterImage.getHeight());

            // Scaling is applied about the origin set on the next line, the tile's centre, so a
            // smaller scale shrinks the tile in place rather than toward its corner.
            letters[i].setScale(lettersScale);
            letters[i].setOrigin(letterImage.getWidth() / 2, letterImage.getHeight() / 2);


            letters[i].setPosition(getPositionXByRank(rank[i], letterLength),
                    getPositionYByRank(rank[i], letterLength));

            // random(3, 6) is inclusive, and with the random sign the tilt is between 3 and 6
            // degrees either way.
            float rotation = MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1);
            letters[i].setRotation(rotation);



            lettersGroup.addActor(letters[i]);

        }
        stage.addActor(lettersGroup);



    }


    /**
     * Centre points of the letter slots in the circle, one table per letter count. Entry r is the
     * centre for rank r.
     */
    public final static float[] POSITION_X_3 = {923, 813, 1046};
    public final static float[] POSITION_Y_3 = {440, 234, 234};

    public final static float[] POSITION_X_4 = {923, 780, 918, 1070};
    public final static float[] POSITION_Y_4 = {440, 319, 180, 313};

    public final static float[] POSITION_X_5 = {832, 994, 768, 1060, 922};
    public final static float[] POSITION_Y_5 = {436, 436, 289, 279, 164};

    public final static float[] POSITION_X_6 = {923, 778, 1068, 778, 1068, 923};
    public final static float[] POSITION_Y_6 = {460, 379, 379, 255, 255, 155};

    public final static float[] POSITION_X_7 = {923, 813, 1033, 778, 1068, 853, 993};
    public final static float[] POSITION_Y_7 = {460, 400, 400, 281, 281, 170, 170};

    /**
     * Lengths 3 to 6 pick the table of the same size; any other length uses the 7-slot table. Half
     * the transparent cell width is subtracted, so the table value becomes the centre of a
     * cell-sized box. For example, 3 letters at rank 0 give x = 923 - width/2.
     */
    private float getPositionXByRank(int rank, int letterLength) {

        if (letterLength == 3) {
            return POSITION_X_3[rank] - toumingGeziRegion.getRegionWidth()/2f;
        }
        else   if (letterLength == 4) {
            return POSITION_X_4[rank] - toumingGeziRegion.getRegionWidth()/2f;
        }
        else   if (letterLength == 5) {
            return POSITION_X_5[rank] - toumingGeziRegion.getRegionWidth()/2f;
        }
        else   if (letterLength == 6) {
            return POSITION_X_6[rank] - toumingGeziRegion.getRegionWidth()/2f;
        }
        else {
            return POSITION_X_7[rank] - toumingGeziRegion.getRegionWidth()/2f;
        }

    }


    /**
     * Same table choice as the x lookup, offset by half the cell region's height.
     */
    private float getPositionYByRank(int rank, int letterLength) {
        if (letterLength == 3) {
            return POSITION_Y_3[rank] - toumingGeziRegion.getRegionHeight()/2f;
        }
        else   if (letterLength == 4) {
            return POSITION_Y_4[rank]  - toumingGeziRegion.getRegionHeight()/2f;
        }
        else   if (letterLength == 5) {
            return POSITION_Y_5[rank]  - toumingGeziRegion.getRegionHeight()/2f;
        }
        else   if (letterLength == 6) {
            return POSITION_Y_6[rank]  - toumingGeziRegion.getRegionHeight()/2f;
        }
        else {
            return POSITION_Y_7[rank] - toumingGeziRegion.getRegionHeight()/2f;
        }
    }




    /**
     * Copies the shared AskAssets regions into fields, so the layout code reads regions only after
     * AskAssets.load has run in show().
     */
    void setRegions() {
        letterTextureRegion = new TextureRegion[26];
        woodRegion = AskAssets.WoodRegion;
        toumingGeziRegion = AskAssets.toumingGeziRegion;
        System.out.println("ww = " + toumingGeziRegion.getRegionWidth() + "  hh = " +toumingGeziRegion.getRegionHeight());
        jiangliGeziRegion = AskAssets.jiangliGeziRegion;
        jiangliCoinRegion = AskAssets.jiangliCoinRegion;
        for (int i = 0; i < 26; i++) {
            letterTextureRegion[i] = AskAssets.letterTextureRegion[i];
        }

    }



    void diLoad() {
        Image bgImage = new Image(AskAssets.diRegion);
        stage.addActor(bgImage);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        stage.act();
        stage.draw();
        // Runs after draw, so the pixels read back are this frame's finished image, and the screen
        // is replaced straight away.
        takeShot();
    }

    void takeShot() {

        // The final true flips the rows vertically, so row 0 of the byte array is the top of the
        // screen, which is the order Pixmap uses.
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0,
                Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        // force every pixel's alpha to fully opaque
        for (int i = 4; i < pixels.length; i += 4) {
            // In RGBA8888 the alpha byte sits at offset 3 of every 4-byte pixel, so i - 1 with i
            // stepping by 4 from 4 lands on those bytes.
            pixels[i - 1] = (byte) 255;
        }
        Pixmap pixmap = new Pixmap(Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(), Pixmap.Format.RGBA8888);
        // The pixel bytes are copied straight into the pixmap's native buffer; the sizes match
        // because both use the window size in RGBA8888.
        BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);

        int gameGroup = GameData.instance.gameIs / 100;

        pixmap.dispose();

        // gameIs is advanced before the new screen is built, because its show() reads the level
        // index. Disposing the stage frees its sprite batch, since the next screen creates its
        // own.
        GameData.instance.gameIs++;
        stage.dispose();
        game.setScreen(new AskFriendsScreen(game));

    }



    /**
     * Flattens the pixmap row by row. Pixmap colours are RGBA8888 ints, so shifting right by 8
     * drops alpha and leaves RGB, and the OR forces an opaque ARGB value. For example, 0x11223344
     * becomes 0x00112233 and then 0xff112233.
     */
    public int[] pixmapToIntArray(final Pixmap pixmap) {
        final int pixmapWidth = pixmap.getWidth();
        final int pixmapHeight = pixmap.getHeight();
        final int[] pixmapArray = new int[pixmapWidth * pixmapHeight];

        int pixmapArrayPos = 0;
        for (int y = 0; y < pixmapHeight; y++) {
            for (int x = 0; x < pixmapWidth; x++) {
                final int color = pixmap.getPixel(x, y);
                final int rgb = color >> 8;
                pixmapArray[pixmapArrayPos++] = rgb | 0xff000000;
            }
        }

        return pixmapArray;
    }


    public void savePNG(int[] intArray, int width, int height, OutputStream out) {
    }


    Label swipeLabel;

    /**
     * isLengthExited is indexed by word length and holds 10 entries, so answers must be shorter
     * than 10 letters.
     */
    void calcMinAndMaxLength() {
        if (!GameData.instance.isDailyChallenge)
            return;
        minLength = 100;
        maxLength = -1;
        isLengthExited = new boolean[10];
        for (int i = 0; i < 10; i++) {
            isLengthExited[i] = false;
        }
        for (int i = 0; i < wordCount; i++) {
            minLength = Math.min(minLength, gameAnswer[i].length());
            maxLength = Math.max(maxLength, gameAnswer[i].length());

            isLengthExited[gameAnswer[i].length()] = true;
        }
    }

    Image[][] hintKuangImages;
    Group[][] dailyGeziGroup;
    int minLength;
    int maxLength;
    /**
     * Per-layout cell gap (deltaWidth), row gap (deltaheight) and cell scale (deltaScale), indexed
     * by word or row count. They are instance arrays, so the runtime overwrites below start from
     * these values on every new screen.
     */
    float[] deltaWidth = {1, 2, 5, 2, 2, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    float[] deltaheight = {2, 3, 10, 5, 10, 6, 6, 3, 3, 3, 3, 0, 3, 3, 3};
    float[] deltaScale = {1, 1, 1, 0.9f, 0.7f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f, 0.7f, 0.5f, 0.5f, 0.5f, 0.5f};
    static final float DELTA_WIDTH = 20;
    boolean[] isLengthExited;

    void initDailyYindao() {
        if (!GameData.instance.isDailyChallenge)
            return;

        minLength = 100;
        maxLength = -1;
        isLengthExited = new boolean[10];
        for (int i = 0; i < 10; i++) {
            isLengthExited[i] = false;
        }
        for (int i = 0; i < wordCount; i++) {
            minLength = Math.min(minLength, gameAnswer[i].length());
            maxLength = Math.max(maxLength, gameAnswer[i].length());

            isLengthExited[gameAnswer[i].length()] = true;
        }
        // Checks whether every length between the shortest and longest answer occurs, which
        // decides between range wording and an "or" list.
        boolean isContinuos = true;
        for (int i = minLength; i <= maxLength; i++) {
            if (!isLengthExited[i]) {
                isContinuos = false;
                break;
            }
        }
        // Example: lengths {4} give "Swipe any 4 letters…", lengths {3,4,5} give "3-5", and
        // lengths {3,5} give "3 or 5".
        String strTmp = "Swipe any ";
        if (isContinuos) {


            if (minLength == maxLength) {
                strTmp += minLength + " letters to build words!";
            }
            else
                strTmp += minLength + "-" + maxLength + " letters to build words!";

        }
        else {

            for (int i = minLength; i <= maxLength; i++) {
                if (isLengthExited[i]) {
                    if (i == minLength)
                        strTmp += minLength;
                    else
                        strTmp += " or " + i;
                }
            }
            strTmp += " letters to build words!";

        }


        swipeLabel = new Label(strTmp, Assets.instances.labelStyle);
        if (GameData.instance.themeIs == 4)
            swipeLabel.setFontScale(0.5f);
        swipeLabel.setText(strTmp);
        // The label is centred using its preferred width, which already reflects the font scale
        // set for theme 4.
        swipeLabel.setPosition(600 - swipeLabel.getPrefWidth() / 2, 10);
        stage.addActor(swipeLabel);


        // number of distinct word lengths, one row each
        int j = 0;
        for (int i = minLength; i <= maxLength; i++) {
            if (isLengthExited[i])
                j++;
        }
        // One row per distinct answer length, so j is both the row count and the index into the
        // delta arrays.
        dailyGeziGroup = new Group[j][];

        float currentWidth = maxLength;
        // Fits the longest row into 580 units of width. For example, with a longest length of 6, j
        // = 2 and deltaWidth[2] = 5, the value is (580 - 5*4)/6 ≈ 93.3 divided by the cell width,
        // capped at 1 below.
        deltaScale[j] = (580 - deltaWidth[j] * (currentWidth -2))/currentWidth/toumingGeziRegion.getRegionWidth();
        if (deltaScale[j] > 1)
            deltaScale[j] = 1;

        int index = -1;
        // Rows run from shortest to longest length, and index grows with each row, so shorter rows
        // sit higher.
        for (int i = minLength; i <= maxLength; i++) {
            if (!isLengthExited[i])
                continue;

            index++;

            float beginX = 0;
            float beginY = 0;
            if (i % 2 == 0) {
                // Both branches centre the row of i cells on x = 338.5: half the row is (i/2)
                // scaled cells plus (i-1)/2 gaps, and integer division handles the odd case.
                beginX = 338.5f - (i / 2 - 1 + 0.5f) * deltaWidth[j] - (i / 2) * toumingGeziRegion.getRegionWidth() * deltaScale[j];
            }
            else {
                beginX = 338.5f - ((i / 2)) * deltaWidth[j] - (i / 2 + 0.5f) * toumingGeziRegion.getRegionWidth() * deltaScale[j];
            }
            // Centres a block of j rows vertically on y = 315, then steps down one scaled row
            // height plus gap per row. The extra + deltaheight cancels the gap counted for the
            // first row, so row 1's bottom sits one cell below the block top.
            beginY = 315 + ((j - 1) / 2f +1) * deltaheight[j] + toumingGeziRegion.getRegionHeight() * deltaScale[j] * j / 2 -
                    (toumingGeziRegion.getRegionHeight() * deltaScale[j] + deltaheight[j]) * (index + 1);


            if (GameData.instance.themeIs == 1 && j == 3)
                beginY -= 5;

            dailyGeziGroup[index] = new Group[i];

            for (int k = 0; k < i; k++) {

                dailyGeziGroup[index][k] = new Group();
                Image geziImage0 = new Image(toumingGeziRegion);
                dailyGeziGroup[index][k].addActor(geziImage0);
                dailyGeziGroup[index][k].setPosition(beginX + (toumingGeziRegion.getRegionWidth() * deltaScale[j] + deltaWidth[j]) * k,
                        beginY);
                dailyGeziGroup[index][k].setScale(deltaScale[j]);
                stage.addActor(dailyGeziGroup[index][k]);

            }

        }



    }




    /**
     * Lays out one answer row of cells and letter tiles per word, either in a single column or in
     * two columns. Word number i (1-based) matching this level's coinWordIndex uses the jiangli
     * regions and gets a coin image in each cell.
     */
    void initBuju() {

        if (!GameData.instance.isDailyChallenge)
            return;

        // Layout sizing uses at least two rows, so a single word is sized as if there were two.
        int k = wordCount;
        if (k < 2)
            k = 2;
        // MathUtils.random(1, k) is inclusive, so the coin word is a 1-based word number from 1 to
        // k.
        GameData.instance.coinWordIndex[GameData.instance.gameIs] = MathUtils.random(1, k);

        isFound = new boolean[k + 5];
        geziGroup = new Group[k][];
        letter = new Group[k][];
        hintKuangImages = new Image[k][];
        tishiKuangImages = new Image[k][];
        jiangliCoinImage = new Image[k][];

        boolean isOneLine = false;

        // A single column is used for up to 3 words. For 4 words it is also used when the 2nd and
        // 4th words (the last row of each would-be column) hold more than 6 letters together. For
        // example, lengths 4 and 3 give 7, so the layout stays in one column.
        if (k <= 3)
            isOneLine = true;
        else if (k == 4 && gameAnswer[(k+1)/2 - 1].length() + 0 + gameAnswer[k-1].length() > 6)
            isOneLine = true;
        else {
            isOneLine = false;
        }


        // This writes the shared deltaheight entry for 4 words before the scale and gap
        // calculations read it.
        if (k== 4)
            deltaheight[4] = isOneLine ? 3 : 10;

        if (isOneLine) {
            deltaScale[k] = getOnelineDeltaScale(k);
        }
        else {
            // getDeltaHeight reads deltaScale[k], so the scale has to be stored first.
            deltaScale[k] = getDeltaScale(k);
            deltaheight[k] = getDeltaHeight(k);
        }

        for (int i = 1; i <= wordCount; i++) {
            int row = i - 1;
            geziGroup[row] = new Group[gameAnswer[row].length()];
            letter[row] = new Group[gameAnswer[row].length()];

            hintKuangImages[row] = new Image[gameAnswer[row].length()];
            tishiKuangImages[row] = new Image[gameAnswer[row].length()];

            jiangliCoinImage[row] = new Image[gameAnswer[row].length()];


            boolean isCoinWord = GameData.instance.coinWordIndex[GameData.instance.gameIs] == i;



            float beginX = 0;
            float beginY = 0;
            if (isOneLine) {

                if (gameAnswer[row].length() % 2 == 0) {
                    beginX = 338.5f - (gameAnswer[row].length() / 2 - 1 + 0.5f) * deltaWidth[k] - (gameAnswer[row].length() / 2) * toumingGeziRegion.getRegionWidth() * deltaScale[k];
                }
                else {
                    beginX = 338.5f - ((gameAnswer[row].length() / 2)) * deltaWidth[k] - (gameAnswer[row].length() / 2 + 0.5f) * toumingGeziRegion.getRegionWidth() * deltaScale[k];
                }
                beginY = 315 + ((k - 1) / 2f +1) * deltaheight[k] + toumingGeziRegion.getRegionHeight() * deltaScale[k] * k / 2 -
                (toumingGeziRegion.getRegionHeight() * deltaScale[k] + deltaheight[k]) * i;


            }
            else {
                // two columns: the first half of the words on the left, the rest on the right
                int minus = (k + 1) / 2;



                beginY = 315 + ((minus - 1) / 2f + 1) * deltaheight[k] + toumingGeziRegion.getRegionHeight() * deltaScale[k] * minus / 2;
                System.out.println("beginY  = " + beginY +" delta = " + deltaheight[k]);


                if (i <= minus) {
                    beginX = 50;
                    beginY -= (toumingGeziRegion.getRegionHeight() * deltaScale[k] + deltaheight[k])* i;

                }
                else {

                    beginX = 50;
                    // The right column starts 20 units past the end of the word in row minus,
                    // whose width is its length times (scaled cell + gap) minus one trailing gap.
                    beginX += -deltaWidth[k] + (toumingGeziRegion.getRegionWidth() * deltaScale[k] + deltaWidth[k]) * gameAnswer[minus - 1].length();
                    beginX += 20;
                    beginY -= (toumingGeziRegion.getRegionHeight() * deltaScale[k] + deltaheight[k]) * (i - minus);
                }

                System.out.println("i = " + i +"  y = " + beginY);

            }
            for (int j = 0; j < gameAnswer[row].length(); j++) {

                geziGroup[row][j] = new Group();

                Image geziImage0;
                // The level index -1 before isYindaoed[0] is set uses the gameplay yindao cell
                // image instead of the theme cell.
                if (GameData.instance.gameIs == -1 && (!GameData.instance.isYindaoed[0])) {
                    geziImage0 = new Image(GameplayAssets.yindaoMaxGeziRegion);
                }
                else
                    geziImage0 = new Image(isCoinWord ? jiangliGeziRegion : toumingGeziRegion);

                geziGroup[row][j].addActor(geziImage0);

                if (isCoinWord) {
                    //** 金币
                    jiangliCoinImage[row][j] = new Image(jiangliCoinRegion);
                    jiangliCoinImage[row][j].setPosition(geziImage0.getWidth() / 2 - jiangliCoinImage[row][j].getWidth() / 2,
                            geziImage0.getHeight() / 2 - jiangliCoinImage[row][j].getHeight() / 2);
                    geziGroup[row][j].addActor(jiangliCoinImage[row][j]);
                }

                geziGroup[row][j].setPosition(beginX + (toumingGeziRegion.getRegionWidth() * deltaScale[k] + deltaWidth[k]) * j,
                        beginY);
                geziGroup[row][j].setScale(deltaScale[k]);

                // initLetterAndAnswers forces isDailyChallenge to true, so these cells are built
                // hidden.
                if (GameData.instance.isDailyChallenge)
                    geziGroup[row][j].setVisible(false);
                stage.addActor(geziGroup[row][j]);


                letter[row][j] = new Group();
                if (maxGeziRegion != null) {
                    Image maxGeziImage = new Image(maxGeziRegion);
                    letter[row][j].addActor(maxGeziImage);
                }

                if (GameData.instance.themeIs != 2) {
                    if (woodRegion != null) {
                        Image woodImage = new Image(woodRegion);
                        letter[row][j].addActor(woodImage);
                    }
                }
                // The clamp keeps any character outside a-z at a valid region index (0 or 25)
                // instead of throwing.
                Image letterImage = new Image(letterTextureRegion[MathUtils.clamp(gameAnswer[row].charAt(j) - 97, 0, 25)]);

                letter[row][j].addActor(letterImage);
                letter[row][j].setSize(letterImage.getWidth(), letterImage.getHeight());
                // The tile is shifted by half the difference between the scaled and unscaled cell
                // size. Since the tile is scaled about its centre origin, it then shrinks onto the
                // cell.
                letter[row][j].setPosition(geziGroup[row][j].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[k] / 2 -
                        toumingGeziRegion.getRegionWidth() / 2f, geziGroup[row][j].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[k] / 2 -
                        toumingGeziRegion.getRegionHeight() / 2f);
                letter[row][j].setScale(deltaScale[k]);
                letter[row][j].setOrigin(letter[row][j].getWidth() / 2, letter[row][j].getHeight() / 2);


                // Letter tiles start hidden.
                letter[row][j].setVisible(false);

                stage.addActor(letter[row][j]);



            }
        }

    }


    int wordState;
    String gameAnswer[];
    String gameLetter;
    int wordCount;
    Image[][] jiangliCoinImage;
    TextureRegion toumingGeziRegion;
    TextureRegion woodRegion;
    TextureRegion maxGeziRegion;
    Group geziGroup[][];
    Group letter[][];
    float lettersScale;
    int letterLength;
    TextureRegion jiangliGeziRegion;
    TextureRegion jiangliCoinRegion;

    boolean isFound[];



    int rank[];
    Group lettersGroup;
    Group letters[];
    boolean isLinked[];
    int letterIndexBuffer[];
    Image[][] tishiKuangImages;
    TextureRegion letterTextureRegion[];


    /**
     * Returns the smaller of two scale fits: the last word's length fitted into 580 units of width
     * (capped at 1), and k rows fitted into 500 units of height. For example, k = 3 with a
     * 5-letter last word gives widths (580-6)/5 = 114.8 and heights (500-10)/3 ≈ 163.3, each
     * divided by the cell size.
     */
    float getOnelineDeltaScale(int k) {
        float deltawScale = (580 - deltaWidth[k] * (gameAnswer[k - 1].length() - 2))/gameAnswer[k - 1].length()/toumingGeziRegion.getRegionWidth();
        if (deltawScale > 1)
            deltawScale = 1;
        float deltahScale = (500 - deltaheight[k] * (k-1))/k/toumingGeziRegion.getRegionHeight();
        return deltawScale > deltahScale ? deltahScale : deltawScale;


    }

    /**
     * Fits the combined letters of the two column-ending words into 580 units of width, without a
     * cap. For example, k = 6 with lengths 4 and 5 gives sumLen 9 and (580 - 5*7)/9 ≈ 60.6 divided
     * by the cell width.
     */
    float getDeltaScale(int k) {
        int minus = (k+1)/2;
        float sumLen = 0;
        sumLen = gameAnswer[k - 1].length() + 0 + gameAnswer[minus-1].length();

        return (580 - deltaWidth[k] * (sumLen -2))/sumLen/toumingGeziRegion.getRegionWidth();
    }

    /**
     * Spreads the space left in a column over minus - 1 gaps, caps it at 50 and halves it. The
     * two-column path only runs with k of 4 or more, so minus is at least 2 and the division is
     * safe. For example, 3 rows of scaled height 60 give (470-180)/2 = 145, which is capped to 50
     * and gives 25.
     */
    float getDeltaHeight(int k) {
        int minus = (k + 1) / 2;
        float temp =  (570 - toumingGeziRegion.getRegionHeight() * minus * deltaScale[k] - 100)/ (minus - 1);
        return (temp > 50 ? 50 : temp)/2;
    }

    void initLetterAndAnswers() {
        GameData.instance.isDailyChallenge = true;

        if (GameData.instance.isDailyChallenge) {
            wordCount = 0;
            // Saved word progress is used only when the solved level is the current one; otherwise
            // progress starts at 0.
            if (GameData.instance.levelSolved == GameData.instance.gameIs)
                wordState = GameData.instance.wordState[GameData.instance.gameIs];
            else
                wordState = 0;
            System.out.println("wordState = " + wordState);
            // Entries 1..11 that are non-null and longer than one character are counted as words.
            // The copy below takes the first wordCount entries, so valid words must come first in
            // the row.
            for (int i = 1; i <= 11; i++)
                if (WordData.data[GameData.instance.gameIs][i] != null)
                    if (WordData.data[GameData.instance.gameIs][i].length() > 1)
                        wordCount++;
            gameLetter = WordData.data[GameData.instance.gameIs][0];
            letterLength = gameLetter.length();
            gameAnswer = new String[wordCount];
            for (int i = 1; i <= wordCount; i++) {

                gameAnswer[i - 1] = WordData.data[GameData.instance.gameIs][i];
            }

        }

        // The second chain overrides the first, so the result is 1 below 5 letters, 0.9 for 5, 0.8
        // for 6 and 0.7 for 7 or more.
        lettersScale = 1;
        if (gameLetter.length() >= 7)
            lettersScale = 0.7f;
        else if (gameLetter.length() >= 5)
            lettersScale = 0.8f;

        if (gameLetter.length() == 5) {
            lettersScale = 0.9f;
        } else if (gameLetter.length() == 6) {
            lettersScale = 0.8f;
        } else if (gameLetter.length() >= 7) {
            lettersScale = 0.7f;
        }
        System.out.println("lettersScale = " + lettersScale);

    }


}
