/*
 * Contract for screen-level actions: showing and hiding a Panel, displaying a ToastActor, handling
 * back, and reacting to reward video, limited offer, Facebook, free gift or hints, and shop-choice
 * events.
 */
package com.belririx.ui.interfaces;

import com.belririx.actors.ToastActor;
import com.belririx.ui.panel.Panel;

public interface BaseScreenInterface {

	public void showPanel(Panel panel);

	public void rewardVideoSuccess();

	public void rewardVideoSkipped();

	public void hidePanel(Panel panel);

	public void onBack();

	public void showToast(ToastActor toast);

	public void limitTimeOfferSuccess();

	public void freeGiftToFreeHints();

	public void freeHintsToFreeGift();

	public void facebookLogin();

	public void facebookLogout();

	public void facebookShare();

	public void chooseShopPanel();
}
