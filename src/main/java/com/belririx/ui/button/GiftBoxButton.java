/*
 * Shows the gift box spine, a countdown label and a transparent 70 by 70 click zone in one group,
 * and a click opens the limited-time offer panel. Each frame, act refreshes the label with the
 * remaining time while the offer is not time limited and the reset check passes. Otherwise it
 * hides the whole button.
 */
package com.belririx.ui.button;

import com.belririx.spineActor.GiftboxSpineActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import com.esotericsoftware.spine.SkeletonData;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.data.GameData;
import com.belririx.utils.RestTimeUtils;
import com.belririx.utils.ButtonClickListener;

import com.belririx.newLabel.GiftBoxNewLabel;

/**
 * Gift box with a countdown label. It hides itself once time is limited or the countdown has run
 * out.
 */
public class GiftBoxButton extends UiButton {

	/**
	 * Countdown text, rewritten and re-centred every frame while the button is visible.
	 */
	public GiftBoxNewLabel tooltipLabel;
	public GiftBoxButton(UiCenter uiCenter) {
		super(uiCenter);
		SkeletonData giftIxvoNia = Assets.instances.assetManager.get("ixvoNia/giftbox/giftbox.json", SkeletonData.class);
		
		GiftboxSpineActor giftSpine = new GiftboxSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,giftIxvoNia);
		rootGroup.addActor(giftSpine);
	
		tooltipLabel = new GiftBoxNewLabel(1);
		// With touch disabled, the label is skipped when hits are tested, so a touch over it goes
		// to the group's other children.
		tooltipLabel.setTouchable(Touchable.disabled);
    rootGroup.addActor(tooltipLabel);

    // This transparent image only gives the group a 70 by 70 area at the box that can be hit for
    // the click listener.
    Image clickZoneActor = new Image(GongyongAssets.toumingRegion);
    clickZoneActor.setPosition(395, 654);
    clickZoneActor.setSize(70, 70); // small region
    rootGroup.addActor(clickZoneActor);
		
		rootGroup.addListener(new ButtonClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getLimitTimeOfferPanelInterface().showLimitTimeOfferPanel();
			}

		});

	}
	@Override
	public void act (float delta) {
		super.act(delta);
		 // A hidden box skips the countdown check. Nothing in this class makes it visible again.
		 if (!isVisible()) { return; }
		 if ((!GameData.instance.isTimeLimited) && (RestTimeUtils.isResetTime())) {
				// The label is re-centred every frame because the length of the formatted text can
				// change.
				tooltipLabel.setText (RestTimeUtils.getRestString());
				tooltipLabel.setPosition(426, 652.5f, Align.center);
			} else {
				
				// Once hidden, the early return above stops act from checking again, so this
				// branch runs only once.
				this.setVisible (false);
				
			}
	}
	
	
}
