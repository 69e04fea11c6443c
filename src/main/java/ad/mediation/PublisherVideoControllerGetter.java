package ad.mediation;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class PublisherVideoControllerGetter implements ListFunction {
    public final AdViewHolder holder;

    public PublisherVideoControllerGetter(AdViewHolder adViewHolder){
        this.holder = adViewHolder;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList list, CallContext context) {
        return ((PublisherAdView) Arguments.getArg(list, 0, PublisherAdView.class)).getVideoController();
    }
}
