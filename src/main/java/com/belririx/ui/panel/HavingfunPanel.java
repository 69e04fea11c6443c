/*
 * Shows an enjoyment prompt with an animated spine character and yes, no and close buttons, and
 * chains into the rate-us panel. The layout follows the other panels: a banner at y 288 and a logo
 * 52 below the banner's top, all inside a rootGroup shifted down 52. Yes records a rating attempt
 * in GameData and updates a spine actor through UiCenter. No and close both hide this panel and
 * then, after a 0.75 second delay action on rootGroup, ask UiCenter to show the rate-us panel.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.spineActor.DengluSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.TimeUtils;

public class HavingfunPanel extends Panel{
	public HavingfunPanel(UiCenter uiCenter) {
		super(uiCenter);
		
		
		
		rootGroup.setY(-52);
		
		Image image;
		
		image = new Image(GongyongAssets.banziRegions[1]);
		image.setPosition(240-image.getWidth()/2, 288);
		rootGroup.addActor(image);
		
		image = new Image(GameplayAssets.havefunLogoRegion);
		image.setPosition(240-image.getWidth()/2, rootGroup.getChild(rootGroup.getChildren().size-1).getTop()-52);
		rootGroup.addActor(image);
		
		image = new Image(GameplayAssets.havefunTextRegion);
		image.setPosition(107, 569);
		rootGroup.addActor(image);
		
		Group spineGroup = new Group();
		// AssetManager.get throws if this skeleton json has not finished loading, so the panel can
		// be constructed only after that asset is loaded.
		SkeletonData skeletonData=Assets.instances.assetManager.get("ixvoNia/denglu/main.json", SkeletonData.class);
		spineGroup.addActor(new DengluSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,skeletonData ));
		// Scale and offset apply to the wrapper group, so the spine actor inside keeps its own
		// coordinates.
		spineGroup.setScale(0.9f);
		spineGroup.setPosition(30, -50);
		rootGroup.addActor(spineGroup);
		
		Button0 chaButton = new Button0(GongyongAssets.chaRegion);
		chaButton.setPosition(421, 626);
		chaButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getHavingfunPanelInterface().hideHavingfunPanel();
				// The delayed show is an action on rootGroup, so it fires only if that group keeps
				// receiving act() calls for 0.75 seconds after the hide.
				rootGroup.addAction(Actions.sequence(Actions.delay(0.75f), Actions.run(new Runnable() {
					@Override
					public void run() {
						uiCenter.getRateusPanelInterface().showRateusPanel();
					}
				})));
			}
		});
		rootGroup.addActor(chaButton);
		
		Button1 yesButton = new Button1(GameplayAssets.havefun0Region);
		yesButton.setPosition(35, 320);
		yesButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				// Counts rating attempts and stamps the day of the year. This listener itself
				// neither hides the panel nor schedules the rate-us panel.
				GameData.instance.rateTimes++;
				GameData.instance.rateDay=TimeUtils.getYearDay();
				
				uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
				
			}
		});
		rootGroup.addActor(yesButton);
		
		// Runs the same hide-then-delayed-rate-us sequence as the close button.
		final Button1 noButton = new Button1(GameplayAssets.havefun1Region);
		noButton.setPosition(244, 321);
		noButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getHavingfunPanelInterface().hideHavingfunPanel();
				rootGroup.addAction(Actions.sequence(Actions.delay(0.75f), Actions.run(new Runnable() {
					@Override
					public void run() {
						uiCenter.getRateusPanelInterface().showRateusPanel();
					}
				})));
			}
		});
		rootGroup.addActor(noButton);
		
	}
}
