/*
 * Stands for the Facebook SDK's Profile: the signed-in account. A change of the current profile
 * reaches the started ProfileTrackers on the main thread.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public final class Profile {
    private static volatile Profile current;

    private final String id;

    public Profile(String id) {
        this.id = id;
    }

    public static void setCurrentProfile(final Profile profile) {
        final Profile old = current;
        current = profile;
        // Profiles are compared by reference here; the SDK's ProfileManager compares them with
        // equals.
        if (old != profile) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (ProfileTracker tracker : ProfileTracker.started)
                        tracker.onCurrentProfileChanged(old, profile);
                }
            });
        }
    }
}
