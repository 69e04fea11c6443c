/*
 * Lists the levels of one chapter as a vertical scrolling column of buttons, and starts a level
 * when a playable one is tapped. The constructor builds the fixed frame and an empty container.
 * updateChapterPanel must then be called with a chapter index to fill it, and it rebuilds
 * everything on each call. Each row's look and enabled state come from comparing its level number
 * with GameData's levelSolved. The scroll position is chosen so that progress is in view. A tap
 * writes the chosen level into GameData and hands off through the UI centre's MubuSpineActor
 * interface.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.LevelAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button4;
import com.belririx.data.GameData;
import com.belririx.data.WordData;
import com.belririx.newLabel.ChapterLevel0NewLabel;
import com.belririx.newLabel.ChapterLevel1NewLabel;
import com.belririx.newLabel.ChapterPanelNewLabel;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.StringUtils;

public class ChapterPanel extends Panel {
	/**
	 * Holds everything that changes per chapter, so a rebuild only has to clear this group.
	 */
	Group levelContainer;
	/**
	 * Vertical gap, in units, between level rows.
	 */
	static final int LEVEL_DELTA = 10;

	public ChapterPanel(UiCenter uiCenter) {
		super(uiCenter);
		Image banziRegions = new Image(GongyongAssets.banziRegions[3]);
		banziRegions.setPosition(240-banziRegions.getWidth()/2, 68);
		rootGroup.addActor(banziRegions);
		
		Button0 exitButton = new Button0(GongyongAssets.chaRegion);
		exitButton.setPosition(421, 700);
		rootGroup.addActor(exitButton);
		exitButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getChapterPanelInterface().hideChapterPanel();
			}
		});
		
		levelContainer = new Group();
		rootGroup.addActor(levelContainer);
	}

	/**
	 * chapterIs indexes WordData.chapterIs0 and chapterIs1, which give the first and last level
	 * numbers of the chapter, both inclusive.
	 */
	public void updateChapterPanel(int chapterIs) {
		//根据通关情况存放levels
		if(levelContainer!=null) levelContainer.clearChildren();
		
		ChapterPanelNewLabel chapterLabel = new ChapterPanelNewLabel(
				chapterIs+"");
		Image chapterTextRegion = new Image(LevelAssets.chapterPanelTextRegion);
		// Centres the title image, a 5-unit gap and the chapter number label as one block on x
		// 240.
		chapterTextRegion.setPosition(240 - (chapterTextRegion.getWidth() + 5 + chapterLabel.getWidth())/2, 691);
		levelContainer.addActor(chapterTextRegion);

		chapterLabel.setPosition(chapterTextRegion.getRight() + 5,
				chapterTextRegion.getY());
		levelContainer.addActor(chapterLabel);
		
		Group levels = new Group() ;
		// The count is inclusive, so a chapter spanning levels 11 to 20 holds 10 levels.
		int levelNumber = WordData.chapterIs1[chapterIs] - WordData.chapterIs0[chapterIs] + 1;
		// Fits every row plus one gap between each pair of neighbours; 10 rows of height h give
		// 10h + 90.
		levels.setSize(480, levelNumber*LevelAssets.level0Region.getRegionHeight()+(levelNumber-1)*LEVEL_DELTA);
		for(int i = WordData.chapterIs0[chapterIs];i<=WordData.chapterIs1[chapterIs];i++){
			Button4 buttonLevel =new Button4();
			buttonLevel.setSize(LevelAssets.level0Region.getRegionWidth(), LevelAssets.level0Region.getRegionHeight());
			buttonLevel.setOrigin(buttonLevel.getWidth()/2,buttonLevel.getHeight()/2);
			
			
			// Solved levels show the cleared badge. The level right after levelSolved is playable
			// and pulses. Any later level is locked and its button is disabled.
			if(i<=GameData.instance.levelSolved){
				Image levelBackground= new Image(LevelAssets.level0Region);
				levelBackground.setX(240-levelBackground.getWidth()/2);
				buttonLevel.addActor(levelBackground);
				Image levelTextRegion = new Image(LevelAssets.level0TextRegion);
				levelTextRegion.setPosition(57,49);
				buttonLevel.addActor(levelTextRegion);
				ChapterLevel0NewLabel lelveLabel = new ChapterLevel0NewLabel(StringUtils.valueToString(i));
				lelveLabel.setPosition(levelTextRegion.getRight()+3, levelTextRegion.getY());
				buttonLevel.addActor(lelveLabel);
				Image huizhangRegion = new Image(LevelAssets.huizhangRegion);
				huizhangRegion.setPosition(190, 27);
				buttonLevel.addActor(huizhangRegion);
				Image clearRegion = new Image(LevelAssets.clearRegion);
				clearRegion.setPosition(huizhangRegion.getRight()+5, 56);
				buttonLevel.addActor(clearRegion);
				
				Image review0ButtonBackGround= new Image(LevelAssets.button0Region);
				review0ButtonBackGround.setOrigin(review0ButtonBackGround.getWidth()/2, review0ButtonBackGround.getHeight()/2);
				review0ButtonBackGround.setPosition(347, 22);
				
				buttonLevel.addActor(review0ButtonBackGround);
				buttonLevel.setEnabled(true);
				
			}else if(i == GameData.instance.levelSolved+1){
				Image levelBackground= new Image(LevelAssets.level1Region);
				levelBackground.setX(240-levelBackground.getWidth()/2);
				buttonLevel.addActor(levelBackground);
				
				Image levelTextRegion = new Image(LevelAssets.level0TextRegion);
				levelTextRegion.setPosition(57,48);
				buttonLevel.addActor(levelTextRegion);
				ChapterLevel0NewLabel lelveLabel = new ChapterLevel0NewLabel(StringUtils.valueToString(i));
				lelveLabel.setPosition(levelTextRegion.getRight()+3, levelTextRegion.getY());
				buttonLevel.addActor(lelveLabel);
				
				Image button0BackGround= new Image(LevelAssets.button0Region);
				button0BackGround.setOrigin(button0BackGround.getWidth()/2, button0BackGround.getHeight()/2);
				button0BackGround.setPosition(347, 22);
				buttonLevel.addActor(button0BackGround);
				
				// Scales about the centre set above. One cycle takes 0.2 + 3 × 0.133 + 0.1 = 0.7
				// s. It runs twice, pauses 1.5 s, then loops forever.
				button0BackGround.addAction(Actions.forever(Actions.sequence(
						Actions.repeat(2, Actions.sequence(
								Actions.scaleTo(0.9f, 0.9f, 0.2f), 
								Actions.scaleTo(1.1f, 1.1f, 0.4f/3),
								Actions.scaleTo(0.95f, 0.95f, 0.4f/3),
								Actions.scaleTo(1.02f, 1.02f, 0.4f/3),
								Actions.scaleTo(1.00f, 1.00f, 0.1f)
						)),
						Actions.delay(1.5f)
						)));
				buttonLevel.setEnabled(true);
			}else{
				Image levelBackground= new Image(LevelAssets.level2Region);
				levelBackground.setX(240-levelBackground.getWidth()/2);
				buttonLevel.addActor(levelBackground);
				
				Image levelTextRegion = new Image(LevelAssets.level1TextRegion);
				levelTextRegion.setPosition(57,48);
				buttonLevel.addActor(levelTextRegion);
				ChapterLevel1NewLabel lelveLabel = new ChapterLevel1NewLabel(StringUtils.valueToString(i));
				lelveLabel.setPosition(levelTextRegion.getRight()+3, levelTextRegion.getY());
				buttonLevel.addActor(lelveLabel);
				
				Image button1BackGround= new Image(LevelAssets.button1Region);
				button1BackGround.setOrigin(button1BackGround.getWidth()/2, button1BackGround.getHeight()/2);
				button1BackGround.setPosition(347, 22);
				buttonLevel.addActor(button1BackGround);
				buttonLevel.setEnabled(false);
			}
			// Rows go top to bottom in level order because y grows upward. With 10 levels the
			// first row gets y = 9(h+10) - 10 and the last gets -10.
			buttonLevel.setPosition(0, (levelNumber - (i - WordData.chapterIs0[chapterIs]) -1)*(LevelAssets.level0Region.getRegionHeight()+LEVEL_DELTA)-LEVEL_DELTA);
			System.out.println(buttonLevel.getY());
			
			addListenerOnLevelButton(buttonLevel, i);
			
			levels.addActor(buttonLevel);
		}
		ScrollPane scrollPane =new ScrollPane(levels);
		// Up to four rows fit without scrolling, so the pane shrinks to the content and is centred
		// on y 400. Longer chapters get a fixed 595-high viewport starting at y 87.
		if (levelNumber > 4) {
			scrollPane.setSize(480, 595);
			scrollPane.setPosition(0, 87);
		} else {
			scrollPane.setSize(480, levels.getHeight());
			scrollPane.setPosition(0, 400 - scrollPane.getHeight()/2);
		}
		
		float scrollPercent = 1;
		// While the chapter is unfinished, the pane aims near the last solved row. For levels 11
		// to 20 with levelSolved 14 this gives (14 - 11 + 1 - 0.5) / 10 = 0.35. A levelSolved
		// below the chapter start clamps to 0, the top, and a finished chapter keeps 1, the
		// bottom.
		if (GameData.instance.levelSolved < WordData.chapterIs1[chapterIs]) {
			scrollPercent = Math.max(0, (float) (GameData.instance.levelSolved - WordData.chapterIs0[chapterIs] + 1 - 0.5f) * 1 / (WordData.chapterIs1[chapterIs] - WordData.chapterIs0[chapterIs] + 1));
		}
		// layout() must run first so the pane knows its scrollable range; updateVisualScroll then
		// jumps straight there instead of animating.
		scrollPane.layout();
		scrollPane.setScrollPercentY(scrollPercent);
		scrollPane.updateVisualScroll();
		
		levelContainer.addActor(scrollPane);
		
		
	}

	/**
	 * index is the level number taken from the loop.
	 */
	private void addListenerOnLevelButton(Group buttonLevel, final int index) {
		buttonLevel.addListener(new ButtonClickListener(){
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				//点击过关或者下一关进行一次的游戏
				if(index-1<=GameData.instance.levelSolved){
					// Stores the level number minus one, so tapping level 15 stores 14.
					GameData.instance.gameIs=(index-1);
					// Clears both daily-challenge flags so the run counts as a normal chapter
					// level.
					GameData.instance.isDailyChallenge = false;
					DailyGameData.instance.isDailyChellenge = false;
					uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
				}
				
			}
			
		});
		
	}
	
}
