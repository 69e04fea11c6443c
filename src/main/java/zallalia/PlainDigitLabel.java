/*
 * Draws a number from UiTextures.extraImages with no overlap. The int constructor first formats
 * the number with TextFormat.formatWithSeparators.
 */
package zallalia;

import app.assets.UiTextures;
import app.input.TextFormat;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PlainDigitLabel extends DigitLabel {
    public PlainDigitLabel(int num) {
        this(TextFormat.formatWithSeparators(num));
    }

    public void renderDigits(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                this.glyphs[i] = new Image(UiTextures.extraImages[(int) text.charAt(i) - 48]);
            } else {
                // Every non-digit character, whatever it is, uses entry 10; for "1,234" the glyphs
                // are 1, entry 10, 2, 3, 4.
                this.glyphs[i] = new Image(UiTextures.extraImages[10]);
            }

            this.glyphs[i].setVisible(true);
        }
    }

    @Override
    public void setText(String text) {
        this.reset();
        this.renderDigits(text);
    }

    public PlainDigitLabel(String text) {
        super(text);

        this.renderDigits(text);
    }
}
