/*
 * Shows a loading animation on its own stage while asset groups chosen from GameState are queued,
 * then switches screens once loading is done. show() builds the animated actors and calls
 * loadAssetsByState, which picks groups by isFlagB and hintCountdown. Each frame, render advances
 * themeManager and then mainManager. When both report done, and on Android at least 5.25 seconds
 * have passed, it builds the shared menu regions, level ranges, daily data, coin words, fonts and
 * sounds where its branch calls for them. It then hands control to the screen that matches
 * hintCountdown.
 */
package app.screen;

import app.actors.LoadingActor;
import app.assets.GameAssets;
import app.assets.LoadScreenAtlas;
import app.assets.MenuTextures;
import app.assets.SoundAssets;
import app.daily.DailyData;
import app.daily.DailyProgress;
import app.game.GamePreferences;
import app.game.GameState;
import app.game.LevelRange;
import app.layout.GameApp;
import app.layout.ViewportScaler;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LoadingScreen extends BaseScreen {
    /**
     * Created in addLoadingActors and owned by this screen; dispose releases it along with the
     * static LoadScreenAtlas.
     */
    public TextureAtlas loadingAtlas;
    public Stage loadingStage;
    /**
     * Seconds since show, advanced only by render; it drives the minimum display time on Android.
     */
    public float elapsed = 0;

    public LoadingScreen(GameApp game) {
        super(game);
    }

    @Override
    public void dispose() {

        super.dispose();

        loadingAtlas.dispose();

        if (loadingStage != null) {
            loadingStage.dispose();
            loadingStage = null;
        }

        // LoadScreenAtlas is static, so its regions stay unusable until load() runs again, as
        // show() does.
        LoadScreenAtlas.dispose();
    }
    public void addLoadingActors() {

        // keepAspectRatio is true, and the camera is centred on the 480x800 world.
        loadingStage = new Stage(480, 800, true, GameAssets.instance.spriteBatch);
        loadingStage.getCamera().position.set((float) 240, (float) 400, 0);

        Actor actor = new Image(LoadScreenAtlas.table);
        // The backdrop covers the whole viewport rectangle reported by ViewportScaler, not only
        // the 480x800 area.
        actor.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
        actor.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
        loadingStage.addActor(actor);


        actor = new Image(LoadScreenAtlas.decor0);
        // Corner decorations are aligned so their top edges meet ViewportScaler.maxX; one sits at
        // the left offset and one is flush with ViewportScaler.right.
        actor.setPosition(ViewportScaler.offsetX, ViewportScaler.maxX - actor.getHeight());
        loadingStage.addActor(actor);
        actor = new Image(LoadScreenAtlas.decor1);
        actor.setPosition(ViewportScaler.right - actor.getWidth(), ViewportScaler.maxX - actor.getHeight());
        loadingStage.addActor(actor);

        actor = new Image(LoadScreenAtlas.logo);
        actor.setPosition(46, 383);
        loadingStage.addActor(actor);

        // flip toggles mirroring on the shared region itself, so every Image built from
        // LoadScreenAtlas.ring is affected.
        LoadScreenAtlas.ring.flip(true, false);
        actor = new Image(LoadScreenAtlas.ring);
        // The origin is set to the centre so the ring spins in place, one full clockwise turn
        // every 1.5 seconds.
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.addAction(Actions.forever(Actions.rotateBy(-360, 1.5f)));
        actor.setPosition(194, 228);
        loadingStage.addActor(actor);

        // Added after the ring, so this strip draws over anything beneath it at the bottom.
        actor = new Image(LoadScreenAtlas.background0);
        actor.setWidth(ViewportScaler.viewWidth);
        actor.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
        loadingStage.addActor(actor);

        // This atlas is opened straight from the internal file rather than through an asset
        // manager, so dispose must release it directly.
        loadingAtlas = new TextureAtlas(Gdx.files.internal("ixvoNia/load/loading.atlas"));
        // 加载动画
        Actor spineAnimation = new LoadingActor(
            GameAssets.instance.gameData,
            GameAssets.instance.polygonBatch,
            loadingAtlas);
        spineAnimation.setPosition(235, 330);


        loadingStage.addActor(spineAnimation);

    }

    public void loadAssetsByState() {
        GameState state = GameState.instance;
        // In flag-B mode, hintCountdown -1 queues every group and any other value queues only the
        // current theme. Otherwise, -1 queues the startup set, and each other known value queues
        // just the group that its destination screen in render needs; unknown values queue
        // nothing.
        if (state.isFlagB) {
            if (state.hintCountdown == -1) {
                GameAssets.instance.loadGongyong();
                GameAssets.instance.loadMain();
                GameAssets.instance.loadTheme(state.theme);
                GameAssets.instance.loadFonts();
                GameAssets.instance.loadCommon();
                GameAssets.instance.loadPlaceholder();
                GameAssets.instance.loadBase();
                GameAssets.instance.loadLevelAtlas();
                GameAssets.instance.prepare();
                GameAssets.instance.loadDaily();
                GameAssets.instance.loadBathroom();
                GameAssets.instance.loadWild();
                GameAssets.instance.loadClassroom();
                GameAssets.instance.loadStoryJiesuan();
                GameAssets.instance.loadLevelData();
            } else {
                GameAssets.instance.loadTheme(state.theme);
            }
        } else {
            if (state.hintCountdown == -1) {
                GameAssets.instance.loadFonts();
                GameAssets.instance.loadCommon();
                GameAssets.instance.loadBase();
                GameAssets.instance.loadLevelData();
                // On a first run (isVersion63 with nothing solved), the theme is queued instead of
                // the main group, matching render sending that case to LevelScreen.
                if (GameState.instance.isVersion63 && GameState.instance.levelSolved == 0) {
                    GameAssets.instance.loadTheme(GameState.instance.theme);
                } else {
                    GameAssets.instance.loadMain();
                }
                GameAssets.instance.loadGongyong();
            } else if (state.hintCountdown == 0) {
                System.out.println("loadmainassets");
                GameAssets.instance.loadMain();

            } else if (state.hintCountdown == 1) {
                GameAssets.instance.loadTheme(GameState.instance.theme);
            } else if (state.hintCountdown==3) {
                GameAssets.instance.loadPlaceholder();
            } else if (state.hintCountdown == 2) {
                GameAssets.instance.loadLevelAtlas();
            } else if (state.hintCountdown == 7) {
                GameAssets.instance.loadDaily();
            } else if (state.hintCountdown == 8) {
                GameAssets.instance.loadBathroom();
            } else if (state.hintCountdown == 9) {
                GameAssets.instance.loadWild();
            } else if (state.hintCountdown == 10) {
                GameAssets.instance.loadClassroom();
            } else if (state.hintCountdown == 11) {
                GameAssets.instance.loadStoryJiesuan();
            }
        }

    }

    public void loadFonts() {
        // Each font is filtered linearly so it stays smooth when the stage scales it, and its
        // style is shared through GameAssets or game for labels built later. All four files must
        // already be loaded, so this runs only after both managers finish.
        game.smallFont = GameAssets.instance.mainManager.get("font/a.fnt", BitmapFont.class);
        game.smallFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        GameAssets.instance.labelStyle = new Label.LabelStyle(game.smallFont, game.smallFont.getColor());
        game.largeFont = GameAssets.instance.mainManager.get("font/b.fnt", BitmapFont.class);
        game.largeFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        game.labelStyle = new Label.LabelStyle(game.largeFont, game.largeFont.getColor());

        game.titleFont = GameAssets.instance.mainManager.get("font/c.fnt", BitmapFont.class);
        game.titleFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        GameAssets.instance.labelStyleAlt = new Label.LabelStyle(game.titleFont, game.titleFont.getColor());
        game.hintFont = GameAssets.instance.mainManager.get("font/d.fnt", BitmapFont.class);
        game.hintFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        game.hintLabelStyle = new Label.LabelStyle(game.hintFont, game.hintFont.getColor());

    }

    @Override
    public void render(float delta) {
        elapsed += delta;

        // Per-frame update budget for both managers: 10 in flag-B mode, 100 otherwise.
        int value = GameState.instance.isFlagB ? 10 : 100;
        if (GameState.instance.isFlagB) {
            // The && short-circuits, so mainManager only advances after themeManager reports done.
            // On Android the switch also waits until 5.25 seconds after show; on other platforms
            // it happens as soon as both are done.
            if (GameAssets.instance.themeManager.update(value) && GameAssets.instance.mainManager.update(value)
                && (Gdx.app.getType() != Application.ApplicationType.Android || elapsed > 5.25f)) {
                // In flag-B mode nothing happens until isLoadComplete is true, and the loading
                // stage keeps drawing meanwhile.
                if (GameState.instance.isLoadComplete) {
                    MenuTextures.loadRegions(GameAssets.instance.mainManager.get("gongyong/gongyong.atlas",
                        TextureAtlas.class));

                    LevelRange.load();
                    DailyData.loadDailyData();

                    GamePreferences.instance.loadCoinWords();

                    loadFonts();
                    SoundAssets.instance.load(GameAssets.instance.mainManager);
                    // -1 goes to LevelScreen on a first run, otherwise to the main menu; any other
                    // value goes to GameScreen when daily progress is loaded, else to LevelScreen.
                    if (GameState.instance.hintCountdown == -1) {

                        // Go to menu screen
                        if (GameState.instance.isVersion63 && GameState.instance.levelSolved == 0) {
                            game.setScreen(new LevelScreen(game));
                        } else {
                            game.setScreen(new MainMenuScreen(game));
                        }
                    } else {
                        if (DailyProgress.instance.dailyLoaded) {
                            System.out.println("tyes");

                            game.setScreen(new GameScreen(game));
                        } else {

                            game.setScreen(new LevelScreen(game));
                        }
                    }
                }
            }
        } else {
            if (GameAssets.instance.themeManager.update(value) && GameAssets.instance.mainManager.update(value)
                && (Gdx.app.getType() != Application.ApplicationType.Android || elapsed > 5.25f)) {
                // Only the -1 case builds menu regions, level ranges, daily data, coin words,
                // fonts and sounds; the other cases switch screens directly without building them.
                if (GameState.instance.hintCountdown == -1) {
                    MenuTextures.loadRegions(GameAssets.instance.mainManager.get("gongyong/gongyong.atlas", TextureAtlas.class));

                    LevelRange.load();
                    DailyData.loadDailyData();

                    GamePreferences.instance.loadCoinWords();

                    loadFonts();
                    SoundAssets.instance.load(GameAssets.instance.mainManager);

                    // Go to menu screen
                    if (GameState.instance.isVersion63 && GameState.instance.levelSolved == 0) {
                        game.setScreen(new LevelScreen(game));
                    } else {
                        game.setScreen(new MainMenuScreen(game));
                    }
                } else if (GameState.instance.hintCountdown == 0) {
                    // Go to menu screen
                    game.setScreen(new MainMenuScreen(game));

                } else if (GameState.instance.hintCountdown == 1) {


                    if (DailyProgress.instance.dailyLoaded) {

                        game.setScreen(new GameScreen(game));
                    } else {

                        game.setScreen(new LevelScreen(game));
                    }
                } else if (GameState.instance.hintCountdown == 2) {
                    // Each value matches the group loadAssetsByState queued for it; for example, 2
                    // loads the level atlas that LevelScreen2.show reads.
                    game.setScreen(new LevelScreen2(game));
                } else if (GameState.instance.hintCountdown == 3) {
                    game.setScreen(new DailyChallengeScreen(game));
                } else if (GameState.instance.hintCountdown == 7) {

                    game.setScreen(new DailyScreen(game));
                } else if (GameState.instance.hintCountdown == 8) {

                    game.setScreen(new BathroomScreen(game));
                } else if (GameState.instance.hintCountdown == 10) {

                    game.setScreen(new ClassroomScreen(game));
                } else if (GameState.instance.hintCountdown == 9) {

                    game.setScreen(new WildScreen(game));
                } else if (GameState.instance.hintCountdown == 11) {

                    game.setScreen(new StoryScreen(game));
                }
            }
        }

        // The null checks skip the stage once dispose has cleared it.
        if (loadingStage != null) loadingStage.act();
        if (loadingStage != null) {
            super.render(delta);
            loadingStage.draw();
        }
    }

    @Override
    public void show() {
        super.show();
        // elapsed restarts on every show, so the Android minimum counts from this screen's
        // appearance.
        elapsed = 0;
        LoadScreenAtlas.load();
        addLoadingActors();


        loadAssetsByState();
        elapsed = 0;
    }

}
