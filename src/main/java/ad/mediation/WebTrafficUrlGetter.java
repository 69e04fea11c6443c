package ad.mediation;

import com.hyprmx.android.sdk.api.data.WebTrafficObject;

import java.util.ArrayList;

// Wrapper for getting WebTrafficUrl
public final class WebTrafficUrlGetter implements BridgeHandler {
    public final WebTrafficHolder holder;

    public WebTrafficUrlGetter(WebTrafficHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList list, CallContext callContext) {
        WebTrafficHolder holder = this.holder;
        WebTrafficObject data = (WebTrafficObject) list.get(0);
        holder.getClass();
        return data.urls;
    }
}
