/*
 * Stands for the Facebook SDK's ProfileTracker: told of each change of the current Profile while started.
 */
package com.facebook;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ProfileTracker {
    static final CopyOnWriteArrayList<ProfileTracker> started = new CopyOnWriteArrayList<ProfileTracker>();

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    /**
     * A tracker here is not started when it is built, unlike the SDK's.
     */
    public void startTracking() {
        started.addIfAbsent(this);
    }

    public void stopTracking() {
        started.remove(this);
    }
}
