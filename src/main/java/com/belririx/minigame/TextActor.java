/*
 * Tappable object for the mini-game picture: a group stacking a highlighted image over a normal
 * one and holding the word the object stands for. The screen calls set when a level loads, and
 * every tap passes the current word to MiniGameScreen.check.
 */
package com.belririx.minigame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.belririx.screen.MiniGameScreen;

/**
 * One object of the level picture: its normal image, a highlighted image shown by showAnimation,
 * and the word it stands for. A tap checks the word (the screen enables taps for "tap the word").
 */
public class TextActor extends Group {

	private MiniGameScreen game;

	private Image normal = new Image();
	/**
	 * This image is added after the normal one, so it draws on top and covers the normal image
	 * whenever it is visible.
	 */
	private Image highlighted = new Image();
	/**
	 * The word is empty until set runs, so a tap before then checks an empty word.
	 */
	public String value = "";

	public TextActor(MiniGameScreen game) {
		this.game = game;
		addActor(normal);
		addActor(highlighted);
		highlighted.setVisible(false);

		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// value is read at tap time, so after a later set call the same listener reports
				// the new word.
				TextActor.this.game.check(TextActor.this.value);
			}
		});
	}

	/**
	 * New images and word for the next level; any running highlight is cleared.
	 */
	public void set(TextureRegion normalRegion, TextureRegion highlightedRegion, String value) {
		this.value = value;
		normal.setDrawable(new TextureRegionDrawable(normalRegion));
		normal.setSize(normalRegion.getRegionWidth(), normalRegion.getRegionHeight());
		highlighted.setDrawable(new TextureRegionDrawable(highlightedRegion));
		highlighted.setSize(highlightedRegion.getRegionWidth(), highlightedRegion.getRegionHeight());
		// Stopping the actions first means a blink left over from the previous level cannot later
		// run a visible(true) and show the old highlight.
		highlighted.clearActions();
		highlighted.setVisible(false);
		// The group takes the normal image's size. Both images sit at the group's origin, so a
		// highlighted region of another size grows out from the same corner.
		setSize(normal.getWidth(), normal.getHeight());
	}

	/**
	 * Right: the highlight fades in and stays. Wrong: it blinks three times, to show where the
	 * word was.
	 */
	public void showAnimation(boolean right) {
		// Clearing first lets a new result replace a fade or blink that is still running.
		highlighted.clearActions();
		if (right) {
			// Setting alpha to 0 before making the image visible keeps it from flashing at full
			// opacity for a frame.
			highlighted.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.3f)));
		} else {
			// Alpha is reset to 1 in case an earlier fade left it lower. The blink lasts 3 x (0.2
			// + 0.2) = 1.2 seconds and ends hidden.
			highlighted.addAction(Actions.sequence(Actions.alpha(1), Actions.repeat(3, Actions.sequence(
					Actions.visible(true), Actions.delay(0.2f), Actions.visible(false), Actions.delay(0.2f)))));
		}
	}
}
