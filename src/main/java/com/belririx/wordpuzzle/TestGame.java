/*
 * A minimal libGDX game whose create only prints "test".
 */
package com.belririx.wordpuzzle;

import com.badlogic.gdx.Game;

public class TestGame extends Game {
	@Override
	public void create() {
		System.out.println("test");
	}
}
