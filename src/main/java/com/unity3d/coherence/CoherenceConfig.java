package com.unity3d.coherence;

import android.content.Context;

import j$.util.Objects;

/**
 * Immutable pair of context and level, normally built through Builder.
 */
public final class CoherenceConfig {

    public final Context context;
    public final int level;
    public CoherenceConfig(Context context, int level) {
        this.context = context;
        this.level = level;
    }

    /**
     * @return The context kept by the builder, the application context when available
     */
    public Context getContext() {
        return context;
    }

    /**
     * @return Coherence level
     */
    public int getLevel() {
        return level;
    }

    /**
     * Use this class to construct a {@link CoherenceConfig} instance
     */
    public static final class Builder {
        public final Context context;
        public int level;

        /**
         * @param context a context; its application context is kept when available
         */
        public Builder(final Context context) {
            // A null context fails here with this message, before any method is called on it.
            Objects.requireNonNull(context, "context must not be null");
            Context applicationContext = context.getApplicationContext();
            // Keeps the application context when there is one, so the config does not hold on to a
            // shorter-lived context such as an activity; otherwise the given context is kept.
            this.context = applicationContext != null ? applicationContext : context;
        }

        /**
         * Set the Coherence level
         * @param level the Coherence level
         */
        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * Build {@link CoherenceConfig} instance
         * @return {@link CoherenceConfig} instance
         */
        public CoherenceConfig build() {
            // The level is 0 unless setLevel was called.
            return new CoherenceConfig(context, level);
        }
    }
}
