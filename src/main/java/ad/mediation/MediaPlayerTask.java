package ad.mediation;

import android.media.MediaPlayer;

public final class MediaPlayerTask extends BaseTask {
    public final PlayerHost audio;
    public final PlayerRequest callback;
    public final MediaPlayer player;

    public MediaPlayerTask(PlayerHost host, PlayerRequest request, MediaPlayer mediaPlayer) {
        this.audio = host;
        this.callback = request;
        this.player = mediaPlayer;
    }

    @Override // ad.mediation.BaseTask
    public final void execute() {
        this.audio.handler.handle(this.callback, this.player);
    }
}
