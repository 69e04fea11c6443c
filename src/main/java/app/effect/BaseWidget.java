package app.effect;

import com.badlogic.gdx.scenes.scene2d.Group;

import core.GameContext;

/**
 * Base for the HUD widgets. Subclasses place, scale and size the inner content group, which keeps
 * the outer group's own transform apart.
 */
public abstract class BaseWidget extends Group {
	public Group content;
	public GameContext screen;
	public BaseWidget(GameContext screen) {
    this.screen=screen;
    content = new Group();
    this.addActor(content);

	}
	
}
