/*
 * Draws a time string such as "12:05" with images from MenuTextures.circle, using entry 10 for ':'
 * and entries 0 to 9 for digits.
 */
package zallalia;

import app.assets.MenuTextures;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ClockLabel extends DigitLabel {
    public ClockLabel(int num) {
        // The base constructor only builds hidden slots, so nothing shows until setText is called.
        super(num);

        this.spacing = 1f;
    }

    @Override
    public void setText(String text) {
        this.reset();

        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == ':') {
                this.glyphs[i] = new Image(MenuTextures.circle[10]);
            } else {
                this.glyphs[i] = new Image(MenuTextures.circle[(int) text.charAt(i) - 48]);
            }

            this.glyphs[i].setVisible(true);
        }
    }
}
