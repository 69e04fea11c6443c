/*
 * Looks up named regions in one TextureAtlas and stores them in public static fields that drawing
 * code reads directly. load must run after the atlas has finished loading and before any field is
 * used. Each call overwrites every field and allocates new arrays. findRegion returns null for a
 * name the atlas lacks, so a missing region shows up as a null field rather than as an error
 * during load.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 游戏区域资源管理类，负责加载和管理游戏中的纹理区域
 * 使用静态变量存储各种游戏元素的纹理区域，便于统一获取和管理
 * 从纹理图集中查找并加载各种游戏需要的纹理区域
 */
public abstract class GameRegions {
	// 装饰元素纹理区域
	public static TextureRegion decor2;        // xiushi0
	public static TextureRegion decor1;        // xiushi1
	public static TextureRegion decor0;        // xiushi2
	
	// 游戏结算界面纹理区域
	public static TextureRegion settlementBelt;       // 结算时的飘带
	public static TextureRegion settlementHalf;       // 结算时的半张图
	
	// 日常界面纹理区域
	public static TextureRegion dailyBg;           // 日常界面背景
	public static TextureRegion dailyPauseBg;        // 日常暂停界面背景
	
	public static TextureRegion pigeon;
	
	// 游戏桌子纹理区域
	public static TextureRegion tableBase;        // 桌子的底部
	public static TextureRegion tableBase0;       // 游戏桌子底部
	
	// 游戏面板纹理区域
	public static TextureRegion uiBackground;     // 游戏面板背景
	public static TextureRegion wood;           // 木头
	public static TextureRegion frame;           // 边框
	
	// 游戏地板纹理区域
	public static TextureRegion floor;          // 游戏地板
	public static TextureRegion floor0;         // 游戏地板第零层
	
	// 游戏单元格纹理区域
	public static TextureRegion transparentCell;      // 透明的格子
	/**
	 * Looked up under the same name as transparentCell, so both fields hold the same region
	 * object.
	 */
	public static TextureRegion transparentCellAlt;      // 透明的格子（备用）
	public static TextureRegion maxCell;             // 最大值格子
	public static TextureRegion rewardCell;          // 奖励格子
	public static TextureRegion rewardCoin;          // 奖励格子中的金币
	
	// 游戏柱子纹理区域
	public static TextureRegion pillar00;           // 游戏柱子（编号00）
	
	// 蓝色背景纹理区域
	public static TextureRegion blueBackground;        // 蓝色背景纹理
	
	public static TextureRegion daily;          // 日常界面纹理
	
	// 游戏质量相关纹理区域
	public static TextureRegion qualityFrame;         // 品质边框
	
	// 游戏显示框纹理区域
	public static TextureRegion displayFrame;         // 显示框
	
	// 字母纹理区域
	public static TextureRegion[] doubleLetters;        // 双写小写字母（aa-zz）的纹理
	/**
	 * Indexed by letter offset: index 0 holds region "A" and index 25 holds "Z".
	 */
	public static TextureRegion[] upperLetters;        // 大写字母的纹理
	
	// 游戏级别框纹理区域
	public static TextureRegion[] levelFrames;        // 关卡纹理
	
	// 游戏结算预览纹理区域
	public static TextureRegion[] previewFrames;       // 预览的动画帧
	
	// 游戏教程界面纹理区域
	public static TextureRegion tutorialRewardCell;    // 教程中的奖励格子
	public static TextureRegion tutorialMaxCell;     // 教程中的最大值格子
	
	// 游戏暂停按钮纹理区域
	public static TextureRegion pause;          // 游戏暂停按钮
	
	// 游戏硬币纹理区域
	public static TextureRegion coinFrame;          // 游戏硬币边框
	
	// 游戏级别标签纹理区域
	public static TextureRegion levelLabel;       // 游戏等级标签纹理
	
	// 游戏硬币帧动画纹理区域
	public static TextureRegion[] coinFrames;        // 硬币帧动画
	
	// 游戏级别图标纹理区域
	public static TextureRegion[] levelIconFrames;      // 级别图标帧动画
	
	// 预览框纹理区域
	public static TextureRegion previewFrame;         // 预览框
	
	// 游戏提示值纹理区域
	public static TextureRegion hintValue;        // 提示值纹理
	
