/*
 * Runs a six-section word-choice story scene. Section 0 plays an intro, then each of sections 1 to
 * 5 shows four spellings of a word on StoryButtons, and check() compares the chosen one with
 * TRUE_WORD for the current section. A correct pick plays a success animation and then the
 * NextSectionSpineActor transition, whose onFinishedShou callback moves to the next section. A
 * wrong pick costs a life and plays a failure animation; when that ends, the same section is
 * replayed, or updateMubuSpineActor(11) is called once storyFalseWord reaches 3. The fields
 * section, result, lianTime and canWait carry state between check(), scheduled Actions, the Spine
 * listeners and render().
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.actors.MoveGroup;
import com.belririx.actors.MoveImage;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.WildAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.button.StoryButton;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.minigame.ActorXY;
import com.belririx.minigame.lifeActor;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineAcorInterface.NextSectionSpineActorListener;
import com.belririx.spineAcorInterface.StorySpineActorListener;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.spineActor.NextSectionSpineActor;
import com.belririx.spineActor.wild.WildJueseSpineActor;
import com.belririx.spineActor.wild.XingxingSpineActor;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

public class WildScreen extends BaseScreen {
    Stage gameStage;
    Stage uiStage;
    Stage mubuStage;
    /**
     * sky and diban hold one layer per section 0 to 5; setDi shows only the one at index section.
     */
    Image[] sky;
    Image[] diban;
    /**
     * Three clouds whose tint setDi changes per section.
     */
    Image[] yun;
    lifeActor lifeActor;
    Color yunBlue;
    Color yunAn;
    /**
     * Scrolling group for the foreground scenery; setCanMove(false) freezes it while the character
     * reacts to an answer.
     */
    MoveGroup bgdongGroup;
    MoveImage xian;
    MoveImage shitou1;
    MoveImage shitou2;
    MoveImage[] shu;
    MoveImage banmaxian;
    /**
     * Visible only in section 4, where render() watches its x to decide when the reaction to an
     * answer starts.
     */
    MoveImage water;
    /**
     * Static image shown only in section 5 beside shu[4]; render() hides it once it reaches its
     * mark and the Spine actor plays in its place.
     */
    MoveImage xingxing;

    /**
     * Four answer buttons in a 2x2 grid, filled by setBtn for the current section.
     */
    StoryButton[] sbtn;
    Group sbtnGroup;
    Button0 backBtn;
    Button1 clearBtn;

    WildJueseSpineActor jueseSpineActor;
    NextSectionSpineActor nextSectionSpineActor;
    XingxingSpineActor xingxingSpineActor;
    boolean canMove;

    /**
     * Pause, indexed by section, after a correct answer before the next step. For example, section
     * 3 waits 2.5 plus lianTime 0.6, which is 3.1 seconds before the transition starts.
     */
    final float[] DELAY_TIME = {1.5f,1.5f,2f,2.5f,2.5f,2.1f};
    /**
     * Shorter pause, indexed by section, used instead of DELAY_TIME when result is false; section
     * 0 hides its buttons, so index 0 only serves the intro path.
     */
    final float[] CHOOSEDELAY_TIME = {0,0.4f,0.5f,0.5f,0.5f,0.3f};
    /**
     * Outcome of the latest answer, set by selectSectionTrue/False and read by the delay sums and
     * by onFinishedShou.
     */
    boolean result = true;
    /**
     * Extra seconds added to the post-answer pause, set by each sectionNTrue/False method to cover
     * its delayed skin change.
     */
    float lianTime;
    InputMultiplexer inputMultiplexer;

    /**
     * Set when a section 4 or 5 answer waits for render() to see the scenery reach its mark;
     * cleared by selectSection and when the reaction starts.
     */
    boolean canWait = false;
    /**
     * Correct word per section; index 0 is empty because section 0 asks nothing.
     */
    final String[] TRUE_WORD = {"","Hail","Tornado","Lightning","Splash","Gorilla"};
    /**
     * Four choices per section with the correct word always at index 0; setBtn decides which
     * button slot shows each one.
     */
    final String[][] SECTION_WORD = {{"","","",""},{"Hail","Hial","Heil","Hell"},
            {"Tornado","Toronto","Tonrado","Tornada"},{"Lightning","Lighting","Litning","Lightnning"},
            {"Splash","Splush","Splach","Slpash"},{"Gorilla","Gorolla","Groilla","Grellia"}};

    final float speed = 2.5f;
    /**
     * Current section 0 to 5, set only by the sectionN methods; it indexes every per-section array
     * here.
     */
    public int section = 0;

    public WildScreen(MyGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        GameData.instance.storyScreen = 1;

        FlurryManager.insatance.outPut("storyGame","jinru","WildScreen");
        PlatformManager.instance.showBannerAds();

        // WildAssets must be filled before initGameStage, whose loaders read its regions.
        WildAssets.load(Assets.instances.assetManager.get("storyData/wild/wild.atlas", TextureAtlas.class));
        AudioManager.instance.play(AudioAssets.instance.findmodeMusic);
        // Order matters. newGame needs lifeActor from the UI stage and the scenery and buttons
        // from the game stage, and initInputMultiplexer adds stages that must already exist.
        initData();
        initGameStage();
        initUiStage();
        initMubuStage();
        initInputMultiplexer();
        newGame();
    }

    void initData(){
        // Blue-grey cloud tint for section 3; yunAn is the grey tint for sections 0 and 1.
        yunBlue = new Color(117f/255f,144f/255f,169f/255f,1);
        yunAn = new Color(179f/255f,179f/255f,179f/255f,1);
        canMove = false;
    }

    void initGameStage() {
        // Fixed 480x800 world stretched to the screen. The override drops touches from any finger
        // but the first, so only pointer 0 can press answer buttons.
        gameStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch) {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                if (pointer != 0) {
                    return false;
                }
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };
        // Centres the camera on the 480x800 world so world coordinates start at the bottom-left
        // corner.
        gameStage.getCamera().position.set(240, 400, 0);
        // Adding order sets draw order: backdrops and scenery first, then the Spine actors, then
        // the buttons on top.
        diLoad();
        spineActorLoad();
        ButtonLoad();
    }

    void initUiStage() {
        // ExtendViewport may widen the visible area, so the widgets below are placed from
        // KeepAspectRatioViewport bounds rather than fixed numbers.
        uiStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch);
        uiStage.getCamera().position.set(240, 400, 0);
        lifeActor = new lifeActor();
        uiStage.addActor(lifeActor);
        lifeActor.setY(KeepAspectRatioViewport.top - 48);
        backBtn = new Button0(GongyongAssets.backbtnRegion);
        backBtn.setPosition(KeepAspectRatioViewport.x + 7, KeepAspectRatioViewport.top - 48);
        backBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Leaves through the curtain, the same path onBack takes when no panel is open.
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
                super.clicked(event, x, y);
            }
        });
        uiStage.addActor(backBtn);
    }

    void initMubuStage() {
        // Transition and curtain actors have their own stage, drawn last so they cover the game
        // and UI; it is never added to the input multiplexer.
        mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch);
        mubuStage.getCamera().position.set(240, 400, 0);
        nextSectionSpineActor = new NextSectionSpineActor(Assets.instances.skeletonRenderer,
                Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/black/black.skel",SkeletonData.class),
                new NextSectionSpineActorListener() {
            @Override
            public void onFinishedShou() {
                if(section == 0){
                    selectSection(1,true);
                }else if(section == 5){
                    if(result){
                        selectSection(section,true);
                    }else{
                        selectSection(section,false);
                    }
                }else{
                    if(result){
                        selectSection(section+1,true);
                    }else{
                        selectSection(section,false);
                    }
                }
            }

            @Override
            public void onFinishedHui() {
                // Hides the finished opening transition and makes the multiplexer the input
                // processor again.
                nextSectionSpineActor.setVisible(false);
                Gdx.input.setInputProcessor(inputMultiplexer);
            }
        });
        nextSectionSpineActor.setVisible(false);
        mubuStage.addActor(nextSectionSpineActor);

        mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer,
                Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json",SkeletonData.class),
                new MubuSpineActorListener() {
            @Override
            public void onFinished(int index) {
                // The curtain reports the index it was started with, and changeScreen uses that
                // index to pick the next screen.
                changeScreen(index);
            }
        });
        // Registers this screen as the curtain interface, so the updateMubuSpineActor(11) calls in
        // this class reach mubuSpineActor.
        uiCenter.setMubuSpineActorInterface(this);
        mubuStage.addActor(mubuSpineActor);
    }

    void initInputMultiplexer(){
        // Treats a back-key release as onBack, then still forwards every key release to the
        // stages.
        inputMultiplexer = new InputMultiplexer() {
            @Override
            public boolean keyUp(int keycode) {
                if(keycode == Constants.BACK_KEY_CODE){
                    onBack();
                }
                return super.keyUp(keycode);
            }
        };
        addInputMultiplexer();
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    void addInputMultiplexer(){
        // Clearing first means this can run at every section start without adding the stages
        // twice; gameStage is offered events before uiStage.
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(gameStage);
        inputMultiplexer.addProcessor(uiStage);
    }

    void diLoad() {

        sky = new Image[6];
        // One full-width layer per section, all at the origin; setDi hides all but the current
        // one.
        for (int i = 0; i < 6; i++) {
            sky[i] = new Image(WildAssets.sky[i]);
            sky[i].setWidth(480);
            sky[i].setPosition(0, 0);
            gameStage.addActor(sky[i]);
        }

        diban = new Image[6];
        for (int i = 0; i < 6; i++) {
            diban[i] = new Image(WildAssets.diban[i]);
            diban[i].setPosition(0, 0);
            diban[i].setWidth(480);
            gameStage.addActor(diban[i]);
        }

        yun = new Image[3];
        for (int i = 0; i < 3; i++) {
            yun[i] = new Image(WildAssets.yun[i]);
            gameStage.addActor(yun[i]);
        }
        yun[0].setPosition(0, 578);
        yun[1].setPosition(127, 722);
        yun[2].setPosition(362, 627);

        bgdongLoad();
    }

    void bgdongLoad(){
        // All scenery below moves together inside this group and freezes together when
        // setCanMove(false) is called.
        bgdongGroup = new MoveGroup(false,speed);
        gameStage.addActor(bgdongGroup);

        xian = new MoveImage(WildAssets.xian,0,25);
        bgdongGroup.addActor(xian);

        shitou1 = new MoveImage(WildAssets.shitou1,150,56);
        bgdongGroup.addActor(shitou1);

        shitou2 = new MoveImage(WildAssets.shitou2,413,120);
        bgdongGroup.addActor(shitou2);

        shu = new MoveImage[5];
        for(int i=0;i<5;i++){
            // Centres each tree in the 480-wide world; for example, a 200-pixel-wide region starts
            // at x 140.
            shu[i] = new MoveImage(WildAssets.shu[i],240-WildAssets.shu[i].getRegionWidth()/2,303);
            bgdongGroup.addActor(shu[i]);
        }

        banmaxian = new MoveImage(WildAssets.banmaxian,0,210);
        bgdongGroup.addActor(banmaxian);

        // The water region comes from the monkey atlas, not from WildAssets.
        water = new MoveImage(Assets.instances.assetManager.get("storyData/wild/monkey.atlas", TextureAtlas.class).findRegion("water"),100,164);
        bgdongGroup.addActor(water);

        // Placed later by setBgdong, relative to shu[4].
        xingxing = new MoveImage(WildAssets.xingxing);
        bgdongGroup.addActor(xingxing);

        setBgdong();
    }

    void setBgdong(){
        // Shows the tree for the current section, shu[section - 1], with section 0 clamped to
        // shu[0], so sections 0 and 1 share the first tree.
        for(int i=0;i<5;i++){
            shu[i].setVisible(false);
        }
        int index = section - 1;
        if(index == -1){
            index = 0;
        }
        shu[index].setVisible(true);

        if(section == 4){
            water.setVisible(true);
        }else{
            water.setVisible(false);
        }
        if(section == 5){
            xingxing.setVisible(true);
            // Puts the static xingxing 80 right of and 110 above shu[4]; render() later compares
            // its x with 338.5 to start the section 5 reaction.
            xingxing.setPosition(shu[4].getX()+80,shu[4].getY()+110);
        }else{
            xingxing.setVisible(false);
        }

        // Each section start resumes scrolling, undoing any freeze left by the previous answer.
        bgdongGroup.setCanMove(true);
    }

    void setDi(){
        for(int i=0;i<6;i++){
            sky[i].setVisible(false);
        }
        for(int i=0;i<6;i++){
            diban[i].setVisible(false);
        }
        // section must be 0 to 5 here, the length of both arrays.
        diban[section].setVisible(true);
        sky[section].setVisible(true);

        // Cloud tint per section: grey for 0 and 1, blue-grey for 3, and white for 2, 4 and 5.
        switch (section){
            case 0:
            case 1:
                for(int i=0;i<3;i++){
                    yun[i].setColor(yunAn);
                }
                break;
            case 2:
            case 4:
            case 5:
                for(int i=0;i<3;i++){
                    yun[i].setColor(Color.WHITE);
                }
                break;
            case 3:
                for(int i=0;i<3;i++){
                    yun[i].setColor(yunBlue);
                }
                break;
        }
    }

    void spineActorLoad(){
        xingxingSpineActor = new XingxingSpineActor(Assets.instances.skeletonRenderer,
                Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("storyData/wild/monkey.json", SkeletonData.class),
                new StorySpineActorListener() {
                    @Override
                    public void onFinished() {
                        // Ends a section 5 answer animation by freezing the scenery and the
                        // character. For a wrong pick in section 5 the retry comes after
                        // CHOOSEDELAY_TIME[5] + lianTime - 0.2, which is 0.3 + 1.3 - 0.2 = 1.4
                        // seconds.
                        bgdongGroup.setCanMove(false);
                        jueseSpineActor.onlyStopAnimation();
                        float delay = result ? DELAY_TIME[section] : CHOOSEDELAY_TIME[section];
                        delay += lianTime;
                        if(section == 5){
                            delay -= 0.2f;
                        }
                        // Exactly three wrong picks end the run through the curtain instead of a
                        // retry; only newGame resets the counter.
                        if(GameData.instance.storyFalseWord == 3){
                            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
                        }else if(!result) {
                            gameStage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    bgdongGroup.setCanMove(true);
                                    selectSection(section,false);
                                }
                            })));
                        }
                    }
                });
        gameStage.addActor(xingxingSpineActor);

        jueseSpineActor = new WildJueseSpineActor(Assets.instances.skeletonRenderer,
                Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("storyData/wild/outside.json", SkeletonData.class),
                new StorySpineActorListener() {
            @Override
            public void onFinished() {
                // When states reads chepeng, a per-section follow-up animation is started instead
                // of scheduling anything.
                if(jueseSpineActor.states.equals("chepeng")){
                    if(section == 1){
                        jueseSpineActor.updateAnimation(false,"1_4",999999999);
                    }else if(section == 2){
                        jueseSpineActor.updateAnimation(false,"2_4",999999999);
                    }else if(section == 3){
                        jueseSpineActor.updateAnimation(false,"3_4",999999999);
                    }else if(section == 4){
                        jueseSpineActor.updateAnimation(true,"4_4a",1);
                    }else if(section == 5){
                        jueseSpineActor.updateAnimation(false,"5_4",1);
                    }
                }else{
                    // Any other finished animation ends an answer reaction. For example, a wrong
                    // pick in section 4 waits 0.5 + 1.3 - 0.8, which is 1.0 second before the
                    // retry.
                    float delay = result ? DELAY_TIME[section] : CHOOSEDELAY_TIME[section];
                    delay += lianTime;
                    if(section == 4 || section == 5){
                        delay -= 0.8f;
                    }
                    bgdongGroup.setCanMove(false);
                    if(GameData.instance.storyFalseWord == 3){
                        uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
                    }else if(!result) {
                        gameStage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                bgdongGroup.setCanMove(true);
                                selectSection(section,false);
                            }
                        })));
                    }
                }
            }
        });
        // The character sits in its own group added after xingxingSpineActor, so it draws above
        // it.
        Group outGroup = new Group();
        gameStage.addActor(outGroup);
        outGroup.addActor(jueseSpineActor);
    }

    void ButtonLoad(){
        // 2x2 grid: columns at x 33 and 232, rows at y 128 and 128 - 15 - 43.55, which is 69.45.
        sbtn = new StoryButton[4];
        sbtnGroup = new Group();
        for (int i = 0; i < 4; i++) {
            sbtn[i] = new StoryButton(this,"");
            sbtnGroup.addActor(sbtn[i]);
        }
        gameStage.addActor(sbtnGroup);
        sbtn[0].setPosition(33, 128);
        sbtn[1].setPosition(232, 128);
        sbtn[2].setPosition(33, sbtn[0].getY() - 15 - 43.55f);
        sbtn[3].setPosition(232, sbtn[1].getY() - 15 - 43.55f);
    }

    /**
     * Section 0 hides the buttons. With result false the words stay where they are and the buttons
     * only return to their normal look, so a retry keeps the same layout. With result true the
     * group is shown and a new layout is drawn: MathUtils.random(11) picks one of 12 rows of
     * ActorXY.qPos, and qPos[qIndex][i] is the slot that gets word i.
     */
    void setBtn(boolean result) {
        if(section == 0){
            sbtnGroup.setVisible(false);
        }else{
            if(!result){
                for (int i = 0; i < 4; i++) {
                    sbtn[i].setNormal();
                }
            }else{
                sbtnGroup.setVisible(true);
                int qIndex = MathUtils.random(11);
                for (int i = 0; i < 4; i++) {
                    int pos = ActorXY.qPos[qIndex][i];
                    sbtn[pos].setValue(SECTION_WORD[section][i]);
                }
            }
        }
    }

    @Override
    public boolean check(String word) {
        // Removes gameStage from input so no second answer can be pressed until a section start or
        // the delayed re-add in section 2 adds it back.
        inputMultiplexer.removeProcessor(gameStage);
        if (word.equals(TRUE_WORD[section])) {
            AudioManager.instance.play(AudioAssets.instance.linkRightSound);
            GameData.instance.storyTrueWord++;
            // Sections 1 to 3 defer the reaction through a zero-length delay Action, so it runs on
            // the next gameStage.act() rather than inside the button's input handling; sections 4
            // and 5 only set canWait.
            if(section == 1||section==2||section==3){
                gameStage.addAction(Actions.sequence(Actions.delay(0),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        selectSectionTrue(section);
                    }
                })));
            }else{
                selectSectionTrue(section);
            }
            return true;
        } else {
            // Costs a life and counts the miss; the third miss ends the run once the failure
            // animation finishes.
            lifeActor.reduceLife();
            AudioManager.instance.play(AudioAssets.instance.linkWrongSound);
            GameData.instance.storyFalseWord++;
            if(section == 1||section==2||section==3){
                gameStage.addAction(Actions.sequence(Actions.delay(0),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        selectSectionFalse(section);
                    }
                })));
            }else {
                selectSectionFalse(section);
            }
            return false;
        }
    }

    /**
     * Rebuilds the multiplexer and restarts from section 0 with counters and lives reset, reusing
     * the existing stages and actors.
     */
    void clear() {
        inputMultiplexer.clear();
        initInputMultiplexer();
        newGame();
    }

    void newGame(){
        GameData.instance.storyTrueWord = 0;
        GameData.instance.storyFalseWord = 0;
        lifeActor.init();
        bgdongGroup.setCanMove(true);
        // haveButton false keeps the answer buttons hidden during the intro.
        selectSection(0,false);
    }

    /**
     * Dispatches to sectionN and clears canWait, so a pending wait from an earlier answer cannot
     * fire in the new section. The parameter hides the field, and values outside 0 to 5 do
     * nothing.
     */
    void selectSection(int section,boolean haveButton){
        if(section == 0){
            canWait = false;
            section0();
        }else if(section == 1){
            canWait = false;
            section1(haveButton);
        }else if(section == 2){
            canWait = false;
            section2(haveButton);
        }else if(section == 3){
            canWait = false;
            section3(haveButton);
        }else if(section == 4){
            canWait = false;
            section4(haveButton);
        }else if(section == 5){
            canWait = false;
            section5(haveButton);
        }
    }

    /**
     * Records the result first. Sections 4 and 5 do not react here; canWait lets render() start
     * section4True or section5True when the scenery reaches its mark.
     */
    void selectSectionTrue(int section){
        this.result = true;
        if(section == 1){
            section1True();
        }else if(section == 2){
            section2True();
        }else if(section == 3){
            section3True();
        }else if(section == 4){
            canWait = true;
        }else if(section == 5){
            canWait = true;
        }
    }

    void selectSectionFalse(int section){
        this.result = false;
        if(section == 1){
            section1False();
        }else if(section == 2){
            section2False();
        }else if(section == 3){
            section3False();
        }else if(section == 4){
            canWait = true;
        }else if(section == 5){
            canWait = true;
        }
    }

    /**
     * Intro step: the buttons and xingxingSpineActor are hidden and the character loops 1_1. After
     * DELAY_TIME[0] = 1.5 seconds, section 1 is built with buttons and no transition animation.
     */
    void section0(){
        section = 0;
        setDi();
        setBgdong();
        setBtn(false);
        jueseSpineActor.stopAnimation();
        jueseSpineActor.setSkin("2");
        jueseSpineActor.updateAnimation(true,"1_1",999999999);
        xingxingSpineActor.setVisible(false);
        xingxingSpineActor.stopAnimation();
        result = true;
        gameStage.addAction(Actions.sequence(Actions.delay(DELAY_TIME[0]), Actions.run(new Runnable() {
            @Override
            public void run() {
                selectSection(1,true);
            }
        })));
    }

    void section1(boolean result){
        section = 1;
        setDi();
        setBgdong();
        setBtn(result);
        jueseSpineActor.setSkin("2");
        // Restores the answer input that check() removed.
        addInputMultiplexer();
        jueseSpineActor.updateAnimation(true,"1_2",999999999);
    }

    /**
     * The skin swaps 0.6 seconds in, and the transition starts DELAY_TIME[1] + 0.6 = 2.1 seconds
     * after the answer; its onFinishedShou then builds section 2.
     */
    void section1True(){
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("6");
            }
        })));
        jueseSpineActor.updateAnimation(true,"chepeng",1);
        float delay = result ? DELAY_TIME[1] : CHOOSEDELAY_TIME[1];
        delay += lianTime;
        gameStage.addAction(Actions.sequence(Actions.delay(delay),Actions.run(new Runnable() {
            @Override
            public void run() {
                nextSectionSpineActor.updateAnimationShou();
            }
        })));
    }

    /**
     * No retry is scheduled here; the character listener schedules it when 1_3 ends,
     * CHOOSEDELAY_TIME[1] + 0.6 = 1.0 second later.
     */
    void section1False(){
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("7");
            }
        })));
        jueseSpineActor.updateAnimation(true,"1_3",1);
    }

    void section2(boolean result){
        section = 2;
        setDi();
        setBgdong();
        setBtn(result);
        jueseSpineActor.setSkin("2");
        jueseSpineActor.updateAnimation(true,"2_1",999999999);
        // Section 2 blocks answers for its first second; only uiStage takes input until the
        // delayed action re-adds gameStage and switches to 2_2.
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(uiStage);
        jueseSpineActor.setSkin("2");
        gameStage.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable() {
            @Override
            public void run() {

                inputMultiplexer.addProcessor(gameStage);
                jueseSpineActor.updateAnimation(true,"2_2",999999999);
            }
        })));
    }

    void section2True(){
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("6");
            }
        })));
        jueseSpineActor.updateAnimation(true,"chepeng",1);
        float delay = result ? DELAY_TIME[2] : CHOOSEDELAY_TIME[2];
        delay += lianTime;
        gameStage.addAction(Actions.sequence(Actions.delay(delay),Actions.run(new Runnable() {
            @Override
            public void run() {
                nextSectionSpineActor.updateAnimationShou();
            }
        })));
    }

    void section2False(){
        // lianTime 0 makes the retry wait only CHOOSEDELAY_TIME[2] = 0.5 seconds after 2_3 ends.
        lianTime = 0;
        jueseSpineActor.setSkin("7");
        jueseSpineActor.updateAnimation(true,"2_3",1);
    }

    void section3(boolean result){
        section = 3;
        setDi();
        setBgdong();
        setBtn(result);
        addInputMultiplexer();
        jueseSpineActor.setSkin("2");
        jueseSpineActor.updateAnimation(true,"3_1",1);
    }

    void section3True(){
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("6");
            }
        })));
        jueseSpineActor.updateAnimation(true,"chepeng",1);
        float delay = result ? DELAY_TIME[3] : CHOOSEDELAY_TIME[3];
        delay += lianTime;
        gameStage.addAction(Actions.sequence(Actions.delay(delay),Actions.run(new Runnable() {
            @Override
            public void run() {
                nextSectionSpineActor.updateAnimationShou();
            }
        })));
    }

    void section3False(){
        lianTime = 0;
        // Scrolling stops right away here, whereas other failures freeze it only when the listener
        // sees the animation end.
        bgdongGroup.setCanMove(false);
        jueseSpineActor.setSkin("7");
        jueseSpineActor.updateAnimation(true,"3_3a",1);
    }

    void section4(boolean result){
        section = 4;
        addInputMultiplexer();
        setDi();
        setBgdong();
        setBtn(result);
        jueseSpineActor.setSkin("2");
        jueseSpineActor.updateAnimation(true,"1_1",999999999);
    }

    /**
     * Called from render() once the water reaches its mark. The skin swaps after lianTime 1.3
     * seconds, and the transition starts DELAY_TIME[4] + 1.3 - 0.6 = 3.2 seconds after this call.
     */
    void section4True(){
        lianTime = 1.3f;
        jueseSpineActor.updateAnimation(true,"chepeng",1);
        // This delay overload wraps the run action, so the skin change fires 1.3 seconds later.
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime,Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("6");
            }
        }))));

        float delay = result ? DELAY_TIME[4] : CHOOSEDELAY_TIME[4];
        delay += lianTime - 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(delay),Actions.run(new Runnable() {
            @Override
            public void run() {
                nextSectionSpineActor.updateAnimationShou();
            }
        })));
    }

    /**
     * The character listener later schedules the retry, or the curtain on the third miss, once
     * 4_3a ends.
     */
    void section4False(){
        jueseSpineActor.updateAnimation(true,"4_3a",1);
        lianTime = 1.3f;
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime,Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("7");
            }
        }))));
    }

    void section5(boolean result){
        section = 5;
        addInputMultiplexer();
        setDi();
        setBgdong();
        setBtn(result);
        jueseSpineActor.setSkin("2");
        jueseSpineActor.updateAnimation(true,"5_1",999999999);
        xingxingSpineActor.setVisible(false);
    }

    /**
     * Last section: both Spine actors play their success animations. Instead of a transition,
     * updateMubuSpineActor(11) is called DELAY_TIME[5] + 1.3 - 1.1 = 2.3 seconds later.
     */
    void section5True(){
        xingxingSpineActor.setVisible(true);
        jueseSpineActor.updateAnimation(true,"chepeng",1);
        xingxingSpineActor.updateAnimation(true,"5_4",1);
        lianTime = 1.3f;
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime,Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("6");
            }
        }))));
        float delay = result ? DELAY_TIME[5] : CHOOSEDELAY_TIME[5];
        delay += lianTime - 1.1f;
        gameStage.addAction(Actions.sequence(Actions.delay(delay),Actions.run(new Runnable() {
            @Override
            public void run() {
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
            }
        })));
    }

    /**
     * xingxingSpineActor plays 5_3a, and its listener then schedules the retry or, on the third
     * miss, the curtain.
     */
    void section5False(){
        lianTime = 1.3f;
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime,Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("7");
            }
        }))));
        xingxingSpineActor.setVisible(true);
        xingxingSpineActor.updateAnimation(true,"5_3a",1);
    }

    @Override
    public void render(float delta) {
        // Stages are null after dispose, so all per-frame work is skipped then.
        if (gameStage != null) {
            // Stage.act() with no argument uses the frame delta as libGDX caps it, so the Actions
            // scheduled here follow frame time.
            gameStage.act();
            uiStage.act();
            mubuStage.act();

            // sections 4 and 5 wait until the scrolling scenery reaches its mark before reacting to the answer
            if(canWait){
                if(section == 4){
                    // Exact float match: the water must be 50 right of its start, or exactly 480
                    // left of that spot. The reaction starts on the first frame that matches.
                    if(water.getX() == water._initX + 50 || water.getX() + 480 == water._initX + 50){
                        if(result) {
                            section4True();
                            canWait = false;
                        }else{
                            section4False();
                            canWait = false;
                        }
                    }
                }else if(section == 5){
                    // The same test for the static xingxing at x 338.5 or 480 left of it. It is
                    // hidden so the Spine actor can play in its place.
                    if(xingxing.getX() == 338.5f || xingxing.getX() + 480  == 338.5f){
                        xingxing.setVisible(false);
                        if(result) {
                            section5True();
                            canWait = false;
                        }else{
                            section5False();
                            canWait = false;
                        }
                    }
                }
            }
        }
        if (gameStage != null) {
            // Draw order puts the curtain stage over the UI, and the UI over the game.
            super.render(delta);
            gameStage.draw();
            uiStage.draw();
            mubuStage.draw();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Nulling the stages makes render() skip all later frames.
        if (gameStage != null) {
            gameStage.dispose();
            gameStage = null;
        }
        if (uiStage != null) {
            uiStage.dispose();
            uiStage = null;
        }
        if (mubuStage != null) {
            mubuStage.dispose();
            mubuStage = null;
        }
        // Devices not flagged isPhoneGood unload the wild assets; on other devices they stay in
        // the asset manager.
        if (!GameData.instance.isPhoneGood) {
            Assets.instances.unloadWildAssets();
        }
    }

    @Override
    public void onBack() {
        // With no panel open, back leaves through the curtain like the back button; otherwise
        // BaseScreen's onBack handles it.
        if (panels.size == 0) {
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
        }else {
            super.onBack();
        }
    }
}
