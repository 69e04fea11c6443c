/*
 * Base for labels that draw text as a row of pre-cut glyph images instead of a font. Subclasses
 * put one Image per character into slots from 0 up and make them visible. The methods here
 * measure, place, tint and draw only the visible slots, overlapping neighbours by DELTA_WIDTH.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.utils.StringUtils;

public class NewLabel extends Group {
	/**
	 * Each character takes one slot, so a string must be at most 20 characters long.
	 */
	public static final int N = 20;

	public Image[] images = new Image[N];
	public float DELTA_WIDTH = 0f;
	public NewLabel(String str) {
		for (int i = 0; i < N; i++) {
			// Placeholders keep every slot non-null, so loops over all N slots can call isVisible
			// safely.
			images[i] = new Image();
			images[i].setVisible(false);
		}
	}

	public NewLabel(int value) {
		this(Integer.toString(value));
	}
	@Override
	public  float getWidth() {
		float width = 0f;
		for (int i = 0; i < N; i++) {
			if (images[i].isVisible()) {
				width += images[i].getWidth();
				if (i != 0) {
					width -= DELTA_WIDTH;
				}
			}
		}
		return width;
	}
	@Override
	public  float getHeight() {
		if (images[0].isVisible()) {
			return images[0].getHeight();
		} else {
			return 0;
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		for (int i = 0; i < N; i++) {
			if (images[i].isVisible()) {
				// Each glyph starts at the previous slot's right edge minus the overlap, which
				// assumes the visible slots run contiguously from 0.
				images[i].setPosition(
						(i == 0) ? x
								: (images[i - 1].getX()
										+ images[i - 1].getWidth() - DELTA_WIDTH),
						y);
			}
		}
	}

	// f: 0 or Align.bottomLeft (as scene2d moveTo passes) = left aligned, 1 = centered, anything else = right aligned
	public void setPosition(float x, float y, int f) {
		if (f == 0 || f == com.badlogic.gdx.utils.Align.bottomLeft) {
			setPosition(x, y);
		} else if (f == 1) {
			setPosition(x - getWidth() / 2, y);
		} else {
			setPosition(x - getWidth(), y);
		}
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (int i = 0; i < N; i++) {
			if (images[i].isVisible()) {
				images[i].draw(batch, parentAlpha);
			}
		}
	}

	public void setText(String str) {
	}
	public void setText(int value) {
		setText(StringUtils.valueToString(value));
	}
	public void reset(){
		for(int i=0;i<N;i++){
			images[i].setVisible(false);
		}
	}
	@Override
	public void setColor(float r, float g, float b, float a){
		super.setColor(r, g, b, a);
		for (int i = 0; i < N; i++) {
			if (images[i].isVisible()) {
				images[i].setColor(r, g, b, a);
			}
		}
	}
}
