package ad.mediation;

import android.media.MediaPlayer;

public final class MediaErrorHandler implements MediaErrorCallback {
    public final MediaErrorCallback callback;

    public MediaErrorHandler(MediaErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onError(VideoHost host, MediaPlayer mp, int what, int extra) {
        MainThread.runOnMain(new MediaErrorRunnable(this, host, mp, what, extra));
        return false;
    }
}
