/*
 * Draws a dashed connector as a row of rotated dash images, each added to this group as a child
 * actor. Calling addChain again adds more dashes next to the existing ones, because nothing is
 * removed here.
 */
package app.actors2;

import app.assets.UiTextures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ChainGroup extends Group {
	private static final float CHAIN_MARGIN = 12f;
	
	public ChainGroup() {
		
	}
	
	public void addChain(float fromX, float fromY, float toX, float toY) {
		TextureRegion connectLine = UiTextures.dashedLine;
		
		// Both endpoints are raised by the same 10 units, so the chain keeps its length and angle
		// and only shifts upward.
		fromY += 10;
		
		toY += 10;
		
		float d = (float)Math.sqrt((toX - fromX) * (toX - fromX) + (toY - fromY) * (toY - fromY));
		// Dashes sit one region height plus the 12-unit margin apart. With a region 8 tall and a
		// distance of 100, the step is 20 and count is 5, so the loop places dashes at steps 1 to
		// 4 and leaves the start point empty.
		int count = (int) (d / (connectLine.getRegionHeight() + CHAIN_MARGIN));
		float rad = (float) Math.atan2(toY - fromY, toX - fromX);
		
		for (int i = 1; i < count; i++) {
			
			
			float x = (float) (fromX + i * (connectLine.getRegionHeight() + CHAIN_MARGIN) * Math.cos(rad));
			float y = (float) (fromY + i * (connectLine.getRegionHeight() + CHAIN_MARGIN) * Math.sin(rad));
			
			Actor image = new Image(connectLine);
			image.setOrigin(image.getWidth() / 2,0);
			image.setPosition(x - image.getWidth() / 2, y);
			// setRotation takes degrees, so the angle is scaled up from radians. The extra -90
			// turns the texture's vertical axis onto the line, pivoting at the bottom centre set
			// by setOrigin.
			image.setRotation(57.18f * rad - 90);
			
			 // last one
			if(i == count) {
				image.setHeight(
						Math.min(d - count * (connectLine.getRegionHeight() + CHAIN_MARGIN), connectLine.getRegionHeight())
				);
			}
			
			addActor(image);
		}
	}
	
	
	
}
