/*
 * Holds the app's shared renderers and two libGDX asset managers, and queues, groups and releases
 * the game's atlases, Spine skeletons, fonts, text data and audio. init must run first, because it
 * builds the batches, the managers and the per-group path lists that every load and unload method
 * uses. Each load method only queues paths with AssetManager.load, and most also record them in a
 * group list. The matching unload method walks that list, releases what has finished loading, and
 * clears it. Theme 0 assets come from packaged files through assetManager, while themes 1 to 4
 * come from local storage through localAssetManager.
 */
package com.belririx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.loader.MiniTextureLoader;
import com.belririx.loader.Text;
import com.belririx.loader.TextLoader;
import com.belririx.spineLoad.SkeletonDataLoader;

public class Assets implements Disposable, LoadInterface
{

	/**
	 * Single shared instance created when the class loads; its fields stay null until init is
	 * called on it.
	 */
	public static Assets instances = new Assets();

	public SpriteBatch batch;
	public SkeletonRenderer skeletonRenderer;
	public PolygonSpriteBatch polygonSpriteBatch;
	/**
	 * assetManager reads packaged internal files and localAssetManager reads local storage, and
	 * each keeps its own reference counts, so a path must be unloaded from the same manager that
	 * loaded it.
	 */
	public AssetManager assetManager;
	public AssetManager localAssetManager;
	public Label.LabelStyle labelStyle;
	public Label.LabelStyle lanseLabelStyle;
	FileHandleResolver fileHandleResolver;
	/**
	 * Each list records the paths its load method queued, so the matching unload method can
	 * release exactly those. A path is added once per load call, so loading a group twice records
	 * it twice and its unload loop then calls unload twice for it.
	 */
	Array<String> mainAssetsPath;
	Array<String> choiceAssetsPath;
	Array<String> gameAssetspath;
	Array<String> dailyAsetspath;
	Array<String> levelAssetsPath;
	Array<String> dailyJiesuanAssetsPath;
	Array<String> storyJiesuanAssetsPath;
	Array<String> bathroomAssetsPath;
	Array<String> wildAssetsPath;
	Array<String> classroomAssetsPath;
	
	/**
	 * Order matters: initAssetManager reads GameData.instance.isPhoneGood, so that flag must be
	 * set before this call, and every load method dereferences the managers and path lists built
	 * here.
	 */
	public void init(){
		batch = new SpriteBatch();
		skeletonRenderer = new SkeletonRenderer();
		polygonSpriteBatch = new PolygonSpriteBatch();

		initAssetManager();
		initAssetsArray();
	}

	/**
	 * All ten lists start empty; the unload methods need them non-null even when their group was
	 * never loaded.
	 */
	void initAssetsArray(){
		mainAssetsPath = new Array<String>();
		choiceAssetsPath = new Array<String>();
		gameAssetspath = new Array<String>();
		dailyAsetspath = new Array<String>();
		levelAssetsPath = new Array<String>();
		dailyJiesuanAssetsPath = new Array<String>();
		bathroomAssetsPath = new Array<String>();
		wildAssetsPath = new Array<String>();
		classroomAssetsPath = new Array<String>();
		storyJiesuanAssetsPath = new Array<String>();
	}

	void initAssetManager()
	{
		assetManager = new AssetManager();
		// The custom SkeletonData and Text loaders must be registered before any load call for
		// those types, since a default AssetManager has no loader for them.
		assetManager.setLoader(SkeletonData.class, new SkeletonDataLoader(new InternalFileHandleResolver()));
		assetManager.setLoader(Text.class, new TextLoader(new InternalFileHandleResolver()));
		// resolves paths against local storage (downloaded theme data)
		fileHandleResolver = new FileHandleResolver() {
			@Override
			public FileHandle resolve(String s) {
				return Gdx.files.local(s);
			}
		};

		// Only the SkeletonData loader is registered on this manager, so Text assets can be loaded
		// only through assetManager.
		localAssetManager = new AssetManager(fileHandleResolver);
		localAssetManager.setLoader(SkeletonData.class, new SkeletonDataLoader(fileHandleResolver));

		// When isPhoneGood is false, Texture loading in both managers switches to
		// MiniTextureLoader with a 0.5f argument. This also covers atlas pages, because
		// TextureAtlas loading requests its page images as Texture dependencies.
		if(!GameData.instance.isPhoneGood) {
			assetManager.setLoader(Texture.class, new MiniTextureLoader(new InternalFileHandleResolver(), 0.5f));
			localAssetManager.setLoader(Texture.class, new MiniTextureLoader(fileHandleResolver, 0.5f));
		}
	}

