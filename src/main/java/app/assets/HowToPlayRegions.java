/*
 * Resolves the how-to-play and settings screen regions from one atlas into static fields. load
 * must run on a loaded atlas before the fields are read, and any name absent from the atlas leaves
 * a null entry.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class HowToPlayRegions {

	public static TextureRegion[] howToPlayFrames;
	public static TextureRegion[] settingsFrames;
	public static TextureRegion howToPlayArrow;
	public static TextureRegion howToPlayCircle;
	public static TextureRegion howToPlayCircleBg;
	public static TextureRegion howToPlayLogo;
	public static TextureRegion loginButton;
	public static TextureRegion continueButton;
	
	public static void load(TextureAtlas atlas) {
		howToPlayArrow = atlas.findRegion("howtoplayJiantou");
		howToPlayCircle = atlas.findRegion("howtoplayYuan");
		howToPlayCircleBg = atlas.findRegion("howtoplayYuanDi");
		howToPlayLogo = atlas.findRegion("howtoplayLogo");
		loginButton = atlas.findRegion("loginBtn");
		continueButton = atlas.findRegion("continueBtn");
		
		howToPlayFrames = new TextureRegion[5];
		// Frames are fetched by numeric suffix: "howtoplayTu0" to "howtoplayTu4" here, and
		// "settingsTu0" to "settingsTu6" below.
		for (int i = 0; i < 5; i++) {
			howToPlayFrames[i] = atlas.findRegion("howtoplayTu" + i);
		}
		settingsFrames = new TextureRegion[7];
		for (int i = 0; i < 7; i++) {
			settingsFrames[i] = atlas.findRegion("settingsTu" + i);
		}
	}
}
