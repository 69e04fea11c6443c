/*
 * Stands for the Facebook SDK's AppInviteDialog; the game only registers its callback and never
 * shows one.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class AppInviteDialog {
    private FacebookCallback<Result> callback;

    public AppInviteDialog(Activity activity) {
    }

    /**
     * The callback is kept but never called here, since this dialog has no show; the SDK's dialog
     * can show.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public static final class Result {
    }
}
