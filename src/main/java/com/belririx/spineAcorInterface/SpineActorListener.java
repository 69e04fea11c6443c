/*
 * Declares one no-argument onFinished callback that returns nothing.
 */
package com.belririx.spineAcorInterface;

public interface SpineActorListener {
    public void onFinished();
}
