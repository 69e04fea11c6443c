/*
 * Creates a new Image on each call over a single texture read from the internal file a.png, and go
 * places one such Image on the given stage.
 */
package com.belririx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageUtils {
	
	
	private static Texture texture;
	
	/**
	 * Loads the Texture once and shares it between calls.
	 */
	public static Image get() {
		if (texture == null) {
			texture = new Texture(Gdx.files.internal("a.png"));
		}
		return new Image(texture);
	}
	
	public static void go(Stage s) {
		s.addActor(get());
	}
}