	/**
	 * 加载所有游戏区域纹理资源
	 * 从指定的纹理图集中查找并加载各种游戏所需的纹理区域
	 *
	 * @param atlas 包含游戏所需纹理区域的纹理图集
	 */
	public static void load(TextureAtlas atlas) {
		// 加载装饰相关纹理
		decor2 = atlas.findRegion("xiushi0");
		decor1 = atlas.findRegion("xiushi1");
		decor0 = atlas.findRegion("xiushi2");
		pigeon = atlas.findRegion("pige");
		qualityFrame = atlas.findRegion("pinzhuankuang");
		displayFrame = atlas.findRegion("xianshikuang");
		
		// 加载游戏关卡框纹理
		levelFrames = new TextureRegion[11];
		for (int i = 0; i < 11; i++) {
			// Eleven lookups, from "level0" to "level10". levelIconFrames later reads the same
			// names, so both arrays hold the same regions.
			levelFrames[i] = atlas.findRegion("level" + i);
		}
		
		// 加载游戏柱子纹理
		pillar00 = atlas.findRegion("zhoubu00");
		                    
		// 加载日常背景相关纹理
		dailyBg = atlas.findRegion("dailyDi");
		dailyPauseBg = atlas.findRegion("dailyPauseDi");
		
		
		// 加载教程界面相关纹理
		tutorialMaxCell = atlas.findRegion("yindaoMaxGezi");
		daily = atlas.findRegion("daily");
		tutorialRewardCell = atlas.findRegion("yindaoJiangliGezi");
		settlementBelt = atlas.findRegion("jiesuanSidai");
		settlementHalf = atlas.findRegion("jiesuanBanzi");
		                    		
		// 加载游戏桌子纹理
		tableBase0 = atlas.findRegion("zhuobu0");
		tableBase = atlas.findRegion("zhuobu");
		
		// 加载游戏单元格纹理
		transparentCell = atlas.findRegion("toumingGezi");
		 
		// 加载蓝色背景纹理
		blueBackground = atlas.findRegion("lanseDi");
		
		// 加载预览动画帧
		previewFrames = new TextureRegion[4];
		// Four frames, named "yulan0" to "yulan3".
		for (int i = 0; i < 4; i++) {
			previewFrames[i] = atlas.findRegion("yulan" + i);
		}

		// 加载预览框纹理
		previewFrame = atlas.findRegion("yulanKuang");
		
		coinFrame = atlas.findRegion("coinJia");
		
		// 加载背景相关纹理
		uiBackground = atlas.findRegion("uiDi");
		wood = atlas.findRegion("Wood");
		frame = atlas.findRegion("kuang");
		floor = atlas.findRegion("di");
		floor0 = atlas.findRegion("di0");
		transparentCellAlt = atlas.findRegion("toumingGezi");
		maxCell = atlas.findRegion("maxGezi");
		rewardCell = atlas.findRegion("jiangliGezi");
		rewardCoin = atlas.findRegion("jiangliCoin");
		
		// 加载字母纹理（A-Z 和 aa-zz）
		upperLetters = new TextureRegion[26];
		doubleLetters = new TextureRegion[26];
		for (int i = 0; i < 26; i++) {
			// 65 + i is the character code of an upper-case letter, so i = 2 looks up "C". 97 + i
			// written twice gives a doubled lower-case pair, so i = 2 looks up "cc".
			upperLetters[i] = atlas.findRegion("" + (char)(65 + i));
			doubleLetters[i] = atlas.findRegion("" + (char)(97 + i) + (char)(97 + i));
		}
	
		// 加载硬币帧动画纹理
		coinFrames = new TextureRegion[11];
		levelIconFrames = new TextureRegion[11];
		
		// 加载级别图标和硬币（帧动画）纹理
		for (int i = 0; i < 11; i++) {
			// Both arrays use suffixes 0 to 10, giving "coin0" to "coin10" and "level0" to
			// "level10".
			coinFrames[i] = atlas.findRegion("coin" + i);
			levelIconFrames[i] = atlas.findRegion("level" + i);
		}
		
		pause = atlas.findRegion("pause");
		
		// 加载硬币边框纹理
		coinFrame = atlas.findRegion("coinJia");
		levelLabel = atlas.findRegion("LEVEL");
		
		hintValue = atlas.findRegion("hintValue");
	}
}
