package ad.mediation;

public final class StringValuePredicate implements Predicate {
    @Override
    public final boolean matches(ClientHandle handle) {
        return ((ClientHandleImpl) handle).getValue() instanceof String;
    }
}
