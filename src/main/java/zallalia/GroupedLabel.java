/*
 * Draws a number as MenuTextures.redCoins images, with entry 10 for ',' and a 5-unit overlap. The
 * int constructor first formats the number through TextFormat.formatWithSeparators.
 */
package zallalia;

import app.assets.MenuTextures;
import app.input.TextFormat;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GroupedLabel extends DigitLabel {
    public GroupedLabel(int num) {
        this(TextFormat.formatWithSeparators(num));
    }

    public void renderGrouped(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                if (text.charAt(i) == ',') {
                    this.glyphs[i] = new Image(MenuTextures.redCoins[10]);
                }
            } else if (MenuTextures.stars[(int) text.charAt(i) - 48] != null) {
                this.glyphs[i] = new Image(MenuTextures.redCoins[MathUtils.clamp((int) text.charAt(i) - 48, 0, 9)]);
            }

            // Characters skipped above keep the slot's existing Image and are still shown.
            this.glyphs[i].setVisible(true);
        }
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

    @Override
    public void setText(String text) {
        this.reset();
        this.renderGrouped(text);
    }

    public GroupedLabel(String text) {
        super(text);

        this.spacing = 5f;

        this.renderGrouped(text);
    }
}
