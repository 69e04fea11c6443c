package ad.mediation;

public final class ClassTypeMatcher extends TypeMatcher {
    public ClassTypeMatcher(Class type) {
        super(type);
    }

    @Override
    public final boolean matches(ClientHandle handle) {
        return type.isInstance(((ClientHandleImpl) handle).getValue());
    }
}
