package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import j$.util.concurrent.ConcurrentHashMap;

public final class ByteCopyProvider {

    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public final byte[] copyBytes() {
        UncompressedPoint point = (UncompressedPoint) entries.get(1);
        if (point != null) {
            byte[] src = point.getBytes();
            byte[] dst = new byte[src.length];
            System.arraycopy(src, 0, dst, 0, src.length);
            return dst;
        } else {
            String s1 = StringFog.decrypt("", "");
            throw new IllegalArgumentException(s1 + "1");
        }
    }
}
