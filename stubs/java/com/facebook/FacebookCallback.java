/*
 * Stands for the Facebook SDK's FacebookCallback: how a sign-in or a dialog reports its result.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
