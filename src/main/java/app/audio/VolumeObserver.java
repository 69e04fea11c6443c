/*
 * Watches system settings and reports the music-stream volume to a listener as a ratio.
 * startObserving takes a baseline reading, reports it once and registers for Settings.System
 * changes. Each onChange then re-reads the volume and reports only when the ratio differs from
 * lastVolumeRatio. stopObserving unregisters the observer.
 */
package app.audio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeRatioCalculator volumeCalculator;

    public final VolumeChangeListener volumeListener;
    /**
     * Last ratio reported to the listener; it stays 0 until startObserving records the first
     * reading.
     */
    public float lastVolumeRatio;

    public VolumeObserver(
            Handler handler,
            Context context,
            VolumeRatioCalculator volumeCalculator,
            VolumeChangeListener volumeListener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeCalculator = volumeCalculator;
        this.volumeListener = volumeListener;
    }

    /**
     * Passes the current and maximum STREAM_MUSIC volume to the calculator, so
     * VolumeRatioCalculator decides the scale of the result.
     */
    public final float getVolumeRatio() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeCalculator.calculate(currentVolume, maxVolume);
    }

    /**
     * Exact float comparison, so any change in the computed ratio counts as a change.
     */
    public final boolean hasVolumeChanged(float newVolumeRatio) {
        return newVolumeRatio != lastVolumeRatio;
    }

    public final void notifyVolumeChanged() {
        volumeListener.onVolumeChanged(lastVolumeRatio);
    }

    public void startObserving() {
        lastVolumeRatio = getVolumeRatio();
        notifyVolumeChanged();
        // Passing true also matches descendant URIs, so a change to any system setting wakes
        // onChange, which then filters it by the volume check.
        context.getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI,
                        true,
                        this);
    }

    public void stopObserving() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolumeRatio = getVolumeRatio();
        if (hasVolumeChanged(newVolumeRatio)) {
            lastVolumeRatio = newVolumeRatio;
            notifyVolumeChanged();
        }
    }
}
