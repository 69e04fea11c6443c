/*
 * Forwards analytics events, made of a category, name, key and an optional integer value, to
 * PlatformManager, which drops them when no helper is set.
 */
package com.belririx.managers;

public class FlurryManager {

	// フラリー
	public static final FlurryManager insatance = new FlurryManager();

	public void outPut(String category, String name, String key, int value) {
		PlatformManager.instance.outPut(category, name, key, value);
	}

	public void outPut(String category, String name, String key) {
		PlatformManager.instance.outPut(category, name, key);
	}

}
