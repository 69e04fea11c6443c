/*
 * Stacks an icon on a body image inside a hidden inner group. showHint flashes that group for
 * about 1.4 seconds: fully visible for 1.2 s, then faded out over 0.2 s and hidden again.
 */
package app.actors2;

import app.assets.MenuTextures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FadingHintGroup extends Group {
	public Group innerGroup = new Group();
	
	public FadingHintGroup(TextureRegion body, TextureRegion icon) {
		Image i1 = new Image(body);
		innerGroup.addActor(i1);
		
		Image i2 = new Image(icon);
		innerGroup.addActor(i2);
		
		innerGroup.setVisible(false);
		
		addActor(innerGroup);
	}
	
	public void showHint() {
		// Clearing first means a repeated call restarts the sequence instead of stacking a second
		// fade on top of the first.
		innerGroup.clearActions();
		innerGroup.addAction(
				Actions.sequence(
						Actions.visible(true),
						Actions.alpha(1.0f),
						Actions.delay(1.2f),
						Actions.alpha(0, 0.2f),
						Actions.visible(false)
				)
		);
	}
	
	@Override
	public float getHeight() {
		return MenuTextures.toastBg.getRegionHeight();
	}
	
	@Override
	public void setPosition(float x, float y) {
		innerGroup.setPosition(x, y);
	}

}
