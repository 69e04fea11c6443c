/*
 * Builds a popup that counts down an offer and lets the player claim it or close it. The
 * constructor lays out a board, logo, spine animation, two labels, a close button and a claim
 * button, and puts the coin group in front. While shown, act() checks every frame and hides the
 * panel through the UiCenter once the reset time has passed or the offer has been taken. Until
 * then it refreshes the countdown text.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.managers.PlatformManager;
import com.belririx.newLabel.LimitTimePanelNewLabel;
import com.belririx.newLabel.TimeLimitNewLabel;
import com.belririx.spineActor.TemaiSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.RestTimeUtils;

public class LimitTimeOfferPanel extends Panel {
	public TimeLimitNewLabel timeLimitNewLabel;
	private LimitTimePanelNewLabel limitTimePanelNewLabel;
	public LimitTimeOfferPanel(UiCenter uiCenter) {
		super(uiCenter);
		// Lowers the whole panel by 52 units; every position below is relative to this shifted
		// group.
		rootGroup.setY(-52);
		Image image=new Image(GongyongAssets.banziRegions[1]);
		image.setPosition(480/2-image.getWidth()/2,288);
		rootGroup.addActor(image);

		Image logoImage=new Image(GongyongAssets.timeLimitLogoRegion);
		// The logo sits 52 units below the top edge of the board.
		logoImage.setPosition(480/2-logoImage.getWidth()/2, image.getTop()-52);
		rootGroup.addActor(logoImage);

		TemaiSpineActor temaiSpineActor=new TemaiSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/temai/temai.skel", SkeletonData.class));
		rootGroup.addActor(temaiSpineActor);
		Image timeLimitLabelDiImage=new Image(GongyongAssets.timeLimitLabelDiRegion);
		timeLimitLabelDiImage.setPosition(52,331);
		rootGroup.addActor(timeLimitLabelDiImage);
		timeLimitNewLabel=new TimeLimitNewLabel(0);
		rootGroup.addActor(timeLimitNewLabel);
		Button0 chaButton=new Button0(GongyongAssets.chaRegion);
		chaButton.setPosition(421, 626);
		rootGroup.addActor(chaButton);
		chaButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getLimitTimeOfferPanelInterface().hideLimitTimeOfferPanel();
			}
		});
		limitTimePanelNewLabel=new LimitTimePanelNewLabel(0);
		rootGroup.addActor(limitTimePanelNewLabel);
		Button1 limitTimeValueButton=new Button1(GongyongAssets.timeLimitValueRegion);
		limitTimeValueButton.setPosition(233, 316);
		rootGroup.addActor(limitTimeValueButton);
		limitTimeValueButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// On desktop no billing runs, so the result is applied at once: the offer is
				// marked taken and 2500 coins are put in the buffer; elsewhere item 6 goes to the
				// platform billing handler.
				if(Gdx.app.getType()== Application.ApplicationType.Desktop){
					GameData.instance.isTimeLimited=true;
					GameData.instance.coinBuffer=2500;
				}else{
				PlatformManager.instance.billingHandler(6);

				}
			}
		});
        setCoinGroupFront(true);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(isShowing){
			// Either condition closes the panel, so it also closes by itself on the first frame
			// after a successful claim.
			if(!RestTimeUtils.isResetTime()||GameData.instance.isTimeLimited){
				uiCenter.getLimitTimeOfferPanelInterface().hideLimitTimeOfferPanel();
			}else{
				limitTimePanelNewLabel.setText(RestTimeUtils.getRestString());
				// Repositioned every frame with centre alignment, so the text stays centred on
				// (122, 337) as its width changes.
				limitTimePanelNewLabel.setPosition(122, 337,Align.center);
			}
		}
	}
}
