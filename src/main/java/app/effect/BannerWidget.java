package app.effect;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import core.GameContext;

import app.assets.LevelTextures;
import app.assets.MenuTextures;
import app.game.GameState;

/**
 * The same daily banner image sits at a fixed spot on every theme, and only the texture source
 * changes with the theme.
 */
public class BannerWidget extends BaseWidget {
	public BannerWidget(GameContext screen) {
		super(screen);
		
		if (GameState.instance.theme==3) {
   		Image daily = new Image(LevelTextures.daily);
   		daily.setPosition(202f, 758f);
   		content.addActor(daily);
   	} else {
   		Image daily = new Image(MenuTextures.daily);
   		daily.setPosition(202f, 758f);
   		content.addActor(daily);		
   	}
	}
}
