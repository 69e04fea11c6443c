/*
 * Loads a texture atlas, shows its background region as an image on an extend-viewport stage, and
 * then each frame draws the same region again, clipped to a scissor rectangle computed from the
 * stage's camera and viewport.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.belririx.assets.Assets;
import com.belririx.wordpuzzle.MyGame;

public class TestScreen extends BaseScreen {

    TextureRegion  texture ;
    TextureAtlas atlas;
    public TestScreen(MyGame game) {
        super(game);
    }

    Stage stage;
    Stage miniStage;
    @Override
    public void show() {
        super.show();
        // Releases the previous atlas's textures when show runs again.
        if (atlas != null) atlas.dispose();
        atlas = new TextureAtlas(Gdx.files.internal("Ti.atlas"));
        texture = atlas.findRegion("background");
        stage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480,800),Assets.instances.batch);

        Image image = new Image(texture);
        stage.addActor(image);

    }

    @Override
    public void render(float delta) {
        super.render(delta);

        stage.act();
        stage.draw();

        // draw the texture clipped to a scissor rectangle
        Assets.instances.batch.begin();
        // The clip is 100x100 in stage coordinates at (100, 100), so only the bottom-left 100x100
        // part of the 240x400 draw shows. The flush sends the pending vertices while the scissor
        // is still pushed.
        Rectangle scissors = new Rectangle();
        Rectangle clipBounds = new Rectangle(100, 100, 100, 100);
        // The scissor area is computed from clipBounds for the stage's screen viewport, using the stage
        // camera and the batch transform.
        ScissorStack.calculateScissors(stage.getCamera(), stage.getViewport().getScreenX(), stage.getViewport().getScreenY(), stage.getViewport().getScreenWidth(), stage.getViewport().getScreenHeight(), Assets.instances.batch.getTransformMatrix(), clipBounds, scissors);
        ScissorStack.pushScissors(scissors);
        Assets.instances.batch.draw(texture, 100, 100, 240, 400);
        Assets.instances.batch.flush();
        ScissorStack.popScissors();
        Assets.instances.batch.end();
    }
    @Override
    public void dispose() {
        super.dispose();
        stage.dispose();
        atlas.dispose();
    }
}
