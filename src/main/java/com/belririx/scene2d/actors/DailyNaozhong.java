/*
 * An empty scene2d group that adds no members to Group.
 */
package com.belririx.scene2d.actors;

import com.badlogic.gdx.scenes.scene2d.Group;

public class DailyNaozhong extends Group
{
}
