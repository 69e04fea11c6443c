/*
 * Draws digits and commas from MedalRegions.medalLanFrames, with entry 10 as ','. It stores the
 * last position, so setText lays the new glyphs out where the label already sits.
 */
package zallalia;

import app.assets.MedalRegions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PositionedLabel extends DigitLabel {
    public float offsetY;
    public float offsetX;

    public PositionedLabel(String text) {
        super(text);

        this.setText(text);

        this.offsetY = 0.0f;
        this.offsetX = 0.0f;

        this.spacing = 0.0f;
    }

    public void setSpacing(float spacing) {
        // Changing spacing doesn't move the glyphs; call applyPosition afterwards to lay them out
        // again.
        this.spacing = spacing;
    }

    public void renderDigitsAndComma(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                this.glyphs[i] = new Image(MedalRegions.medalLanFrames[(int) text.charAt(i) - 48]);
            } else if (text.charAt(i) == ',') {
                this.glyphs[i] = new Image(MedalRegions.medalLanFrames[10]);
            }

            // Other characters keep the slot's current Image, which is still made visible.
            this.glyphs[i].setVisible(true);
        }
    }

    // Re-lays out the glyphs at the last stored position.
    public void applyPosition() {
        // Uses the base setPosition so the stored offsets aren't rewritten.
        super.setPosition(this.offsetX, this.offsetY);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        this.offsetX = x;
        this.offsetY = y;
    }

    @Override
    public void setText(String text) {
        this.reset();

        this.renderDigitsAndComma(text);
        this.applyPosition();
    }
}
