/*
 * Stands for the Facebook SDK's AccessToken: the sign-in of one account that LoginManager granted,
 * kept in memory. A change of the current token reaches the started AccessTokenTrackers on the
 * main thread, as the SDK's broadcast does.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static volatile AccessToken current;

    private final String token;
    private final String applicationId;
    private final String userId;
    private final Set<String> permissions;
    private final Date expires;

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions, Date expires) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = new HashSet<String>(permissions);
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(final AccessToken token) {
        final AccessToken old = current;
        current = token;
        // Tokens are compared by reference here, where the SDK compares them with equals, so an
        // equal but distinct token still reaches the trackers here.
        if (old != token) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (AccessTokenTracker tracker : AccessTokenTracker.started)
                        tracker.onCurrentAccessTokenChanged(old, token);
                }
            });
        }
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public Date getExpires() {
        return expires;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    /**
     * The token is not Parcelable here, unlike the SDK's.
     */
    public int describeContents() {
        return 0;
    }
}
