/*
 * Stands for the Facebook SDK's ShareDialog: shows any content; a share is posted as the signed-in
 * account (the current AccessToken) and succeeds, or is cancelled when no account is signed in.
 * The registered callback hears of it on the main thread.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        // Always true here; the SDK checks whether the Facebook app or its web fallback can show
        // this type.
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(final ShareContent content) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken token = AccessToken.getCurrentAccessToken();
                if (token == null) {
                    Log.i("ShareDialog", "no account signed in: share cancelled");
                    callback.onCancel();
                    return;
                }
                Log.i("ShareDialog", token.getUserId() + " shared " + content.getClass().getSimpleName());
                callback.onSuccess(new Sharer.Result());
            }
        });
    }
}
