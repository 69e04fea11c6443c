/*
 * Supplies pixmap-backed texture data whose image is resized by a scale factor before upload,
 * while the reported width and height divide that factor back out. A pixmap passed to the
 * constructor is resized at once. Otherwise prepare() loads the file on first use. consumePixmap
 * then hands the pixmap over and clears the prepared state. ensurePot does the resizing: it draws
 * into a new RGBA4444 pixmap and disposes the source.
 */
package com.belririx.loader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class MiniFileTextureData implements TextureData {
	/**
	 * When true and no OpenGL ES 2.0 context exists, ensurePot rounds the scaled size up to the
	 * next power of two.
	 */
	public static boolean copyToPOT = false;

	int width = 0;
	int height = 0;
	boolean isPrepared = false;
	final FileHandle file;
	Pixmap pixmap;
	Pixmap.Format format;
	boolean useMipMaps;
	/**
	 * Multiplies the source size in ensurePot and divides the stored size in getWidth and
	 * getHeight.
	 */
	final float scale;

	public MiniFileTextureData (FileHandle file, Pixmap preloadedPixmap, Pixmap.Format format, boolean useMipMaps,
		float scale) {
		this.file = file;
		this.pixmap = preloadedPixmap;
		this.format = format;
		this.useMipMaps = useMipMaps;
		this.scale = scale;
		// A preloaded pixmap is resized here, so prepare() later skips loading.
		if (this.pixmap != null) {
			this.pixmap = ensurePot(this.pixmap);
			this.width = this.pixmap.getWidth();
			this.height = this.pixmap.getHeight();
			if (format == null) this.format = this.pixmap.getFormat();
		}
	}

	@Override
	public boolean isPrepared () {
		return isPrepared;
	}

	@Override
	public void prepare () {
		// prepare must not run twice in a row; consumePixmap resets the flag so it can run again.
		if (isPrepared) throw new GdxRuntimeException("Already prepared");
		if (pixmap == null) {
			// Files with the cim extension are read as they are; all other files are decoded and
			// passed through ensurePot.
			if (file.extension().equals("cim"))
				pixmap = PixmapIO.readCIM(file);
			else
				pixmap = ensurePot(new Pixmap(file));
			width = pixmap.getWidth();
			height = pixmap.getHeight();
			if (format == null) format = pixmap.getFormat();
		}
		isPrepared = true;
	}

	/**
	 * Returns a new pixmap of the source size times scale, so 300x200 at 0.5 gives 150x100; the
	 * source is disposed, so callers must use only the returned pixmap.
	 */
	private Pixmap ensurePot(Pixmap pixmap) {
		int pixmapWidth = pixmap.getWidth();
		int pixmapHeight = pixmap.getHeight();
		pixmapWidth = Math.round(pixmapWidth * scale);
		pixmapHeight = Math.round(pixmapHeight * scale);
		// For example, a scaled width of 150 becomes 256.
		if (Gdx.gl20 == null && copyToPOT) {
			int potWidth = MathUtils.nextPowerOfTwo(pixmapWidth);
			int potHeight = MathUtils.nextPowerOfTwo(pixmapHeight);
				pixmapWidth = potWidth;
				pixmapHeight = potHeight;
		}

		Pixmap scaledPixmap = new Pixmap(pixmapWidth, pixmapHeight, Pixmap.Format.RGBA4444);
		// With blending off, pixels including alpha are copied rather than mixed with the blank
		// target.
		scaledPixmap.setBlending(Pixmap.Blending.None);
		scaledPixmap.drawPixmap(pixmap, 0, 0, pixmap.getWidth(), pixmap.getHeight(), 0, 0, scaledPixmap.getWidth(),
			scaledPixmap.getHeight());
		pixmap.dispose();
		return scaledPixmap;
	}

	@Override
	public Pixmap consumePixmap () {
		if (!isPrepared) throw new GdxRuntimeException("Call prepare() before calling getPixmap()");
		// Clearing the flag and the reference hands ownership of the pixmap to the caller; a
		// second call without prepare() throws.
		isPrepared = false;
		Pixmap pixmap = this.pixmap;
		this.pixmap = null;
		return pixmap;
	}

	@Override
	public boolean disposePixmap () {
		// Returning true tells libGDX to dispose the pixmap once it has been uploaded.
		return true;
	}

	public void consumeCompressedData (int target) {
	}

	@Override
	public int getWidth () {
		// Reports the unscaled size, so a 150-pixel pixmap at scale 0.5 gives 300.
		return MathUtils.round(width / scale);
	}

	@Override
	public int getHeight () {
		return MathUtils.round(height / scale);
	}

	@Override
	public Pixmap.Format getFormat () {
		return format;
	}

	@Override
	public boolean useMipMaps () {
		return useMipMaps;
	}

	@Override
	public boolean isManaged () {
		// Managed data lets libGDX reload the texture through prepare() after the GL context is
		// lost.
		return true;
	}

	public FileHandle getFileHandle () {
		return file;
	}

	@Override
	public TextureDataType getType () {
		return TextureDataType.Pixmap;
	}

	public void consumeCustomData (int target) {
		throw new GdxRuntimeException("This TextureData implementation does not upload data itself");
	}
}
