package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdLogEntry {
    public final String name;
    public final String source;
    public final String target;
    public final int code;
    public final String detail;

    public AdLogEntry(String name, String source, String target, int code, String detail) {
        this.name = name;
        this.source = source;
        this.target = target;
        this.code = code;
        this.detail = detail;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.name);
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.source);
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.target);
        builder.append(StringFog.decrypt("", ""));

        String decrypt = ErrorMessages.build("uw==\n", "krpnrKnJFuk=\n", builder.append(this.code));
        if (this.detail != null) {
            return ErrorMessages.build("lg==\n", "qBcFdh9NjgA=\n", new StringBuilder().append(decrypt)
                    .append(StringFog.decrypt("", "")).append(this.detail));
        } else {
            return decrypt;
        }
    }
}
