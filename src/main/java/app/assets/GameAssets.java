/*
 * Queues and releases the game's files through two libGDX AssetManagers. mainManager reads
 * packaged internal files, while themeManager resolves paths against local storage and receives
 * the atlases and spine data for non-zero themes. init must run first, because it creates both
 * batches, both managers with their custom loaders, and the path lists; until then the shared
 * instance holds only nulls. Each load method only queues work, so an asset is usable once the
 * manager has finished loading, which is driven outside this class. Several load methods also
 * record their paths in a list, and the matching unload method walks that list, releases what has
 * finished loading and clears it.
 */
package app.assets;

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
import app.ixvonia.SkeletonData;
import app.ixvonia.GameData;
import loader.SkeletonLoader;
import resource.CsvData;
import resource.CsvLoader;
import resource.TextureLoader;
import app.game.GameConstants;
import app.game.GameState;

/**
 * 游戏资源管理主类，负责加载和管理游戏中的各种资源
 * 使用单例模式，通过静态实例提供全局访问点
 * 实现了Disposable接口，释放批处理器和资源管理器
 * 支持主资源管理器和主题资源管理器两套系统
 */
public class GameAssets implements Disposable{
	// 单例实例，提供全局唯一的GameAssets实例
	public static GameAssets instance = new GameAssets();
	
	// 主资源管理器，用于加载和管理游戏的基础资源
	public AssetManager mainManager;
	
	// 主题资源管理器，从本地文件加载不同主题的资源
	public AssetManager themeManager;
	
	// 主界面资源的文件列表
	public Array mainFiles;
	// 每日相关资源的文件列表
	public Array dailyFiles;
	// 关卡相关资源的文件列表
	public Array levelFiles;
	// 故事相关资源的文件列表
	public Array bathroomFiles;
	// 关卡图集相关资源的文件列表
	public Array levelAtlasFiles;
	// 每日结算图集和字体的文件列表
	public Array dailyPauseFiles;
	// 浴室故事相关资源的文件列表
	public Array bathroomUnloadFiles;
	// 野外场景相关资源的文件列表
	public Array wildFiles;
	// 教室场景相关资源的文件列表
	public Array classroomFiles;
	// 故事结算相关资源的文件列表
	public Array storyJiesuanFiles;
	
	// 游戏的精灵批处理器，用于渲染纹理图集的图像
	public SpriteBatch spriteBatch;
	
	/**
	 * Built by init together with the two batches, so it is null until init has run.
	 */
	public GameData gameData;
	
	// 游戏的多边形精灵批处理器，用于渲染多边形形状的图像
	public PolygonSpriteBatch polygonBatch;
	
	// 游戏的文本样式
	public Label.LabelStyle labelStyle;
	
	// 替代的文本样式
	public Label.LabelStyle labelStyleAlt;
	// 文件句柄解析器，把路径解析为本地文件句柄
	public FileHandleResolver fileResolver;
	
	// 初始化资源加载器，注册不同类型资源的加载器
	public void initLoaders(){
		// Packaged assets resolve through the internal file root. SkeletonData and CsvData need
		// loaders registered here because AssetManager has no built-in loader for these types.
		mainManager = new AssetManager();
		mainManager.setLoader(SkeletonData.class, new SkeletonLoader(new InternalFileHandleResolver()));
		mainManager.setLoader(CsvData.class, new CsvLoader(new InternalFileHandleResolver()));
		
		// Maps every path to Gdx.files.local, so theme assets are read from the app's local
		// storage instead of the packaged internal assets. The same resolver is kept in
		// fileResolver and shared by themeManager and its loaders.
		fileResolver = new FileHandleResolver(){
			@Override
			public FileHandle resolve(String fileName) {
				return Gdx.files.local(fileName);
			}
		};
		// themeManager gets a spine loader but no CSV loader, so CSV files can only be queued on
		// mainManager.
		themeManager = new AssetManager(fileResolver);
		themeManager.setLoader(SkeletonData.class, new SkeletonLoader(fileResolver));
		
		// 未开启全尺寸纹理时，纹理按 0.5 倍加载
		if(! GameState.instance.fullResolution){
			// Replacing the Texture loader also affects atlas and font pages, because libGDX loads
			// those page images as Texture dependencies through whichever Texture loader is
			// registered. It sits here, before anything is queued, so every texture goes through
			// it.
			mainManager.setLoader(Texture.class, new TextureLoader(new InternalFileHandleResolver(), 0.5f));
			// themeManager gets its own loader with the same 0.5f factor, bound to the local
			// resolver, so theme textures are found in local storage and handled the same way as
			// packaged ones.
			themeManager.setLoader(Texture.class, new TextureLoader(fileResolver, 0.5f));
		}
	}
	
