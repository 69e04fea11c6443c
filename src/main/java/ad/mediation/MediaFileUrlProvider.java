package ad.mediation;

import com.yandex.mobile.ads.video.playback.model.MediaFile;

import java.util.ArrayList;

public final class MediaFileUrlProvider implements ListFunction {
    public final MediaFileAccessor owner;

    public MediaFileUrlProvider(MediaFileAccessor accessor) {
        this.owner = accessor;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        MediaFileAccessor accessor = this.owner;
        MediaFile mediaFile = (MediaFile) arrayList.get(0);
        accessor.getClass();
        return mediaFile.getUrl();
    }
}
