/*
 * Builds a pause dialog on the panel's root group: a board and logo, a row of four buttons at y
 * 362.5 with captions below them, a close button, and a theme preview button. The third and fourth
 * buttons and their captions depend on GameData and DailyGameData flags that are read once, in the
 * constructor, so the row stays as built until a new panel is made. Most clicks hand a numeric
 * code to the mubu spine actor or open another panel through UiCenter. show() then matches the
 * visible theme preview and the theme button's enabled state to GameData.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.DailyGame.DailyPrefs;
import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button4;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.WordData;
import com.belririx.spineActor.PifuKuangSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.CalendarUtils;

public class PausePanel extends Panel {
	/**
	 * Theme preview button. It holds one group per theme, the change-themes label and the
	 * pifukuang frame animation, and show() enables it from levelSolved.
	 */
	Button4 btn4;
	/**
	 * Indexed by theme number from 0 to THEME_TOTAL-1. show() makes visible only the entry whose
	 * index equals themeIs.
	 */
	Group[] pauseThemeGroup;
	public PausePanel(UiCenter uiCenter){
		super(uiCenter);
		// Lowers the whole dialog by 52 units. RateusPanel uses the same offset, so the two boards
		// sit at the same height.
		rootGroup.setY(-52f);
		Image banziImage = new Image(GongyongAssets.banziRegions[1]);
		// Centers the board on the 480-wide layout. For example, a board 400 wide gets x = 240 -
		// 200 = 40.
		banziImage.setPosition(480/2f-banziImage.getWidth()/2, 288);
		rootGroup.addActor(banziImage);
		Image pauseLogoImage = new Image(GameplayAssets.pauseLogoRegion);
		// Centered the same way as the board, with its y set 52 below the board's top edge.
		pauseLogoImage.setPosition(480/2f-pauseLogoImage.getWidth()/2, banziImage.getTop()-52);
		rootGroup.addActor(pauseLogoImage);
		Gdx.graphics.getWidth();
		Gdx.graphics.getHeight();
		Button0 btnHome=new Button0(GameplayAssets.pauseMainRegion);
		btnHome.setPosition(50, 362.5f);
		rootGroup.addActor(btnHome);
		btnHome.addListener(new ButtonClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
			}
		});
		Button0 btnSettings=new Button0(GameplayAssets.pauseSettingRegion);
		btnSettings.setPosition(149, 362.5f);
		rootGroup.addActor(btnSettings);
		btnSettings.addListener(new ButtonClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getSettingsPanelInterface().showSettingsPanel();
			}
		});
		// The icon is picked when the panel is built, but the click handler below reads
		// isDailyChallenge again when the button is clicked.
		Button0 btnRestart=new Button0(GameData.instance.isDailyChallenge ? GameplayAssets.pauseDailyChallengeRegion :  GameplayAssets.pauseChapterRegion);
		btnRestart.setPosition(249, 362.5f);
		rootGroup.addActor(btnRestart);
		btnRestart.addListener(new ButtonClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(GameData.instance.isDailyChallenge){
					uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(3);
				}else{
					// Sets the current level's chapter (WordData.is takes the 1-based level)
					// before the curtain plays with code 2.
					GameData.instance.chapterIs = WordData.is[GameData.instance.gameIs+1];
					uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(2);
				}
			}
		});
		// The fourth slot offers a daily challenge entry only when more than 25 levels are solved
		// and neither daily flag is set. Otherwise it shows resume. For example, levelSolved 26 in
		// chapter mode gives the daily button, and 25 gives resume. The caption loop below tests
		// the same condition, so the two tests must change together.
		if(GameData.instance.levelSolved>25 && !GameData.instance.isDailyChallenge && !DailyGameData.instance.isDailyChellenge)
		{
			Button0 btnDailyChallenge = new Button0(GameplayAssets.pauseDailyChallengeRegion);
			btnDailyChallenge.setPosition(349, 362.5f);
			rootGroup.addActor(btnDailyChallenge);
			btnDailyChallenge.addListener(new ButtonClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					super.clicked(event,x,y);
					DailyGameData.instance.isGameToDailyJiesuan = false;
					// Stores today, the saved dailyToday (-1 when the key is absent) and yesterday
					// in DailyGameData before the curtain code is sent.
					int today = CalendarUtils.getToday();
					DailyGameData.instance.today = today;
					int dailyToday = DailyPrefs.instance.preferences.getInteger("dailyToday", -1);
					DailyGameData.instance.dailyToday = DailyPrefs.instance.preferences.getInteger("dailyToday", -1);
					DailyGameData.instance.yesterday = CalendarUtils.getYesterady();
					// When the saved dailyToday is later than today's value, dailyLength is reset
					// to 0 and flushed at once.
					if(dailyToday>today){
						DailyPrefs.instance.preferences.putInteger("dailyLength",0);
						DailyPrefs.instance.preferences.flush();
					}
					// Solved state is kept under one key per day, "dailySolved" followed by
					// today's value. An already solved day sends code 7 and leaves
					// isDailyChellenge untouched. An unsolved day sets it true first and then
					// sends code 6.
					boolean dailyFlag = DailyPrefs.instance.preferences.getBoolean("dailySolved"+today,false);
					if(dailyFlag){
						uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(7);
					}else{
						DailyGameData.instance.isDailyChellenge = true;
						uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(6);
					}
					
				}
				
			});
		}else{
			// Resume hides the panel through the same call as the close button.
			Button0 btnContinue=new Button0(GameplayAssets.pauseResumeRegion);
			btnContinue.setPosition(349, 362.5f);
			rootGroup.addActor(btnContinue);
			btnContinue.addListener(new ButtonClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					uiCenter.getPausePanelInterface().hidePausePanel();
				}
			});

		}
		Button0 closeButton = new Button0(GongyongAssets.chaRegion);
		closeButton.setPosition(420, 627);
		rootGroup.addActor(closeButton);
		closeButton.addListener(new ButtonClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getPausePanelInterface().hidePausePanel();
			}
		});
		// Captions go in slot order from left to right: 0 home, 1 settings, 2 daily or chapter, 3
		// daily or resume. Each follows the same condition as the button above it.
		for(int i=0; i<4; i++){
			Image image=null;
			if(i==0){
				image = new Image(GameplayAssets.pauseHomeTextRegion);
				image.setPosition(61, 336);
			}else if(i==1){
				image = new Image(GameplayAssets.pauseSettingsTextRegion);
				image.setPosition(148, 333);
			}else if(i==2){
				if(GameData.instance.isDailyChallenge){
					image = new Image(GameplayAssets.pauseDailyLogoRegion);
					image.setPosition(262, 333);
				}else{
					image = new Image(GameplayAssets.pauseChapterTextRegion);
					image.setPosition(250, 333);
				}

			}else {
				if(GameData.instance.levelSolved>25 && !GameData.instance.isDailyChallenge && !DailyGameData.instance.isDailyChellenge){
					image = new Image(GameplayAssets.pauseDailyLogoRegion);
					image.setPosition(365, 336);
				}else{
					image = new Image(GameplayAssets.pauseResumeTextRegion);
					image.setPosition(349, 336);
				}
			}

			rootGroup.addActor(image);
		}

		btn4 = new Button4();
		// Each theme image gets its own group so that show() can toggle it without touching the
		// label or frame that are also added to btn4.
		pauseThemeGroup = new Group[Constants.THEME_TOTAL];
		for(int i=0; i<pauseThemeGroup.length; i++){
			Image image = new Image(GameplayAssets.themesRegion[i]);
			pauseThemeGroup[i]=new Group();
			pauseThemeGroup[i].addActor(image);
			btn4.addActor(pauseThemeGroup[i]);
		}
		rootGroup.addActor(btn4);
		// The button takes its size from the first theme region, and its origin is set to the
		// center of that size.
		float themeWidth=GameplayAssets.themesRegion[0].getRegionWidth();
		float themeHeight=GameplayAssets.themesRegion[0].getRegionHeight();
		btn4.setSize(themeWidth, themeHeight);
		btn4.setOrigin(themeWidth/2, themeHeight/2);
		btn4.setPosition(37, 467);
		Image image = new Image(GameplayAssets.changeThemesRegion);
		image.setPosition(108, 13);
		btn4.addActor(image);
		// AssetManager.get throws if this skeleton is not loaded yet, so the asset must be loaded
		// before the panel is built.
		PifuKuangSpineActor pifukuang = new PifuKuangSpineActor(Assets.instances.skeletonRenderer,Assets.instances.polygonSpriteBatch,Assets.instances.assetManager.get("ixvoNia/pifukuang/pifu_kuang.skel", SkeletonData.class));
		pifukuang.setVisible(true);
		// The position is relative to btn4, because the actor is added as its child.
		pifukuang.setPosition(-38.5f, -320);
		btn4.addActor(pifukuang);
		btn4.addListener(new ButtonClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Uses the same levelSolved >= 4 threshold as show(). Below it, clicking shows
				// toast 0 instead of the themes panel.
				if(GameData.instance.levelSolved>=4){
					uiCenter.getThemesPanelInterface().showThemesPanel();
				}else{
					uiCenter.getToastInterface().showToast(0);
				}
			}
		});
	}
	@Override
	public void show(){
		super.show();
		// only the current theme's preview is visible
		for(int i=0; i<Constants.THEME_TOTAL; i++){
			pauseThemeGroup[i].setVisible(i==GameData.instance.themeIs);
		}
		// The button is enabled only when levelSolved is 4 or more, as the click gate above
		// checks.
		if(GameData.instance.levelSolved<4){
			btn4.setEnabled(false);
		}else{
			btn4.setEnabled(true);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
