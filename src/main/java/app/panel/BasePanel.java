/*
 * Base for popup panels: content goes into an inner animated root group that starts hidden, and
 * show and hide flip the active flag while playing that group's pop-in or shrink-out animation.
 */
package app.panel;

import core.GameContext;

public abstract class BasePanel extends AnimatedGroup {
    public boolean active;
    public boolean inputEnabled;
    public AnimatedGroup rootGroup;
    public GameContext game;

    public BasePanel(GameContext g) {
        game = g;
        rootGroup = new AnimatedGroup();
        rootGroup.setVisible(false);
        addActor(rootGroup);
        active = false;
        inputEnabled = false;
    }

    public void setInputEnabled(boolean b) {
        inputEnabled = b;
    }

    public void show() {
        active = true;
        rootGroup.showAnimated();
    }

    public void hide() {
        active = false;
        rootGroup.hideAnimated();
    }
}
