package ad.mediation;

public interface NamedProvider {
    String getName();

    ProviderConfig getConfig();
}
