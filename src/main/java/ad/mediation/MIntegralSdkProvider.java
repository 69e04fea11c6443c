package ad.mediation;

import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.ArrayList;

public final class MIntegralSdkProvider implements BridgeHandler {
    public final SdkHolder holder;

    public MIntegralSdkProvider(SdkHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList argValues, CallContext ctx) {
        return MIntegralSDKFactory.getMIntegralSDK();
    }
}
