package ad.mediation;

public final class RegistryHolder {
    public final Registry registry = new Registry();
}
