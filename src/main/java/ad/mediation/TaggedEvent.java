package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class TaggedEvent extends BaseEvent {

    public TaggedEvent(String name, String tag) {
        super(name, StringFog.decrypt("", ""), tag,
                StringFog.decrypt("", ""));
    }

    public TaggedEvent withSuffix(String suffix) {
        TaggedEvent event = new TaggedEvent(name, suffix);
        event.extra = extra;
        return event;
    }
}
