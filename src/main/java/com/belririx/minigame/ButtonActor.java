/*
 * A scene2d answer button for the mini game. It shows a value label over one of three nine-patch
 * backgrounds. Pressing scales it up, and releasing or dragging off scales it back down. The first
 * click asks MiniGameScreen.check whether the value is correct and shows the matching background.
 * The button then ignores further clicks until setValue assigns a new value and resets it.
 */
package com.belririx.minigame;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MiniAssets;
import com.belririx.screen.MiniGameScreen;

public class ButtonActor extends Group {

	private MiniGameScreen game;

	/**
	 * Background by index: 0 is normal, 1 shows after a wrong answer and 2 after a right one;
	 * btnSetVisible shows exactly one of them.
	 */
	private Image[] btn = new Image[3];
	private String value;
	/**
	 * Set on the first click so later clicks do not check again; setValue clears it.
	 */
	private boolean use;
	Label lbl;
	Label.LabelStyle lblStyle = new Label.LabelStyle();
	/**
	 * Press scale relative to scaleV, so 1.1333 times 0.75 gives about 0.85.
	 */
	float scaleB = 1.1333333333f;
	float scaleS = 0.88235294117647f;
	float scaleV = 0.75f;
	/**
	 * 0 means resting size and 1 means scaled up while pressed; the flag stops scale actions from
	 * restarting on every event.
	 */
	int state = 0;

	public ButtonActor(MiniGameScreen game, String value) {
		this.game = game;

		// btnの生成
		lblStyle.font = MiniAssets.hel_27Font;
		// Each nine-patch has 11-pixel borders and a 174x45 middle, so all three images are
		// 196x67.
		NinePatch np = new NinePatch(GongyongAssets.normalBtn, 11, 11, 11, 11);
		np.setMiddleWidth(174);
		np.setMiddleHeight(45);
		btn[0] = new Image(np);
		np = new NinePatch(GongyongAssets.falseBtn, 11, 11, 11, 11);
		np.setMiddleWidth(174);
		np.setMiddleHeight(45);
		btn[1] = new Image(np);
		np = new NinePatch(GongyongAssets.trueBtn, 11, 11, 11, 11);
		np.setMiddleWidth(174);
		np.setMiddleHeight(45);
		btn[2] = new Image(np);

		for (int i = 0; i < 3; i++) {
			// Children ignore touches so that input reaches this group's listener.
			btn[i].setTouchable(Touchable.disabled);
			addActor(btn[i]);
		}

		lbl = new Label("", lblStyle);
		lbl.setTouchable(Touchable.disabled);
		addActor(lbl);

		// The group takes the background's size, and the label fills it so that Align.center
		// centres the text.
		setSize(btn[0].getWidth(), btn[0].getHeight());
		lbl.setSize(getWidth(), getHeight());
		setScale(scaleV);
		lbl.setAlignment(Align.center);
		// With the origin at the centre, scale actions grow and shrink around the middle.
		setOrigin(getWidth() / 2, getHeight() / 2);
		setValue(value);

		this.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (state == 0) {
			        state = 1;
			        // clearActions stops any running scale before the opposite one starts.
			        clearActions();
			        addAction(Actions.scaleTo(scaleB * scaleV, scaleB * scaleV, 0.15f));
			    }
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				super.touchDragged(event, x, y, pointer);
				// isPressed turns false when a drag leaves the button, so it shrinks back, and
				// turns true again when the pointer returns.
				if (state == 1 && !isPressed()) {
			        state = 0;
			        clearActions();
			        addAction(Actions.scaleTo(scaleV, scaleV, 0.15f));
			    }
			    else if (state == 0 && isPressed()) {
			        state = 1;
			        clearActions();
			        addAction(Actions.scaleTo(scaleB * scaleV, scaleB * scaleV, 0.15f));
			    }
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				System.out.println("click");
				if (!use) {
					// check decides whether this button's value is right; because use then becomes
					// true, the result is shown only once.
					if (ButtonActor.this.game.check(ButtonActor.this.value)) {
						btnSetVisible(2);
					}
					else {
						btnSetVisible(1);
					}
					use = true;
				}
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (state == 1) {
			        state = 0;
			        clearActions();
			        addAction(Actions.scaleTo(scaleV, scaleV, 0.15f));
			    }
			}
		});
	}

	public void setValue(String value) {
		lbl.setText(value);
		use = false;
		this.value = value;
		// Resets to the normal background and unlocks the button for the next question.
		btnSetVisible(0);
	}

	public void btnSetVisible(int index) {
		for (int i = 0; i < 3; i++) {
			btn[i].setVisible(false);
		}
		btn[index].setVisible(true);
	}

	public String getValue() {
		return value;
	}
}
