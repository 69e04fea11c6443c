/*
 * Contract with paired calls to hide and show the ask-friends panel.
 */
package com.belririx.ui.interfaces;

public interface AskFriendsInterface {
	public void hideAskFriendsPanel();
	public void showAskFriendsPanel();
}
