package app.cloud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import app.json.JsonMap;

public abstract class AdviceClient {

    public static boolean sendAdvice(final int level, final String data) {
        JsonMap params = new JsonMap() {
            {
                put("method", "advice");
                put("level", level);
                put("data", data);
            }
        };

        Json json = new Json(JsonWriter.OutputType.json);
        String json_str = json.toJson(params);
        System.out.println(json_str);

        // send
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
        httpRequest.setUrl("https://cloud-save.example/api");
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
        });
        return true;
    }
}