	// 初始化文件列表，创建各个用于记录加载文件的Array对象
	public void initFileLists(){
		// Each list holds path strings in a raw Array, and the unload methods cast the entries
		// back to String. Calling this again replaces the lists and forgets any paths recorded
		// before.
		mainFiles = new Array();
		dailyFiles = new Array();
		levelFiles = new Array();
		bathroomFiles = new Array();
		levelAtlasFiles = new Array();
		dailyPauseFiles = new Array();
		bathroomUnloadFiles = new Array();
		wildFiles = new Array();
		classroomFiles = new Array();
		storyJiesuanFiles = new Array();
		
	}
	
	// 资源准备方法，空实现
	public void prepare(){
		
	}
	// 加载通用资源，包括音效和音乐
	public void loadCommon(){
		// Only queues the audio. SoundAssets.load can fetch these entries only after the manager
		// has finished loading them, because AssetManager.get throws for an asset it does not
		// hold.
		loadSounds();
		loadMusic();
	}		
	// 释放批处理器和资源管理器
	@Override
	public void dispose(){
		// Requires init to have run, since every field disposed here is created there. The batches
		// are not managed assets, so they are disposed by hand, while disposing each manager also
		// disposes every asset it still holds.
		spriteBatch.dispose();
		polygonBatch.dispose();
		mainManager.dispose();
		themeManager.dispose();
	}
	
	// 加载基础资源，包括基础纹理图集
	public void loadBase(){
		// The path is not recorded in any list, so no unload method here releases it; it stays
		// until mainManager is disposed.
		mainManager.load("base/base.atlas", TextureAtlas.class);
	}
	
	// 加载浴室故事相关资源，包括纹理图集和骨骼动画数据
	public void loadBathroom(){
		// 加载浴室纹理图集
		mainManager.load("storyData/bathroom/bathroom.atlas", TextureAtlas.class);
		// Each path is recorded right after its load call, so unloadBathroom can later release
		// exactly what this method queued.
		bathroomUnloadFiles.add("storyData/bathroom/bathroom.atlas");
		// 加载角色骨骼动画数据
		mainManager.load("storyData/bathroom/juese.json",SkeletonData.class);
		bathroomUnloadFiles.add("storyData/bathroom/juese.json");
		// 加载水流骨骼动画数据
		mainManager.load("storyData/bathroom/water.json",SkeletonData.class);
		bathroomUnloadFiles.add("storyData/bathroom/water.json");
		// 加载窗户骨骼动画数据
		mainManager.load("storyData/bathroom/window.json",SkeletonData.class);
		bathroomUnloadFiles.add("storyData/bathroom/window.json");
	}
	
	// 加载教室故事相关资源，包括纹理图集和骨骼动画数据
	public void loadClassroom(){
		// 加载教室纹理图集
		mainManager.load("storyData/classroom/classroom.atlas", TextureAtlas.class);
		// Recorded for unloadClassroom, which releases both classroom files together.
		classroomFiles.add("storyData/classroom/classroom.atlas");
		// 加载教室骨骼动画数据
		mainManager.load("storyData/classroom/class.json",SkeletonData.class);
		classroomFiles.add("storyData/classroom/class.json");
	}
	
	// 空实现
	public void loadPlaceholder(){
	}
	
