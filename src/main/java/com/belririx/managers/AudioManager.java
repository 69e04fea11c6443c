/*
 * Singleton that plays sound effects and background music, gated by two settings flags: index 0 of
 * Settings.isSettings enables sounds and index 1 enables music. The short play(Sound) overloads
 * fill in volume 0.7, pitch 1, centre pan and no looping. play(Music) stops the previous track and
 * replaces it. onSettingsUpdate resumes or pauses the current track when the music flag changes.
 */
package com.belririx.managers;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.belririx.data.Settings;

public class AudioManager {

	public static final AudioManager instance = new AudioManager();

	public Music playingMusic = null;

	public void play(Sound sound) {
		play(sound, 0.7f, false);
	}

	public void play(Sound sound, float volume) {
		play(sound, volume, false);
	}

	public void play(Sound sound, boolean loop) {
		play(sound, 0.7f, loop);
	}

	public void play(Sound sound, float volume, boolean loop) {
		play(sound, volume, 1, loop);
	}

	public void play(Sound sound, float volume, float pitch, boolean loop) {
		play(sound, volume, pitch, 0, loop);
	}

	void play(Sound sound, float volume, float pitch, float pan, boolean loop) {
		// Sounds are dropped without effect when sound effects are off or the sound is null.
		if (Settings.instance.isSettings[0] == true &&
				sound != null) {
			long soundId = sound.play(volume, pitch, pan);
			sound.setLooping(soundId, loop);
		}
	}

	public void play(Music music) {
		if (music == null) {
			return;
		}

		stopMusic();

		// The track is remembered even while music is off, so onSettingsUpdate can start it later.
		playingMusic = music;

		if (Settings.instance.isSettings[1] == true) {
			music.setVolume(100);
			music.setLooping(true);
			music.play();
		}
	}

	public void stopMusic() {
		if (playingMusic != null) {
			playingMusic.stop();
		}
	}

	public void onSettingsUpdate() {
		if (playingMusic == null) {
			return;
		}

		if (Settings.instance.isSettings[1] == true) {
			// 音を出す
			if (playingMusic.isPlaying() == false) {
				playingMusic.play();
			}
		}
		else {
			// 音を停止
			playingMusic.pause();
		}
	}
}
