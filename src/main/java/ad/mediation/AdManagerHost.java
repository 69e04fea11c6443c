package ad.mediation;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdManagerHost {
    public static final Map CODES;
    public final Context context;
    public final ExecutorService executor;
    public final LogBuffer logger;
    public final List services;
    public final AdStorage storage;

    static {
        HashMap map = new HashMap<>();
        String s = StringFog.decrypt("", "");
        Integer one = 1;
        map.put(s, one);
        String s1 = StringFog.decrypt("", "");
        Integer two = 2;
        map.put(s1, two);
        map.put(StringFog.decrypt("", ""), one);
        map.put(StringFog.decrypt("", ""), two);
        CODES = Collections.unmodifiableMap(map);
    }

    public AdManagerHost(Context context, List list) {
        AdStorage adStorage = new AdStorage();
        LogBuffer logBuffer = new LogBuffer();
        this.context = context;
        this.storage = adStorage;
        this.logger = logBuffer;
        this.services = Collections.unmodifiableList(new ArrayList(list));
        this.executor = Executors.newSingleThreadExecutor();
    }
}
