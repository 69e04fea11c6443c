package app.cloud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import app.game.GamePreferences;
import app.game.GameState;

import app.json.JsonMap;

import app.services.Analytics;

public abstract class CloudSync {

	public static Json json;
	
	public static boolean canSync() {
		GameState.instance.curId = GamePreferences.instance.preferences.getString("curId", "guest");
		if (GameState.instance.curId == null) return false;
		if (GameState.instance.curId.equals("guest")) return false;
		if (GameState.instance.curId.length() < 7) return false;
		
		if (!GameState.instance.isLoadComplete) {
		    Analytics.logger.log("dynamoDB_unloaded", "dynamoDB_unloaded", "dynamoDB_unloaded");
		    return false;
        }
		return true;
	}
	
	public static void init() {
		json = new Json(JsonWriter.OutputType.json);
		json.setIgnoreUnknownFields(true);
		
		// fetching data from cloud
		fetchData();
	}

	public static void fetchData() {
		if (canSync() == false) return;
		
		// create JSON object
		JsonMap params = new JsonMap() {
			{
				put("method", "data_get");
				put("curId", GameState.instance.curId);
			}
		};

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
				JsonMap json_resp_obj = json.fromJson(JsonMap.class, json_resp_str);

				String status = (String)json_resp_obj.get("status");
				if (status.equalsIgnoreCase("success")) {
                    JsonMap data_obj = (JsonMap)json_resp_obj.get("data");
				    String data_json_str = json.toJson(data_obj);
                    SaveData saveData = json.fromJson(SaveData.class, data_json_str);
                    saveData.applyToGame();
                } else {
				    GameState.instance.coinBuffer = 500;
                    uploadData();
                }
			}

			@Override
			public void failed(Throwable throwable) {
				throwable.printStackTrace();
			}
		});
	}

	public static void uploadData() {
		if (canSync() == false) return;
		
		SaveData saveData = new SaveData();
		saveData.captureFromGame();
		
		// create JSON object
		JsonMap params = new JsonMap() {
			{
				put("method", "data_put");
				put("data", saveData);
			}
		};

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
	}
}
