package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.belririx.actors.CoinBox;
import com.belririx.actors.ToastActor;
import com.belririx.assets.Assets;
import com.belririx.aws.DynamoDBUtils;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.data.WordData;
import com.belririx.managers.FlurryManager;
import com.belririx.particleEffect.ParticleEffectActor;
import com.belririx.ui.button.FreeHintButton;
import com.belririx.ui.interfaces.ChallengePanelInterface;
import com.belririx.ui.interfaces.CoinBoxInterface;
import com.belririx.ui.interfaces.DailyJiesuanPanelInterface;
import com.belririx.ui.interfaces.DevelopPanelInterface;
import com.belririx.ui.interfaces.ExtraWordPanelInterface;
import com.belririx.ui.interfaces.FangyeSpineActorInterface;
import com.belririx.ui.interfaces.Feedback2PanelInterface;
import com.belririx.ui.interfaces.FeedbackPanelInterface;
import com.belririx.ui.interfaces.FreeHintsPanelInterface;
import com.belririx.ui.interfaces.GetTheThemePanelInterface;
import com.belririx.ui.interfaces.HavingfunPanelInterface;
import com.belririx.ui.interfaces.HintInterface;
import com.belririx.ui.interfaces.HowtoplayPanelInterface;
import com.belririx.ui.interfaces.LimitTimeOfferPanelInterface;
import com.belririx.ui.interfaces.LoginFacebookPanelInterface;
import com.belririx.ui.interfaces.NewFeaturePanelInterface;
import com.belririx.ui.interfaces.PausePanelInterface;
import com.belririx.ui.interfaces.QuanPanelInterface;
import com.belririx.ui.interfaces.RateusPanelInterface;
import com.belririx.ui.interfaces.SettingsPanelInterface;
import com.belririx.ui.interfaces.ShuffleInterface;
import com.belririx.ui.interfaces.SwitchThemePanelInterface;
import com.belririx.ui.interfaces.ThemesPanelInterface;
import com.belririx.ui.interfaces.ToastInterface;
import com.belririx.ui.panel.ChallengePanel;
import com.belririx.ui.panel.DailyJiesuanPanel;
import com.belririx.ui.panel.Feedback2Panel;
import com.belririx.ui.panel.FeedbackPanel;
import com.belririx.ui.panel.FreeHintsPanel;
import com.belririx.ui.panel.GetTheThemePanel;
import com.belririx.ui.panel.HavingfunPanel;
import com.belririx.ui.panel.JiesuanPanel;
import com.belririx.ui.panel.LoginFacebookPanel;
import com.belririx.ui.panel.NewFeaturePanel;
import com.belririx.ui.panel.Panel;
import com.belririx.ui.panel.QuanPanel;
import com.belririx.ui.panel.SettingsPanel;
import com.belririx.ui.panel.ThemesPanel;