	@Override
	public void dispose()
	{
		// Disposing a manager disposes every asset it still holds, so fields that cached those
		// assets, such as the AudioAssets sounds, must not be used afterwards.
		batch.dispose();
		polygonSpriteBatch.dispose();
		assetManager.dispose();
		localAssetManager.dispose();
	}

	@Override
	public void load()
	{
		// Only queues the startup groups; nothing here can be fetched until the manager has
		// finished loading. Gameplay assets are queued for theme 0, and unload mirrors this by
		// passing 0 to unloadGameplayAssets.
		loadFileAssets();
		loadFontAssets();
		loadMainAssets();
		loadGongyongAssets();
		loadGameplayAssets(0);
		loadDailyChallengeAssets();
		loadAudioAssets();
		loadAskAssets();
	}

	public void loadLevelAssets(){
		// Tracked in levelAssetsPath and released by unloadLevelAssets, which unload does not
		// call.
		assetManager.load("level/level.atlas", TextureAtlas.class);
		levelAssetsPath.add("level/level.atlas");
	}


	public void loadBaseAssets(){
		// Not recorded in any path list, so no unload method here releases it; it stays loaded
		// until dispose.
		assetManager.load("base/base.atlas",TextureAtlas.class);
	}

	public void loadAskAssets(){

	}

	public void loadDailyJiesuanAssets(){
		assetManager.load("dailyData/dailyJiesuan.atlas",TextureAtlas.class);
		dailyJiesuanAssetsPath.add("dailyData/dailyJiesuan.atlas");

		String fntPaths[] = new String[]{
				"dailyData/dailyBian_18.fnt",
				"dailyData/dailyYuan_18.fnt",
				"dailyData/dailyGoldBian_24.fnt",
				"dailyData/dailyGoldYuan_24.fnt",
				"dailyData/dailyTime_18.fnt",
		};
		// Each font is queued and recorded in the same step, so unloadDailyJiesuanAssets releases
		// all five together with the atlas.
		for(String fntPath : fntPaths){
			assetManager.load(fntPath,BitmapFont.class);
			dailyJiesuanAssetsPath.add(fntPath);
		}
	}

	public void loadBathroomAssets(){
		// The bathroom, wild and classroom groups each pair one atlas with Spine skeletons. Each
		// path is recorded right after it is queued, so the group's unload method releases all of
		// it.
		assetManager.load("storyData/bathroom/bathroom.atlas",TextureAtlas.class);
		bathroomAssetsPath.add("storyData/bathroom/bathroom.atlas");
		assetManager.load("storyData/bathroom/juese.json",SkeletonData.class);
		bathroomAssetsPath.add("storyData/bathroom/juese.json");
		assetManager.load("storyData/bathroom/water.json",SkeletonData.class);
		bathroomAssetsPath.add("storyData/bathroom/water.json");
		assetManager.load("storyData/bathroom/window.json",SkeletonData.class);
		bathroomAssetsPath.add("storyData/bathroom/window.json");
	}

	public void loadWildAssets(){
		assetManager.load("storyData/wild/wild.atlas",TextureAtlas.class);
		wildAssetsPath.add("storyData/wild/wild.atlas");
		assetManager.load("storyData/wild/outside.json",SkeletonData.class);
		wildAssetsPath.add("storyData/wild/outside.json");
		assetManager.load("storyData/wild/monkey.json",SkeletonData.class);
		wildAssetsPath.add("storyData/wild/monkey.json");
	}

	public void loadClassroomAssets(){
		assetManager.load("storyData/classroom/classroom.atlas",TextureAtlas.class);
		classroomAssetsPath.add("storyData/classroom/classroom.atlas");
		assetManager.load("storyData/classroom/class.json",SkeletonData.class);
		classroomAssetsPath.add("storyData/classroom/class.json");
	}

