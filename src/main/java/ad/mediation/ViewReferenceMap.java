package ad.mediation;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewReferenceMap extends WeakHashMap implements MapMarker {
    public final AdHolder owner;
    public final CallContext context;

    public ViewReferenceMap(AdHolder owner2, WeakHashMap map, CallContext context2) {
        super(map);
        owner = owner2;
        context = context2;
    }

    @Override
    public final Object put(Object key, Object value) {
        View view = (View) key;
        WeakReference reference = (WeakReference) value;
        owner.attach(this, context, StringFog.decrypt("", ""), view, reference);
        return (WeakReference) super.put(view, reference);
    }

    @Override
    public final Object unwrap() {
        return this;
    }
}
