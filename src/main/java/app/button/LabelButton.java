/*
 * An answer button: a label over three stacked nine-patch backgrounds. Clicking it asks the
 * BaseScreen checker whether the shown text is correct, shows the matching background and locks
 * the button. While locked, further clicks do nothing until reset or setText clears the lock.
 * Touch handling scales the group between restScale and a larger pressed scale. pressState holds 0
 * at rest and 1 while pressed.
 */
package app.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.assets.MenuTextures;
import app.screen.BaseScreen;

public class LabelButton extends Group {
	
    public Image[] backgrounds = new Image[3]; // 0 = normal, 1 = false, 2 = true
    public Label label;
    public Label.LabelStyle labelStyle = new Label.LabelStyle();
    /**
     * Pressed scale is pressFactor times restScale: 1.7/1.5 × 0.75 = 0.85.
     */
    public float pressFactor = 1.7f / 1.5f;
    public float dimFactor = 1.5f / 1.7f;
    public float restScale = 3.0f/4.0f;
    /**
     * Flipped directly by the listener, unlike the other buttons, which wait for the tween to
     * finish.
     */
    public int pressState = 0; //0 = normal, 1 = pressed
	/**
	 * Set after the first answered click, so the answer is checked only once per text.
	 */
	public boolean locked;
	public String text;
	public BaseScreen checker;

    public LabelButton(BaseScreen checker, String text) {
		this.checker = checker;
		labelStyle.font = MenuTextures.storyFont;
    	NinePatch s;
		// Each background is 11 + 174 + 11 wide and 11 + 45 + 11 high, or 196 by 67, and the group
		// takes its size from the first one.
		s = new NinePatch(MenuTextures.normalButton, 11, 11, 11, 11);
		s.setMiddleWidth(174.0f);
		s.setMiddleHeight(45.0f);
		backgrounds[0] = new Image(s);
    	s = new NinePatch(MenuTextures.falseButton, 11, 11, 11, 11);
		s.setMiddleWidth(174.0f);
		s.setMiddleHeight(45.0f);
		backgrounds[1] = new Image(s);
    	s = new NinePatch(MenuTextures.trueButton, 11, 11, 11, 11);
		s.setMiddleWidth(174.0f);
		s.setMiddleHeight(45.0f);
		backgrounds[2] = new Image(s);
        for (int i = 0; i < 3; i++) {
            // Backgrounds ignore touches, so hits fall through to the group and its listener.
            backgrounds[i].setTouchable(Touchable.disabled);
            this.addActor(backgrounds[i]);
        }

        label = new Label("", labelStyle);
        label.setTouchable(Touchable.disabled);
        label.setColor(Color.BLACK);
        this.addActor(label);

        this.setSize(backgrounds[0].getWidth(), backgrounds[0].getHeight());

        label.setSize(this.getWidth(), this.getHeight());

        // The button rests at three quarters size; the press animation scales relative to this
        // value.
        this.setScale(restScale);
		
        label.setAlignment(1); // Align.center
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);

		// Must come after the label and backgrounds exist, since setText updates the label and
		// hides or shows backgrounds.
		setText(text);

		this.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				System.out.println("click");
				if (!isLocked(LabelButton.this)) {
					// checkAnswer decides the result: true shows background 2 (true), and false
					// shows background 1 (false).
					if (getChecker(LabelButton.this).checkAnswer(getText(LabelButton.this))) showBackground(2);
					else showBackground(1);
					// Locking here keeps a second click from re-checking or changing the shown
					// result.
					setLocked(LabelButton.this, true);
				}
			}
		

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	            // The guard stops a second pointer from restarting the grow while already pressed.
	            if (pressState == 0) {
					    pressState = 1;
	                    clearActions();
	                    addAction(Actions.scaleTo(pressFactor * restScale, pressFactor * restScale, 0.15f));
	            }
				return super.touchDown(event, x, y, pointer, button);
			}

		    @Override
		    public void touchDragged(InputEvent event, float x, float y, int pointer) {
		        super.touchDragged(event, x, y, pointer);
		        if (pressState == 1 && !isPressed()) {
						pressState = 0;
		                clearActions();
		                addAction(Actions.scaleTo(restScale, restScale, 0.15f));
		        } else if (pressState == 0 && isPressed()) {
		                pressState = 1;
		                clearActions();
		                addAction(Actions.scaleTo(pressFactor * restScale, pressFactor * restScale, 0.15f));
		        }
		    }
		
		    @Override
		    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		        super.touchUp(event, x, y, pointer, button);
		        if (pressState == 1) {
						pressState = 0;
		                clearActions();
		                addAction(Actions.scaleTo(restScale, restScale, 0.15f));
		        }
			}
		});
    }
	
	/**
	 * Hides all three, then shows only index n, which must be 0, 1 or 2.
	 */
	public void showBackground(int n) {
		for (int i = 0; i < 3; i++) backgrounds[i].setVisible(false);
		backgrounds[n].setVisible(true);
	}
	
	public void reset() {
		locked = false;
		showBackground(0);
	}

    /**
     * Assigning new text also unlocks the button and restores the neutral background, so it can be
     * reused for another answer.
     */
    public void setText(String string) {
        label.setText(string);
		locked = false;
		text = string;
		showBackground(0);
    }

	public static String getText(LabelButton button) {
		return button.text;
	}

	public static BaseScreen getChecker(LabelButton button) {
		return button.checker;
	}

	public static boolean isLocked(LabelButton button) {
		return button.locked;
	}

	/**
	 * Returns the newly assigned value.
	 */
	public static boolean setLocked(LabelButton button, boolean flag) {
		return button.locked = flag;
	}
}
