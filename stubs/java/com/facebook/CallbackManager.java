/*
 * Stands for the Facebook SDK's CallbackManager. The SDK hands the results of its own activities on
 * through it; this sign-in service starts no activity and calls the registered callbacks itself.
 */
package com.facebook;

import android.content.Intent;

/**
 * The SDK's CallbackManager is an interface; here it is a plain class.
 */
public class CallbackManager {
    /** No activity of this service ever returns a result, so there is nothing to hand on. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
