package ad.mediation;

import com.explorestack.protobuf.ByteString;

import java.util.ArrayList;

public final class ByteStringFunction implements BridgeHandler {
    public final AdsTypeHolder holder;

    public ByteStringFunction(AdsTypeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        ByteString byteString = (ByteString) args.get(0);
        this.holder.getClass();
        return byteString.toStringUtf8();
    }
}
