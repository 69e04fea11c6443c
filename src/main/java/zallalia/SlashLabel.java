/*
 * Draws a fraction such as "3/10" from MedalRegions.medalFrames, with entry 10 as '/'. Only the
 * constructor sets the text.
 */
package zallalia;

import app.assets.MedalRegions;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SlashLabel extends DigitLabel {
    public SlashLabel(String text) {
        super(text);

        this.spacing = 5f;

        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == '/') {
                this.glyphs[i] = new Image(MedalRegions.medalFrames[10]);
            } else {
                this.glyphs[i] = new Image(MedalRegions.medalFrames[MathUtils
                        .clamp((int) text.charAt(i) - 48, 0, 9)]);
            }

            this.glyphs[i].setVisible(true);
        }
    }
}
