/*
 * Holds a file's full contents decoded as UTF-8, read eagerly in the constructor, so getString
 * never touches the file again.
 */
package com.belririx.loader;

import com.badlogic.gdx.files.FileHandle;

/**
 * The whole text of a data file, read once when the asset is loaded.
 */
public class Text {
	private String string;

	public Text(FileHandle file) {
		string = file.readString("UTF-8");
	}

	public String getString() {
		return string;
	}
}
