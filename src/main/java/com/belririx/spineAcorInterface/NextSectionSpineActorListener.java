/*
 * Declares two separate no-argument finish callbacks for one implementer.
 */
package com.belririx.spineAcorInterface;

public interface NextSectionSpineActorListener {
    public void onFinishedShou();
    public void onFinishedHui();
}
