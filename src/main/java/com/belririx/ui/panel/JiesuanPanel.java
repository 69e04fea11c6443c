/*
 * Builds a panel, in one of two layouts, for the game index GameData.instance.gameIs, and show()
 * then adjusts that layout to ad availability and daily-challenge mode. When the index has a
 * positive coin reward not yet claimed, the panel offers a rewarded-video button showing double
 * the coins, a continue button and a tap area. Otherwise it offers a tap area and, after enough
 * passed levels, a video button. Both layouts have a progress bar for the chapter that holds the
 * index. Exits go through the UiCenter, mostly via updateFangyeSpineActor with 1, or 7 in the
 * daily challenge.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button1;
import com.belririx.button.Button3;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.WordData;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.newLabel.JiesuanValueNewLabel;
import com.belririx.newLabel.NewRewardNewLabel;
import com.belririx.scene2d.actors.JiesuanProgress;
import com.belririx.screen.ScreenManager;
import com.belririx.spineActor.GameoverSpineActor;
import com.belririx.spineActor.JiesuantxSpineActor;
import com.belririx.spineActor.JinduSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.TimeUtils;

public class JiesuanPanel extends Panel {
	GameoverSpineActor gameoverSpineActor;
	JinduSpineActor jinduSpineActors[];
	Image tapImage;
	Image coinImage;
	Button1 continueButton,videoButton;
	JiesuanProgress jiesuanProgress;
	Group jinduGroup;
	Button3 watchButton;
	Group shuziGroup;
	/**
	 * Both chapter bounds are inclusive and already lowered by one in the constructor, and count
	 * is the number of indices between them, used as the divisor of the progress ratio.
	 */
	int chapterStart,chapterEnd,levelIndex;
	JiesuanValueNewLabel jiesuanValueNewLabel;
	int count;
	SkeletonData gameoverSkeletonData=null;
	/**
	 * Set only by setHaveShowed and read only by isHaveShowed; nothing in this class acts on it.
	 */
	boolean havaShowed=false;
	public JiesuanPanel(UiCenter uiCenter) {
		super(uiCenter);
		gameoverSkeletonData=Assets.instances.assetManager.get(Constants.THEME_JIESUAN_PATH[0], SkeletonData.class);
		gameoverSpineActor=new GameoverSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,gameoverSkeletonData);

		if(WordData.coinReword[GameData.instance.gameIs]<=0||GameData.instance.gameoverCoined[GameData.instance.gameIs]){
			gameoverSpineActor.setPosition(0, 0);
		}
		rootGroup.addActor(gameoverSpineActor);
		// Theme 3 lifts the animation 100 units; this runs after the reset above, so it wins in
		// both branches.
		if(GameData.instance.themeIs==3){
			gameoverSpineActor.setY(100);
		}
		JiesuantxSpineActor txActor=new JiesuantxSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,Assets.instances.assetManager.get("ixvoNia/jiesuantx/jiesuantx.skel", SkeletonData.class));
		rootGroup.addActor(txActor);
		boolean hasVideo=false;
		// Reward layout is chosen only when the reward is positive and the gameoverCoined flag for
		// this index is still false; every other case falls to the else branch.
		if(GameData.instance.levelSolved>=0&&WordData.coinReword[GameData.instance.gameIs]>0&&!GameData.instance.gameoverCoined[GameData.instance.gameIs]){
            isCoinGroupFront=true;
			tapImage=new Image(GameplayAssets.tapRegion){
				// Accepts touches over the whole screen area, not just the image bounds
				@Override
				public Actor hit(float x, float y, boolean touchable) {
					if(x>=0&&x<480&&y>=-400&&y<800){
						return this;
					}
					return null;
				}
			};
			tapImage.setPosition(480/2-tapImage.getWidth()/2,95);
			tapImage.addListener(new ButtonClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The daily flag is cleared here before moving on with 7; the tap handler of
					// the other layout leaves it set.
					if(DailyGameData.instance.isDailyChellenge){
						DailyGameData.instance.isDailyChellenge=false;
						uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(7);
					}else{
						uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
					}
				}
			});
			rootGroup.addActor(tapImage);
			shuziGroup=new Group();
			coinImage=new Image(GameplayAssets.extraCoinRegion);
			shuziGroup.addActor(coinImage);
			jiesuanValueNewLabel=new JiesuanValueNewLabel("+ "+WordData.coinReword[GameData.instance.gameIs]);
			shuziGroup.addActor(jiesuanValueNewLabel);
			// Centres the coin and its label as one block, then nudges both 5 left; with a 40-wide
			// coin and a 60-wide label, width is 110, the coin lands at x=180 and the label at
			// 225.
			float width=coinImage.getWidth()+10+jiesuanValueNewLabel.getWidth();
			coinImage.setPosition(480/2-width/2-5, 400);
			jiesuanValueNewLabel.setPosition(coinImage.getRight()+10-5,415);
			rootGroup.addActor(shuziGroup);
			NewRewardNewLabel newRewardNewLabel=new NewRewardNewLabel(""+"+"+WordData.coinReword[GameData.instance.gameIs]*2);
			watchButton=new Button3(GameplayAssets.jiesuanWatchRegion, GongyongAssets.newButtonCoinRegion, 177, 49, newRewardNewLabel, GameplayAssets.jiesuanWatchRegion.getRegionWidth()/2f+newRewardNewLabel.getWidth()/2, 55, true);
			watchButton.setPosition(480/2-watchButton.getWidth()/2, 216);
			watchButton.addListener(new ButtonClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// State 2 is stored before the ad starts, so the reward result can be matched
					// to this button.
					GameData.instance.rewardVideoState=2;
					PlatformManager.instance.showRewardedVideoAds();
					FlurryManager.insatance.outPut("newReward","jiesuanPanel","jiesuanWatch");
					// On desktop the success handler is called directly instead of waiting for the
					// platform's ad callback.
					if(Gdx.app.getType()== Application.ApplicationType.Desktop){
						ScreenManager.baseScreen.rewardVideoSuccess();
					}

				}
			});
			rootGroup.addActor(watchButton);
			continueButton=new Button1(GameplayAssets.jiesuanContinueRegion);
			continueButton.setPosition(480/2-continueButton.getWidth()/2,68);
			continueButton.addListener(new ButtonClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					FlurryManager.insatance.outPut("newReward","jiesuanPanel","jiesuanContinue");
					// The coins fly from the centre of the coin image, shifted 3 left, so the
					// animation starts where the reward is shown.
					uiCenter.getAddCoinsProcessorInterface().addJiesuanCoins(coinImage.getX()-3+coinImage.getWidth()/2-GongyongAssets.coinRegion.getRegionWidth()/2f, coinImage.getY()+coinImage.getHeight()/2-GongyongAssets.coinRegion.getRegionHeight()/2f,  WordData.coinReword[GameData.instance.gameIs],false);
					// Input is switched off so no second tap can grant the reward again during the
					// 1.6 s wait; it stays off until some other code sets a processor.
					Gdx.input.setInputProcessor(null);
					addAction(Actions.sequence(Actions.delay(1.6f),Actions.run(new Runnable() {
						@Override
						public void run() {
							System.out.println("continuebtn");
							uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
						}
					})));
				}
			});
			rootGroup.addActor(continueButton);
		}else{
			watchButton=null;
			videoButton=null;
			tapImage=new Image(GameplayAssets.tapRegion){
				// Accepts touches over the whole screen area, not just the image bounds
				@Override
				public Actor hit(float x, float y, boolean touchable) {
					if(x>=0&&x<480&&y>=-400&&y<800){
						return this;
					}
					return null;
				}
			};
			tapImage.setPosition(480/2-tapImage.getWidth()/2,95);
			rootGroup.addActor(tapImage);
			tapImage.addListener(new ButtonClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if(DailyGameData.instance.isDailyChellenge){
						System.out.println("changedailyjiesuan");
						uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(7);
					}else{
						// Rating is offered when index 10 is reached with no earlier rating, or
						// when 1 to 5 ratings were done and today's day of year differs from the
						// stored rateDay.
						boolean canRate=(GameData.instance.gameIs==10&&GameData.instance.rateTimes==0)
								||(GameData.instance.rateTimes>0&&GameData.instance.rateTimes<=5&&TimeUtils.getYearDay()!=GameData.instance.rateDay);
						if(canRate){
							// This panel hides itself before the HavingfunPanel shows, so the two
							// never appear together.
							setVisible(false);
							uiCenter.getHavingfunPanelInterface().showHavingfunPanel();
						}else{
							uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
						}
					}
				}
			});
			// With two or more passed levels, the video button takes y=150 and the tap area drops
			// to y=50; show() undoes both if no ad is ready.
			if(GameData.instance.passLevelCount>=2){
				videoButton=new Button1(GameplayAssets.videoButtonRegion);
				videoButton.setPosition(480/2-videoButton.getWidth()/2, 150);
				tapImage.setY(50);
				videoButton.addListener(new ButtonClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						// State 5 marks this video as coming from the non-reward layout.
						GameData.instance.rewardVideoState=5;
						PlatformManager.instance.showRewardedVideoAds();
					}

				});
				rootGroup.addActor(videoButton);
				hasVideo=true;
			}
		}
		jinduGroup=new Group();
		// Moves the progress bar up 50 only when the video button was added.
		if(hasVideo){
			jinduGroup.setY(50);
		}
		// The chapter is looked up for the next index, gameIs+1, and its bounds are lowered by one
		// to compare with gameIs.
		levelIndex=WordData.is[GameData.instance.gameIs+1];
		chapterEnd=WordData.chapterIs1[levelIndex]-1;
		chapterStart=WordData.chapterIs0[levelIndex]-1;
		count=chapterEnd-chapterStart+1;
		System.out.println("ch0 = "+chapterStart+"  ch1 = "+chapterEnd);
		int length=0;
		if(count%2==0){
			length=count/2*GameplayAssets.jiesuanJindu0Region.getRegionWidth()+(count/2-1)*5+5;
		}else{
			length=count/2*GameplayAssets.jiesuanJindu0Region.getRegionWidth()+count/2*5+5;
		}
		jiesuanProgress=new JiesuanProgress();
		// With chapterStart 10, chapterEnd 19 and gameIs 12, count is 10 and the bar starts at
		// 0.2; clamping keeps indices outside the chapter in 0 to 1.
		float progress=MathUtils.clamp((GameData.instance.gameIs-chapterStart)*1.0f/count, 0, 1);
		jiesuanProgress.setProgress(progress);
		jinduGroup.addActor(jiesuanProgress);
		Image jinduLiheImage=new Image(GameplayAssets.jinduLiheRegion);

		jinduLiheImage.setPosition(jiesuanProgress.getX()+jiesuanProgress.getWidth()-jinduLiheImage.getWidth()+10, jiesuanProgress.getY()+jiesuanProgress.getHeight()/2-jinduLiheImage.getHeight()/2+5);
		jinduGroup.addActor(jinduLiheImage);

		rootGroup.addActor(jinduGroup);
	}

	@Override
	public void show() {
		AudioManager.instance.play(AudioAssets.instance.winSound);
		isShowing=true;
		rootGroup.setVisible(true);
		gameoverSpineActor.updateAnimation(0);
		// The bar is shown only when levelSolved equals gameIs+1; then after 0.5 s it advances by
		// one step, e.g. from 0.2 to 0.3 in the example above.
		if(GameData.instance.levelSolved!=GameData.instance.gameIs+1){
			jinduGroup.setVisible(false);
		}else{
			addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
				@Override
				public void run() {
					float a=MathUtils.clamp((GameData.instance.gameIs+1-chapterStart)*1.0f/count, 0, 1);
					jiesuanProgress.setProgress(a);
				}
			})));
		}
		if(watchButton!=null){
			// The reward layout never shows the progress bar.
			jinduGroup.setVisible(false);

			// The watch option is offered only after level 12 and when an ad is loaded. Otherwise,
			// outside the daily challenge, the base reward is granted automatically and the panel
			// moves on without input.
			if(GameData.instance.levelSolved>12&&PlatformManager.instance.isRewaedVideoReady()){
				// Each cycle dips to 0.9 in 0.2 s, springs through 1.1, 0.95 and 1.02 at about
				// 0.13 s each, settles at 1 in 0.1 s, then pauses 1.5 s.
				watchButton.addAction(Actions.forever(Actions.sequence(
						Actions.repeat(1, Actions.sequence(Actions.scaleTo(0.9f,0.9f,0.2f),Actions.scaleTo(1.1f,1.1f,0.8f/6),Actions.scaleTo(0.95f,0.95f,0.8f/6),Actions.scaleTo(1.02f,1.02f,0.8f/6),Actions.scaleTo(1f,1f,0.1f))),
						Actions.delay(1.5f))));
				tapImage.setVisible(false);
			}else if(!DailyGameData.instance.isDailyChellenge){
				watchButton.setVisible(false);
				continueButton.setVisible(false);
				// The coin block drops 100 units, which is why the coin start point below adds
				// shuziGroup's y.
				shuziGroup.setY(-100);
				Gdx.input.setInputProcessor(null);
				addAction(Actions.sequence(Actions.delay(0.2f),Actions.run(new Runnable() {
					@Override
					public void run() {
						// The reward is granted 0.2 s after showing, and after a further 1.6 s the
						// panel moves on with 1, all while input is off.
						uiCenter.getAddCoinsProcessorInterface().addCoins(coinImage.getX()-3+coinImage.getWidth()/2-GongyongAssets.coinRegion.getRegionWidth()/2f, shuziGroup.getY()+coinImage.getY()+coinImage.getHeight()/2-GongyongAssets.coinRegion.getRegionHeight()/2f ,  WordData.coinReword[GameData.instance.gameIs],false);
						addAction(Actions.sequence(Actions.delay(1.6f),Actions.run(new Runnable() {
							@Override
							public void run() {
								System.out.println("314");
								uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
							}
						})));
					}
				})));

			}
		}
		if(videoButton!=null){
			// Without a ready ad the button is hidden, both layout shifts are undone and
			// passLevelCount goes back to 0, so the button needs two more passes to return.
			if(!PlatformManager.instance.isRewaedVideoReady()){
				videoButton.setVisible(false);
				jinduGroup.setY(0);
				tapImage.setY(95);
				GameData.instance.passLevelCount=0;
			}
			videoButton.addAction(Actions.forever(Actions.sequence(
					Actions.repeat(1, Actions.sequence(Actions.scaleTo(0.9f,0.9f,0.2f),Actions.scaleTo(1.1f,1.1f,0.8f/6),Actions.scaleTo(0.95f,0.95f,0.8f/6),Actions.scaleTo(1.02f,1.02f,0.8f/6),Actions.scaleTo(1f,1f,0.1f))),
					Actions.delay(1.5f))));
		}
		// Runs last, so in the daily challenge it overrides the earlier visibility choices and
		// leaves only the tap area.
		if(DailyGameData.instance.isDailyChellenge){
			if(continueButton!=null){
				continueButton.setVisible(false);
			}
			if(watchButton!=null){
				watchButton.setVisible(false);
			}
			if(shuziGroup!=null){
				shuziGroup.setVisible(false);
			}
			if(jinduGroup!=null){
				jinduGroup.setVisible(false);
			}
			if(tapImage!=null){
				tapImage.setVisible(true);
			}
		}

	}


	@Override
	public void hide() {
		isShowing=false;
		rootGroup.setVisible(false);
	}

	/**
	 * Replays the win sound each time the animation index changes.
	 */
	public void updateAnimation(int i){
		AudioManager.instance.play(AudioAssets.instance.winSound);
		gameoverSpineActor.updateAnimation(i);
	}

	public void setHaveShowed() {
		havaShowed=true;
	}
	public boolean isHaveShowed(){
		return havaShowed;
	}
	/**
	 * Gives 0 when the no-reward layout was built, since only the watch button carries a coin
	 * position.
	 */
	public float getCoinX(){
		if(watchButton!=null){
			return watchButton.getCoinX();
		}else{
			return 0;
		}

	}
	public float getCoinY(){
		if(watchButton!=null){
			return watchButton.getCoinY();
		}else{
			return 0;
		}
	}
}
