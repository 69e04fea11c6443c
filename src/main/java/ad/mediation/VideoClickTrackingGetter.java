package ad.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

// Getter for video click tracking
public final class VideoClickTrackingGetter implements BridgeHandler {
    public final VideoClicksHolder holder;

    public VideoClickTrackingGetter(VideoClicksHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        VideoClicksHolder holder = this.holder;
        VideoClicks arg = (VideoClicks) list.get(0);
        holder.getClass();
        return arg.getClickTrackingList();
    }
}
