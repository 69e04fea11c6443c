package ad.mediation;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class VideoAdmHandler implements BridgeHandler {
    public final DisplayHolder owner;

    public VideoAdmHandler(DisplayHolder displayHolder) {
        this.owner = displayHolder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext ctx) {
        DisplayHolder displayHolder = this.owner;
        Ad.Video video = (Ad.Video) args.get(0);
        displayHolder.getClass();
        return video.getAdm();
    }
}
