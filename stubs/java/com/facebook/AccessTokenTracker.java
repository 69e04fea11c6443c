/*
 * Stands for the Facebook SDK's AccessTokenTracker: told of each change of the current AccessToken
 * while started.
 */
package com.facebook;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AccessTokenTracker {
    static final CopyOnWriteArrayList<AccessTokenTracker> started = new CopyOnWriteArrayList<AccessTokenTracker>();

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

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
