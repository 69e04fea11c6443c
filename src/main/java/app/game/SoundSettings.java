/*
 * Shared three-slot array of sound flags, filled by GamePreferences.loadSettings.
 */
package app.game;

public class SoundSettings {
	
	public static SoundSettings instance = new SoundSettings();
	
	public boolean[] soundFlags = new boolean[3];
 
}
