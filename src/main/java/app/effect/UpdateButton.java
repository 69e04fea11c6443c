package app.effect;

import app.actors.TimedIdleActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.ixvonia.l_2;

import core.GameContext;

import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.input.WordClickListener;

/**
 * Update button. A transparent 75 by 75 image gives the content group an area at 20, 450 that can
 * be hit, and a tap opens the update dialog.
 */
public class UpdateButton extends BaseWidget {

	public UpdateButton(GameContext screen) {
		super(screen);
		// Unlike the other spine files, this one loads a binary .skel file from the main manager.
		TimedIdleActor aliensActor = new TimedIdleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/update/update.skel", l_2.class));
		content.addActor(aliensActor);
		Image clickBtn = new Image(MenuTextures.transparent);
		clickBtn.setPosition(20, 450);
		clickBtn.setSize(75,75);
		content.addActor(clickBtn);
		
		content.addListener(new WordClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.updateDialog().show();
			}

		});
		
	}
	

	
}
