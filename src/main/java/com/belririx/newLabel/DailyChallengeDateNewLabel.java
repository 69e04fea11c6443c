/*
 * Date label whose glyphs come from DailyChallengeAssets.dateRegions and overlap by 4 pixels each.
 * Its width is measured from whichever glyphs are visible at the moment, rather than from a stored
 * size.
 */
package com.belririx.newLabel;

import com.belririx.assets.DailyChallengeAssets;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Shows digits and '.' from DailyChallengeAssets.dateRegions, where index 10 is the dot glyph.
 */
public class DailyChallengeDateNewLabel extends NewLabel {
    public DailyChallengeDateNewLabel(String text) {

        super(text);

        // DELTA_WIDTH is set only after the base constructor returns.
        this.DELTA_WIDTH = 4f;
    }

    @Override
    public float getRight() {
        // Goes through the overridden getWidth, so the right edge follows the visible glyphs
        // instead of the actor's stored width.
        return this.getX() + this.getWidth();
    }

    @Override
    public float getWidth() {
        float num;

        num = 0f;

        // Scans all 20 slots, so glyphs left hidden by reset never add width.
        for (int i = 0; i < 20; i++) {
            // Each of the 20 slots must hold an Image, since isVisible is called on every one.
            if (this.images[i].isVisible()) {
                num += this.images[i].getWidth();

                // Each glyph after the first overlaps by DELTA_WIDTH, so three 20-wide glyphs with
                // DELTA_WIDTH 4 give 52.
                if (i > 0)
                    num -= this.DELTA_WIDTH;
            }
        }

        return num;
    }

    @Override
    public void setText(String text) {
        // Runs first so that digits from a longer previous date do not stay visible.
        this.reset();

        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == '.') {
                // Example: "12.05" uses regions 1, 2, 10, 0 and 5.
                this.images[i] = new Image(DailyChallengeAssets.dateRegions[10]);
            } else {
                // Any other character is clamped into 0..9, so letters still get a digit glyph.
                this.images[i] = new Image(DailyChallengeAssets.dateRegions[MathUtils.clamp(
                        (int) text.charAt(i) - 48, 0, 9)]);
            }

            // Only the slots written here are shown. Slots past the text length stay as reset left
            // them.
            this.images[i].setVisible(true);
        }
    }
}
