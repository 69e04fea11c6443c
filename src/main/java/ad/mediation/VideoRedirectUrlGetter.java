package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class VideoRedirectUrlGetter implements ListFunction {
    public final VideoAdapter adapter;

    public VideoRedirectUrlGetter(VideoAdapter videoAdapter){
        this.adapter = videoAdapter;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList list, CallContext context) {
        AdParams params = (AdParams) list.get(0);
        return params.getVideoRedirectUrl();
    }
}
