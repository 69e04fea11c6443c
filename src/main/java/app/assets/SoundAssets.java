/*
 * Copies the music and sound effects queued by GameAssets.loadMusic and GameAssets.loadSounds out
 * of an AssetManager into fields on a shared instance. load must run after that manager has
 * finished loading those paths, because AssetManager.get throws for an asset it does not hold. The
 * fields only hold references; the manager still owns the assets and disposes them.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundAssets {
	public static SoundAssets instance = new SoundAssets();
	
	public Music playBgm;
	public Music menuBgm;
	public Music findModeBgm;
	
	public Sound bubbleRight;
	public Sound buttonClick;
	public Sound coinAdd;
	public Sound extraWord;
	public Sound hint;
	public Sound linkRight;
	public Sound linkWrong;
	public Sound shuffle;
	public Sound win;
	public Sound luckyWheel;
	public Sound luckyWheelWin;
	public Sound openBox;
	public Sound sSpin;
	public Sound sSpinning;
	public Sound spareA;
	public Sound letterOut;
	public Sound spareB;
	
	public void load(AssetManager assets){
		playBgm = assets.get("audio/music/play_bgm.ogg", Music.class);
		menuBgm = assets.get("audio/music/menu_bgm.ogg", Music.class);
		// This lookup leaves out the class argument, so the result type is inferred from the field
		// it is assigned to, Music.
		findModeBgm = assets.get("audio/music/find mode.ogg");
		bubbleRight = assets.get("audio/sfx/bubble_right.ogg", Sound.class);
		buttonClick = assets.get("audio/sfx/button_click.ogg", Sound.class);
		coinAdd = assets.get("audio/sfx/coin_add.ogg", Sound.class);
		extraWord = assets.get("audio/sfx/extraword.ogg", Sound.class);
		hint = assets.get("audio/sfx/hint.ogg", Sound.class);
		linkRight = assets.get("audio/sfx/link_right.ogg", Sound.class);
		linkWrong = assets.get("audio/sfx/link_wrong.ogg", Sound.class);
		shuffle = assets.get("audio/sfx/shuffle.ogg", Sound.class);
		win = assets.get("audio/sfx/win.ogg", Sound.class);
		luckyWheel = assets.get("audio/sfx/luckywheel.ogg", Sound.class);
		luckyWheelWin = assets.get("audio/sfx/luckywheel_win.ogg", Sound.class);
		openBox = assets.get("audio/sfx/open_box.ogg", Sound.class);
		sSpin = assets.get("audio/sfx/s_spin.ogg", Sound.class);
		sSpinning = assets.get("audio/sfx/s_spinning.ogg", Sound.class);
		spareA = assets.get("audio/sfx/fangye.ogg", Sound.class);
		spareA = null;
		letterOut = assets.get("audio/sfx/letterout.ogg", Sound.class);
		spareB = null;
	}
}
