/*
 * Single call that shows a toast for a given int type.
 */
package com.belririx.ui.interfaces;

public interface ToastInterface {

	public void showToast(int type);

}
