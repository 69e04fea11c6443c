package ad.mediation;

import com.unity3d.ads.UnityAdsBaseOptions;
import com.unity3d.ads.UnityAdsLoadOptions;

import java.util.ArrayList;

// Wrapper for getting load options data
public final class UnityAdsLoadOptionsDataGetter implements BridgeHandler {
    public final UnityAdsHost holder;

    public UnityAdsLoadOptionsDataGetter(UnityAdsHost holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        UnityAdsHost holder = this.holder;
        UnityAdsBaseOptions options = (UnityAdsLoadOptions) list.get(0);
        holder.getClass();
        return options.getData();
    }
}
