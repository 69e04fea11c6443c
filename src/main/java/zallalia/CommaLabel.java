/*
 * Draws a number string made of digits and commas, taking glyphs from GameTextures.levels, with
 * entry 10 standing for ','.
 */
package zallalia;

import app.assets.GameTextures;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CommaLabel extends DigitLabel {
    public CommaLabel(String text) {
        super(text);

        this.renderDigitsAndCommas(text);
    }

    public void renderDigitsAndCommas(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                this.glyphs[i] = new Image(GameTextures.levels[(int) text.charAt(i) - 48]);
            } else if (text.charAt(i) == ',') {
                this.glyphs[i] = new Image(GameTextures.levels[10]);
            }

            // Any other character keeps whatever Image the slot already holds, which is blank on a
            // fresh label, and that Image is still shown.
            this.glyphs[i].setVisible(true);
        }
    }

    @Override
    public void setText(String text) {
        this.reset();
        this.renderDigitsAndCommas(text);
    }
}
