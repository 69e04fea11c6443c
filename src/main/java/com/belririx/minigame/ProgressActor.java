/*
 * Countdown bar for one mini game question. The greenPro fill shrinks as time runs out, and the
 * redPro fill replaces it for the last fifth of the time. At zero the bar stops and calls
 * MiniGameScreen.showAnimation(false). init resets the bar and calls setAllTime, which picks 12,
 * 10 or 8 seconds from the level counters. While it runs and the game is not paused, the bar also
 * adds up total game time.
 */
package com.belririx.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.MiniAssets;
import com.belririx.screen.MiniGameScreen;

public class ProgressActor extends Group {

	private MiniGameScreen game;
	float time;
	float passTime;
	float allTime;
	boolean isTimePass = false;
	float gameTime;
	private Image[] img = new Image[2];
	private Image bg;
	float imgW;

	public ProgressActor(MiniGameScreen game) {
		super();
		bg = new Image(MiniAssets.blkPro);
		passTime = 0;
		time = 8;
		gameTime = 0;
		isTimePass = false;
		img[0] = new Image(MiniAssets.greenPro);
		img[1] = new Image(MiniAssets.redPro);
		img[0].setPosition(2, 2);
		img[1].setPosition(2, 2);
		setSize(bg.getWidth(), bg.getHeight());
		addActor(bg);
		addActor(img[0]);
		addActor(img[1]);
		this.game = game;
		setPosition(105, 733);
		// The fill width leaves a 2-pixel margin on each side, matching the fills' position at (2,
		// 2).
		imgW = getWidth() - 4;
	}

	public void init() {
		gameTime = (float)(0.f);
		img[0].setWidth(imgW);
		imgSetVisible(0);
		setTimePass(true);
		setAllTime();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// While paused, neither the countdown nor the game time advances.
		if (isTimePass && !MiniGameData.instance.isPaused) {
			gameTime += delta;
			passTime -= delta;
			if (passTime <= 0) {
				isTimePass = false;
				game.showAnimation(false);
			}
			else {
				// Width is the remaining fraction of the bar: 6 of 12 seconds left gives half of
				// imgW.
				img[0].setWidth(passTime / allTime * imgW);
				img[1].setWidth((passTime) / allTime * imgW);
				// With 12 seconds in total, the switch happens at 2.4 seconds left.
				if (passTime <= allTime / 5.0f) {
					imgSetVisible(1);
				}
			}
		}
	}

	public float getGameTime() {
		return gameTime;
	}

	public void setTimePass(boolean isTimePass) {
		this.isTimePass = isTimePass;
	}

	public boolean getTimePass() {
		return isTimePass;
	}

	public void setAllTime() {
		// When videoTime is 0, levelCount alone decides: under 11 gives 12 seconds, under 21 gives
		// 10, otherwise 8. Otherwise the count is levels since breakLevelCount, so levelCount 25
		// with breakLevelCount 18 gives 7, which means 12 seconds.
		if (MiniGameData.instance.videoTime == 0) {
			if (MiniGameData.instance.levelCount < 11) {
				time = 12;
			}
			else if (MiniGameData.instance.levelCount < 21) {
				time = 10;
			}
			else {
				time = 8;
			}
		}
		else {
			if (MiniGameData.instance.levelCount - MiniGameData.instance.breakLevelCount < 10) {
				time = 12;
			}
			else if (MiniGameData.instance.levelCount - MiniGameData.instance.breakLevelCount < 20) {
				time = 10;
			}
			else {
				time = 8;
			}
		}
		passTime = allTime = time;
		isTimePass = true;
	}

	public void imgSetVisible(int index) {
		img[index].setVisible(true);
		// With two images, (index + 1) % 2 selects the other one.
		img[(index + 1) % 2].setVisible(false);
	}
}
