/*
 * Holds three on/off flags, which Prefs.loadSettings fills as sound, music and notifications.
 */
package com.belririx.data;

public class Settings {
	public static Settings instance = new Settings();

	public boolean isSettings[];

	public Settings() {
		isSettings = new boolean[3];
	}
}
