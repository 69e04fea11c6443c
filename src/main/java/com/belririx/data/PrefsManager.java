/*
 * Writes booleans into the shared Prefs store and flushes to disk only when asked.
 */
package com.belririx.data;

public class PrefsManager {
	public static PrefsManager instance = new PrefsManager();

	public void putBoolean(String path,boolean bool , boolean isflush ) {
		
		Prefs.instance.preferences.putBoolean(path, bool);
		if (isflush) {
			flush();
		}
		
	}
	/**
	 * Leaves the value unflushed, so the caller must flush it later.
	 */
	public void putBoolean(String path,boolean bool  ) {
		
		putBoolean(path, bool,false) ;
		
	}
	
	
	
	
	public void flush() {
		
		Prefs.instance.preferences.flush();
		
	}
	
	
	
	
	
}