public class TmpGameplayScreen extends BaseScreen implements 
		DailyJiesuanPanelInterface,
		PausePanelInterface,
		ThemesPanelInterface,
		SettingsPanelInterface,
		HowtoplayPanelInterface,
		DevelopPanelInterface,
		LimitTimeOfferPanelInterface,
		FreeHintsPanelInterface,
		ExtraWordPanelInterface,
		ShuffleInterface,
		FangyeSpineActorInterface,
		SwitchThemePanelInterface,
		HintInterface,
		HavingfunPanelInterface,
		RateusPanelInterface,
		NewFeaturePanelInterface,
		GetTheThemePanelInterface,
		LoginFacebookPanelInterface,
		CoinBoxInterface,
		FeedbackPanelInterface,
		Feedback2PanelInterface,
		QuanPanelInterface,
		ToastInterface,
		ChallengePanelInterface{
	
	Stage uiStage;
	Stage mubuStage;
	int wordState;
	HavingfunPanel havingfunPanel;
	NewFeaturePanel newFeaturePanel;
	GetTheThemePanel getTheThemePanel;
	CoinBox coinBox;
	FeedbackPanel feedbackPanel;
	Feedback2Panel feedback2Panel;
	ChallengePanel challengePanel;
	float countDownTime;
	FreeHintButton freeHintButton;
	FreeHintsPanel freeHintsPanel;
	Stage gameStage;
	InputMultiplexer inputMultiplexer;
	JiesuanPanel jiesuanPanel;
	float noTouchTime;
	ParticleEffectActor particleEffectActor;
	int preThemes;
	SettingsPanel settingsPanel;
	ThemesPanel themesPanel;
	boolean toGame;
	ToastActor[] toastActors;
	boolean flag = false;
	boolean isFangyeAds = true;
	@Override
	public void showHavingfunPanel() {
		showPanel(havingfunPanel);
	}

	@Override
	public void hideHavingfunPanel() {
		hidePanel(havingfunPanel);
	}
	@Override
	public void showNewFeaturePanel() {
		showPanel(newFeaturePanel);
	}

	@Override
	public void hideNewFeaturePanel() {
		hidePanel(newFeaturePanel);
	}

	@Override
	public void showGetTheThemePanel() {
		showPanel(getTheThemePanel);
	}
	@Override
	public void hideGetTheThemePanel() {
		hidePanel(getTheThemePanel);
	}
	@Override
	public void hide() {
		super.hide();
		if(!GameData.instance.isDailyChallenge){
			Prefs.instance.preferences.putInteger("extrawordState" + GameData.instance.gameIs,GameData.instance.extrawordState[GameData.instance.gameIs]);
			Prefs.instance.preferences.flush();
		}
		// wordState is stored only while the current level is the newest unsolved one (levelSolved
		// equals gameIs), so replaying an older level never overwrites its saved state.
		if(!GameData.instance.isDailyChallenge && GameData.instance.levelSolved == GameData.instance.gameIs){
			GameData.instance.wordState[GameData.instance.gameIs] = wordState;
			Prefs.instance.preferences.putInteger("wordState" + GameData.instance.gameIs,wordState);
			Prefs.instance.preferences.flush();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		Prefs.instance.preferences.flush();
		// When isPhoneGood is false, preThemes assets are kept only if the next screen is gameplay
		// with the same theme. Otherwise they are unloaded to free memory.
		if(!GameData.instance.isPhoneGood){
			if(!(toGame && GameData.instance.themeIs == preThemes)){
				Assets.instances.unloadGameplayAssets(preThemes);
			}
		}
		// When isPhoneGood is true, assets stay loaded across screens and are unloaded only when
		// the theme has changed.
		if(GameData.instance.isPhoneGood){
			if(GameData.instance.themeIs != preThemes){
				Assets.instances.unloadGameplayAssets(preThemes);
			}
		}
		if(gameStage != null){
			gameStage.dispose();
			gameStage = null;
			
		}
		if(uiStage != null){
			uiStage.dispose();
			uiStage = null;
			// particleEffectActor is disposed only together with uiStage, so it runs at most once
			// even if dispose is called again.
			particleEffectActor.dispose();
		}
		if(mubuStage != null){
			mubuStage.dispose();
			mubuStage = null;
		}
		flag = true;
	}
	@Override
	public void rewardVideoSuccess(){
		super.rewardVideoSuccess();
		noTouchTime = -10;
		
		freeGiftToFreeHints();
		
		if(GameData.instance.rewardVideoState == 0){
			mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
				@Override
				public void run() {
					hidePanel(freeHintsPanel);
					coinGroup.toFront();
					addCoins(151 - addCoinsProcessorGroup.getWidth() / 2,436 - addCoinsProcessorGroup.getHeight() / 2,40,false);
				}
			})));
		}else if(GameData.instance.rewardVideoState == 2){
			FlurryManager.insatance.outPut("newReward", "jiesuanPanel", "jiesuanWatchSuccess");
			mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
				@Override
				public void run() {
					isFangyeAds = false;
					coinGroup.toFront();
					// This state pays twice the level's coinReword. Input is cut until the coin
					// animation ends, and updateFangyeSpineActor(1) runs 1.6 seconds later.
					addCoins(130 + jiesuanPanel.getCoinX() - addCoinsProcessorGroup.getWidth() / 2,265 - addCoinsProcessorGroup.getHeight() / 2,WordData.coinReword[GameData.instance.gameIs] * 2,false);
					Gdx.input.setInputProcessor(null);
					mask.addAction(Actions.sequence(Actions.delay(1.6f),Actions.run(new Runnable(){
						@Override
						public void run() {
							updateFangyeSpineActor(1);
						}
					})));
				}
			})));
		}else if(GameData.instance.rewardVideoState == 3){
			mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
				@Override
				public void run() {
					addCoins(430 - addCoinsProcessorGroup.getWidth() / 2,310 - addCoinsProcessorGroup.getHeight() / 2,40,false);
				}
			})));
		}else if(GameData.instance.rewardVideoState == 4){
			FlurryManager.insatance.outPut("dailyTimeout", "show", "watch_success");
			GameData.instance.isDailyFirstTimeover = true;
			// This state grants 60 more seconds on the daily challenge and restarts through
			// setReadygo. isDailyFirstTimeover records that the one extra-time video has been
			// used.
			countDownTime = 60;
			setReadygo();
		}else if(GameData.instance.rewardVideoState == 5){
			FlurryManager.insatance.outPut("newReward", "videoButton", "jiesuanWatchSuccess");
			mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
				@Override
				public void run() {
					isFangyeAds = false;
					coinGroup.toFront();
					addCoins(273,204,30,false);
					Gdx.input.setInputProcessor(null);
					mask.addAction(Actions.sequence(Actions.delay(1.6f),Actions.run(new Runnable(){
						@Override
						public void run() {
							updateFangyeSpineActor(1);
						}
					})));
				}
			})));
		}
	}
	@Override
	public void facebookLogin(){
		super.facebookLogin();
		settingsPanel.updateFacebookState();
		// getTheThemePanel may be null here and is checked before use.
		if(getTheThemePanel != null){
			getTheThemePanel.updateFacebookState();
		}
		noTouchTime = 0;
		if(GameData.instance.facebookState == 1){
			mask.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable(){
				@Override
				public void run() {
					themesPanel.updateFacebookState();
					hidePanel(loginFacebookPanel);
				}
			})));
			
		}else if(GameData.instance.facebookState == 2){
			mask.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable(){
				@Override
				public void run() {
					themesPanel.updateFacebookState();
					hidePanel(getTheThemePanel);
				}
			})));
		}
		showQuanPanel();
	}
	public void showQuanPanel(){
		// Does nothing when DynamoDBUtils cannot work. Otherwise input is blocked for the 3
		// seconds the panel shows, then handed back to inputMultiplexer.
		if(!DynamoDBUtils.canWork()){
			return;
		}
		showPanel(quanPanel);
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(3),Actions.run(new Runnable(){
			@Override
			public void run() {
				hidePanel(quanPanel);
				Gdx.input.setInputProcessor(inputMultiplexer);
			}
		})));
	}
	public void showSubmitQuanPanel(){
		// Same as showQuanPanel but without the DynamoDB check and with a 1 second display.
		showPanel(quanPanel);
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable(){
			@Override
			public void run() {
				hidePanel(quanPanel);
				Gdx.input.setInputProcessor(inputMultiplexer);
			}
		})));
	}
	QuanPanel quanPanel;
	LoginFacebookPanel loginFacebookPanel;
	public void facebookLogout(){		
		super.facebookLogout();
		noTouchTime = 0;
		settingsPanel.updateFacebookState();
		if(getTheThemePanel != null){
			getTheThemePanel.updateFacebookState();
		}
	}
		
	public void showLoginFacebookPanel(){
		showPanel(loginFacebookPanel);
	}
	@Override
	public void hideLoginFacebookPanel() {
		hidePanel(loginFacebookPanel);
	}
	@Override
	public void showCoinBox() {
		// jiesuanPanel is hidden first. coinGroup and then coinBox are raised, so the box draws
		// above the coin counter.
		jiesuanPanel.hide();
		coinGroup.toFront();
		coinBox.toFront();
		coinBox.show();
	}
	
	public void freeHintsToFreeGift(){
		super.freeHintsToFreeGift();
		if(freeHintButton != null){
			freeHintButton.freeHintToFreeGift();
		}
	}
	
	public void freeGiftToFreeHints(){
		super.freeGiftToFreeHints();
		if(freeHintButton != null){
			freeHintButton.freeGiftToFreeHint();
		}
	}
	
	public void facebookShare(){
		super.facebookShare();
		noTouchTime = 0;
	}
	
	/**
	 * The larger negative noTouchTime after a pause gives a longer grace period than after a
	 * reward or share.
	 */
	public void pause(){
		super.pause();
		noTouchTime = -70;
	}
	
	DailyJiesuanPanel dailyJiesuanPanel;
	@Override
	public void showDailyJiesuanPanel() {
		showPanel(dailyJiesuanPanel);
		// Input stays blocked for 5.5 seconds. The panel is not hidden here and stays until
		// hideDailyJiesuanPanel is called.
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(5.5f),Actions.run(new Runnable(){
			public void run() {
				Gdx.input.setInputProcessor(inputMultiplexer);
			}
		})));
	}
	
	@Override
	public void hideDailyJiesuanPanel() {
		hidePanel(dailyJiesuanPanel);
	}
	
	public void showPanel(Panel panel){
		// After the base call, a size of 1 means this is the first open panel, so it marks when
		// panels started covering the game.
		super.showPanel(panel);
		if(panels.size == 1)
			GameData.instance.firstAddPanelTime = System.currentTimeMillis();
	}
	
	public void hidePanel(Panel panel){
		// When the last panel closes, the time panels were open is added to dailyTaskBeginTime, so
		// that time is not counted. Example: panels open for 4000 ms move the begin time 4000 ms
		// later.
		super.hidePanel(panel);
		if(panels.size == 0){
			GameData.instance.dailyTaskBeginTime += System.currentTimeMillis() - GameData.instance.firstAddPanelTime;
		}
	}
	
	@Override
	public void showFeedbackPanel() {
		showPanel(feedbackPanel);		
	}
	
	@Override
	public void hideFeedbackPanel() {
		hidePanel(feedbackPanel);		
	}
	
	@Override
	public void showFeedback2Panel() {
		showPanel(feedback2Panel);		
	}
	
	@Override
	public void hideFeedback2Panel() {
		hidePanel(feedback2Panel);		
	}
	
	@Override
	public void showChallengePanel() {
		showPanel(challengePanel);
	}

	@Override
	public void hideChallengePanel() {
		hidePanel(challengePanel);
	}

	@Override
	public void showFeedbackQuanPanel(){
		showPanel(quanPanel);
		Gdx.input.setInputProcessor(null);
		// Same pattern as showQuanPanel with a 1.5 second display and no DynamoDB check.
		mask.addAction(Actions.sequence(Actions.delay(1.5f),Actions.run(new Runnable(){
			@Override
			public void run() {
				hidePanel(quanPanel);
				Gdx.input.setInputProcessor(inputMultiplexer);
			}
		})));
	}
		
	@Override
	public void showToast(int index) {
		// index must be a valid position in toastActors. The toast is raised first so it draws
		// above other actors.
		toastActors[index].toFront();
		showToast(toastActors[index]);
		
	}
	
	void TimeSpineActorLoad() {}

}
