/*
 * Writes booleans into the shared GamePreferences store. putBoolean never flushes, so its value is
 * persisted only when a later flush runs.
 */
package app.game;

public class PreferenceWriter {
	
	public static PreferenceWriter instance = new PreferenceWriter();
	
	public void flushPreferences() {
		GamePreferences.instance.preferences.flush();
	}
	
	public void putBooleanOptionalFlush(final String key, final boolean val, final boolean needFlush) {
		GamePreferences.instance.preferences.putBoolean(key, val);
		if (needFlush) {
			flushPreferences();
		}
	}
	
	public void putBoolean(final String key, final boolean val) {
		putBooleanOptionalFlush(key, val, false);
	}
}
