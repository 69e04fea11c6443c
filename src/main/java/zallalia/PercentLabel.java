/*
 * Draws a percentage such as "75%" from UiTextures.progressImages, with entry 10 as '%'. It
 * remembers its last position, so each setText lays the new glyphs out at the same spot.
 */
package zallalia;

import app.assets.UiTextures;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PercentLabel extends DigitLabel {
    public float offsetY;
    public float offsetX;

    public PercentLabel(String text) {
        super(text);

        // This first layout runs before spacing becomes 3, so it uses the base spacing of 0. The 3
        // applies from the next setPosition or setText.
        this.setText(text);

        this.offsetY = 0.0f;
        this.offsetX = 0.0f;

        this.spacing = 3f;
    }

    public void renderPercent(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                this.glyphs[i] = new Image(UiTextures.progressImages[(int) text.charAt(i) - 48]);
            } else if (text.charAt(i) == '%') {
                this.glyphs[i] = new Image(UiTextures.progressImages[10]);
            }

            this.glyphs[i].setVisible(true);
        }
    }

    // Re-lays out the glyphs at the last stored position.
    public void applyPosition() {
        // Calls the base setPosition so the stored offsets stay as they are.
        super.setPosition(this.offsetX, this.offsetY);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        this.offsetX = x;
        this.offsetY = y;
    }

    @Override
    public void setText(String text) {
        this.reset();

        this.renderPercent(text);
        this.applyPosition();
    }
}
