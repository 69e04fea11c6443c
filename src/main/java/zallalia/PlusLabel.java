/*
 * Draws a signed value such as "+25" from UiTextures.settlementValues, with entry 10 for '+'.
 * Spacing is 0, so the glyphs sit edge to edge.
 */
package zallalia;

import app.assets.UiTextures;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PlusLabel extends DigitLabel {
    public PlusLabel(String text) {
        super(text);

        this.spacing = 0f;
        this.renderPlus(text);
    }

    public void renderPlus(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                if (text.charAt(i) == '+') {
                    this.glyphs[i] = new Image(UiTextures.settlementValues[10]);
                }
            } else if (UiTextures.settlementValues[(int) text.charAt(i) - 48] != null) {
                this.glyphs[i] = new Image(UiTextures.settlementValues[MathUtils.clamp((int) text.charAt(i) - 48, 0,
                        9)]);
            }

            this.glyphs[i].setVisible(true);
        }
    }

    @Override
    public float getWidth() {
        float width;

        width = 0f;
        // With spacing 0 this is simply the sum of the visible glyph widths.
        for (int i = 0; i < 20; i++) {
            if (this.glyphs[i].isVisible()) {
                width += this.glyphs[i].getWidth();
                if (i > 0) {
                    width -= this.spacing;
                }
            }
        }

        return width;
    }

    @Override
    public void setText(String text) {
        this.reset();
        this.renderPlus(text);
    }
}
