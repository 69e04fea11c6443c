package ad.mediation;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PreparedListenerWrapper extends ListenerWrapper implements MediaPlayer.OnPreparedListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final MediaPlayerListener wrapped;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener delegate, MediaPlayerListener wrapped) {
        super(delegate);
        this.wrapped = wrapped;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            this.wrapped.onPrepared(this, mediaPlayer);
        } catch (Throwable t) {
            ErrorReporter.report(TAG,
                StringFog.decrypt("", ""),
                t, false);
        }

        Object delegate = this.delegate;
        if (delegate != null) {
            ((MediaPlayer.OnPreparedListener) delegate).onPrepared(mediaPlayer);
        }
    }
}
