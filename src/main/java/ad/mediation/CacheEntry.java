package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CacheEntry {
    public final String key;
    public final byte[] data;
    public final long timestamp;

    public CacheEntry(String key, byte[] data, long timestamp) {
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheEntry)) {
            return false;
        }
        return this.key.equals(((CacheEntry) other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        StringBuilder stringBuilder = sb;
        stringBuilder.append(StringFog.decrypt("", ""));
        stringBuilder.append(this.key);
        stringBuilder.append("'");
        stringBuilder.append(StringFog.decrypt("", ""));
        stringBuilder.append("1");
        stringBuilder.append(StringFog.decrypt("", ""));
        stringBuilder.append("2");
        stringBuilder.append(StringFog.decrypt("", ""));
        stringBuilder.append(this.timestamp);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
