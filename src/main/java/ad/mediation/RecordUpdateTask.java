package ad.mediation;

import org.json.JSONObject;

public final class RecordUpdateTask extends BaseTask {

    public final EntryRegistry registry;
    public final JSONObject payload;
    public final CallSite callback;
    public final RecordMetadata metadata;
    public final RecordSink sink;

    public RecordUpdateTask(EntryRegistry registry, JSONObject payload, CallSite callback, RecordMetadata metadata, RecordSink sink) {
        this.registry = registry;
        this.payload = payload;
        this.callback = callback;
        this.metadata = metadata;
        this.sink = sink;
    }

    @Override
    public final void execute() {
        String key = EntryRegistry.keyOf(registry, payload);
        RecordEntry entry = (RecordEntry) registry.entries.get(key);
        if (entry == null) {
            entry = new RecordEntry(payload, callback);
            registry.entries.put(key, entry);
        } else {
            entry.callback = callback;
            entry.payloadRef = entry.latestPayload = new PayloadRef(payload);
            MainThread.post(new EntryUpdateTask(entry));
        }
        entry.metadata = metadata;
        entry.sink = sink;
    }
}
