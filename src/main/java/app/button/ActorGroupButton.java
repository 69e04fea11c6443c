/*
 * A scene2d group that acts as a button: it holds one or two images and scales up slightly while
 * pressed. The ClickListener installed by initialize drives animateTo, which tweens the scale and
 * records progress in pressState. The listener reads pressState to decide whether to grow or
 * shrink. Tinting goes through the overridden setColor, which reaches only actors registered with
 * trackActor.
 */
package app.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public class ActorGroupButton extends Group {

    /**
     * Kept so callers can query the listener, for example its isPressed state, after initialize
     * has added it.
     */
    public ClickListener listener;

    /**
     * Children that setColor tints; an actor added with addActor alone is not tinted.
     */
    public Array<Actor> actors = new Array<Actor>();
	
    public int pressState; // 0=normal 1=animating 2=enlarged
	
    public boolean disabled;
		
    /**
     * Static entry point used by the listener to reach the private animateTo.
     */
    public static void animateScale(final ActorGroupButton button, final float scale, final float duration) {
        button.animateTo(scale, duration);
    }
	
    public static boolean isDisabled(ActorGroupButton button) {
        return button.disabled;
    }

    /**
     * A target below 1 greys the tracked actors to 0.65, while 1 or above restores white; the
     * listener only asks for 1.0 or 1.06.
     */
    private void animateTo(final float scale, final float duration) {
		if (scale < 1.0f) this.setColor(0.65f, 0.65f, 0.65f, 1.0f);
		else this.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            pressState = 1;
            // Cancels any running sequence, so an older run step cannot later overwrite pressState
            // with a stale value.
            this.clearActions();
            this.addAction(Actions.sequence(Actions.scaleTo(scale, scale, duration, Interpolation.pow2Out), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Runs only once the tween finishes: 2 after growing to 1.06, 0 after settling
                    // at 1.0.
                    pressState = scale > 1.0f ? 2 : 0;
                }
            })));
        }

	public void trackActor(Actor actor) {
		actors.add(actor);
	}
	
    @Override
    public void draw (SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
	
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
		
    /**
     * Both constructors call this last, after sizing, so the listener is added once the origin is
     * centred.
     */
    public void initialize() {
        this.pressState = 0;
        this.disabled = true;

        this.addListener(this.listener = new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touches are handled only while the disabled flag is true, and this method sets
                // it true. Returning false declines the touch, so no drag or up events follow for
                // it.
                if (!isDisabled(ActorGroupButton.this)) return false;
				// The duration scales with the current scale: at 1.0 it is 0.15 s, and at 1.06 it
				// is 0.159 s.
				animateScale(ActorGroupButton.this, 1.06f, ActorGroupButton.this.getScaleY() * 0.15f);
				return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // When the finger slides off, the button shrinks back; when it slides on again and
                // is not already enlarged, it grows again.
                if (pressState != 0 && !isPressed()) animateScale(ActorGroupButton.this, 1.0f, 0.15f);
                else if (pressState != 2 && isPressed()) animateScale(ActorGroupButton.this, 1.06f, 0.15f);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // pressState 1 or 2 means the button is grown or growing, so it is always returned
                // to 1.0.
                if (pressState != 0) animateScale(ActorGroupButton.this, 1.0f, 0.15f);
            }
        });
    }

    public ActorGroupButton(TextureRegion tex) {
        Actor actor = new Image(tex);
        this.addActor(actor);
		trackActor(actor);
		
        this.setSize(actor.getWidth(), actor.getHeight());
        // Centring the origin makes scaling pivot on the middle of the image.
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
			
        this.initialize();
    }
    /**
     * The second image is centred on the first and then shifted by (x, y). For example, a 100x80
     * base with a 40x40 layer and x=5, y=0 puts the layer at (35, 20).
     */
    public ActorGroupButton(TextureRegion tex1, TextureRegion tex2, float x, float y) {
        Actor actor = new Image(tex1);
        actor.setPosition(0, 0);
        this.addActor(actor);
		trackActor(actor);
        Actor layer = new Image(tex2);
        layer.setPosition(actor.getWidth() / 2 - layer.getWidth() / 2 + x, actor.getHeight() / 2 - layer.getHeight() / 2 + y);
        this.addActor(layer);
		trackActor(layer);		
			
        this.setSize(actor.getWidth(), actor.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
			
        this.initialize();
    }
	
	
	/**
	 * Does not call super, so the group's own colour is unchanged; each tracked actor is tinted
	 * directly.
	 */
	@Override
	public void setColor(float r, float g, float b, float a) {
		int i;
		for (i = actors.size - 1; i >= 0; i--) {
			actors.get(i).setColor(r, g, b, a);
		}
	}
}
