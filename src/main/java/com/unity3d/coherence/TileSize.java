package com.unity3d.coherence;

/**
 * Immutable row and column counts passed to the bridge.
 */
public final class TileSize {
    public final int rows;
    public final int columns;

    public TileSize(
            int rows,
            int columns
    ) {
        this.rows = rows;
        this.columns = columns;
    }

    /**
     * @return number of columns
     */
    public int getColumns() {
        return columns;
    }

    /**
     * @return number of rows
     */
    public int getRows() {
        return rows;
    }

    /**
     * Use this class to construct a {@link TileSize} instance
     */
    public static final class Builder {
        /**
         * Both counts stay 0 unless these public fields are assigned before build.
         */
        public int rows = 0;
        public int columns = 0;

        public Builder() {
        }

        /**
         * Build {@link TileSize} instance
         * @return {@link TileSize} instance
         */
        public TileSize build() {
            return new TileSize(rows, columns);
        }
    }
}
