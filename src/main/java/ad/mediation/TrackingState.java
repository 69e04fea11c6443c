package ad.mediation;

public final class TrackingState {
    public final Store store = new Store();
    public Predicate reporter;
    public ValueList session;

    public static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }
}
