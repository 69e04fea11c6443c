/*
 * Syncs the player's saved progress with a cloud endpoint, using POST requests with JSON bodies.
 * init builds the shared Json mapper and then calls query, which asks for the record of the
 * current id. On success the reply's data is read into a UserInfo and applied locally. On any
 * other status a 500-coin buffer is set and the local state is pushed with update. Both requests
 * are skipped unless canWork passes. json must exist before either runs, since query's callback
 * and update both use it.
 */
package com.belririx.aws;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

import com.belririx.data.GameData;
import com.belririx.data.Prefs;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.belririx.managers.FlurryManager;

public abstract class DynamoDBUtils {

	public static Json json;
	
	/**
	 * Reloads curId from preferences on every call, defaulting to "guest", and writes it into
	 * GameData as a side effect. It rejects null, "guest" and any id shorter than 7 characters.
	 * While game data is still loading it logs an analytics event and rejects.
	 */
	public static boolean canWork() {
		GameData.instance.curId = Prefs.instance.preferences.getString("curId", "guest");
		if (GameData.instance.curId == null) return false;
		if (GameData.instance.curId.equals("guest")) return false;
		if (GameData.instance.curId.length() < 7) return false;
		
		if (!GameData.instance.isDataloadFinished) {
		    FlurryManager.insatance.outPut("dynamoDB_unloaded", "dynamoDB_unloaded", "dynamoDB_unloaded");
		    return false;
        }
		return true;
	}
	
	public static void init() {
		json = new Json(JsonWriter.OutputType.json);
		json.setIgnoreUnknownFields(true);
		
		// fetching data from cloud
		query();
	}

	public static void query() {
		if (canWork() == false) return;
		
		// create JSON object
		HashMap<String, Object> params = new HashMap<String, Object>() {
			{
				put("method", "data_get");
				put("curId", GameData.instance.curId);
			}
		};

		// The double-brace map becomes a body carrying "method" set to "data_get" and the current
		// "curId".
		String json_str = new JSONObject(params).toString();
		System.out.println(json_str);

		// send
		Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
		// The endpoint is read from the system property wordpuzzle.cloudUrl on each request,
		// falling back to the built-in default when the property is unset.
		httpRequest.setUrl(System.getProperty("wordpuzzle.cloudUrl", "https://cloud-save.example/api"));
		httpRequest.setContent(json_str);
		Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener(){

			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				String json_resp_str = httpResponse.getResultAsString();
				System.out.println("lambda net: "+json_resp_str);
				JsonValue json_resp_obj = new JsonReader().parse(json_resp_str);

				String status = json_resp_obj.getString("status");
				// Any status other than "success", compared without case, sets coinBuffer to 500
				// and uploads the local data through update.
				if (status.equalsIgnoreCase("success")) {
                    JsonValue data_obj = json_resp_obj.get("data");
                    // The ignoreUnknownFields flag set in init lets the reply carry fields that
                    // UserInfo does not declare.
                    UserInfo userInfo = json.readValue(UserInfo.class, data_obj);
                    userInfo.updateToLocal();
                } else {
				    GameData.instance.coinBuffer = 500;
                    update();
                }
			}

			@Override
			public void failed(Throwable throwable) {
				// A failure is only printed. Nothing retries, and local state is left as it was.
				throwable.printStackTrace();
			}

			@Override
			public void cancelled() {
			}
		});
	}

	public static synchronized void update() { // the net thread and the game thread share json
		if (canWork() == false) return;
		
		// A fresh UserInfo is filled by its own update method and then serialised with the shared
		// json.
		UserInfo userInfo = new UserInfo();
		userInfo.update();
		
		// create JSON object
		JSONObject params = new JSONObject();
		try {
			params.put("method", "data_put");
			// json.toJson yields a string, which is parsed again so that "data" nests as an object
			// rather than a quoted string. On JSONException the trace is printed and the request
			// is still sent with whatever keys were already put.
			params.put("data", new JSONObject(json.toJson(userInfo)));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String json_str = params.toString();
		System.out.println(json_str);

		// send
		Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
		httpRequest.setUrl(System.getProperty("wordpuzzle.cloudUrl", "https://cloud-save.example/api"));
		httpRequest.setContent(json_str);
		Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener(){

			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				// The reply is only logged, so an upload's result never changes local state.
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
	}
}
