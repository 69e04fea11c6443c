/*
 * Shows the coin total in the HUD and animates changes to it. Each frame, act polls
 * GameData.coinBuffer: 0 asks for a plain redraw, while a positive value is added to the stored
 * total and saved to preferences. A positive value also pulses rightIcon, plays the effect and a
 * sound, and is then counted up on screen through setText over duration seconds. The buffer goes
 * back to -1 in both cases, so each request is handled once. Subclasses must set rightIcon and
 * effect before a positive buffer arrives and draw the number in setText; addPressListener adds a
 * press-scale effect and opens the shop on click.
 */
package com.belririx.ui.coinGroup;

import com.belririx.spineActor.XinghuaSpineActor;
import com.belririx.assets.AudioAssets;
import com.belririx.data.Prefs;
import com.belririx.data.GameData;
import com.belririx.utils.ButtonClickListener;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.managers.PlatformManager;
import com.belririx.managers.AudioManager;

public abstract class CoinGroup extends Group {

    public Image leftIcon;
    public Image rightIcon;

    public UiCenter owner;

    /**
     * Made visible and replayed on every positive coin gain, so a subclass must assign it before
     * the first gain reaches act.
     */
    public XinghuaSpineActor effect;

    /** 0: normal size, 1: scaling, 2: enlarged. */
    public int state;

    public CoinGroup(UiCenter owner) {
        this.owner = owner;
        elapsed = 100f;
        duration = 1f;
    }

    /**注册按下之后的缩放动画*/
    public void addPressListener() {
        // State starts at 0 before the listener is attached; each call adds another listener, so
        // it is meant to be called once per group.
        state = 0;
        addListener(new ButtonClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                owner.getChooseShopPanelInterface().chooseShopPanel();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Grows to 1.2 on press; the listener's own press handling runs after the
                // animation starts.
                animateScale(1.2f, .15f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // While dragging, shrinks back when the pointer has left the button and grows
                // again when it returns, skipping the animation if already at that size.
                if (state != 0 && !isPressed()) {
                    animateScale(1.0f, .15f);
                } else if (state != 2 && isPressed()) {
                    animateScale(1.2f, .15f);
                }
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // State 0 means already at normal size, so no release animation is needed.
                if (state != 0) {
                    animateScale(1.0f, .15f);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

    }

    /**
     * elapsed and duration drive the count-up in act, and coinsBefore is the total at the start,
     * so the shown number runs from coinsBefore to the new coinNumber.
     */
    public float elapsed;
    public float duration;
    public int coinsBefore;

    public void act(float delta) {
        super.act(delta);
        // coinBuffer: 0 refreshes the display, a positive value is added to the coins with an animation
        if (GameData.instance.coinBuffer == 0) {
            // Set to -1 before redrawing so the plain refresh happens on one frame only.
            GameData.instance.coinBuffer = -1;
            setText(GameData.instance.coinNumber);
        } else if (GameData.instance.coinBuffer > 0) {
            // Large gains animate over one second and small ones over half a second.
            duration = GameData.instance.coinBuffer > 200 ? 1 : 0.5f;
            elapsed = 0;
            coinsBefore = GameData.instance.coinNumber;
            // The total is updated and saved right away; the animation below only changes what is
            // shown.
            GameData.instance.coinNumber += GameData.instance.coinBuffer;
            Prefs.instance.preferences.putInteger("coinNumber", GameData.instance.coinNumber);
            Prefs.instance.preferences.flush();

            rightIcon.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, .2f), Actions.scaleTo(1.0f, 1.0f, .5f)));
            effect.setVisible(true);
            effect.updateAnimation();
            AudioManager.instance.play(AudioAssets.instance.coinAddSound);

            GameData.instance.coinBuffer = -1;
            // Runs once per gain, after the new total has been saved locally.
            PlatformManager.instance.dynamoDBUpdate();
        }

        // Starting elapsed at 100 in the constructor keeps this block idle until a coin gain
        // resets it to 0.
        if (elapsed <= duration) {
            // For a gain of 300 duration is 1 second; at elapsed 0.5, exp10Out has already covered
            // most of the distance, so the number rushes up and then settles on the total.
            elapsed += delta;
            // The last step forces r to 1 so the display ends on the exact total, e.g. 100 -> 150
            // shows 150 rather than an eased 149.
            float r = elapsed < duration ? Interpolation.exp10Out.apply(elapsed / duration) : 1.0f;
            setText((int) (coinsBefore + (GameData.instance.coinNumber - coinsBefore) * r));
        }
    }

    /**
     * Hook for subclasses to draw the given count; it may be lower than the stored total during
     * the count-up.
     */
    public void setText(int coins) {

    }

    /**
     * Pulses rightIcon twice, each pulse 0.1 s up to 1.22 and 0.1 s back, and cancels any scale
     * action already running on the icon.
     */
    public void hint() {
        rightIcon.clearActions();
        rightIcon.addAction(Actions.repeat(2, Actions.sequence(Actions.scaleTo(1.22f, 1.22f, .1f), Actions.scaleTo(1.0f, 1.0f, .1f))));
    }

    /**
     * State stays 1 while scaling and becomes 2 or 0 only when the action finishes; clearing
     * actions first means only the newest scale request completes.
     */
    public void animateScale(final float targetScale, float time) {
        state = 1;
        rightIcon.clearActions();
        rightIcon.addAction(Actions.sequence(Actions.scaleTo(targetScale, targetScale, time, Interpolation.pow2Out), Actions.run(new Runnable() {
            @Override
            public void run() {
                state = targetScale > 1.0f ? 2 : 0;
            }
        })));

    }

}
