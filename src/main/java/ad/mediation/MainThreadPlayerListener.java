package ad.mediation;

import android.media.MediaPlayer;

public final class MainThreadPlayerListener implements PlayerListener {

    public final PlayerListener delegate;

    public MainThreadPlayerListener(PlayerListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onPlayerEvent(PlayerEvent playerEvent, MediaPlayer mediaPlayer) {
        MainThread.post(new PlayerEventTask(this, playerEvent, mediaPlayer));
    }
}
