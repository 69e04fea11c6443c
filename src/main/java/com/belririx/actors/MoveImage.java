/*
 * Image that scrolls with its band and, after its actions run each frame, jumps right by one
 * screen width of 480 once it has drifted that far left of its remembered start.
 */
package com.belririx.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An image of a MoveGroup band. It remembers its start x and wraps by the screen width, so its x
 * stays in (_initX - 480, _initX] while the band scrolls left.
 */
public class MoveImage extends Image {
    public float _initX;

    /**
     * This constructor leaves _initX at 0, so wrapping is measured from x = 0 unless the caller
     * sets _initX afterwards.
     */
    public MoveImage(TextureRegion region) {
        super(region);
    }

    public MoveImage(TextureRegion region, float x, float y) {
        super(region);
        setPosition(x, y);
        _initX = x;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs after super.act, so the test sees the position the actions just set, and it shifts
        // at most once per frame. Example: _initX 100 and x at -385 gives 95.
        if (getX() <= _initX - 480) {
            setX(getX() + 480);
        }
    }
}
