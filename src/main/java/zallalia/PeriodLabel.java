package zallalia;

import app.assets.DailyRegions;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Shows digits and '.' from DailyRegions.dateLabels, where index 10 is the dot glyph.
 */
public class PeriodLabel extends DigitLabel {
    public PeriodLabel(String text) {

        super(text);

        this.spacing = 4f;
    }

    @Override
    public float getRight() {
        return this.getX() + this.getWidth();
    }

    @Override
    public float getWidth() {
        float num;

        num = 0f;

        // Scans all 20 slots, so glyphs left hidden by reset never add width.
        for (int i = 0; i < 20; i++) {
            if (this.glyphs[i].isVisible()) {
                num += this.glyphs[i].getWidth();

                // Each glyph after the first overlaps by spacing, so three 20-wide glyphs with
                // spacing 4 give 52.
                if (i > 0)
                    num -= this.spacing;
            }
        }

        return num;
    }

    @Override
    public void setText(String text) {
        this.reset();

        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == '.') {
                this.glyphs[i] = new Image(DailyRegions.dateLabels[10]);
            } else {
                // Any other character is clamped into 0..9, so letters still get a digit glyph.
                this.glyphs[i] = new Image(DailyRegions.dateLabels[MathUtils.clamp(
                        (int) text.charAt(i) - 48, 0, 9)]);
            }

            this.glyphs[i].setVisible(true);
        }
    }
}
