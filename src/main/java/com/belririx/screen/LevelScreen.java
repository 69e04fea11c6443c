/*
 * Builds and runs the chapter-selection screen: a vertically scrolling list of chapter buttons,
 * three per row, whose look and clickability come from comparing the player's solved-level count
 * with each chapter's first and last level. show() assembles everything in a fixed order, because
 * later steps add actors into groups made by earlier ones, and actors added later draw on top. Two
 * stages share one sprite batch: the main stage holds the list, header, buttons and popup panels,
 * and a second stage holds only the curtain animation, which is drawn last. Leaving plays the
 * curtain first, and its finish callback performs the actual screen change.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.LevelAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button4;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.WordData;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.newLabel.Chapter0NewLabel;
import com.belririx.newLabel.Chapter1NewLabel;
import com.belririx.newLabel.HuizhangNewLabel;
import com.belririx.newLabel.HuizhangdaNewLabel;
import com.belririx.newLabel.HuizhanglanLabel;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.ui.coinGroup.CoinGroupFactory;
import com.belririx.ui.group.MyScrollPane;
import com.belririx.ui.interfaces.ChapterPanelInterface;
import com.belririx.ui.interfaces.FreeHintsPanelInterface;
import com.belririx.ui.interfaces.MiniFreeHintsPanelInterface;
import com.belririx.ui.panel.ChapterPanel;
import com.belririx.ui.panel.FacebookShopPanel;
import com.belririx.ui.panel.FreeHintsPanel;
import com.belririx.ui.panel.MiniFreeHintsPanel;
import com.belririx.ui.panel.ShopPanel;
import com.belririx.ui.panel.TimeLimitShopPanel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.StringUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

public class LevelScreen extends BaseScreen implements ChapterPanelInterface, FreeHintsPanelInterface, MiniFreeHintsPanelInterface {
    ChapterPanel chapterPanel;
    /**
     * Chapter buttons indexed by zero-based chapter, so chapter number is index plus one.
     */
    Button4[] chaptersGroup;
    FreeHintsPanel freeHintsPanel;
    Image[] huizhangda;
    HuizhangdaNewLabel[] huizhangdaNewLabel;
    Group huizhanglan;
    /**
     * One group per row of three chapters, plus an extra group at index levelListTotal that holds
     * the di2 header image.
     */
    Group[] levelListGroup;
    int levelListTotal;
    MiniFreeHintsPanel miniFreeHintsPanel;
    /**
     * Per-row cover groups holding the chouti image; chapterGroupLoad decides which rows show
     * their cover.
     */
    Group[] nonchapter;
    Stage stage;

    Image[] chouti;
    /**
     * Number of leading rows whose chapters are revealed, set from the first in-progress chapter's
     * row; stays -1 when no chapter is in progress.
     */
    int choutiIndex = -1;

    int t = 1;
    /**
     * Separate stage for the curtain actor so it can be acted and drawn after, and therefore over,
     * the main stage.
     */
    Stage mubuStage;
    public LevelScreen(MyGame myGame) {
        super(myGame);
    }

    @Override
    public void show() {
        super.show();
        PlatformManager.instance.showBannerAds();
        // The atlas must be fetched and handed to LevelAssets before any load step, since every
        // step below reads regions from LevelAssets.
        LevelAssets.load(Assets.instances.assetManager.get("level/level.atlas", TextureAtlas.class));
        // initStage must run first: every later step adds actors to stage or mubuStage, which are
        // null until here.
        initStage();
        diLoad();
        // Must precede chapterGroupLoad, which adds buttons into the row groups and toggles the
        // nonchapter covers created here.
        levelListGroupLoad();
        levelListTuImageLoad();
        chapterGroupLoad();
        huizhanglanLoad();
        buttonLoad();
        // The mask is added before the panels so panels stack above it while the header, buttons
        // and list stay below.
        maskLoad();
        uiPanelLoad();
        MubuSpineActorLoad();
    }

    void diLoad(){
        // Both background copies are scaled by the viewport ratios; the first is aligned to the
        // top edge of the extended height and the second sits at y 0.
        float w = LevelAssets.temp.getRegionWidth() * KeepAspectRatioViewport.xRadio;
        float h = LevelAssets.temp.getRegionHeight() * KeepAspectRatioViewport.yRadio;
        Image image = new Image(LevelAssets.temp);
        image.setSize(w,h);
        image.setY(KeepAspectRatioViewport.deltaY + 800f - image.getHeight());
        stage.addActor(image);
        image = new Image(LevelAssets.temp);
        image.setSize(w,h);
        stage.addActor(image);
    }

    void MubuSpineActorLoad(){
        mubuSpineActor = new MubuSpineActor(
                Assets.instances.skeletonRenderer,
                Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class),
                new MubuSpineActorListener() {
                    @Override
                    public void onFinished(int type) {
                        System.out.println("finished");
                        // Type 1 additionally logs a view event and shows a full-screen ad before
                        // the switch; every type ends in changeScreen with the same value.
                        if (type == 1) {
                            FlurryManager.insatance.outPut("View", "levelScreen", "in");
                            PlatformManager.instance.showFullScreenSmall();
                        }
                        LevelScreen.this.changeScreen(type);
                    }
                }
        );
        mubuStage.addActor(mubuSpineActor);
    }

    void maskLoad(){
        mask = new Image(GongyongAssets.yingyingRegion);
        // Covers the full virtual area including the extra width and height the viewport adds
        // beyond 480 by 800.
        mask.setSize(KeepAspectRatioViewport.deltaX + 480f,KeepAspectRatioViewport.deltaY + 800f);
        mask.setVisible(false);
        stage.addActor(mask);
    }

    void uiPanelLoad(){
        ShopPanelLoad();
        TimeLimitShopPanelLoad();
        ChapterPanelLoad();
        facebookShopPanelLoad();
        FreeHintsPanelLoad();
        MiniFreeHintsPanelLoad();
        // Built last among the panels so the coin animation group starts above every panel.
        addCoinsProcessorGroupLoad();
    }

    void addCoinsProcessorGroupLoad(){
        addCoinsProcessorGroup = new AddCoinsProcessorGroup(uiCenter);
        uiCenter.setAddCoinsProcessorInterface(this);
        stage.addActor(addCoinsProcessorGroup);
    }

    void FreeHintsPanelLoad(){
        freeHintsPanel = new FreeHintsPanel(uiCenter);
        // Each panel is lifted by half the extra viewport height, centering it in the taller
        // visible area.
        freeHintsPanel.setY(KeepAspectRatioViewport.deltaY / 2f);
        uiCenter.setFreeHintsPanelInterface(this);
        stage.addActor(freeHintsPanel);
    }

    void MiniFreeHintsPanelLoad(){
        miniFreeHintsPanel = new MiniFreeHintsPanel(uiCenter);
        miniFreeHintsPanel.setY(KeepAspectRatioViewport.deltaY / 2f);
        uiCenter.setMiniFreeHintsPanelInterface(this);
        stage.addActor(miniFreeHintsPanel);
    }

    void facebookShopPanelLoad(){
        facebookShopPanel = new FacebookShopPanel(uiCenter);
        facebookShopPanel.setY(KeepAspectRatioViewport.deltaY / 2f);
        uiCenter.setFacebookShopPanelInterface(this);
        stage.addActor(facebookShopPanel);
    }

    void ChapterPanelLoad(){
        chapterPanel = new ChapterPanel(uiCenter);
        chapterPanel.setY(KeepAspectRatioViewport.deltaY / 2f);
        uiCenter.setChapterPanelInterface(this);
        stage.addActor(chapterPanel);
    }

    void TimeLimitShopPanelLoad(){
        timeLimitShopPanel = new TimeLimitShopPanel(uiCenter);
        timeLimitShopPanel.setY(KeepAspectRatioViewport.deltaY / 2f);
        uiCenter.setTimeLimitShopPanelInterface(this);
        stage.addActor(timeLimitShopPanel);
    }

    void ShopPanelLoad(){
        shopPanel = new ShopPanel(uiCenter);
        shopPanel.setY(KeepAspectRatioViewport.deltaY / 2f);
        uiCenter.setShopPanelInterface(this);
        stage.addActor(shopPanel);
    }

    void chapterGroupLoad(){
        this.chaptersGroup = new Button4[WordData.chapterTotal+5];
        float[] chapterXs = {26f,170f,313f,313f};
        // Each chapter falls into one of three cases: cleared when levelSolved reaches the
        // chapter's chapterIs1 value, in progress when the next level (levelSolved + 1) has
        // reached its chapterIs0 value, otherwise locked.
        for(int i = 0;i<WordData.chapterTotal;i++){
            this.chaptersGroup[i] = new Button4();
            if(GameData.instance.levelSolved >= WordData.chapterIs1[i+1]){//已完成
                Image chapter = new Image(LevelAssets.chapter0Region);
                chaptersGroup[i].addActor(chapter);
                Chapter0NewLabel chapterLabel = new Chapter0NewLabel((i+1) + "");
                Image chapterText = new Image(LevelAssets.chapterText0Region);
                // Centers text, a 3-unit gap and the number as one block, shifted 3 right.
                // Example: chapter width 140, text 60, label 20 gives x = 70 + 3 - 41.5 = 31.5,
                // and the label starts at 94.5.
                chapterText.setPosition(
                        chapter.getWidth()/2f + 3f - ((chapterText.getWidth() + 3f + chapterLabel.getWidth())/2f),
                        125f);
                chapterLabel.setPosition(chapterText.getRight() + 3f,chapterText.getY());
                chaptersGroup[i].addActor(chapterText);
                chaptersGroup[i].addActor(chapterLabel);
                Image clearImage = new Image(LevelAssets.clearRegion);
                clearImage.setPosition(chapter.getWidth()/2f - clearImage.getWidth()/2f,0f);
                chaptersGroup[i].addActor(clearImage);
                chaptersGroup[i].setEnabled(true);
            }else if (GameData.instance.levelSolved + 1 >= WordData.chapterIs0[i+1]) {
                if (choutiIndex == -1)
                    choutiIndex = i / 3 + 1;
                Image chapter = new Image(LevelAssets.chapter1Region);
                chaptersGroup[i].addActor(chapter);
                Chapter0NewLabel chapterLabel = new Chapter0NewLabel((i+1) + "");
                Image chapterText = new Image(LevelAssets.chapterText0Region);
                chapterText.setPosition(
                        chapter.getWidth()/2f + 3f - ((chapterText.getWidth() + 3f + chapterLabel.getWidth())/2f),
                        125f);
                chapterLabel.setPosition(chapterText.getRight() + 3f,chapterText.getY());
                chaptersGroup[i].addActor(chapterText);
                chaptersGroup[i].addActor(chapterLabel);
                // Shows progress inside the chapter as solved count over chapter size. Example:
                // chapterIs0 21, chapterIs1 40, levelSolved 25 gives "5/20".
                HuizhangNewLabel huizhangLabel = new HuizhangNewLabel((GameData.instance.levelSolved-WordData.chapterIs0[i+1] + 1) + "/" + (WordData.chapterIs1[i+1] - WordData.chapterIs0[i+1] + 1));
                huizhangLabel.setPosition(99f,48f,1);
                chaptersGroup[i].addActor(huizhangLabel);
                chaptersGroup[i].setEnabled(true);
            }else {//未解锁
                // Locked chapters that share a revealed row get the greyed art; those in later
                // rows get no images and sit over the row's cover.
                if (i / 3 < choutiIndex) {
                    Image chapter = new Image(LevelAssets.chapter2Region);
                    chaptersGroup[i].addActor(chapter);
                    Chapter1NewLabel chapterLabel = new Chapter1NewLabel((i + 1) + "");
                    Image chapterText = new Image(LevelAssets.chapterText1Region);
                    chapterText.setPosition(
                            chapter.getWidth() / 2f + 3f - ((chapterText.getWidth() + 3f + chapterLabel.getWidth()) / 2f),
                            125f);
                    chapterLabel.setPosition(chapterText.getRight() + 3f, chapterText.getY());
                    chaptersGroup[i].addActor(chapterText);
                    chaptersGroup[i].addActor(chapterLabel);
                }
                // setEnabled(false) applies to locked chapters only. Cleared and in-progress
                // chapters are enabled, and the click handler opens the panel for them.
                chaptersGroup[i].setEnabled(false);
            }

            // Sets the pivot used by any scale or rotation applied to the button.
            chaptersGroup[i].setOrigin(70,63);
            // Column comes from i % 3 and row from i / 3, so only the first three x values are
            // ever read.
            chaptersGroup[i].setPosition(chapterXs[(i+0) % 3],20f);
            levelListGroup[(i+0) / 3].addActor(chaptersGroup[i]);
            addListenerOnChapterGroup(chaptersGroup[i],i);
        }

        // These two loops run after all chapters are built, because choutiIndex is not final until
        // then. Rows before it show their chapters, and the rest show the chouti cover. If
        // choutiIndex stays -1, every chapter is cleared, so every row shows its chapters.
        int shownRows = choutiIndex == -1 ? levelListTotal : choutiIndex;
        for (int i = 0;i<shownRows;i++){
            nonchapter[i].setVisible(false);
        }

        for (int i = shownRows;i<levelListTotal;i++){
            nonchapter[i].setVisible(true);
        }
    }

    private void addListenerOnChapterGroup(Group chaptersGroup,final int index){
        chaptersGroup.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Repeats the unlock test from chapterGroupLoad so a locked chapter never opens
                // the panel even if it receives a click.
                if (GameData.instance.levelSolved + 1 < WordData.chapterIs0[index+1])
                    return;
                // The panel takes the one-based chapter number, hence index + 1.
                chapterPanel.updateChapterPanel(index+1);
                showChapterPanel();
            }
        });
    }
    
    void levelListGroupLoad(){
        // Ceiling of chapterTotal / 3. Example: 10 chapters give 9 / 3 + 1 = 4 rows, and 9
        // chapters give 8 / 3 + 1 = 3.
        levelListTotal = (WordData.chapterTotal-1) / 3 + 1;
        Group levelListGroupTotal = new Group();
        levelListGroupTotal.setSize(480f,levelListTotal * LevelAssets.di1Region.getRegionHeight() + LevelAssets.di2Region.getRegionHeight());
        levelListGroup = new Group[levelListTotal + 1];
        levelListGroup[levelListTotal] = new Group();
        levelListGroup[levelListTotal].setSize(480f,LevelAssets.di2Region.getRegionHeight());
        // Places the header above the rows using (rows - 1) * di1 height + di2 height + 39;
        // changing row height or count moves it with them.
        levelListGroup[levelListTotal].setPosition(0,(levelListTotal-1) * LevelAssets.di1Region.getRegionHeight() + LevelAssets.di2Region.getRegionHeight() + 39);
        Image di2 = new Image(LevelAssets.di2Region);
        levelListGroup[levelListTotal].addActor(di2);
        levelListGroupTotal.addActor(levelListGroup[levelListTotal]);

        nonchapter = new Group[levelListTotal];
        chouti = new Image[levelListTotal];
        for (int i = 0;i<levelListTotal;i++){
            nonchapter[i] = new Group();
            chouti[i] = new Image(LevelAssets.chouti);
            nonchapter[i].addActor(chouti[i]);
        }

        for(int i = 0;i<levelListTotal;i++){
            this.levelListGroup[i] = new Group();
            this.levelListGroup[i].setSize(480f,LevelAssets.di1Region.getRegionHeight());
            // Row 0 is placed highest and the last row at y 0, so scrolling down moves toward
            // later chapters.
            this.levelListGroup[i].setPosition(0,(levelListTotal-1-i) * LevelAssets.di1Region.getRegionHeight());
            Image di1 = new Image(LevelAssets.di1Region);
            this.levelListGroup[i].addActor(di1);
            // The cover is added after the row background, so it draws over it, while chapter
            // buttons added later in chapterGroupLoad draw above the cover.
            this.levelListGroup[i].addActor(nonchapter[i]);
            levelListGroupTotal.addActor(this.levelListGroup[i]);
        }

        final MyScrollPane scrollPane = new MyScrollPane(levelListGroupTotal);
        scrollPane.setForceScroll(false,true);
        scrollPane.setOverscroll(true,true);//可不可以越界  设true
        scrollPane.setSize(480f,KeepAspectRatioViewport.deltaY + 800f);
        // The jump to the current chapter is delayed half a second and preceded by layout(), so
        // the scroll pane has measured its content before a scroll percentage is applied.
        scrollPane.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.run(
                        new Runnable() {
                            @Override
                            public void run() {
                                scrollPane.layout();
                                // Maps the next level to play, clamped to 1..4500, through
                                // WordData.is and subtracts one to get a zero-based chapter index.
                                int index = WordData.is[MathUtils.clamp(GameData.instance.levelSolved+1,1,4500)] - 1;
                                float n = index/(float) (WordData.chapterTotal-1);
                                // Chapters in the last row scroll fully to the bottom; others use
                                // their share of the list less 0.004. Example: 10 chapters and
                                // index 4 give 4/9 = 0.444, then 0.440; index 9 is in row 3, the
                                // last row, so n = 1.
                                if (index/3 == (WordData.chapterTotal-1) / 3)
                                    n =1;
                                else
                                    n -= 0.004f;
                                // Keeps the value in the pane's 0..1 range, for instance index 0
                                // becomes -0.004 and is raised to 0.
                                n = MathUtils.clamp(n,0,1);
                                scrollPane.setScrollPercentY(n);
                            }
                        }
                )
        )
        );

        stage.addActor(scrollPane);
    }

    void levelListTuImageLoad(){
    }

    void huizhanglanLoad(){
        this.huizhanglan = new Group();
        stage.addActor(huizhanglan);
        huizhanglan.setPosition(60,KeepAspectRatioViewport.deltaY + 738f);
        Image huizhangLan = new Image(LevelAssets.huizhanglan);
        huizhanglan.addActor(huizhangLan);
        HuizhanglanLabel huizhangLabel = new HuizhanglanLabel("");
        huizhangLabel.setDeltaWidth(5f);
        // The header label shows the solved-level count as formatted by StringUtils.valueToString.
        huizhangLabel.setText(StringUtils.valueToString(GameData.instance.levelSolved));
        if (GameData.instance.levelSolved >= 1000){
            huizhangLabel.setPosition(48f,22.5f);
        }else if (GameData.instance.levelSolved >= 100){
            huizhangLabel.setPosition(48f,22.5f);
        }else if (GameData.instance.levelSolved >= 10){
            huizhangLabel.setPosition(48f,22.5f);
        }else if (GameData.instance.levelSolved >= 0){
            huizhangLabel.setPosition(48f,22.5f);
        }
        huizhanglan.addActor(huizhangLabel);
    }

    void buttonLoad(){
        coinGroupLoad();
        backButtonLoad();
    }

    void backButtonLoad(){
        Button0 backButton = new Button0(LevelAssets.backRegion);
        backButton.setPosition(2f,KeepAspectRatioViewport.deltaY + 748f);
        backButton.addListener(new ButtonClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Starts the curtain with type 0 instead of changing screen directly; the listener
                // built in MubuSpineActorLoad calls changeScreen(0) when the animation ends.
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
            }
        });
        stage.addActor(backButton);
    }

    void coinGroupLoad(){
        coinGroup = CoinGroupFactory.getCoinGroup(0,uiCenter);
        // Offsets the coin group left and down by the amount the viewport extends past 480 by 800,
        // then lifts it by deltaY.
        coinGroup.setPosition(-(KeepAspectRatioViewport.right - 480f),-(KeepAspectRatioViewport.top - 800f) + KeepAspectRatioViewport.deltaY  );
        stage.addActor(coinGroup);
    }

    void initStage() {
        // Wider-than-base ratios use a StretchViewport, others an ExtendViewport, both on a 480 by
        // 800 virtual size and sharing the common batch.
        if (KeepAspectRatioViewport.xRadio > 1) {
            stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480f, 800f), Assets.instances.batch) {
                @Override
                public boolean keyUp(int keyCode) {
                    if (keyCode == Constants.BACK_KEY_CODE)
                        onBack();
                    return super.keyUp(keyCode);
                }
            };
        }else {
            stage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480f, 800f), Assets.instances.batch) {
                @Override
                public boolean keyUp(int keyCode) {
                    if (keyCode == Constants.BACK_KEY_CODE)
                        onBack();
                    return super.keyUp(keyCode);
                }
            };
        }
        // Only the main stage is set as input processor, so it receives the back key and the
        // clicks.
        Gdx.input.setInputProcessor(stage);
        mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480f,800f), Assets.instances.batch) {
            @Override
            public boolean keyUp(int keyCode) {
                if (keyCode == Constants.BACK_KEY_CODE)
                    onBack();
                return super.keyUp(keyCode);
            }
        };
        // Centers the camera horizontally and raises it by half of deltaY so the extended height
        // is split around the 800-unit layout.
        stage.getCamera().position.set(240f,KeepAspectRatioViewport.deltaY / 2f + 400f,0);
    }

    @Override
    public void render(float delta) {
        // dispose nulls the stages, so this guard stops acting or drawing after disposal.
        if (stage != null) {
            stage.act();
            mubuStage.act();
        }
        if (stage != null) {
            // The parent render runs between acting and drawing; the curtain stage draws after the
            // main stage so it covers the whole screen.
            super.render(delta);
            stage.draw();
            mubuStage.draw();
        }
    }

    @Override
    public void onBack() {
        // With no panel open, back plays the leaving curtain; otherwise the back is handled by the
        // parent's handling.
        if (panels.size == 0)
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
        else
            super.onBack();
    }

    @Override
    public void rewardVideoSuccess() {
        super.rewardVideoSuccess();
        // The mask is only used to host the timed action: after one second the mini panel closes
        // and 40 coins fly from a point centered on (240, 436).
        mask.addAction(
                Actions.sequence(
                        Actions.delay(1f),
                        Actions.run(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        hidePanel(miniFreeHintsPanel);
                                        // Raised so the coin counter is visible above the mask and
                                        // panels while coins arrive.
                                        coinGroup.toFront();
                                        addCoins(240f - addCoinsProcessorGroup.getWidth() / 2f,
                                                436f - addCoinsProcessorGroup.getHeight() / 2f,
                                                40,true
                                                );
                                    }
                                }
                        )
                )
        );
    }

    @Override
    public void showChapterPanel() {
        showPanel(chapterPanel);
        // A z-index beyond the child count moves the header to the top of the stage, keeping it
        // above the chapter panel.
        huizhanglan.setZIndex(999999999);
    }

    @Override
    public void hideChapterPanel() {
        hidePanel(chapterPanel);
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
    public void showMiniFreeHintsPanel() {
        showPanel(miniFreeHintsPanel);
    }

    @Override
    public void hideMiniFreeHintsPanel() {
        hidePanel(miniFreeHintsPanel);
    }

    @Override
    public void dispose() {
        super.dispose();
        // The atlas is kept loaded when isPhoneGood is true, so the next show() finds it already
        // in the asset manager.
        if (!GameData.instance.isPhoneGood)
            Assets.instances.assetManager.unload("level/level.atlas");
        if (stage != null){
            stage.dispose();
            stage = null;
        }
        if (mubuStage != null){
            mubuStage.dispose();
            mubuStage = null;
        }
    }

    @Override
    public void addCoins(float x, float y,int num,boolean needSudu) {
        // Returns without effect if called before uiPanelLoad has built the processor group.
        if (addCoinsProcessorGroup == null)
            return;
        addCoinsProcessorGroup.toFront();
        // Coins travel from (x, y) to the fixed point (317, 748); the processor is raised first so
        // the coins draw above every panel.
        addCoinsProcessorGroup.addCoins(x,y,317f,748f,num,needSudu);
    }
}
