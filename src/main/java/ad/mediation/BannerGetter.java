package ad.mediation;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class BannerGetter implements ListFunction {
    public final DisplayHolder holder;

    public BannerGetter(DisplayHolder displayHolder) {
        holder = displayHolder;
    }

    @Override
    public final Object apply(ArrayList context, CallContext params) {
        DisplayHolder displayHolder = this.holder;
        Ad.Display display = (Ad.Display) context.get(0);
        displayHolder.getClass();
        return display.getBanner();
    }
}
