/*
 * Shows progress toward the next extra-word coin reward and lets the player collect it. Two
 * separate counters exist: DailyGameData is used while its isDailyChellenge flag is set, and
 * GameData is used otherwise. Each counter has its own word count, reward-tier index and Constants
 * tables for the required count and the coin value. updateJindu() reads the active counter and
 * refreshes the bar, the spine marker, the "count/required" label, the button's coin value and
 * whether the button can be pressed. show() calls it, and so does each successful collect.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button3;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.newLabel.ExtraNewLabel;
import com.belririx.newLabel.RewardNewLabel;
import com.belririx.scene2d.Progress;
import com.belririx.spineActor.BgSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class ExtraWordPanel extends Panel {

	Button3 collectButton;

	Progress progress;
	Image qiemianImage;
	BgSpineActor bgSpineActor;
	Image extrawordCoinImage;

	ExtraNewLabel extraNewLabel;

	public ExtraWordPanel(UiCenter uiCenter) {
		super(uiCenter);
		
		// Moving the root group down 52 px shifts every child below without changing their
		// individual coordinates.
		rootGroup.setY(-52);
		
		Image banziImage = new Image(GongyongAssets.banziRegions[1]);
		banziImage.setPosition(240 - banziImage.getWidth() / 2.0f, 288);
		rootGroup.addActor(banziImage);

		Image logoImage = new Image(GameplayAssets.extrawordLogoRegion);
		logoImage.setPosition(240 - logoImage.getWidth() / 2.0f, banziImage.getTop() - 52);
		rootGroup.addActor(logoImage);

		Button0 chaImage = new Button0(GongyongAssets.chaRegion);
		chaImage.setPosition(420, 626);
		rootGroup.addActor(chaImage);
		chaImage.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				uiCenter.getExtraWordPanelInterface().hideExtraWordPanel();
			}
		});

		Image extraTextImage = new Image(GameplayAssets.extrawordTextRegion);
		extraTextImage.setPosition(45, 515);
		rootGroup.addActor(extraTextImage);
		
		// The bar background keeps 20-px left and right caps unstretched, and its middle is
		// stretched to 346 px. It is then centred on x = 240.
		NinePatch jinduBgNinePatch = new NinePatch(GameplayAssets.extraJindu0Region, 20, 20, 0, 0);
		jinduBgNinePatch.setMiddleWidth(346);
		Image jinduBgImage = new Image(jinduBgNinePatch);
		jinduBgImage.setPosition(240 - jinduBgImage.getWidth() / 2.0f, 437);
		rootGroup.addActor(jinduBgImage);

		progress = new Progress(GameplayAssets.extraJindu1Region);
		// The progress fill shares the background's left edge and y, so a given rate fills from
		// the same starting point.
		progress.setPosition(jinduBgImage.getX(), 437);
		rootGroup.addActor(progress);
		
		qiemianImage = new Image(GameplayAssets.qiemianRegion);
		rootGroup.addActor(qiemianImage);
		bgSpineActor = new BgSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/bg/bg.json", SkeletonData.class));
		Group spineGroup = new Group();
		spineGroup.addActor(bgSpineActor);
		rootGroup.addActor(spineGroup);
		spineGroup.addActor(bgSpineActor);
		// Scaling the wrapper group stretches the spine animation vertically without altering the
		// actor's own transform.
		spineGroup.setScaleY(1.1f);
		

		extrawordCoinImage = new Image(GameplayAssets.extrawordCoinRegion);
		extrawordCoinImage.setPosition(378, 428);
		rootGroup.addActor(extrawordCoinImage);

		extraNewLabel = new ExtraNewLabel(0);
		extraNewLabel.setTouchable(Touchable.disabled);
		rootGroup.addActor(extraNewLabel);

		collectButton = new Button3(GameplayAssets.extraCollect0Region, GongyongAssets.buttonCoinRegion, 120, 25, new RewardNewLabel("123"), 50, 50);
		collectButton.setPosition(136, 320);
		collectButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				if (DailyGameData.instance.isDailyChellenge) {
					// The requirement is checked again inside the listener, so subtracting it can
					// never drive the count below zero. Any surplus carries over; for example, a
					// count of 7 against a requirement of 5 leaves 2.
					if (DailyGameData.instance.extraWordsCount >= Constants.DAILYEXTRAWORDS_COUNT[DailyGameData.instance.extraWordsTimes]) {
						DailyGameData.instance.extraWordsCount -= Constants.DAILYEXTRAWORDS_COUNT[DailyGameData.instance.extraWordsTimes];
						// (385, 390) is the on-screen point handed to addCoins for the coin
						// reward.
						uiCenter.getAddCoinsProcessorInterface().addCoins(385, 390, Constants.DAILYEXTRAWORDS_VALUE[DailyGameData.instance.extraWordsTimes],
								false);
						DailyGameData.instance.updateExtraWordsTimes();
						// The redraw runs after the tier update, so it reads the updated count and
						// tier from the same source as the check.
						updateJindu();
					}
				} else {
					if (GameData.instance.extraWordsCount >= Constants.EXTRAWORDS_COUNT[GameData.instance.extraWordsTimes]) {
						GameData.instance.extraWordsCount -= Constants.EXTRAWORDS_COUNT[GameData.instance.extraWordsTimes];
						uiCenter.getAddCoinsProcessorInterface().addCoins(385, 390, Constants.EXTRAWORDS_VALUE[GameData.instance.extraWordsTimes], false);
						GameData.instance.updateExtraWordsTimes();
						updateJindu();
					}
				}

			}
		});
		rootGroup.addActor(collectButton);

	}

	public void updateJindu() {
		int count = 0;
		if (DailyGameData.instance.isDailyChellenge) {
			count = DailyGameData.instance.extraWordsCount;
		} else {
			count = GameData.instance.extraWordsCount;
		}
		int times = 0;
		if (DailyGameData.instance.isDailyChellenge) {
			times = DailyGameData.instance.extraWordsTimes;
		} else {
			times = GameData.instance.extraWordsTimes;
		}
		int requireCount = 0;
		int rewardCoin = 0;
		if (DailyGameData.instance.isDailyChellenge) {
			requireCount = Constants.DAILYEXTRAWORDS_COUNT[times];
			rewardCoin = Constants.DAILYEXTRAWORDS_VALUE[times];
		} else {
			requireCount = Constants.EXTRAWORDS_COUNT[times];
			rewardCoin = Constants.EXTRAWORDS_VALUE[times];
		}
		// Float division gives the fill fraction; for example, 3 of 10 words gives 0.3.
		float rate = count * 1.0f / requireCount;
		progress.setProgress(rate);

		// The spine marker is shown only when the fill edge is clearly inside the bar (rate
		// between 0.05 and 0.95). It is positioned from the point width × rate along the progress
		// bar, offset by (−308, −491); near empty or full it is hidden.
		if (rate > 0.05 && rate < 0.95f) {
			qiemianImage.setVisible(false);
			bgSpineActor.setVisible(true);
			qiemianImage.setPosition(progress.getX() + progress.getWidth() * rate - qiemianImage.getWidth() / 2.0f, progress.getY() + 10);
			bgSpineActor.setPosition(qiemianImage.getX() - 308, qiemianImage.getY() - 491);
		} else {
			qiemianImage.setVisible(false);
			bgSpineActor.setVisible(false);
		}
		qiemianImage.setVisible(false);

		// Align value 1 centres the label on (240, 455), so the text stays centred however many
		// digits it has.
		extraNewLabel.setText(count + "/" + requireCount);
		extraNewLabel.setPosition(240, 455, 1);

		// Rewards of 100 or more are passed an offset of 123 rather than 110, to make room for the
		// extra digit.
		if (rewardCoin < 100) {
			collectButton.updateValue(rewardCoin, 110, 29);
		} else {
			collectButton.updateValue(rewardCoin, 123, 29);
		}
		// The button is pressable and shown at full colour only once the count reaches the
		// requirement; otherwise it is disabled and tinted to 65% grey. setCoinGroupFront follows
		// the same condition.
		if (count >= requireCount) {
			collectButton.setColor(1, 1, 1, 1);
			collectButton.setTouchable(Touchable.enabled);
		} else {
			collectButton.setTouchable(Touchable.disabled);
			collectButton.setColor(0.65f, 0.65f, 0.65f, 1);
		}
		setCoinGroupFront(count >= requireCount ? true : false);

	}

	@Override
	public void show() {
		super.show();

		// Refreshing after Panel.show() means the panel reflects the current counters every time
		// it opens, including a switch between daily and normal play.
		updateJindu();
	}

}
