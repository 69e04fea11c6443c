/*
 * Draws a number from LevelTextures.levels after grouping its digits in threes with commas, with
 * entry 10 drawing ','. The grouping runs only in the constructor, as setText is not overridden.
 */
package zallalia;

import app.assets.LevelTextures;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ThousandsLabel extends DigitLabel {
    public ThousandsLabel(int num) {
        this(Integer.toString(num));
    }

    @Override
    public float getWidth() {
        float width;

        width = 0f;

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

    public ThousandsLabel(String text) {
        super(text);

        this.spacing = 0.0f;

        // Walk the text backwards, inserting a comma after every third digit.
        StringBuilder builder = new StringBuilder();

        int length = text.length() - 1;
        int count = 0;
        for (int i = length; i >= 0; i--) {
            builder.append(text.charAt(i));

            count++;

            // Example: "1234567" read backwards gives 765,432,1, which reverses to "1,234,567".
            // The i != 0 check stops a leading comma, so "123" stays "123".
            if (count == 3 && i != 0) {
                builder.append(',');

                count = 0;
            }
        }

        String s = builder.reverse().toString();

        int length2 = s.length();
        for (int j = 0; j < length2; j++) {
            if (s.charAt(j) < '0' || s.charAt(j) > '9') {
                if (s.charAt(j) == ',') {
                    this.glyphs[j] = new Image(LevelTextures.levels[10]);
                }
            } else if (LevelTextures.levels[(int) s.charAt(j) - 48] != null) {
                this.glyphs[j] = new Image(LevelTextures.levels[(int) s.charAt(j) - 48]);
            }

            this.glyphs[j].setVisible(true);
        }

    }
}
