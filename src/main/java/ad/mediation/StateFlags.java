package ad.mediation;

public final class StateFlags {
    public boolean initialized;
    public boolean enabled;

    public StateFlags() {
        this.initialized = false;
        this.enabled = false;
    }
}
