/*
 * Three-slot life counter in which each slot stacks a full heart over a dead one, so hiding a full
 * heart reveals the dead heart beneath it.
 */
package com.belririx.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;

/**
 * Row of three hearts centred on x = 240; each lost life turns the rightmost full heart into a
 * dead one.
 */
public class lifeActor extends Group {
	static final int LIFE_TOTAL = 3;
	private Image[] life = new Image[LIFE_TOTAL];
	private Image[] dead = new Image[LIFE_TOTAL];
	private int lifeCount;

	public lifeActor() {
		float w = GongyongAssets.life.getRegionWidth();
		for (int i = 0; i < LIFE_TOTAL; i++) {
			dead[i] = new Image(GongyongAssets.dead);
			// Slots step by the heart width plus a 5-pixel gap. The dead heart is added first so
			// the full heart draws over it.
			dead[i].setPosition(i * (w + 5), 0);
			addActor(dead[i]);
			life[i] = new Image(GongyongAssets.life);
			life[i].setPosition(i * (w + 5), 0);
			addActor(life[i]);
		}
		setSize(LIFE_TOTAL * w + (LIFE_TOTAL - 1) * 5, GongyongAssets.life.getRegionHeight());
		// Example: hearts 40 wide give a width of 3 x 40 + 2 x 5 = 130 and an x of 240 - 65 = 175.
		setX(240 - getWidth() / 2);
		init();
	}

	/**
	 * Restores the count and every full heart, so it can be called again to restart.
	 */
	public void init() {
		lifeCount = LIFE_TOTAL;
		for (int i = 0; i < LIFE_TOTAL; i++) {
			life[i].setVisible(true);
		}
	}

	public void reduceLife() {
		// At zero lives further calls do nothing, so the count never goes negative.
		if (lifeCount > 0) {
			lifeCount--;
			life[lifeCount].setVisible(false);
		}
	}

	public int getLifeCount() {
		return lifeCount;
	}
}
