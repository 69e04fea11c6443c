/*
 * A bare group button with no children of its own; the caller adds content and sets its size. The
 * listener set up by the constructor grows it to 1.05 while pressed and returns it to 1.0.
 * pressState records whether a tween is running or finished.
 */
package app.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public class PlainGroupButton extends Group {

    public ClickListener listener;

    /**
     * Never filled here, and there is no setColor override, so this list does not affect tinting.
     */
    public Array<Actor> actors = new Array<Actor>();
	
    public int pressState; // 0=normal 1=animating 2=enlarged
	
    public boolean disabled;
		
    public static void animateScale(final PlainGroupButton button, final float scale, final float duration) {
        button.animateTo(scale, duration);
    }
	
    public static boolean isDisabled(PlainGroupButton button) {
        return button.disabled;
    }

    /**
     * Does not change colour; it only starts the tween and marks it running.
     */
    private void animateTo(final float scale, final float duration) {
            pressState = 1;
            // Dropping pending actions keeps an interrupted sequence's run step from resetting
            // pressState later.
            this.clearActions();
            this.addAction(Actions.sequence(Actions.scaleTo(scale, scale, duration, Interpolation.pow2Out), Actions.run(new Runnable() {
                @Override
                public void run() {
                    pressState = scale > 1.0f ? 2 : 0;
                }
            })));
        }

	
    @Override
    public void draw (SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
	
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
		
    public void initialize() {
        this.pressState = 0;
        this.disabled = true;

        this.addListener(this.listener = new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The touch proceeds only while disabled is true, which initialize sets; otherwise
                // it is declined along with its later drag and up events.
                if (!isDisabled(PlainGroupButton.this)) return false;
				// The duration is the current scale times 0.15, so 0.15 s from rest.
				animateScale(PlainGroupButton.this, 1.05f, PlainGroupButton.this.getScaleY() * 0.15f);
				return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // Shrinks back when the pointer slides off, and grows again when it returns and is
                // not already enlarged.
                if (pressState != 0 && !isPressed()) animateScale(PlainGroupButton.this, 1.0f, 0.15f);
                else if (pressState != 2 && isPressed()) animateScale(PlainGroupButton.this, 1.05f, 0.15f);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (pressState != 0) animateScale(PlainGroupButton.this, 1.0f, 0.15f);
            }
        });
    }

	
	
    /**
     * Size starts at 0 and no origin is set, so the caller must size the group and set an origin;
     * otherwise scaling pivots on the bottom-left corner.
     */
    public PlainGroupButton() {
        this.initialize();
    }
}
