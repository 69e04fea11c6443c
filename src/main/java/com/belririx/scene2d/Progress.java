/*
 * Draws the left part of a texture region as a bar whose width and texture span both scale with a
 * progress value. setProgress clamps that value to 0..1 and stores it. draw then builds one quad
 * of four corners from it each frame and sends it straight to the batch. The actor is sized to the
 * full region when it is constructed.
 */
package com.belririx.scene2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Progress extends Actor
{
    private TextureRegion region;
    private Texture texture;
    private float progress;
    /**
     * Holds 20 floats, 5 per corner in the order x, y, packed color, u, v. It is allocated once
     * and refilled on every draw.
     */
    private float[] vertices;

    public Progress(TextureRegion region)
    {
        this.region = region;
        this.texture = region.getTexture();
        setSize(region.getRegionWidth(), region.getRegionHeight());
        initVertices();
    }

    void initVertices()
    {
        // x, y, color, u, v for each of the 4 corners
        vertices = new float[4 * 5];
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);

        float x1 = getX(), y1 = getY();
        // The right edge uses the region's pixel width, not the actor's width, so setSize or scale
        // does not change the drawn bar. For example, a 200-pixel region at progress 0.5 gives x2
        // = getX() + 100.
        float x2 = getX() + region.getRegionWidth() * progress, y2 = getY() + region.getRegionHeight();

        float u1 = region.getU();
        float v1 = region.getV();
        // U is cut by the same fraction, so the texture is cropped rather than squashed. With U =
        // 0.2, U2 = 0.6 and progress 0.5, u2 = 0.2 + 0.4 * 0.5 = 0.4.
        float u2 = region.getU() + (region.getU2() - region.getU()) * progress;
        float v2 = region.getV2();

        // The tint is the batch's current color, packed into one float and shared by all four
        // corners.
        float color = batch.getColor().toFloatBits();

        // Fill the vertices array.
        float[] tempVertices = vertices;
        // Corners go bottom-left, top-left, top-right, bottom-right. The bottom corners take v2
        // because a TextureRegion's v is its top edge.
        tempVertices[0] = x1;
        tempVertices[1] = y1;
        tempVertices[2] = color;
        tempVertices[3] = u1;
        tempVertices[4] = v2;

        tempVertices[5] = x1;
        tempVertices[6] = y2;
        tempVertices[7] = color;
        tempVertices[8] = u1;
        tempVertices[9] = v1;

        tempVertices[10] = x2;
        tempVertices[11] = y2;
        tempVertices[12] = color;
        tempVertices[13] = u2;
        tempVertices[14] = v1;

        tempVertices[15] = x2;
        tempVertices[16] = y1;
        tempVertices[17] = color;
        tempVertices[18] = u2;
        tempVertices[19] = v2;

        // This passes raw vertex data: 20 floats from offset 0, which is exactly one quad for this
        // texture.
        batch.draw(texture, tempVertices, 0, tempVertices.length);
    }

    public void setProgress(float progress)
    {
        // Out-of-range input is clamped, so 1.3 becomes 1.0 and -0.2 becomes 0.0.
        if(progress < 0.0f)
        {
            progress = 0.0f;
        }
        else if(progress > 1.0f)
        {
            progress = 1.0f;
        }
        this.progress = progress;
    }

}
