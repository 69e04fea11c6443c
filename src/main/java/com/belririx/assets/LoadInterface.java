/*
 * Pairs a load method with an unload method for implementors.
 */
package com.belririx.assets;

public interface LoadInterface {
	public void load();
	public void unload();
}
