package ad.mediation;

import java.util.HashMap;

public abstract class StringInterner {
    public static final HashMap cache = new HashMap();

    public static String intern(String str) {
        String existing = (String) cache.get(str);
        if (existing == null) {
            cache.put(str, str);
        } else {
            str = existing;
        }

        return str;
    }
}
