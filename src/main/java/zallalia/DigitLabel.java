/*
 * Base for labels that spell a string as a row of images held in 20 fixed slots, one per
 * character. Subclass render code fills slots 0 to length-1 with new Images and makes them
 * visible. reset hides every slot, and width, layout, tint and drawing use only the visible slots.
 * Because setPosition places only the glyphs visible at that moment, position the label after its
 * text is set.
 */
package zallalia;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public abstract class DigitLabel extends Group {
    /**
     * Slot i holds the image for character i, so text may hold at most 20 characters.
     */
    public Image[] glyphs;
    public float spacing;

    public DigitLabel(int num) {
        this(Integer.toString(num));
    }

    // align: 0 = left, 1 = centered, anything else = right
    public void alignAt(float x, float y, int align) {
        if (align == 0) {
            this.setPosition(x, y);
        } else if (align == 1) {
            // getWidth counts only visible glyphs, so align after the text is set.
            this.setPosition(x - (this.getWidth() / 2.0f), y);
        } else {
            this.setPosition(x - this.getWidth(), y);
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float alpha) {
        super.draw(spriteBatch, alpha);

        for (int i = 0; i < 20; i++) {
            if (this.glyphs[i].isVisible()) {
                this.glyphs[i].draw(spriteBatch, alpha);
            }
        }
    }

    @Override
    public float getHeight() {
        if (this.glyphs[0].isVisible()) {
            return this.glyphs[0].getHeight();
        }

        return 0f;
    }

    @Override
    public float getWidth() {
        float width;

        width = 0f;

        for (int i = 0; i < 20; i++) {
            if (this.glyphs[i].isVisible()) {
                // Example: three visible glyphs 20 wide with spacing 5 give 60 - 5 - 5 = 50, since
                // the first glyph has no overlap.
                width += this.glyphs[i].getWidth();
                if (i != 0) {
                    width -= this.spacing;
                }
            }
        }

        return width;
    }

    public void reset() {
        for (int i = 0; i < 20; i++) {
            this.glyphs[i].setVisible(false);
        }
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        super.setColor(r, g, b, a);

        for (int i = 0; i < 20; i++) {
            if (this.glyphs[i].isVisible()) {
                // New Images made by a later setText don't carry this tint.
                this.glyphs[i].setColor(r, g, b, a);
            }
        }
    }

    // Lays the glyphs out left to right, each overlapping the previous one by spacing.
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);

        for (int i = 0; i < 20; i++) {
            if (this.glyphs[i].isVisible()) {
                this.glyphs[i].setPosition(i == 0 ? x : (this.glyphs[i - 1].getX() + this.glyphs[i - 1].getWidth())
                        - this.spacing, y);
            }
        }
    }

    public void setText(String text) {
    }

    public DigitLabel(String text) {
        this.glyphs = new Image[20];

        for (int i = 0; i < 20; i++) {
            this.glyphs[i] = new Image();

            this.glyphs[i].setVisible(false);
        }

        this.spacing = 0.0f;
    }
}