	// 加载日常界面相关资源，包括纹理图集和字体
	public void loadDaily(){
		// 加载每日结算图集
		mainManager.load("dailyData/dailyJiesuan.atlas", TextureAtlas.class);
		// Every path this method queues goes into dailyPauseFiles: the atlas here and each of the
		// five fonts in the loop below.
		dailyPauseFiles.add("dailyData/dailyJiesuan.atlas");
		// 数组定义需要加载的字体名称
		String[] fontNames = new String[] {"dailyData/dailyBian_18.fnt", "dailyData/dailyYuan_18.fnt", "dailyData/dailyGoldBian_24.fnt", "dailyData/dailyGoldYuan_24.fnt", "dailyData/dailyTime_18.fnt"};
		// 循环处理每一个字体资源
		for(int i = 0;i < fontNames.length;i ++){
			// 获取当前字体名称
			String fontName = fontNames[i];
			// 加载BitMap字体文件
			mainManager.load(fontName, BitmapFont.class);
			// 将字体名称添加到字体文件列表中
			dailyPauseFiles.add(fontName);
		}
		
	}
	
	// 初始化游戏资源，包括精灵批处理器、游戏数据、多边形精灵批处理器等
	public void init(){
		// SpriteBatch and PolygonSpriteBatch need a live GL context, so init must be called after
		// the application has started, not from the static initialiser that creates instance.
		spriteBatch = new SpriteBatch();
		gameData = new GameData();
		polygonBatch = new PolygonSpriteBatch();
		// initLoaders reads GameState.instance.fullResolution, so that setting must be decided
		// before init; changing it later does not change the registered loaders.
		initLoaders();
		// The lists are created last; any load method called before init fails on the null
		// managers and lists.
		initFileLists();
	}
	
	// 加载关卡数据相关资源，包括关卡配置和每日数据
	public void loadLevelData(){
		// 加载关卡配置
		mainManager.load("fileData/level.csv",CsvData.class);
		// 加载每日数据
		mainManager.load("dailyData/data.txt",CsvData.class);
		// 加载额外数据
		mainManager.load("dailyData/extraData.txt",CsvData.class);
	}
	
	// 加载所有字体资源
	public void loadFonts(){
		// Font paths are not recorded in any list, so these fonts stay loaded until mainManager is
		// disposed.
		mainManager.load("font/a.fnt", BitmapFont.class);
		mainManager.load("font/b.fnt", BitmapFont.class);
		mainManager.load("font/c.fnt", BitmapFont.class);
		mainManager.load("font/d.fnt", BitmapFont.class);
		mainManager.load("font/storyhel_27.fnt", BitmapFont.class);
		mainManager.load("font/heljs_36.fnt", BitmapFont.class);
		mainManager.load("font/heljs_18.fnt", BitmapFont.class);
	}
	
