/*
 * Implements BridgeComponent by only storing the given Bridge.
 */
package com.unity3d.coherence;

public final class BridgeHandle implements BridgeComponent {

    public final Bridge bridge;

    public BridgeHandle(Bridge bridge) {
        this.bridge = bridge;
    }
}
