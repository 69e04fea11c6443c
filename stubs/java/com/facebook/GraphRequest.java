/*
 * Stands for the Facebook SDK's GraphRequest, the "me" request only: it answers, on the main
 * thread, the asked-for fields it knows of the token's account (id and name: the account's name).
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = new JSONObject();
                try {
                    // Both id and name take the token's user id, and other asked-for fields are
                    // left out, where the Graph API answers each field from the account.
                    for (String field : parameters.getString("fields", "id,name").split(","))
                        if (field.equals("id") || field.equals("name"))
                            me.put(field, accessToken.getUserId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
