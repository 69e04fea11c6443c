package ad.mediation;

import com.ironsource.adqualitysdk.sdk.i.u1d54;

public final class CachePutTask extends BaseTask {

    public final ResultCache cache;
    public final String cacheKey;
    public final u1d54 cacheValue;

    public CachePutTask(ResultCache cache, String cacheKey, u1d54 cacheValue) {
        this.cache = cache;
        this.cacheKey = cacheKey;
        this.cacheValue = cacheValue;
    }

    @Override
    public final void execute() {
        synchronized (cache) {
            cache.entries.put(cacheKey, cacheValue);
        }
    }
}