	// 加载主题相关资源，根据主题索引加载不同主题的资源
	// 参数：int theme 主题索引
	public void loadTheme(int theme){
        // These first four loads do not depend on theme; their paths go into levelFiles so
        // unloadTheme releases them in its list loop.
        mainManager.load("ixvoNia/fangkuai/startx.json",SkeletonData.class);
        levelFiles.add("ixvoNia/fangkuai/startx.json");
        
        mainManager.load("ixvoNia/wenzi/startx.json",SkeletonData.class);
        levelFiles.add("ixvoNia/wenzi/startx.json");
        
        mainManager.load("ixvoNia/bg/bg.json",SkeletonData.class);
        levelFiles.add("ixvoNia/bg/bg.json");
        
        mainManager.load("gameplay/gameplay.atlas", TextureAtlas.class);
        levelFiles.add("gameplay/gameplay.atlas");
		// Only the atlas is chosen by index here. Theme 0 uses the packaged classical atlas on
		// mainManager, themes 1 to 4 read from local storage through themeManager, and any other
		// value queues no atlas. These atlas paths are not added to levelFiles; unloadTheme
		// releases them by the same index.
		if (theme == 0) {
			// 加载经典主题纹理图集
			mainManager.load("classical/classical.atlas", TextureAtlas.class);
			
		} else if (theme == 1) {
			// 加载冬季主题纹理图集
			themeManager.load("data/theme1/theme1Atlas/winter/winter.atlas", TextureAtlas.class);
		} else if (theme == 2) {
			// 加载万圣节主题纹理图集
			themeManager.load("data/theme2/theme2Atlas/halloween/halloween.atlas", TextureAtlas.class);
		} else if (theme == 3) {
			// 加载 lanse 主题纹理图集
			themeManager.load("data/theme3/theme3Atlas/lanse/lanse.atlas", TextureAtlas.class);
			
		} else if (theme == 4) {
			// 加载情人节主题纹理图集
			themeManager.load("data/theme4/theme4Atlas/valentine/valentine.atlas", TextureAtlas.class);
		}
		// 加载数字骨骼动画数据
		mainManager.load("ixvoNia/shuzi/shuzi.skel", SkeletonData.class);
		// From here on every queued path is again recorded in levelFiles.
		levelFiles.add("ixvoNia/shuzi/shuzi.skel");
		
		// 加载结算界面骨骼动画数据
		mainManager.load("ixvoNia/jiesuan/jiesuan.json", SkeletonData.class);
		levelFiles.add("ixvoNia/jiesuan/jiesuan.json");
		
		// 加载狐狸 NPC 骨骼动画数据
		mainManager.load("ixvoNia/npc/fox.json", SkeletonData.class);
		levelFiles.add("ixvoNia/npc/fox.json");
		
		// 加载 jiesuantx 骨骼动画数据
		mainManager.load("ixvoNia/jiesuantx/jiesuantx.skel", SkeletonData.class);
		levelFiles.add("ixvoNia/jiesuantx/jiesuantx.skel");
		
		// 加载 startx 骨骼动画数据
		mainManager.load("ixvoNia/startx/startx.json", SkeletonData.class);
		levelFiles.add("ixvoNia/startx/startx.json");
		
		// 加载皮肤框骨骼动画数据
		mainManager.load("ixvoNia/pifukuang/pifu_kuang.skel", SkeletonData.class);
		levelFiles.add("ixvoNia/pifukuang/pifu_kuang.skel");
        
        mainManager.load("ixvoNia/downloadJiantou/jiantou.json", SkeletonData.class);
        levelFiles.add("ixvoNia/downloadJiantou/jiantou.json");
        
        mainManager.load("ixvoNia/downloadTexiao/startx.json", SkeletonData.class);
        levelFiles.add("ixvoNia/downloadTexiao/startx.json");
		
		// 加载免费礼物骨骼动画数据
		mainManager.load("ixvoNia/freegift/freegift.json", SkeletonData.class);
		levelFiles.add("ixvoNia/freegift/freegift.json");

		// 结算骨骼动画数据总是取第 0 项，由主资源管理器加载
		mainManager.load(GameConstants.settlementSpinePaths[0], SkeletonData.class);
		
		// The four per-theme spine files use the theme value as an index into the GameConstants
		// path arrays. For example, theme 2 queues shuffleSpinePaths[2], hintSpinePaths[2],
		// extraWordSpinePaths[2] and askFriendsSpinePaths[2] on themeManager, so they are read
		// from local storage. Unlike the atlas chain, any non-zero value takes the themeManager
		// branch, so the index must lie within those arrays.
		if (theme == 0) {
			
			// 加载经典主题的骨骼动画数据
			mainManager.load(GameConstants.shuffleSpinePaths[theme], SkeletonData.class);
			mainManager.load(GameConstants.hintSpinePaths[theme], SkeletonData.class);
			mainManager.load(GameConstants.extraWordSpinePaths[theme], SkeletonData.class);
			mainManager.load(GameConstants.askFriendsSpinePaths[theme], SkeletonData.class);
		} else {
			// 加载其他主题的骨骼动画数据
			themeManager.load(GameConstants.shuffleSpinePaths[theme], SkeletonData.class);
			themeManager.load(GameConstants.hintSpinePaths[theme], SkeletonData.class);
			themeManager.load(GameConstants.extraWordSpinePaths[theme], SkeletonData.class);
			themeManager.load(GameConstants.askFriendsSpinePaths[theme], SkeletonData.class);
			
			
		}
	}
	