	public void loadStoryJiesuanAssets(){
		assetManager.load("storyData/storyJiesuan.atlas",TextureAtlas.class);
		storyJiesuanAssetsPath.add("storyData/storyJiesuan.atlas");
	}

	public void loadDailyChallengeAssets(){

	}

	public void loadAudioAssets()
	{
		// Sounds and music are queued without path tracking, so only dispose releases them.
		// AudioAssets.load expects every one of them to be loaded.
		loadSound();
		loadMusic();
	}

	public void loadSound()
	{
		assetManager.load("audio/sfx/bubble_right.ogg", Sound.class);
		assetManager.load("audio/sfx/button_click.ogg", Sound.class);
		assetManager.load("audio/sfx/coin_add.ogg", Sound.class);
		assetManager.load("audio/sfx/extraword.ogg", Sound.class);
		assetManager.load("audio/sfx/hint.ogg", Sound.class);
		assetManager.load("audio/sfx/link_right.ogg", Sound.class);
		assetManager.load("audio/sfx/link_wrong.ogg", Sound.class);
		assetManager.load("audio/sfx/shuffle.ogg", Sound.class);
		assetManager.load("audio/sfx/win.ogg", Sound.class);
		assetManager.load("audio/sfx/luckywheel.ogg", Sound.class);
		assetManager.load("audio/sfx/luckywheel_win.ogg", Sound.class);
		assetManager.load("audio/sfx/open_box.ogg", Sound.class);
		assetManager.load("audio/sfx/s_spin.ogg", Sound.class);
		assetManager.load("audio/sfx/s_spinning.ogg", Sound.class);
		assetManager.load("audio/sfx/letterout.ogg",Sound.class);
		assetManager.load("audio/sfx/fangye.ogg",Sound.class);
	}

	public void loadMusic()
	{
		assetManager.load("audio/music/play_bgm.ogg", Music.class);
		assetManager.load("audio/music/menu_bgm.ogg", Music.class);
		// The space in this path must match the lookup in AudioAssets.load exactly.
		assetManager.load("audio/music/find mode.ogg",Music.class);
	}

	public void loadFileAssets(){
		// These Text assets go through the TextLoader registered in initAssetManager.
		assetManager.load("fileData/level.csv", Text.class);
		assetManager.load("dailyData/data.txt",Text.class);
		assetManager.load("dailyData/extraData.txt",Text.class);
	}

	public void loadFontAssets(){
		assetManager.load("font/a.fnt", BitmapFont.class);
		assetManager.load("font/b.fnt", BitmapFont.class);
		assetManager.load("font/c.fnt", BitmapFont.class);
		assetManager.load("font/d.fnt", BitmapFont.class);
		assetManager.load("font/storyhel_27.fnt",BitmapFont.class);
		assetManager.load("font/heljs_36.fnt",BitmapFont.class);
		assetManager.load("font/heljs_18.fnt",BitmapFont.class);

	}

	public void loadMainAssets(){
		// All nine paths queued here are also added to mainAssetsPath below in a different order;
		// order does not matter, because unloadMainAssets only walks the list.
		assetManager.load("main/main.atlas",TextureAtlas.class);
		assetManager.load("ixvoNia/facebook/facebook.skel",SkeletonData.class);
		assetManager.load("ixvoNia/dailyBonusDengpao/dengpao.json", SkeletonData.class);
		assetManager.load("ixvoNia/dailyBonusSpin/spin.json",SkeletonData.class);
		assetManager.load("ixvoNia/update/update.skel",SkeletonData.class);
		assetManager.load("ixvoNia/giftbox/giftbox.json",SkeletonData.class);
		assetManager.load("ixvoNia/zhang/red.json",SkeletonData.class);
		assetManager.load("ixvoNia/jiemian/candy.json",SkeletonData.class);
		assetManager.load("ixvoNia/jiemian/plane.json",SkeletonData.class);
		mainAssetsPath.add("ixvoNia/update/update.skel");
		mainAssetsPath.add("ixvoNia/giftbox/giftbox.json");
		mainAssetsPath.add("main/main.atlas");
		mainAssetsPath.add("ixvoNia/facebook/facebook.skel");
		mainAssetsPath.add("ixvoNia/dailyBonusDengpao/dengpao.json");
		mainAssetsPath.add("ixvoNia/dailyBonusSpin/spin.json");
		mainAssetsPath.add("ixvoNia/zhang/red.json");
		mainAssetsPath.add("ixvoNia/jiemian/candy.json");
		mainAssetsPath.add("ixvoNia/jiemian/plane.json");

	}

