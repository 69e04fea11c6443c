/*
 * Passes the widget straight to ScrollPane and adds nothing else.
 */
package com.belririx.ui.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * LevelScreen's scroll pane over the chapter list.
 */
public class MyScrollPane extends ScrollPane {
    public MyScrollPane(Actor widget) {
        super(widget);
    }
}