	// 加载公共资源，包括各种通用骨骼动画数据和基础纹理图集
	public void loadGongyong(){
		// None of these paths is recorded, so the shared assets stay loaded across scene and theme
		// changes until dispose.
		mainManager.load("ixvoNia/box/box.json",SkeletonData.class);
		mainManager.load("gongyong/gongyong.atlas",TextureAtlas.class);
		mainManager.load("ixvoNia/denglu/main.json",SkeletonData.class);
		mainManager.load("ixvoNia/temai/temai.skel",SkeletonData.class);
		mainManager.load("ixvoNia/xinghua/boom.json",SkeletonData.class);
		mainManager.load("ixvoNia/black/black.skel",SkeletonData.class);
		mainManager.load("ixvoNia/mubu/mubu.json",SkeletonData.class);
		mainManager.load("ixvoNia/boxCoin/coins.json",SkeletonData.class);
		mainManager.load("ixvoNia/jiemian/zhiwu1.json",SkeletonData.class);
		mainManager.load("ixvoNia/jiemian/zhiwu2.json",SkeletonData.class);
		
		// A plain texture, so it goes through the Texture loader registered in initLoaders and
		// gets the 0.5f loader when full resolution is off.
		mainManager.load("gongyong/baidi.png",Texture.class);
	}
	
	// 加载关卡纹理图集
	public void loadLevelAtlas(){
		// Recorded in levelAtlasFiles, a list that unloadTheme does not walk, so the level atlas
		// outlives theme changes.
		mainManager.load("level/level.atlas",TextureAtlas.class);
		levelAtlasFiles.add("level/level.atlas");
	}
	
	// 加载主界面所有必要资源，包括各种骨骼动画数据和基础纹理图集
	public void loadMain(){
		// All nine assets are queued first and recorded afterwards in a different order;
		// unloadMain only needs each path to be present in the list, not the order.
		mainManager.load("main/main.atlas",TextureAtlas.class);
		mainManager.load("ixvoNia/facebook/facebook.skel",SkeletonData.class);
		mainManager.load("ixvoNia/dailyBonusDengpao/dengpao.json",SkeletonData.class);
		mainManager.load("ixvoNia/dailyBonusSpin/spin.json",SkeletonData.class);		
		mainManager.load("ixvoNia/update/update.skel",SkeletonData.class);
		mainManager.load("ixvoNia/giftbox/giftbox.json",SkeletonData.class);
		mainManager.load("ixvoNia/zhang/red.json",SkeletonData.class);
		mainManager.load("ixvoNia/jiemian/candy.json",SkeletonData.class);
		mainManager.load("ixvoNia/jiemian/plane.json",SkeletonData.class);
		mainFiles.add("ixvoNia/update/update.skel");
		mainFiles.add("ixvoNia/giftbox/giftbox.json");
		mainFiles.add("main/main.atlas");
		mainFiles.add("ixvoNia/facebook/facebook.skel");
		mainFiles.add("ixvoNia/dailyBonusDengpao/dengpao.json");
		mainFiles.add("ixvoNia/dailyBonusSpin/spin.json");
		mainFiles.add("ixvoNia/zhang/red.json");
		mainFiles.add("ixvoNia/jiemian/candy.json");
		mainFiles.add("ixvoNia/jiemian/plane.json");
	}
	
	// 加载游戏背景音乐
	public void loadMusic(){
		// SoundAssets.load reads these back by the same exact paths, including the space in "find
		// mode.ogg".
		mainManager.load("audio/music/play_bgm.ogg", Music.class);
		mainManager.load("audio/music/menu_bgm.ogg", Music.class);
		mainManager.load("audio/music/find mode.ogg", Music.class);
	}
	
