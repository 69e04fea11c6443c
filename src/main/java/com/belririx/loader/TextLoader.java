/*
 * Loads a Text asset for the AssetManager in two steps. loadAsync builds the Text from the file
 * and parks it in a field. loadSync returns that Text and clears the field.
 */
package com.belririx.loader;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class TextLoader extends AsynchronousAssetLoader<Text, TextLoader.TextParameter> {
	Text text;
	static public class TextParameter extends AssetLoaderParameters<Text> {
	}

	public TextLoader (FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public void loadAsync (AssetManager manager, String fileName, FileHandle file, TextParameter parameter) {
		text = null;
		text = new Text(file);
	}

	@Override
	public Text loadSync (AssetManager manager, String fileName, FileHandle file, TextParameter parameter) {
		Text store = text;
		// Clearing the field means the loader does not keep the Text after handing it over.
		text = null;
		return store;
	}

	@Override
	public Array<AssetDescriptor> getDependencies (String fileName, FileHandle file, TextParameter parameter) {
		// Returning null means the asset needs nothing loaded first.
		return null;
	}
}
