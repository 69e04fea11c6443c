/*
 * Stands for the Facebook SDK's FacebookSdk: takes the app id from the manifest's meta-data, as the SDK does.
 */
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class FacebookSdk {
    private static String applicationId;

    public static void sdkInitialize(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            applicationId = metaData == null ? null : metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives null before sdkInitialize here, where the SDK throws because it is not initialized.
     */
    public static String getApplicationId() {
        return applicationId;
    }
}
