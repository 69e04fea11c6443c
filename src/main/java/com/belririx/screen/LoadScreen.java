/*
 * Shows an animated loading scene while asset groups load in the background, then hands control to
 * another screen chosen from GameData and DailyGameData state. show() loads this screen's own
 * graphics, builds the stage and queues asset groups picked by GameData.isPhoneGood and assetIs.
 * render() then advances both Assets managers each frame. Once they finish and the time and data
 * conditions hold, it builds shared word data, fonts and audio and calls game.setScreen. The
 * assetIs value links the two methods: -1 queues a full set and leads to GameplayScreen or
 * MainScreen, while each listed other value queues one group and opens its matching screen.
 * dispose() releases the atlas, the stage and LoadAssets.
 */
package com.belririx.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.DailyGame.DailyWordData;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.LoadAssets;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.data.WordData;
import com.belririx.spineActor.LoadSpineActor;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

public class LoadScreen extends BaseScreen {
    /**
     * Minimum number of seconds the loading scene stays up on Android; other platforms switch as
     * soon as loading and the data checks complete.
     */
    static final float LOAD_TIME = 5.25f ;
    /**
     * Seconds accumulated by render() from frame deltas and compared against LOAD_TIME.
     */
    float loadTime = 0.f;

    /**
     * Created in initStage() for the Spine effect and owned by this screen, so dispose() has to
     * release it.
     */
    TextureAtlas atlas;

    public LoadScreen(MyGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();

        loadTime = 0.f;

        // Must run before initStage(), because every Image built there reads a LoadAssets region.
        LoadAssets.load();

        //init stage
        initStage();

        // Queues the asset groups; render() then waits until both managers have finished them.
        loadAssets();

        // Reset once setup is done, so the Android minimum display time is measured from this
        // point.
        loadTime = 0.f;
    }

    Stage stage;