	public void loadGongyongAssets(){
		// None of these paths is recorded in a list, so unload leaves them loaded until dispose.
		assetManager.load("ixvoNia/box/box.json",SkeletonData.class);
		assetManager.load("gongyong/gongyong.atlas", TextureAtlas.class);
		assetManager.load("ixvoNia/denglu/main.json",SkeletonData.class);
		assetManager.load("ixvoNia/temai/temai.skel",SkeletonData.class);
		assetManager.load("ixvoNia/xinghua/boom.json",SkeletonData.class);
		assetManager.load("ixvoNia/black/black.skel",SkeletonData.class);
		assetManager.load("ixvoNia/mubu/mubu.json",SkeletonData.class);
		assetManager.load("ixvoNia/boxCoin/coins.json",SkeletonData.class);
		assetManager.load("ixvoNia/jiemian/zhiwu1.json",SkeletonData.class);
		assetManager.load("ixvoNia/jiemian/zhiwu2.json",SkeletonData.class);

		assetManager.load("gongyong/baidi.png",Texture.class);

	}

	/**
	 * theme selects both the theme atlas and the index into the Constants theme path arrays, so it
	 * must be within those arrays' length.
	 */
	public void loadGameplayAssets(int theme){
		assetManager.load("ixvoNia/fangkuai/startx.json",SkeletonData.class);
		gameAssetspath.add("ixvoNia/fangkuai/startx.json");
		assetManager.load("ixvoNia/wenzi/startx.json",SkeletonData.class);
		gameAssetspath.add("ixvoNia/wenzi/startx.json");
		assetManager.load("ixvoNia/bg/bg.json",SkeletonData.class);
		gameAssetspath.add("ixvoNia/bg/bg.json");
		assetManager.load("gameplay/gameplay.atlas",TextureAtlas.class);
		gameAssetspath.add("gameplay/gameplay.atlas");
		// Example: theme 2 queues the halloween atlas here, and below it queues the shuffle, hint,
		// extra-word and ask-friends skeletons at index 2, all through localAssetManager. The
		// shared skeletons and THEME_JIESUAN_PATH[0] still go through assetManager.
		if (theme == 0)
		assetManager.load("classical/classical.atlas",TextureAtlas.class);
		else if (theme == 1)
			localAssetManager.load("data/theme1/theme1Atlas/winter/winter.atlas",TextureAtlas.class);
		else if (theme == 2)
			localAssetManager.load("data/theme2/theme2Atlas/halloween/halloween.atlas",TextureAtlas.class);
		else if (theme == 3)
			localAssetManager.load("data/theme3/theme3Atlas/lanse/lanse.atlas", TextureAtlas.class);
		else if (theme == 4)
			localAssetManager.load("data/theme4/theme4Atlas/valentine/valentine.atlas",TextureAtlas.class);

		assetManager.load("ixvoNia/shuzi/shuzi.skel",SkeletonData.class);
		gameAssetspath.add("ixvoNia/shuzi/shuzi.skel");
		assetManager.load("ixvoNia/jiesuan/jiesuan.json",SkeletonData.class);
		gameAssetspath.add("ixvoNia/jiesuan/jiesuan.json");
		assetManager.load("ixvoNia/npc/fox.json",SkeletonData.class);
		gameAssetspath.add("ixvoNia/npc/fox.json");
		assetManager.load("ixvoNia/jiesuantx/jiesuantx.skel",SkeletonData.class);
		gameAssetspath.add("ixvoNia/jiesuantx/jiesuantx.skel");

		assetManager.load("ixvoNia/startx/startx.json",SkeletonData.class);
		gameAssetspath.add("ixvoNia/startx/startx.json");

		assetManager.load("ixvoNia/pifukuang/pifu_kuang.skel",SkeletonData.class);
		gameAssetspath.add("ixvoNia/pifukuang/pifu_kuang.skel");

		assetManager.load("ixvoNia/downloadJiantou/jiantou.json",SkeletonData.class);
		gameAssetspath.add("ixvoNia/downloadJiantou/jiantou.json");

		assetManager.load("ixvoNia/downloadTexiao/startx.json",SkeletonData.class);
		gameAssetspath.add("ixvoNia/downloadTexiao/startx.json");

		assetManager.load("ixvoNia/freegift/freegift.json", SkeletonData.class);
		gameAssetspath.add("ixvoNia/freegift/freegift.json");

		// The index 0 jiesuan skeleton is queued on assetManager for every theme, which is why
		// both branches of unloadGameplayAssets release THEME_JIESUAN_PATH[0] there.
		assetManager.load(Constants.THEME_JIESUAN_PATH[0],SkeletonData.class);
		// Theme 0 reads these from packaged files, and any other theme reads them from local
		// storage.
		if (theme == 0){
			assetManager.load(Constants.THEME_SHUFFLE_PATH[theme],SkeletonData.class);
			assetManager.load(Constants.THEME_HINT_PATH[theme],SkeletonData.class);
			assetManager.load(Constants.THEME_EXTEAWORD_PATH[theme],SkeletonData.class);
			assetManager.load(Constants.THEME_ASK_FRIENDS_PATH[theme],SkeletonData.class);
		}
		else {
			localAssetManager.load(Constants.THEME_SHUFFLE_PATH[theme],SkeletonData.class);
			localAssetManager.load(Constants.THEME_HINT_PATH[theme],SkeletonData.class);
			localAssetManager.load(Constants.THEME_EXTEAWORD_PATH[theme],SkeletonData.class);
			localAssetManager.load(Constants.THEME_ASK_FRIENDS_PATH[theme],SkeletonData.class);
		}
	}

