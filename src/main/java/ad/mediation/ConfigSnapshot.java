package ad.mediation;

public final class ConfigSnapshot extends ConfigHolder {

    public ConfigSnapshot(ConfigFields values) {
        this.fields = values;
    }
}
