/*
 * Sends one advice record, made of a level number and free text, as a JSON POST to the cloud
 * endpoint named by the wordpuzzle.cloudUrl system property.
 */
package com.belririx.aws;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class S3Utils {

    /**
     * Returns true as soon as the request is handed to Gdx.net. The reply arrives later on the
     * network callback and is only logged, so the return value says nothing about delivery.
     */
    public static boolean writeToS3(final int level, final String data) {
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("method", "advice");
                put("level", level);
                put("data", data);
            }
        };

        // The level goes into the body as a JSON number and the data as a JSON string.
        String json_str = new JSONObject(params).toString();
        System.out.println(json_str);

        // send
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl(System.getProperty("wordpuzzle.cloudUrl", "https://cloud-save.example/api"));
        httpRequest.setContent(json_str);
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener(){

            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                String json_resp_str = httpResponse.getResultAsString();
                System.out.println("lambda net: "+json_resp_str);
            }

            @Override
            public void failed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void cancelled() {
            }
        });
        return true;
    }
}