	// 加载游戏音效，包括各种交互和游戏事件的音效
	public void loadSounds(){
		// Sixteen effects are queued here, and SoundAssets.load fetches every one of them, so all
		// must have finished loading before it runs.
		mainManager.load("audio/sfx/bubble_right.ogg",Sound.class);
        mainManager.load("audio/sfx/button_click.ogg",Sound.class);
        mainManager.load("audio/sfx/coin_add.ogg",Sound.class);
        mainManager.load("audio/sfx/extraword.ogg",Sound.class);
        mainManager.load("audio/sfx/hint.ogg",Sound.class);
        mainManager.load("audio/sfx/link_right.ogg",Sound.class);
        mainManager.load("audio/sfx/link_wrong.ogg",Sound.class);
        mainManager.load("audio/sfx/shuffle.ogg",Sound.class);
        mainManager.load("audio/sfx/win.ogg",Sound.class);
        mainManager.load("audio/sfx/luckywheel.ogg",Sound.class);
        mainManager.load("audio/sfx/luckywheel_win.ogg",Sound.class);
        mainManager.load("audio/sfx/open_box.ogg",Sound.class);
        mainManager.load("audio/sfx/s_spin.ogg",Sound.class);
        mainManager.load("audio/sfx/s_spinning.ogg",Sound.class);
        mainManager.load("audio/sfx/letterout.ogg",Sound.class);
        mainManager.load("audio/sfx/fangye.ogg",Sound.class);
	}
	
	// 加载故事结算界面相关资源，包括纹理图集
	public void loadStoryJiesuan(){
		// 加载故事结算图集
		mainManager.load("storyData/storyJiesuan.atlas", TextureAtlas.class);
		// Recorded so unloadStoryJiesuan can release the atlas.
		storyJiesuanFiles.add("storyData/storyJiesuan.atlas");
	}
	
	// 加载野外场景相关资源，包括纹理图集和骨骼动画数据
	public void loadWild(){
		// 加载野外场景纹理图集
		mainManager.load("storyData/wild/wild.atlas", TextureAtlas.class);
		// Each of the three wild paths is recorded for unloadWild.
		wildFiles.add("storyData/wild/wild.atlas");
		// 加载户外场景骨骼动画数据
		mainManager.load("storyData/wild/outside.json",SkeletonData.class);
		wildFiles.add("storyData/wild/outside.json");
		// 加载猴子骨骼动画数据
		mainManager.load("storyData/wild/monkey.json",SkeletonData.class);
		wildFiles.add("storyData/wild/monkey.json");
	}

	// 卸载浴室场景相关资源，释放内存空间
	public void unloadBathroom(){
		// 循环遍历并卸载所有浴室相关的资源文件
		for(int i = 0, n = bathroomUnloadFiles.size; i < n; i ++){
			// The isLoaded guard skips paths the manager no longer holds, such as ones already
			// released elsewhere, instead of letting unload throw for them.
			if(mainManager.isLoaded((String) bathroomUnloadFiles.get(i))){
				mainManager.unload((String) bathroomUnloadFiles.get(i));
			}
			
		}
		// Clearing the list makes a second call do nothing until loadBathroom records paths again.
		bathroomUnloadFiles.clear();
	}
	
	// 卸载教室场景相关资源，释放内存空间
	public void unloadClassroom(){
		// 循环遍历并卸载所有教室相关的资源文件
		for(int i = 0, n = classroomFiles.size; i < n; i ++){
			// Same guarded release as unloadBathroom, applied to the classroom paths.
			if(mainManager.isLoaded((String) classroomFiles.get(i))){
				mainManager.unload((String) classroomFiles.get(i));
			}
		}
		// Emptied so a later loadClassroom starts from a fresh list.
		classroomFiles.clear();
	}
	
	// 卸载故事相关的所有资源，释放内存空间
	public void unloadStoryFiles(){
		// 循环遍历并卸载所有故事相关的资源文件
		for(int i = 0,n = bathroomFiles.size; i < n; i ++){
			// Same guarded release, walking bathroomFiles.
			if(mainManager.isLoaded((String) bathroomFiles.get(i))){
				mainManager.unload((String) bathroomFiles.get(i));
			}
		}
		// Emptied after the loop, so the next call starts from whatever has been added since.
		bathroomFiles.clear();
	}
	
