/*
 * Implements StatementFactory by only storing the given Bridge.
 */
package com.unity3d.coherence;

public final class BridgeCallbackHolder implements StatementFactory {
    public final Bridge bridge;

    public BridgeCallbackHolder(Bridge bridge) {
        this.bridge = bridge;
    }
}
