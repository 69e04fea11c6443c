/*
 * Adds a click sound to scene2d buttons: after ClickListener's own click handling, the shared
 * button sound is played through the audio manager once it has been loaded.
 */
package com.belririx.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belririx.assets.AudioAssets;
import com.belririx.managers.AudioManager;

public class ButtonClickListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		if (AudioAssets.instance.buttonClickSound != null) {
			AudioManager.instance.play(AudioAssets.instance.buttonClickSound);
		}
	}
	
	
}