	// 卸载指定主题的资源，释放内存空间
	// 参数：theme 主题索引
	public void unloadTheme(int theme){
		// 循环遍历并卸载所有主题相关资源
		for(int i = 0,n = levelFiles.size; i < n; i ++){
			// Releases the theme-independent spine files and the gameplay atlas that loadTheme
			// recorded.
			if(mainManager.isLoaded((String) levelFiles.get(i))){
				mainManager.unload((String) levelFiles.get(i));
			}
		}
		// Clearing the list lets the next loadTheme record a fresh set of paths.
		levelFiles.clear();
		
		
		// freegift is also in levelFiles. Once the loop has released it, isLoaded is false and
		// this second release is skipped.
		if(mainManager.isLoaded("ixvoNia/freegift/freegift.json")){
			mainManager.unload("ixvoNia/freegift/freegift.json");
		}
		// The atlas and per-theme spine files were never recorded, so they are released by index
		// without isLoaded guards. theme must match the earlier loadTheme call, because
		// AssetManager.unload throws for a path it neither holds nor has queued.
		if (theme == 0) {
			// 卸载经典主题的纹理图集
			if(theme == 0) {
				mainManager.unload("classical/classical.atlas");
			}
			// 卸载各种经典主题的骨骼动画数据
			mainManager.unload(GameConstants.shuffleSpinePaths[theme]);
			mainManager.unload(GameConstants.hintSpinePaths[theme]);
			// theme is 0 in this branch, so this is the same settlement file that loadTheme queued
			// at index 0.
			mainManager.unload(GameConstants.settlementSpinePaths[theme]);
			mainManager.unload(GameConstants.extraWordSpinePaths[theme]);
			mainManager.unload(GameConstants.askFriendsSpinePaths[theme]);
			
		} else {
			// 卸载其他主题的纹理图集和骨骼动画数据
			if(theme == 1) {
				// Only indexes 1 to 4 have an atlas to release, mirroring the atlas chain in
				// loadTheme.
				themeManager.unload("data/theme1/theme1Atlas/winter/winter.atlas");
			}else if(theme == 2) {
				themeManager.unload("data/theme2/theme2Atlas/halloween/halloween.atlas");
			}else if(theme == 3) {
				themeManager.unload("data/theme3/theme3Atlas/lanse/lanse.atlas");
			}else if(theme == 4) {
				themeManager.unload("data/theme4/theme4Atlas/valentine/valentine.atlas");
			}
			// These four spine files came from themeManager in loadTheme, so they are released
			// from it with the same index.
			themeManager.unload(GameConstants.shuffleSpinePaths[theme]);
			themeManager.unload(GameConstants.hintSpinePaths[theme]);
			// The settlement spine was queued on mainManager at index 0 for every theme, so it is
			// released from mainManager even in this branch.
			mainManager.unload(GameConstants.settlementSpinePaths[0]);
			themeManager.unload(GameConstants.extraWordSpinePaths[theme]);
			themeManager.unload(GameConstants.askFriendsSpinePaths[theme]);

		}
	}
	
	// 卸载主界面相关资源，释放内存空间
	public void unloadMain(){
		// 循环遍历并卸载所有主界面相关的资源文件
		for(int i = 0,n = mainFiles.size; i < n; i ++){
			// Guarded release of each recorded main-screen path.
			if(mainManager.isLoaded((String) mainFiles.get(i))){
				mainManager.unload((String) mainFiles.get(i));
			}
		}
		// Emptied so the next loadMain records its nine paths again.
		mainFiles.clear();
	}
	
	// 卸载故事结算界面相关资源，释放内存空间
	public void unloadStoryJiesuan(){
		// 循环遍历并卸载所有故事结算相关的资源文件
		for(int i = 0,n = storyJiesuanFiles.size; i < n; i ++){
			// Guarded release of the recorded settlement atlas.
			if(mainManager.isLoaded((String) storyJiesuanFiles.get(i))){
				mainManager.unload((String) storyJiesuanFiles.get(i));
			}
		}
		// Emptied after the release, like the other scene lists.
		storyJiesuanFiles.clear();
	}
	
	// 卸载野外场景相关资源，释放内存空间
	public void unloadWild(){
		// 循环遍历并卸载所有野外场景相关的资源文件
		for(int i = 0,n = wildFiles.size; i < n; i ++){
			// Guarded release of the three recorded wild-scene paths.
			if(mainManager.isLoaded((String) wildFiles.get(i))){
				mainManager.unload((String) wildFiles.get(i));
			}
		}
		// Emptied so a later loadWild starts from an empty list.
		wildFiles.clear();
	}
}
