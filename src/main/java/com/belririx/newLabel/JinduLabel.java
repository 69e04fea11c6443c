/*
 * Renders a progress percentage such as "75%" with progress glyphs: digits use regions 0 to 9 and
 * '%' uses region 10. It keeps its last position so that every setText lays the new glyphs out
 * from the same left edge.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;

public class JinduLabel extends NewLabel {

	public JinduLabel(String str) {
		super(str);
		// This first layout uses overlap 0, because DELTA_WIDTH becomes 3 only on the next line;
		// later setText calls use 3.
		setText(str);
		ty = 0f;
		tx = 0f;
		DELTA_WIDTH = 3;
	}

	@Override
	public void setText(String str) {
		reset();
		setImages(str);

		setPosition();
	}
	float tx, ty;

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		tx = x;
		ty = y;

	}

	public void setPosition() {
		super.setPosition(tx, ty);
	}
	void setImages(String str) {
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
				images[i] = new Image(
						GameplayAssets.jinduNumRegions[str.charAt(i) - 48]);
			} else if (str.charAt(i) == '%') {
				images[i] = new Image(
						GameplayAssets.jinduNumRegions[10]);
			}
			images[i].setVisible(true);
		}
	}
}
