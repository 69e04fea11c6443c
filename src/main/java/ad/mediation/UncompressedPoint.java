package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

public final class UncompressedPoint {
    public final byte[] key;

    public UncompressedPoint(byte[] bArr) {
        if (bArr.length != 65) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + bArr.length);
        }
        if (bArr[0] != 4) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }
        this.key = Arrays.copyOf(bArr, bArr.length);
    }

    public static UncompressedPoint fromHex(String str) {
        boolean startsWith = str.startsWith(StringFog.decrypt("", ""));
        if (startsWith || str.startsWith(StringFog.decrypt("", ""))) {
            str = str.substring(2);
        }
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            bArr[i] = (byte) Integer.parseInt(str.substring(i2, i2 + 2), 16);
        }
        return new UncompressedPoint(bArr);
    }

    public final byte[] getBytes() {
        byte[] bArr = this.key;
        return Arrays.copyOf(bArr, bArr.length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UncompressedPoint)) {
            return false;
        }
        UncompressedPoint uncompressedPoint = (UncompressedPoint) obj;
        uncompressedPoint.getClass();
        return Arrays.equals(this.key, uncompressedPoint.key);
    }

    @Override
    public final int hashCode() {
        byte[] bArr = this.key;
        return Arrays.hashCode(bArr) + 31;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + "1"
                + StringFog.decrypt("", "") + Arrays.toString(this.key) + "}";
    }
}
