/*
 * Wraps a libGDX particle effect, loaded from the internal effect folder, as a scene2d actor.
 * While the actor is visible, act advances the effect and moves it to the actor's position. draw
 * renders it into the stage's batch, and dispose frees the effect.
 */
package com.belririx.particleEffect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class ParticleEffectActor extends Actor implements Disposable {
    ParticleEffect particleEffect;

    public ParticleEffectActor() {
        particleEffect = new ParticleEffect();
        particleEffect.load(Gdx.files.internal("effect/xx8_o"), Gdx.files.internal("effect/"));
        particleEffect.start();
        // The effect sits at x -1000 until the first visible act moves it to the actor's position.
        particleEffect.setPosition(-1000, 0);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!isVisible()){
            return;
        }
        particleEffect.update(delta);
        particleEffect.setPosition(getX(), getY());
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        particleEffect.draw(batch);
    }

    @Override
    public void dispose() {
        particleEffect.dispose();
    }
}
