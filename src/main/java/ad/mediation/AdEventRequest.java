package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdEventRequest extends EventRequest {
    public AdEventRequest(String type, String label, String message, int priority) {
        super(type, label);
        this.entries.add(new AdLogEntry(MessageBuilder2.appendDecrypted("", "", new StringBuilder().append(type), label), message, SuffixBuilder.appendDecrypted("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(this.type).append(StringFog.decrypt("", "")).append(this.label)), priority, null));
    }
}
