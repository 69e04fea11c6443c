/*
 * Draws a time string from MenuTextures.giftBoxes, with ':' as entry 10 and a 1-unit overlap.
 * Nothing shows until setText is called.
 */
package zallalia;

import app.assets.MenuTextures;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TimeColonLabel extends DigitLabel {
    public TimeColonLabel(int num) {
        super(num);

        this.spacing = 1f;
    }

    @Override
    public void setText(String text) {
        this.reset();

        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == ':') {
                this.glyphs[i] = new Image(MenuTextures.giftBoxes[10]);
            } else {
                // Clamping maps any stray character to entry 0 or 9 instead of leaving the 0 to 9
                // range.
                this.glyphs[i] = new Image(MenuTextures.giftBoxes[MathUtils.clamp(
                        (int) text.charAt(i) - 48, 0, 9)]);
            }

            this.glyphs[i].setVisible(true);
        }
    }
}
