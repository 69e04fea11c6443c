/*
 * Declares one no-argument onFinished callback, the same shape as SpineActorListener.
 */
package com.belririx.spineAcorInterface;

public interface StorySpineActorListener {
    public void onFinished();
}
