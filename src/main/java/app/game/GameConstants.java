/*
 * Static tables that the game reads by index: coin and level limits, per-stage point coordinates,
 * a colour, a font setting and Spine animation file paths for each theme. All values are fixed
 * when the class loads. fontSize reads Gdx.app at that moment, so the class must not be touched
 * before libGDX has created its application.
 */
package app.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public abstract class GameConstants {

	public static final int[] coinCutoffs = {8, 24, 44, 64};
	
	public static final String zeroPadding = new String(
			"0000000000000000000000000000000000000000000000000000");

	/**
	 * Index 0 is January, so a 1-based month number needs one subtracted.
	 */
	public static final String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
	
	/**
	 * libGDX colours take channels in 0..1, so the RGB bytes 136, 51 and 27 are each divided by
	 * 255.
	 */
	public static final Color brownColor = new Color(136.0f / 255.0f, 51.0f / 255.0f, 27.0f / 255.0f, 1.0f);
	/**
	 * Chosen once when the class loads: 131 on desktop and 4 on every other application type.
	 */
	public static final int fontSize = (Gdx.app.getType() ==  Application.ApplicationType.Desktop) ? 131 : 4;
	
	/**
	 * Fourteen entries, where the second seven repeat the first seven exactly.
	 */
	public static final int[] levelLimits = {100, 120, 150, 160, 150, 180, 300, 100, 120, 150, 160, 150, 180, 300};
	
	/**
	 * Each stage has parallel X and Y arrays of equal length, one entry per point, so index i of X
	 * pairs with index i of Y. Stages 1 to 5 hold 3, 4, 5, 6 and 7 points.
	 */
	public static final float[] stage1X = {237, 145, 329};
	public static final float[] stage1Y = {315, 183, 183};
	public static final float[] stage2X = {238, 127, 238, 348};
	public static final float[] stage2Y = {323, 216, 108, 216};
	public static final float[] stage3X = {180, 131, 238, 345, 296};
	public static final float[] stage3Y = {122, 238, 327, 238, 122};
	public static final float[] stage4X = {238, 137, 137, 238, 340, 340};
	public static final float[] stage4Y = {332, 265, 162, 96, 161, 265};
	public static final float[] stage5X = {238, 144, 115, 194, 289, 363, 335};
	public static final float[] stage5Y = {335, 282, 185, 102, 102, 185, 282};
	
	/**
	 * These four tables have five entries each.
	 */
	public static final int[] hintLimits = {3, 5, 10, 10, 10};
	public static final int[] rewardLimits = {15, 20, 25, 200, 200};
	public static final int[] penaltyAmounts = {10, 10, 10, 10, 10};
	public static final int[] bonusAmounts = {20, 20, 20, 20, 20};
	
	/**
	 * Six ascending thresholds.
	 */
	public static final int[] coinThresholds = new int[] {500, 1300, 3000, 6500, 17000, 35000};
	
	/**
	 * Each path table has five entries. Index 0 lies under the ixvoNia classical folder and
	 * indexes 1 to 4 lie under data/theme1 to data/theme4. Every entry in a table uses the same
	 * file name.
	 */
	public static final String[] shuffleSpinePaths = new String[] {"ixvoNia/theme/classical/shuffle/annius.json", "data/theme1/theme1IxvoNia/winter/shuffle/annius.json", "data/theme2/theme2IxvoNia/halloween/shuffle/annius.json", "data/theme3/theme3IxvoNia/lanse/shuffle/annius.json", "data/theme4/theme4IxvoNia/valentine/shuffle/annius.json"};
	public static final String[] hintSpinePaths = new String[] {"ixvoNia/theme/classical/hint/dengpao.json", "data/theme1/theme1IxvoNia/winter/hint/dengpao.json", "data/theme2/theme2IxvoNia/halloween/hint/dengpao.json", "data/theme3/theme3IxvoNia/lanse/hint/dengpao.json", "data/theme4/theme4IxvoNia/valentine/hint/dengpao.json"};
	public static final String[] settlementSpinePaths = new String[] {"ixvoNia/theme/classical/jiesuan/jiesuannew.json", "data/theme1/theme1IxvoNia/winter/jiesuan/jiesuannew.json", "data/theme2/theme2IxvoNia/halloween/jiesuan/jiesuannew.json", "data/theme3/theme3IxvoNia/lanse/jiesuan/jiesuannew.json", "data/theme4/theme4IxvoNia/valentine/jiesuan/jiesuannew.json"};
	public static final String[] extraWordSpinePaths = new String[] {"ixvoNia/theme/classical/extraword/extraword.json", "data/theme1/theme1IxvoNia/winter/extraword/extraword.json", "data/theme2/theme2IxvoNia/halloween/extraword/extraword.json", "data/theme3/theme3IxvoNia/lanse/extraword/extraword.json", "data/theme4/theme4IxvoNia/valentine/extraword/extraword.json"};
	public static final String[] askFriendsSpinePaths = new String[] {"ixvoNia/theme/classical/askFriends/askriends.json", "data/theme1/theme1IxvoNia/winter/askFriends/askriends.json", "data/theme2/theme2IxvoNia/halloween/askFriends/askriends.json", "data/theme3/theme3IxvoNia/lanse/askFriends/askriends.json", "data/theme4/theme4IxvoNia/valentine/askFriends/askriends.json"};
	
}
