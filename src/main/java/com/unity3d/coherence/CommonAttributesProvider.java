package com.unity3d.coherence;

public final class CommonAttributesProvider implements AttributeProvider {

    public final Bridge bridge;
    public CommonAttributesProvider(Bridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Return the Coherence common attributes as a byte array
     *
     * @param config    The {@link TileSize} object with the number of rows and columns passed to the bridge.
     * @return byte array of common attributes
     */
    @Override
    public byte[] getAttributes(final TileSize config) {
        // A null config is rejected here rather than passed on to the bridge.
        if (config == null) {
            throw new IllegalArgumentException("config must not be null");
        }
        // The bridge handle is read on every call, and the rows and columns are passed unchanged.
        return CoherenceBridge.getCommonAttributes(bridge.getHandle(),
                config.getRows(), config.getColumns());
    }
}
