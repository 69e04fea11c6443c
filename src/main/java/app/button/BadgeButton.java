/*
 * A grouped button that shows a background image, an icon and a numeric DigitLabel, and grows
 * slightly while pressed. Its press animation, pressState values and tracked-actor tinting follow
 * the same pattern as the listener set up in initialize. Each constructor lays out the icon and
 * label differently. showAmount later rewrites the label text and moves the icon to follow it.
 * anchorX and anchorY record where some constructors place the icon.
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

import zallalia.DigitLabel;

public class BadgeButton extends Group {

    /**
     * Stored so the press state can be read after initialize has attached it.
     */
    public ClickListener listener;

    /**
     * Only actors listed here receive the grey or white tint from setColor.
     */
    public Array<Actor> actors = new Array<Actor>();
	
    /**
     * Set to 1 when a tween starts and corrected by the tween's final step.
     */
    public int pressState; // 0=normal 1=animating 2=enlarged
	
    public boolean disabled;

    public DigitLabel amountLabel;
    public Image icon;

    /**
     * Icon position saved at construction by the first and centred constructors.
     */
    public float anchorX;
    public float anchorY;
		
    public static void animateScale(final BadgeButton button, final float scale, final float duration) {
        button.animateTo(scale, duration);
    }
	
    public static boolean isDisabled(BadgeButton button) {
        return button.disabled;
    }

    /**
     * Scales below 1 grey the tracked actors and other scales reset them to white, before the
     * tween is started.
     */
    private void animateTo(final float scale, final float duration) {
		if (scale < 1.0f) this.setColor(0.65f, 0.65f, 0.65f, 1.0f);
		else this.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            pressState = 1;
            // Removing pending actions stops an earlier sequence's final step from overwriting
            // pressState.
            this.clearActions();
            this.addAction(Actions.sequence(Actions.scaleTo(scale, scale, duration, Interpolation.pow2Out), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // 2 marks a finished enlargement and 0 a return to rest.
                    pressState = scale > 1.0f ? 2 : 0;
                }
            })));
        }

	public void trackActor(Actor actor) {
		actors.add(actor);
	}

    /**
     * Builds the text with a plus sign, so 5 becomes "+5", and aligns the label at (x, y) through
     * DigitLabel.alignAt.
     */
    public void showAmount(int amount, float x, float y) {
        String str = "+" + amount;
        amountLabel.setText(str);
        amountLabel.alignAt(x, y, 2);
        // Only X moves: the icon is set to the label's new right edge, so a wider number pushes
        // the icon right.
        if (icon != null) icon.setX(amountLabel.getX() + amountLabel.getWidth());
    }
	
    public float getAnchorX() {
        return anchorX;
    }
	
    public float getAnchorY() {
        return anchorY;
    }
	
    @Override
    public void draw (SpriteBatch batch, float parentAlpha) {
        batch.getColor();
        super.draw(batch, parentAlpha);
    }
		
    /**
     * Called last by each constructor, once size and centred origin are in place.
     */
    public void initialize() {
        this.pressState = 0;
        this.disabled = true;

        this.addListener(this.listener = new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The touch is taken only while disabled is true, which this method sets;
                // otherwise it is declined and later drag and up events for it are not delivered.
                if (!isDisabled(BadgeButton.this)) return false;
				// Duration grows with the current scale: 0.15 s at rest and 0.159 s at 1.06.
				animateScale(BadgeButton.this, 1.06f, BadgeButton.this.getScaleY() * 0.15f);
				return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // Shrinks when the pointer leaves the button and regrows when it comes back.
                if (pressState != 0 && !isPressed()) animateScale(BadgeButton.this, 1.0f, 0.15f);
                else if (pressState != 2 && isPressed()) animateScale(BadgeButton.this, 1.06f, 0.15f);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (pressState != 0) animateScale(BadgeButton.this, 1.0f, 0.15f);
            }
        });
    }

    /**
     * The label sits at (base width / 2 - 20, 30) and the icon starts at its right edge, 3 lower.
     * For example, a 200-wide base with a 30-wide label gives the label x 80 and the icon (110,
     * 27).
     */
    public BadgeButton(TextureRegion tex1, TextureRegion tex2, DigitLabel label) {
        Actor actor = new Image(tex1);
        actor.setPosition(0, 0);
        this.addActor(actor);
		trackActor(actor);
        icon = new Image(tex2);
        this.addActor(icon);
		trackActor(icon);
        
        amountLabel = label;
        // The label's width must be read before the icon is placed, since the icon's X is derived
        // from it.
        amountLabel.setPosition(actor.getWidth() / 2 - 20, 30);
        icon.setPosition(amountLabel.getX() + amountLabel.getWidth(), 30 - 3);
        anchorX = icon.getX();
        anchorY = icon.getY();
        this.addActor(amountLabel);
		trackActor(amountLabel);

        this.setSize(actor.getWidth(), actor.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
			
        this.initialize();
    }
    /**
     * The icon is placed at (ix, iy), and the label is placed so that its right edge lands on x.
     */
    public BadgeButton(TextureRegion tex1, TextureRegion tex2, float ix, float iy, DigitLabel label, float x, float y) {
        Actor actor = new Image(tex1);
        actor.setPosition(0, 0);
        this.addActor(actor);
		trackActor(actor);
        icon = new Image(tex2);
        icon.setPosition(ix, iy);
        this.addActor(icon);
		trackActor(icon);
        
        amountLabel = label;
        amountLabel.setPosition(x - amountLabel.getWidth(), y);
        this.addActor(amountLabel);
		trackActor(amountLabel);

        this.setSize(actor.getWidth(), actor.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
			
        this.initialize();
    }
	/*
      icon and label centered together; the position arguments are not used
     */
    public BadgeButton(TextureRegion tex1, TextureRegion tex2, float ix, float iy, DigitLabel label, float x, float y, boolean center) {
        Actor actor = new Image(tex1);
        actor.setPosition(0, 0);
        this.addActor(actor);
		trackActor(actor);
        icon = new Image(tex2);
        this.addActor(icon);
		trackActor(icon);
        
        amountLabel = label;
		// Combined width of icon plus label, used to centre the pair as one block.
		float labelWidth = icon.getWidth() + amountLabel.getWidth();
        icon.setPosition(actor.getWidth() / 2 - labelWidth / 2, 30);
        // The icon's left edge and the label's right edge bound the block. For example, base 200,
        // icon 20 and label 30 give a block width of 50, the icon at (75, 30) and the label at
        // (95, 35).
        amountLabel.setPosition(actor.getWidth() / 2 + labelWidth / 2 - amountLabel.getWidth(), 35);
        anchorX = icon.getX();
        anchorY = icon.getY();
        this.addActor(amountLabel);
		trackActor(amountLabel);

        this.setSize(actor.getWidth(), actor.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
			
        this.initialize();
    }
	
	/**
	 * Skips super, so only the tracked actors change colour and the group keeps its own.
	 */
	@Override
	public void setColor(float r, float g, float b, float a) {
		int i;
		for (i = actors.size - 1; i >= 0; i--) {
			actors.get(i).setColor(r, g, b, a);
		}
	}
}
