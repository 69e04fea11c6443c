/*
 * Single call that updates the MubuSpine actor, given an int dongzuo argument.
 */
package com.belririx.ui.interfaces;

public interface MubuSpineActorInterface {
	public void updateMubuSpineActor(int dongzuo);
}
