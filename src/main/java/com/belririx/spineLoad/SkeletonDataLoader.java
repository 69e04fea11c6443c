/*
 * Asset manager loader for Spine skeleton data. getDependencies asks the manager to load the atlas
 * next to the skeleton file, and loadSync then reads the skeleton with that atlas, choosing the
 * binary or the JSON reader by extension. Nothing is done in the asynchronous step.
 */
package com.belririx.spineLoad;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

/**
 * Loads dir/name.json (SkeletonJson) or dir/name.skel (SkeletonBinary) with the regions of
 * dir/name.atlas, which is loaded first as a dependency on the same manager.
 */
public class SkeletonDataLoader extends AsynchronousAssetLoader<SkeletonData, AssetLoaderParameters<SkeletonData>> {

	public SkeletonDataLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	String atlasPath(String fileName) {
		// Replaces the text after the last dot, so "ixvoNia/freegift/freegift.json" becomes
		// "ixvoNia/freegift/freegift.atlas". A name with no dot makes substring throw.
		return fileName.substring(0, fileName.lastIndexOf('.')) + ".atlas";
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<SkeletonData> parameter) {
	}

	@Override
	public SkeletonData loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<SkeletonData> parameter) {
		// The atlas is already loaded here, because the manager finishes dependencies before it
		// calls loadSync.
		TextureAtlas atlas = manager.get(atlasPath(fileName), TextureAtlas.class);
		// Only a lower-case "skel" extension picks the binary reader. Any other extension is read
		// as JSON.
		if (file.extension().equals("skel")) {
			return new SkeletonBinary(atlas).readSkeletonData(file);
		}
		return new SkeletonJson(atlas).readSkeletonData(file);
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<SkeletonData> parameter) {
		Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>();
		dependencies.add(new AssetDescriptor<TextureAtlas>(atlasPath(fileName), TextureAtlas.class));
		return dependencies;
	}
}
