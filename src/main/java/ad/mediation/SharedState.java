package ad.mediation;

public final class SharedState {

    public static SharedState instance;
    public final PrimaryStore primaryStore = new PrimaryStore();
    public final SecondaryStore secondaryStore = new SecondaryStore();

    public static synchronized void reset() {
        instance = null;
    }

    public static synchronized SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }
        return instance;
    }
}
