/*
 * Caches the audio that Assets.loadSound and Assets.loadMusic queued as ready-to-play Sound and
 * Music fields, fetched by path from an AssetManager that has finished loading them.
 */
package com.belririx.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioAssets
{
	
	/**
	 * Shared instance; its audio fields stay null until load runs.
	 */
	public static AudioAssets instance = new AudioAssets();
	
	public Music	mainBgmMusic;
	public Sound	bubbleRightSound;
	public Sound	buttonClickSound;
	public Music	menuBgmMusic;
	public Music    findmodeMusic;
	public Sound	coinAddSound;
	public Sound	extrawordSound;
	public Sound	hintSound;
	public Sound	linkRightSound;
	public Sound	linkWrongSound;
	public Sound	shuffleSound;
	public Sound	winSound;
	public Sound	luckywheelSound;
	public Sound	luckywheelWinSound;
	public Sound    openBoxSound;
	public Sound    sSpinSound;
	public Sound    sSpinngingSound;
	public Sound    fangyeSound;
	public Sound    letterOutSound;
	public Sound    linkAddSound;
	public Sound    huliSound;
	public Music    dailychallengeMusic;

	/**
	 * Must run after the manager has finished loading the audio paths, because AssetManager.get
	 * fails for assets that are not loaded. The manager still owns these objects, so unloading or
	 * disposing it leaves these fields pointing at released audio.
	 */
	public void load(AssetManager assetManager)
	{
		mainBgmMusic = assetManager.get("audio/music/play_bgm.ogg", Music.class);
		menuBgmMusic = assetManager.get("audio/music/menu_bgm.ogg", Music.class);
		// This get has no type argument, so the result becomes Music through the assignment.
		findmodeMusic = assetManager.get("audio/music/find mode.ogg");

		bubbleRightSound = assetManager.get("audio/sfx/bubble_right.ogg", Sound.class);
		buttonClickSound = assetManager.get("audio/sfx/button_click.ogg", Sound.class);
		coinAddSound = assetManager.get("audio/sfx/coin_add.ogg", Sound.class);
		extrawordSound = assetManager.get("audio/sfx/extraword.ogg", Sound.class);
		hintSound = assetManager.get("audio/sfx/hint.ogg", Sound.class);
		linkRightSound = assetManager.get("audio/sfx/link_right.ogg", Sound.class);
		linkWrongSound = assetManager.get("audio/sfx/link_wrong.ogg", Sound.class);
		shuffleSound = assetManager.get("audio/sfx/shuffle.ogg", Sound.class);
		winSound = assetManager.get("audio/sfx/win.ogg", Sound.class);
		luckywheelSound = assetManager.get("audio/sfx/luckywheel.ogg",Sound.class);
		luckywheelWinSound = assetManager.get("audio/sfx/luckywheel_win.ogg",Sound.class);
		openBoxSound = assetManager.get("audio/sfx/open_box.ogg",Sound.class);
		sSpinSound = assetManager.get("audio/sfx/s_spin.ogg",Sound.class);
		sSpinngingSound = assetManager.get("audio/sfx/s_spinning.ogg",Sound.class);
		// the page-turn sound
		fangyeSound = assetManager.get("audio/sfx/fangye.ogg",Sound.class);
		letterOutSound = assetManager.get("audio/sfx/letterout.ogg",Sound.class);
		linkAddSound = null;
	}
}
