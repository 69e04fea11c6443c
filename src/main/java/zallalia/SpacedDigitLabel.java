/*
 * Draws a number from MenuTextures.rewards with a 4-unit overlap. Digits map to entries 0 to 9 and
 * every other character maps to entry 10.
 */
package zallalia;

import app.assets.MenuTextures;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SpacedDigitLabel extends DigitLabel {
    public SpacedDigitLabel(String text) {
        super(text);

        this.spacing = 4f;
        // Spacing is set before rendering, though it only matters once setPosition lays the glyphs
        // out.
        this.renderDigits(text);
    }

    public void renderDigits(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                this.glyphs[i] = new Image(MenuTextures.rewards[(int) text.charAt(i) - 48]);
            } else {
                this.glyphs[i] = new Image(MenuTextures.rewards[10]);
            }

            this.glyphs[i].setVisible(true);
        }
    }

    @Override
    public void setText(String text) {
        this.reset();
        this.renderDigits(text);
    }
}
