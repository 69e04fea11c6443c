/*
 * Asset-manager texture loader that decodes each file through MiniFileTextureData with a fixed
 * scale factor. loadAsync prepares the pixel data off the render thread, and loadSync turns it
 * into a Texture. The prepared data passes between the two in a field, so they must run in pairs,
 * for one file at a time.
 */
package com.belririx.loader;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

/**
 * Texture loader for phones that are not good: every texture is stored scaled by the factor
 * through MiniFileTextureData, which still reports the unscaled size.
 */
public class MiniTextureLoader extends TextureLoader {
	final float scale;
	TextureData data;

	public MiniTextureLoader(FileHandleResolver resolver, float scale) {
		super(resolver);
		this.scale = scale;
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
		// With no parameter, the null format and disabled mipmaps are passed on to the texture
		// data as they are.
		Pixmap.Format format = null;
		boolean genMipMaps = false;
		if (parameter != null) {
			format = parameter.format;
			genMipMaps = parameter.genMipMaps;
		}
		data = new MiniFileTextureData(file, null, format, genMipMaps, scale);
		data.prepare();
	}

	@Override
	public Texture loadSync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
		Texture texture = new Texture(data);
		// The field is cleared so the next file cannot reuse this prepared data.
		data = null;
		if (parameter != null) {
			// Filter and wrap settings come from the parameter only when one is given. Otherwise
			// the Texture keeps its own defaults.
			texture.setFilter(parameter.minFilter, parameter.magFilter);
			texture.setWrap(parameter.wrapU, parameter.wrapV);
		}
		return texture;
	}
}
