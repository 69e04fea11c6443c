/*
 * Stands for the Facebook SDK's LoginManager: the sign-in service. A login completes only for the
 * account that a test names with setAccount(name), or the system property facebook.account names;
 * with none named (or an empty name) it is cancelled. Either way the registered callback hears of it on the main
 * thread. A completed login grants the asked-for permissions for 60 days under a fresh token.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static volatile String account = System.getProperty("facebook.account", "").isEmpty() ? null : System.getProperty("facebook.account");

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    /** Names the account the next logins complete for; null: they are cancelled. */
    public static void setAccount(String name) {
        account = name;
    }

    /**
     * The callback manager is ignored here, where the SDK registers the callback with it; only the
     * last callback is kept.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final String name = account;
        final Collection<String> granted = new ArrayList<String>(permissions);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (name == null) {
                    Log.i("LoginManager", "no account named: login cancelled");
                    callback.onCancel();
                    return;
                }
                // The token here is a random string with every asked-for permission granted; the
                // SDK's comes from Facebook's login and holds only the granted ones.
                AccessToken token = new AccessToken(UUID.randomUUID().toString(), FacebookSdk.getApplicationId(),
                        name, granted, new Date(System.currentTimeMillis() + 60L * 24 * 60 * 60 * 1000));
                AccessToken.setCurrentAccessToken(token);
                Profile.setCurrentProfile(new Profile(name));
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
