/*
 * Base for popups: each panel keeps its content in a child MyGroup, and show or hide sets
 * isShowing and runs that child's scale-in or scale-out.
 */
package com.belririx.ui.panel;

import com.belririx.ui.interfaces.UiCenter;

public class Panel extends MyGroup {

    /**
     * Distance by which subclasses pull the logo down over the board's top edge.
     */
    public static final float LOGO_DELTA = 52.0f;
    public MyGroup rootGroup;
    public boolean isShowing;
    public UiCenter uiCenter;
    public boolean isCoinGroupFront;

    public Panel(UiCenter u) {
        uiCenter = u;
        rootGroup = new MyGroup();
        // rootGroup starts hidden, so nothing is drawn until show() runs groupIn.
        rootGroup.setVisible(false);
        addActor(rootGroup);
        isShowing = false;
        isCoinGroupFront = false;
    }

    public void setCoinGroupFront(boolean b) {
        isCoinGroupFront = b;
    }

    public void show() {
        isShowing = true;
        rootGroup.groupIn();
    }

    public void hide() {
        isShowing = false;
        rootGroup.groupOut();
    }
}
