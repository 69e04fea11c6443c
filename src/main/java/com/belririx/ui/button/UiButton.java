/*
 * Base group for HUD controls: the constructor stores the shared UiCenter and adds an empty
 * rootGroup as the only child, which subclasses then fill and position.
 */
package com.belririx.ui.button;

import com.badlogic.gdx.scenes.scene2d.Group;

import com.belririx.ui.interfaces.UiCenter;

/**
 * Base for the HUD widgets. Subclasses place, scale and size the inner content group, which keeps
 * the outer group's own transform apart.
 */
public abstract class UiButton extends Group {
	public Group rootGroup;
	public UiCenter uiCenter;
	public UiButton(UiCenter uiCenter) {
    this.uiCenter=uiCenter;
    rootGroup = new Group();
    this.addActor(rootGroup);

	}
	
}
