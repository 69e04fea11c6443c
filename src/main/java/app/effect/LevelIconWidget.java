package app.effect;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import core.GameContext;

import app.assets.GameRegions;
import app.assets.GameTextures;
import app.assets.LevelPanelRegions;
import app.assets.LevelRegions;
import app.assets.LevelTextures;
import app.button.IconButton;
import app.game.GameState;
import app.input.WordClickListener;

/**
 * Pause button for the current theme. A tap anywhere in the group opens the pause dialog.
 */
public class LevelIconWidget extends BaseWidget {

	public LevelIconWidget(GameContext screen) {
		super(screen);
		// A theme outside 0 to 4 leaves this as null, which is then passed to addActor.
		Actor pauseBtn = null;
		if (GameState.instance.theme==0) {
			
			pauseBtn = new IconButton( GameRegions.pause);
			pauseBtn.setPosition(1, 747f); 

		} else if (GameState.instance.theme==1) {
			
			pauseBtn = new IconButton( LevelPanelRegions.pause);
			pauseBtn.setPosition(1, 747f); 

		} else if (GameState.instance.theme==2) {
			
			pauseBtn = new IconButton(  GameTextures.pause);
			pauseBtn.setPosition(1, 747f); 

		} else if (GameState.instance.theme==3) {
			
			// Theme 3 sits 5 units higher than the other themes, at 752 instead of 747.
			pauseBtn = new IconButton(  LevelTextures.pause);
			pauseBtn.setPosition(1, 752f); 

		} else if (GameState.instance.theme==4) {
			
			pauseBtn = new IconButton( LevelRegions.pause);
			pauseBtn.setPosition(1, 747f); 

		} 
		
		content.addActor(pauseBtn);
		
content.addListener(new WordClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				screen.pauseDialog().show();
			}

		});
		
	}
	
	
}
