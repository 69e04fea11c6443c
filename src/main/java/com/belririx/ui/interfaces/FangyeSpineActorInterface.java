/*
 * Single call that updates the FangyeSpine actor, given an int dongzuo argument.
 */
package com.belririx.ui.interfaces;

public interface FangyeSpineActorInterface {
	public void updateFangyeSpineActor(int dongzuo);
}
