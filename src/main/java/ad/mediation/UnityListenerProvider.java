package ad.mediation;

import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class UnityListenerProvider implements ListFunction {
    public final UnityHelper owner;

    public UnityListenerProvider(UnityHelper unityHelper) {
        this.owner = unityHelper;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        this.owner.getClass();
        return UnityAds.getListener();
    }
}
