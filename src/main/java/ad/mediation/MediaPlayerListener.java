package ad.mediation;

import android.media.MediaPlayer;

public interface MediaPlayerListener {
    void onPrepared(PreparedListenerWrapper wrapper, MediaPlayer player);
}
