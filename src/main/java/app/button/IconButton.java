/*
 * A button made of an icon image, optionally with a second scaled image layered on top. It grows
 * to 1.15 while pressed and settles back to 1.0 on release or when the finger slides off.
 * pressState tracks the tween and is updated by the last step of each scale sequence. setDimmed
 * tints only the base icon.
 */
package app.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class IconButton extends Group {

        public ClickListener listener;
	
        /**
         * Flag for the grey tint applied by setDimmed.
         */
        public boolean dimmed;
	
        public int pressState; // 0=normal 1=animating 2=enlarged

	public Image icon;

		
        public static void animateScale(final IconButton button, final float scale, final float duration) {
            button.animateTo(scale, duration);
        }

        /**
         * Unlike the other buttons, no tint is applied here; only scale and pressState change.
         */
        private void animateTo(final float scale, final float duration) {
            pressState = 1;
            // Clearing actions first discards an unfinished sequence, so its final step cannot
            // reset pressState after this one starts.
            this.clearActions();
            this.addAction(Actions.sequence(Actions.scaleTo(scale, scale, duration, Interpolation.pow2Out), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Ends at 2 when enlarged and at 0 when back at 1.0.
                    pressState = scale > 1.0f ? 2 : 0;
                }
            })));
        }

		
        public void setDimmed(boolean dimmed) {
            this.dimmed = dimmed;
            // Colours only the base icon; a second layer added by the two-texture constructor
            // keeps its own colour.
            if (dimmed) icon.setColor(0.65f, 0.65f, 0.65f , 1.0f);
            else icon.setColor(1, 1, 1 , 1.0f);
        }
		
        public void initialize() {
            this.pressState = 0;
            this.dimmed = true;

            this.addListener(this.listener = new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Every touch is taken: there is no flag check here, and the grow duration is
                    // a fixed 0.15 s.
                    animateScale(IconButton.this, 1.15f, 0.15f);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    super.touchDragged(event, x, y, pointer);
                    // Leaving the button while grown or growing shrinks it; returning while not
                    // fully enlarged grows it again.
                    if (pressState != 0 && !isPressed()) animateScale(IconButton.this, 1.0f, 0.15f);
                    else if (pressState != 2 && isPressed()) animateScale(IconButton.this, 1.15f, 0.15f);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Any non-rest state is returned to 1.0 when the finger lifts.
                    if (pressState != 0) animateScale(IconButton.this, 1.0f, 0.15f);
                }
            });
        }


        public IconButton(TextureRegion tex) {
	        this.addActor(icon = new Image(tex));

            this.setSize(icon.getWidth(), icon.getHeight());
            // Centring the origin keeps the scale animation anchored on the middle of the icon.
            this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
			
            this.initialize();
        }
    	public IconButton(TextureRegion tex1, TextureRegion tex2, float scale, float x, float y) {
	        this.addActor(icon = new Image(tex1));
	        Image layer = new Image(tex2);
	        layer.setScale(scale);
	        // getWidth and getHeight ignore the layer's scale, so the centring offset is computed
	        // from its unscaled size and then shifted by (x, y).
	        layer.setPosition(icon.getWidth() / 2 - layer.getWidth() / 2 + x, icon.getHeight() / 2 - layer.getHeight() / 2 + y);
	        this.addActor(layer);
			
            this.setSize(icon.getWidth(), icon.getHeight());
            this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
			
            this.initialize();
        }
}
