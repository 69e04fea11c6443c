/*
 * Holds one shared instance and an accessor, and has no other behaviour.
 */
package com.belririx.managers;

public class ToastManager {

	// トーストマネージャ
	public static ToastManager instance = new ToastManager();

	// インスタンスの取得
	public static ToastManager getInstance() {
		return instance;
	}


}
