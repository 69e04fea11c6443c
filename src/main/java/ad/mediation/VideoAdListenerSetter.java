package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VideoAdListenerSetter implements BridgeHandler {
    public final VideoAdHolder holder;

    public VideoAdListenerSetter(VideoAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        VideoAd ad = (VideoAd) receivers.get(0);

        VideoAdListener listener = (VideoAdListener) receivers.get(1);

        ad.setAdListener(listener);

        return null;
    }
}