	public void display() {

	}

	@Override
	public void unload() {
		// Releases only the tracked groups. Fonts, text data, audio, common and base assets, and
		// the level and daily groups stay loaded.
		unloadMainAssets();
		unloadGongyongAssets();
		unloadChoiceAssets();
		// Theme 0 here matches the theme that load queues.
		unloadGameplayAssets(0);
		unloadDailyJiesuanAssets();
		unloadBathroomAssets();
		unloadWildAssets();
		unloadClassroomAssets();
		unloadStoryJiesuanAssets();
	}


	public void unloadBathroomAssets(){
		// The size is read once before the loop. isLoaded is false for paths still queued or never
		// loaded, so only finished assets reach unload, and the clear afterwards makes a second
		// call do nothing.
		int l = bathroomAssetsPath.size;
		for(int i = 0;i<l;i++){
			if(assetManager.isLoaded(bathroomAssetsPath.get(i))) assetManager.unload(bathroomAssetsPath.get(i));
		}
		bathroomAssetsPath.clear();
	}

	public void unloadWildAssets(){
		int l = wildAssetsPath.size;
		for(int i = 0;i<l;i++){
			if(assetManager.isLoaded(wildAssetsPath.get(i))) assetManager.unload(wildAssetsPath.get(i));
		}
		wildAssetsPath.clear();
	}

	public void unloadClassroomAssets(){
		int l = classroomAssetsPath.size;
		for(int i = 0;i<l;i++){
			if(assetManager.isLoaded(classroomAssetsPath.get(i))) assetManager.unload(classroomAssetsPath.get(i));
		}
		classroomAssetsPath.clear();
	}

	public void unloadStoryJiesuanAssets(){
		int l = storyJiesuanAssetsPath.size;
		for(int i = 0;i<l;i++){
			if(assetManager.isLoaded(storyJiesuanAssetsPath.get(i))) assetManager.unload(storyJiesuanAssetsPath.get(i));
		}
		storyJiesuanAssetsPath.clear();
	}

