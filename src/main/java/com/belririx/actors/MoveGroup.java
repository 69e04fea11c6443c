/*
 * While canMove is set, shifts every child left by speed units on each act, before the normal
 * child actions run. The shift does not use delta, so speed is per frame and the scroll rate
 * follows the frame rate. A negative speed moves children right.
 */
package com.belririx.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

public class MoveGroup extends Group {
    private boolean canMove;
    private float speed;
    private SnapshotArray<Actor> moveChildren;
    public MoveGroup(boolean canMove, float speed) {
        this.canMove = canMove;
        this.speed = speed;
        // getChildren returns the group's own live SnapshotArray, so children added later are also
        // moved.
        moveChildren = this.getChildren();
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void act(float delta) {
        if (canMove) {
            // begin() and end() iterate over a snapshot, so children added or removed during the
            // loop do not disturb it.
            Actor actors[] = moveChildren.begin();
            for (int i = 0, size = moveChildren.size; i < size; ++i) {
                Actor child = actors[i];
                child.setX(child.getX()-speed);
            }
            moveChildren.end();
        }
        super.act(delta);
    }
}
