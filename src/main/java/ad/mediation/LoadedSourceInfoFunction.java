package ad.mediation;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.ArrayList;

public final class LoadedSourceInfoFunction implements BridgeHandler {
    public final DisplayHolder holder;

    public LoadedSourceInfoFunction(DisplayHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        this.holder.getClass();
        ResponseInfo info = (ResponseInfo) AdapterSuper.getArgument(args, 0, ResponseInfo.class);
        return info.getLoadedAdSourceResponseInfo();
    }
}