	public void unloadDailyJiesuanAssets(){
		int l = dailyJiesuanAssetsPath.size;
		for(int i = 0;i<l;i++){
			if(assetManager.isLoaded(dailyJiesuanAssetsPath.get(i))) assetManager.unload(dailyJiesuanAssetsPath.get(i));
		}
		dailyJiesuanAssetsPath.clear();
	}

	public void unloadGameplayAssets(int theme){
		int l = gameAssetspath.size;
		for(int i = 0;i<l;i++){
			if(assetManager.isLoaded(gameAssetspath.get(i))) assetManager.unload(gameAssetspath.get(i));
		}
		gameAssetspath.clear();
		// freegift is also in gameAssetspath, so the loop has already dropped one reference to it.
		// This line drops a further reference only if the skeleton is still loaded after the loop.
		if (assetManager.isLoaded("ixvoNia/freegift/freegift.json")) assetManager.unload("ixvoNia/freegift/freegift.json");

		// The theme-specific unloads below have no isLoaded guard. They expect the same theme
		// value that was passed to loadGameplayAssets, with its assets loaded in the matching
		// manager.
		if(theme == 0){
			if (theme == 0)assetManager.unload("classical/classical.atlas");

			assetManager.unload(Constants.THEME_SHUFFLE_PATH[theme]);
			assetManager.unload(Constants.THEME_HINT_PATH[theme]);
			assetManager.unload(Constants.THEME_JIESUAN_PATH[theme]);
			assetManager.unload(Constants.THEME_EXTEAWORD_PATH[theme]);
			assetManager.unload(Constants.THEME_ASK_FRIENDS_PATH[theme]);
		}else{
			if (theme == 1){
				localAssetManager.unload("data/theme1/theme1Atlas/winter/winter.atlas");
			}
			else if (theme == 2){
				localAssetManager.unload("data/theme2/theme2Atlas/halloween/halloween.atlas");
			}else if (theme == 3){
				localAssetManager.unload("data/theme3/theme3Atlas/lanse/lanse.atlas");
			}else if (theme == 4){
				localAssetManager.unload("data/theme4/theme4Atlas/valentine/valentine.atlas");
			}

			localAssetManager.unload(Constants.THEME_SHUFFLE_PATH[theme]);
			localAssetManager.unload(Constants.THEME_HINT_PATH[theme]);
			// THEME_JIESUAN_PATH[0] was queued on assetManager for every theme, so it is released
			// there even in the local-theme branch.
			assetManager.unload(Constants.THEME_JIESUAN_PATH[0]);
			localAssetManager.unload(Constants.THEME_EXTEAWORD_PATH[theme]);
			localAssetManager.unload(Constants.THEME_ASK_FRIENDS_PATH[theme]);
		}
	}


	public void unloadChoiceAssets(){
		int l = choiceAssetsPath.size;
		for(int i = 0;i<l;i++){
			if(assetManager.isLoaded(choiceAssetsPath.get(i))) assetManager.unload(choiceAssetsPath.get(i));
		}
		choiceAssetsPath.clear();
	}

	public void unloadMainAssets(){
		int l = mainAssetsPath.size;
		for(int i=0;i<l;i++){
			if(assetManager.isLoaded(mainAssetsPath.get(i))) assetManager.unload(mainAssetsPath.get(i));
		}
		mainAssetsPath.clear();
	}

	public void unloadGongyongAssets(){

	}

	/**
	 * Pairs with loadLevelAssets and must be called on its own, because unload does not call it.
	 */
	public void unloadLevelAssets(){
		int l = levelAssetsPath.size;
		for(int i = 0;i<l;i++){
			if(assetManager.isLoaded(levelAssetsPath.get(i))) assetManager.unload(levelAssetsPath.get(i));
		}
		levelAssetsPath.clear();
	}

	public void unloadDailyAssets(){
		int l = dailyAsetspath.size;
		for(int i = 0;i<l;i++){
			if(assetManager.isLoaded(dailyAsetspath.get(i))) assetManager.unload(dailyAsetspath.get(i));
		}
		dailyAsetspath.clear();
	}

}