    void initStage() {
        // Uses a 480x800 virtual world that extends along the longer screen axis and shares the
        // sprite batch held by Assets.
        stage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480.f, 800.f), Assets.instances.batch);
        // Centres the camera on the virtual area, so world coordinates run from (0,0) at the
        // bottom-left to (480,800), which the fixed positions below rely on.
        stage.getCamera().position.set(240.f, 400.f, 0.f);

        // Actors draw in the order they are added, so this image, added first and sized from
        // KeepAspectRatioViewport, sits behind everything else.
        Image di = new Image(LoadAssets.diRegion);
        di.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
        di.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        stage.addActor(di);

        Image zhuangshi0 = new Image(LoadAssets.zhuangshi0Region);
        // Subtracting its own height from the top edge pins the image to the top-left corner.
        zhuangshi0.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - zhuangshi0.getHeight());
        stage.addActor(zhuangshi0);

        Image zhuangshi1 = new Image(LoadAssets.zhuangshi1Region);
        // Subtracting its width and height pins this image to the top-right corner.
        zhuangshi1.setPosition(KeepAspectRatioViewport.right - zhuangshi1.getWidth(), KeepAspectRatioViewport.top - zhuangshi1.getHeight());
        stage.addActor(zhuangshi1);


        Image logo = new Image(LoadAssets.logoRegion);
        logo.setPosition(46.f, 383.f);
        stage.addActor(logo);

        TextureRegion quanRegion = LoadAssets.quanRegion;
        // Flips the region horizontally in place before it is wrapped, so the image shows the
        // mirrored texture.
        quanRegion.flip(true, false);
        Image quan = new Image(quanRegion);
        // Centring the origin makes the rotation below spin the image in place instead of around
        // its lower-left corner.
        quan.setOrigin(quan.getWidth() / 2.f, quan.getHeight() / 2.f);
        // A negative angle turns it clockwise, one full turn every 1.5 seconds, repeating for as
        // long as the stage acts.
        quan.addAction(Actions.forever(Actions.rotateBy(-360, 1.5f)));
        quan.setPosition(194.f, 228.f);
        stage.addActor(quan);

        // Added after quan, so it draws over it where they overlap; only its width is stretched to
        // the viewport and its height stays the region's own.
        Image di0 = new Image(LoadAssets.di0Region);
        di0.setWidth(KeepAspectRatioViewport.width);
        di0.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        stage.addActor(di0);

        //spine loading effect
        atlas = new TextureAtlas(Gdx.files.internal("ixvoNia/load/loading.atlas"));
        // Draws through the shared skeleton renderer and polygon batch from Assets, using the
        // atlas loaded just above.
        LoadSpineActor spineActor = new LoadSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, atlas);
        spineActor.setPosition(235.f, 330.f);
        stage.addActor(spineActor);
    }




    /**
     * Queues asset groups according to two GameData fields; render() must later open a screen
     * whose assets were queued here, so a new assetIs value needs matching branches in both
     * methods.
     */
    void loadAssets() {
        // With isPhoneGood and assetIs -1, every group is queued at once; for any other assetIs
        // value only the gameplay group for themeIs is queued.
        if (GameData.instance.isPhoneGood) {
            if (GameData.instance.assetIs == -1) {
                Assets.instances.loadGongyongAssets();
                Assets.instances.loadMainAssets();
                Assets.instances.loadGameplayAssets(GameData.instance.themeIs);
                Assets.instances.loadFontAssets();
                Assets.instances.loadAudioAssets();
                Assets.instances.loadDailyChallengeAssets();
                Assets.instances.loadBaseAssets();
                Assets.instances.loadLevelAssets();
                Assets.instances.loadAskAssets();
                Assets.instances.loadDailyJiesuanAssets();

                Assets.instances.loadBathroomAssets();
                Assets.instances.loadWildAssets();
                Assets.instances.loadClassroomAssets();
                Assets.instances.loadStoryJiesuanAssets();
                Assets.instances.loadFileAssets();
            } else {
                Assets.instances.loadGameplayAssets(GameData.instance.themeIs);
            }
        } else {
            // Without isPhoneGood, a full load queues the shared groups plus either gameplay or
            // main, matching the screen render() will open.
            if (GameData.instance.assetIs == -1) {
                //1.font assets
                Assets.instances.loadFontAssets();
                //2.audio assets
                Assets.instances.loadAudioAssets();
                //3.base assets
                Assets.instances.loadBaseAssets();
                //4.file assets
                Assets.instances.loadFileAssets();
                //5.gameassets main
                if (GameData.instance.isFirstIn && GameData.instance.levelSolved == 0) {
                    // A first launch with no solved level goes straight into gameplay, so the main
                    // group is skipped. For example, isFirstIn true with levelSolved 0 queues
                    // gameplay, while levelSolved 3 queues main.
                    Assets.instances.loadGameplayAssets(GameData.instance.themeIs);
                } else {
                    Assets.instances.loadMainAssets();
                }
                //6.gongyong assets
                Assets.instances.loadGongyongAssets();
            } else {
                // Each listed value queues exactly one group; values not listed here queue
                // nothing.
                if (GameData.instance.assetIs == 0) {
                    System.out.println("loadmainassets");
                    Assets.instances.loadMainAssets();
                } else if (GameData.instance.assetIs == 1) {
                    Assets.instances.loadGameplayAssets(GameData.instance.themeIs);
                } else if (GameData.instance.assetIs == 3) {
                    Assets.instances.loadDailyChallengeAssets();
                } else if (GameData.instance.assetIs == 2) {
                    Assets.instances.loadLevelAssets();
                } else if (GameData.instance.assetIs == 7) {
                    Assets.instances.loadDailyJiesuanAssets();
                } else if (GameData.instance.assetIs == 8) {
                    Assets.instances.loadBathroomAssets();
                } else if (GameData.instance.assetIs == 9) {
                    Assets.instances.loadWildAssets();
                } else if (GameData.instance.assetIs == 10) {
                    Assets.instances.loadClassroomAssets();
                } else if (GameData.instance.assetIs == 11) {
                    Assets.instances.loadStoryJiesuanAssets();
                }
            }
        }
    }

    /**
     * Takes four fonts from assetManager. AssetManager.get throws if an asset is not loaded yet,
     * so this runs only after both managers report completion.
     */
    void updateFonts() {
        game.font = Assets.instances.assetManager.get("font/a.fnt", BitmapFont.class);
        // Linear filtering keeps the glyphs smooth when the font texture is scaled to the extended
        // viewport.
        game.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Assets.instances.labelStyle = new Label.LabelStyle(game.font, game.font.getColor());

        game.monthFont = Assets.instances.assetManager.get("font/b.fnt", BitmapFont.class);
        game.monthFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        game.monthLabelStyle = new Label.LabelStyle(game.monthFont, game.monthFont.getColor());

        game.lanseFont = Assets.instances.assetManager.get("font/c.fnt", BitmapFont.class);
        game.lanseFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Assets.instances.lanseLabelStyle = new Label.LabelStyle(game.lanseFont, game.lanseFont.getColor());

        game.lanse2Font = Assets.instances.assetManager.get("font/d.fnt", BitmapFont.class);
        game.lanse2Font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        game.lanse2LabelStyle = new Label.LabelStyle(game.lanse2Font, game.lanse2Font.getColor());
    }

    @Override
    public void render(float delta) {
        loadTime += delta;

        // AssetManager.update(millis) keeps loading for up to that many milliseconds per call, so
        // frames spend 10 ms on loading with isPhoneGood and 100 ms without it.
        int loadTimeStep = 100;
        if (GameData.instance.isPhoneGood) {
            loadTimeStep = 10;
        }

        if (GameData.instance.isPhoneGood) {
            // The && chain short-circuits, so assetManager is only advanced once localAssetManager
            // reports done. On Android the switch also waits until loadTime passes LOAD_TIME, and
            // this path waits for isDataloadFinished as well. For example, assets that finish at
            // 2.0 s still wait until about 5.25 s.
            if (Assets.instances.localAssetManager.update(loadTimeStep) && Assets.instances.assetManager.update(loadTimeStep) && (Gdx.app.getType() != Application.ApplicationType.Android || loadTime > LOAD_TIME) && GameData.instance.isDataloadFinished) {
                //main load word data
                GongyongAssets.load(Assets.instances.assetManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
                WordData.load();
                DailyWordData.load();
                Prefs.instance.loadCoinWord();

                updateFonts();
                AudioAssets.instance.load(Assets.instances.assetManager);
                //enter other screen
                if (GameData.instance.assetIs == -1) {
                    // The same first-launch rule as in loadAssets picks the screen, so it opens
                    // the screen whose group was queued.
                    if (GameData.instance.isFirstIn && GameData.instance.levelSolved == 0) {
                        game.setScreen(new GameplayScreen(game));
                    } else {
                        game.setScreen(new MainScreen(game));
                    }
                } else {
                    // For any assetIs other than -1, this path opens DailyGameScreen when
                    // isDailyChellenge is set and GameplayScreen otherwise.
                    if (DailyGameData.instance.isDailyChellenge) {
                        System.out.println("tyes");
                        game.setScreen(new DailyGameScreen(game));
                    } else {
                        game.setScreen(new GameplayScreen(game));
                    }
                }
            }
        } else {
            // Same readiness test as above, but without the isDataloadFinished condition.
            if (Assets.instances.localAssetManager.update(loadTimeStep) && Assets.instances.assetManager.update(loadTimeStep) && (Gdx.app.getType() != Application.ApplicationType.Android || loadTime > LOAD_TIME)) {
                // Only a full load rebuilds word data, fonts and audio here; other values go
                // straight to their screen.
                if (GameData.instance.assetIs == -1) {
                    //main load word data
                    GongyongAssets.load(Assets.instances.assetManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
                    WordData.load();
                    DailyWordData.load();
                    Prefs.instance.loadCoinWord();

                    updateFonts();
                    AudioAssets.instance.load(Assets.instances.assetManager);

                    //enter other screen
                    if (GameData.instance.isFirstIn && GameData.instance.levelSolved == 0) {
                        game.setScreen(new GameplayScreen(game));
                    } else {
                        game.setScreen(new MainScreen(game));
                    }
                } else {
                    // The screen picked for each value mirrors the group queued in loadAssets, and
                    // assetIs 1 also checks the daily challenge flag.
                    if (GameData.instance.assetIs == 0) {
                        game.setScreen(new MainScreen(game));
                    } else if (GameData.instance.assetIs == 1) {
                        if (DailyGameData.instance.isDailyChellenge) {
                            game.setScreen(new DailyGameScreen(game));
                        } else {
                            game.setScreen(new GameplayScreen(game));
                        }
                    } else if (GameData.instance.assetIs == 2) {
                        game.setScreen(new LevelScreen(game));
                    } else if (GameData.instance.assetIs == 3) {
                        game.setScreen(new DailyChallengeScreen(game));
                    } else if (GameData.instance.assetIs == 7) {
                        game.setScreen(new DailyJiesuanScreen(game));
                    } else if (GameData.instance.assetIs == 8) {
                        game.setScreen(new BathroomScreen(game));
                    } else if (GameData.instance.assetIs == 10) {
                        game.setScreen(new ClassroomScreen(game));
                    } else if (GameData.instance.assetIs == 9) {
                        game.setScreen(new WildScreen(game));
                    } else if (GameData.instance.assetIs == 11) {
                        game.setScreen(new StoryJiesuanScreen(game));
                    }
                }
            }
        }

        // The stage still acts and draws in the frame that calls setScreen; the null checks cover
        // a stage that dispose() has already released.
        if (stage != null) stage.act();

        if (stage != null) {
            super.render(delta);
            stage.draw();
        }
    }


    @Override
    public void dispose() {
        super.dispose();

        atlas.dispose();

        if (stage != null) {
            stage.dispose();
            stage = null;
        }
        // Released last, after the stage whose images use its regions.
        LoadAssets.dispose();
    }
}
