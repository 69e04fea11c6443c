/*
 * Declares one onFinished(int) callback; the field screenIs is a fixed constant, 0.
 */
package com.belririx.spineAcorInterface;

public interface MubuSpineActorListener {
    int screenIs = 0;

    public void onFinished(int screenIs);
}
