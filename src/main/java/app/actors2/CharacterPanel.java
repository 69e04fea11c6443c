/*
 * Builds a guide panel from an inner group that holds a board image, a fox speech actor loaded
 * from a JSON asset, and at most one hint image chosen by index. slideIn shows the panel and
 * animates it into place, while setIndex swaps the hint text.
 */
package app.actors2;

import app.actors.RandomSpeechActor;
import app.assets.GameAssets;
import app.assets.UiTextures;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.ixvonia.l_2;

public class CharacterPanel extends Group {
	public Group group;
	public Image hintImage;
	public int index;
	
	public int getIndex() {
		return index;
	}

	public CharacterPanel() {
		addActor(group = new Group());
			Image guide = new Image(UiTextures.guideBoard);
			group.addActor(guide);
			
			Actor fox = new RandomSpeechActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,
					GameAssets.instance.mainManager.get("ixvoNia/npc/fox.json", l_2.class));
			fox.setPosition(2, 10);
			group.addActor(fox);
			
			hintImage = null;
	}
	
	public void slideIn(float toX, float toY) {
		setVisible(true);
		// Waits one second, then moves the panel to the target over half a second with pow2Out
		// easing, which slows down as it reaches the end point.
		addAction( Actions.sequence(
				Actions.delay(1.0f),
				Actions.moveTo(toX, toY, 0.5f, Interpolation.pow2Out)
				)
		);
	}
	
	public void setIndex(int index) {
		// remove old hint
		if(hintImage != null)
			group.removeActor(hintImage);

		this.index = index;
		
		// add new hint
		hintImage = new Image(UiTextures.guideTexts[index]);
		hintImage.setPosition(160, 40);
		
		group.addActor(hintImage);
	}
}
