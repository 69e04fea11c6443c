/*
 * Draws a time string from MenuTextures.limitTimes, with ':' as entry 10 and no overlap. Nothing
 * shows until setText is called.
 */
package zallalia;

import app.assets.MenuTextures;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TimerLabel extends DigitLabel {
    public TimerLabel(int num) {
        super(num);
    }

    @Override
    public void setText(String text) {
        this.reset();

        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == ':') {
                this.glyphs[i] = new Image(MenuTextures.limitTimes[10]);
            } else {
                // There is no clamp here, so the text must hold only digits and ':'.
                this.glyphs[i] = new Image(MenuTextures.limitTimes[(int) text.charAt(i) - 48]);
            }

            this.glyphs[i].setVisible(true);
        }
    }
}
