package ad.mediation;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class DownloadableUrlsProvider implements BridgeHandler {
    public final AdvertisementHolder holder;

    public DownloadableUrlsProvider(AdvertisementHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList receivers, CallContext ctx) {
        Advertisement advertisement = (Advertisement) receivers.get(0);
        return advertisement.getDownloadableUrls();
    }
}
