package ad.mediation;

public final class ConfigHolder2 {

    public final SessionRequest config;

    public ConfigHolder2(SessionRequest config) {
        this.config = config;
    }
}
