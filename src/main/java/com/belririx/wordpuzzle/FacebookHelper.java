/*
 * Bridges the Facebook SDK to the libGDX game on Android: it logs in and out, shares a screenshot,
 * and opens game-request and app-invite dialogs, reporting outcomes to ScreenManager.baseScreen
 * and GameData. Construction initialises the SDK and the CallbackManager before the dialogs
 * register with it, then starts profile and access-token trackers. A login runs from login()
 * through the SDK's login callback to a Graph /me request, whose reply becomes an id/name/token
 * JSON string routed by the shared messageStatus field; a logout is finished by the token tracker
 * instead. The owning Activity must pass its results to onActivityResult and its pause and resume
 * events to onPause and onResume.
 */
package com.belririx.wordpuzzle;

import com.belririx.screen.ScreenManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.ScreenUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

import com.belririx.data.GameData;
import com.belririx.data.Prefs;

import com.belririx.managers.FlurryManager;

/**
 * Holds one Activity and the SDK objects created in the constructor; the callbacks read that
 * Activity through getActivity for their dialogs and toasts.
 */
public class FacebookHelper {

	/**
	 * When false, only the token-change and Graph-reply handlers skip their extra logging; the
	 * other log calls ignore it.
	 */
	public boolean loggingEnabled = true;
	
	public Activity activity;

	/**
	 * Records which request is in flight so the asynchronous reply knows where to go: login() sets
	 * LOGIN and logout() sets LOGOUT, and the handler that consumes a status resets it to NONE.
	 * With NONE, a Graph reply or token change reports nothing.
	 */
	public FacebookMessageStatus messageStatus = FacebookMessageStatus.NONE;

	/**
	 * Set from the LoginResult in handleLoginResult; handleUserInfoResponse returns early while it
	 * is null.
	 */
	public AccessToken accessToken; 
	
	/**
	 * all() builds a new array in declaration order on each call.
	 */
	public enum FacebookMessageStatus {
		NONE, LINK, UNLINK, LOGIN, LOGOUT, AUTH;
		public static FacebookMessageStatus[] all () {
			return new FacebookMessageStatus[] {NONE, LINK, UNLINK, LOGIN, LOGOUT, AUTH };
		}
	}
	
	public enum PendingAction {
		NONE, POST_PHOTO, POST_STATUS_UPDATE;
		public static PendingAction[] all () {
			return new PendingAction[] { NONE, POST_PHOTO, POST_STATUS_UPDATE };
		}
	}

	/**
	 * Bundle key that restoreState reads; the stored value must be the name of a PendingAction
	 * constant.
	 */
	public final String pendingActionKey = "com.facebook.samples.hellofacebook:PendingAction";
	/**
	 * Action to run once login succeeds or the profile changes; performPendingAction clears it to
	 * NONE before acting.
	 */
	public PendingAction pendingAction = PendingAction.NONE;
	public ShareDialog shareDialog;
	/**
	 * Created in initFacebookSdk and shared by the login, share, request and invite callbacks; it
	 * only delivers results when onActivityResult forwards them.
	 */
	public CallbackManager callbackManager;
	public GameRequestDialog gameRequestDialog;
	public AppInviteDialog appInviteDialog;
	/**
	 * Whether the SDK can show a link or photo share dialog, checked once at setup; sharePhoto
	 * consults canSharePhoto.
	 */
	public boolean canShareLink;
	public boolean canSharePhoto;
	
	/**
	 * Login outcomes registered with LoginManager. Cancel and error raise the permission dialog
	 * only when an action was pending, and then drop that action.
	 */
	public FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {

		private void showPermissionDenied() {
			
			new AlertDialog.Builder(getActivity())
        	.setTitle(R.string.cancelled)
        	.setMessage(R.string.permission_not_granted)
        	.setPositiveButton(R.string.ok, null)
        	.show();
		}
		
		
		@Override
		public void onSuccess(LoginResult loginResult) {
			Log.e ("FB", "login success!");
			
			try {
			
				// Any pending post is handed to the game's thread before the login result is
				// forwarded; the fresh token is current by then.
				dispatchPendingAction ();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Leads to the Graph /me request whose reply finishes the login according to
			// messageStatus.
			forwardLoginResult(loginResult);
			
			Toast.makeText( getActivity().getBaseContext(), "facebookVerifySuccess", Toast.LENGTH_LONG ).show();
		}

		@Override
		public void onCancel() {
			Log.e("FB", "login cancel!");
			if (getPendingAction() != PendingAction.NONE) {
				
				showPermissionDenied();
                setPendingAction(PendingAction.NONE);
            }
		}

		@Override
		public void onError(FacebookException exception) {
			Log.e("FB", "login error!");
			// A pending action is dropped only for an authorization failure; any other error shows
			// the exception text as a toast and leaves the action pending.
			if (getPendingAction() != PendingAction.NONE
                    && exception instanceof FacebookAuthorizationException) {
                showPermissionDenied ();
                setPendingAction(PendingAction.NONE);
            }else{
            	Toast.makeText( getActivity().getBaseContext(), exception.toString(), Toast.LENGTH_LONG ).show();
            }
		}

	};

	public ProfileTracker profileTracker;
	/**
	 * Read permissions requested at login; isAccessTokenValid also requires every one of them to
	 * be granted.
	 */
	public String[] permissions = { "public_profile", "user_friends" };

	public AccessTokenTracker accessTokenTracker;

	/**
	 * Success, cancel and error each end with baseScreen.facebookShare, so the screen hears back
	 * whatever the outcome.
	 */
	public FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {

		private void showErrorDialog(String title, String message) {
			
			new AlertDialog.Builder(getActivity())
	    	.setTitle(title)
	    	.setMessage(message)
	    	.setPositiveButton(R.string.ok, null)
	    	.show();
		}
		
		@Override
		public void onSuccess(Sharer.Result result) {
			Log.d("FB", "share success!");
			
			// Only the success path sets this flag, so game code can tell that the last share went
			// through.
			GameData.instance.isShareSuccess = true;
			
			FlurryManager.insatance.outPut("Share", "shareAndAsk", "shareAndAsk");
			FlurryManager.insatance.outPut("Share", "shareAndAsk", GameData.instance.shareType + "");
			// shareFlurryIs picks which analytics event records the share: 0 word share, 1 new
			// level, 2 daily.
			if (GameData.instance.shareFlurryIs == 0)
			{
				FlurryManager.insatance.outPut("Share", "WordShare", "share_game_success");
			}
			else if (GameData.instance.shareFlurryIs == 1)
			{
				// The level number also goes to the event as a numeric argument.
				FlurryManager.insatance.outPut("Share", "NewLevel", "level" + GameData.instance.shareIndex, GameData.instance.shareIndex);
			}
			else if (GameData.instance.shareFlurryIs == 2)
			{
				FlurryManager.insatance.outPut("Share", "Daily", "daily" + GameData.instance.shareIndex);
			}

			Toast.makeText( getActivity().getBaseContext(), "share success!", Toast.LENGTH_LONG ).show();
			
			// need to tell client
			ScreenManager.baseScreen.facebookShare();
		}

		@Override
		public void onCancel() {
			Log.d("FB", " share cancel");
			
			// need to tell client
			ScreenManager.baseScreen.facebookShare();
		}

		@Override
		public void onError(FacebookException error) {
			Log.d("FB", String.format("share Error: %s", error.toString()));
			String title = getActivity().getString(R.string.error);
			// The SDK's error message becomes the dialog body.
			String alertMessage = error.getMessage();
			showErrorDialog(title, alertMessage);
			
			// need to tell client
			ScreenManager.baseScreen.facebookShare();
		}

	};

	public int mode = 0;

	/**
	 * Order matters: the saved pending action is restored first, initFacebookSdk must create
	 * callbackManager before the share and game dialogs register with it, and the trackers start
	 * last.
	 */
	public FacebookHelper(Activity context, Bundle savedInstanceState) {
		this.activity = context;
		restoreState(savedInstanceState);
		// init
		initFacebookSdk(context);
		// share
		setupShareDialog();
		// request and invite 
		setupGameDialogs();
		// track
		startTracking2();
	}

	public final void initFacebookSdk(Activity context) {
		FacebookSdk.sdkInitialize(context.getApplicationContext());
		
		//Tracks App Events
		AppEventsLogger.activateApp(context);
		
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
	}

	public FacebookCallback<GameRequestDialog.Result> gameRequestCallback = new FacebookCallback<GameRequestDialog.Result>() {

		@Override
		public void onSuccess(GameRequestDialog.Result result) {
			Log.e("FB", "game reqeust success, id =" +  result.getRequestId());
		}

		@Override
		public void onCancel() {
			Log.e("FB", "game reqeust cancel");
			
		}

		@Override
		public void onError(FacebookException error) {
			Log.e ("FB", " game request error: " + error);
		}
		
	};

	public FacebookCallback<AppInviteDialog.Result> appInviteCallback = new FacebookCallback<AppInviteDialog.Result>() {

		@Override
		public void onSuccess(AppInviteDialog.Result result) {
			Log.e ("FB", "Invitation Sent Successfully");
			
		}

		@Override
		public void onCancel() {
			Log.e ("FB", "Invitation Canceled");
		}

		@Override
		public void onError(FacebookException error) {
			Log.d ("FB", "Invitation Error Occured: " + error);
			
		}
		
	};
	
	/**
	 * Both dialogs report through callbackManager, so they depend on initFacebookSdk having run;
	 * their callbacks only log.
	 */
	public final void setupGameDialogs() {
		gameRequestDialog = new GameRequestDialog(activity);
		gameRequestDialog.registerCallback(callbackManager, gameRequestCallback);
		
		appInviteDialog = new AppInviteDialog(activity);
		appInviteDialog.registerCallback(callbackManager, appInviteCallback);
	}

	public final void setupShareDialog() {
		
		shareDialog = new ShareDialog(activity);
		shareDialog.registerCallback( callbackManager, shareCallback );
		
		canShareLink = ShareDialog.canShow(ShareLinkContent.class);
		canSharePhoto = ShareDialog.canShow(SharePhotoContent.class);
		

	}
	
	/**
	 * A profile change runs any pending action; a token change goes to handleAccessTokenChange,
	 * which finishes a logout. destroy stops both trackers.
	 */
	public final void startTracking2() {
		profileTracker = new ProfileTracker() {
			@Override
			public void onCurrentProfileChanged(Profile oldProfile,
					Profile newProfile) {
				try {
					dispatchPendingAction ();
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
		};
		profileTracker.startTracking();

		accessTokenTracker = new AccessTokenTracker() {
			@Override
			public void onCurrentAccessTokenChanged(
					AccessToken oldAccessToken, AccessToken currentAccessToken) {
				forwardAccessTokenChange(oldAccessToken, currentAccessToken);
			}
		};
		accessTokenTracker.startTracking();
	}
	
	/**
	 * Private forwarders through which the anonymous callbacks reach the public handlers.
	 */
	private void dispatchPendingAction() throws IOException {
		performPendingAction();
	}

	private void forwardLoginResult(LoginResult result) {
		 handleLoginResult(result);
	}

	private void forwardAccessTokenChange(AccessToken oldAccessToken, AccessToken currentAccessToken) {
		handleAccessTokenChange(oldAccessToken, currentAccessToken);
	}

	private PendingAction getPendingAction() {
		return pendingAction;
	}

	private void setPendingAction(PendingAction action) {
		pendingAction = action;
	}

	private void forwardUserInfoResponse(JSONObject me, GraphResponse response) {
		handleUserInfoResponse(me, response);
	}
	
	/**
	 * Marks the request as LOGIN before starting, so the Graph reply reaching
	 * handleUserInfoResponse is reported through onLoginResult; a failure to start is printed and
	 * swallowed.
	 */
	public void login() {
		try {
			Log.e("FB", "login");
			messageStatus = FacebookMessageStatus.LOGIN;
			LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(permissions));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets LOGOUT before the SDK clears the token, because handleAccessTokenChange reports a
	 * logout only while that status is set.
	 */
	public void logout() {
		try {
			Log.e("FB", "logout");
			messageStatus = FacebookMessageStatus.LOGOUT;
			LoginManager.getInstance().logOut();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The owning Activity must forward its results here; without this, no login, share, request or
	 * invite callback fires.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops both trackers; afterwards getActivity returns null.
	 */
	public void destroy() {
		try {
			profileTracker.stopTracking();
			accessTokenTracker.stopTracking();
			activity = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Paired with onResume to stop and restart app-event tracking with the Activity's lifecycle.
	 */
	public void onPause() {
		try {
			AppEventsLogger.deactivateApp (activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onResume() {
		try {
			AppEventsLogger.activateApp (activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Captures the current frame, wraps it as a single-photo share and shows the dialog only when
	 * photo sharing was reported possible; otherwise it only logs. It reads the GL framebuffer, so
	 * it has to run on the render thread.
	 */
	public final void sharePhoto() {
		// share photo
		Bitmap bm = captureScreenBitmap();
		
		SharePhoto photo = new SharePhoto.Builder()
			.setBitmap(bm)
			.build();
		
		SharePhotoContent content = new SharePhotoContent.Builder()
		.addPhoto(photo)
		.build();
		
		if ( canSharePhoto ) {
			shareDialog.show(content);
		} else {
			Log.e ("FB", "share phto dialog can't show");
		}
	}
	
	/**
	 * Used for POST_STATUS_UPDATE, which has no content to share.
	 */
	public final void logNullShareContent() {
		Log.e ("FB", "share content is null!");
	}

	/**
	 * Starts from NONE, then takes a saved action name if there is one; a null, empty or unknown
	 * name leaves NONE, since the exception from valueOf is caught.
	 */
	public void restoreState(Bundle savedInstanceState) {
		
		// initialize pending action
		pendingAction = PendingAction.NONE;
		
		if (savedInstanceState != null) {
			String name = savedInstanceState.getString(pendingActionKey);
			if (name != null && ! name.equals("")) {
				try {
					pendingAction = PendingAction.valueOf(name);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Valid means present, not expired and granting every entry of permissions.
	 */
	public boolean isAccessTokenValid() {
		AccessToken token = AccessToken.getCurrentAccessToken();
		if (token == null) {
			return false;
		}
		if (token.isExpired()) {
			return false;
		}
		if (! hasPermissions(token, permissions)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Logs each granted permission, then requires all requested ones; called with no names,
	 * containsAll of an empty list returns true.
	 */
	public boolean hasPermissions(AccessToken token, String ...permissions) {
		if (token == null) return false;
		Iterator<String> it = token.getPermissions().iterator();
		while (it.hasNext()) {
			String per = it.next();
			Log.e ("FB", "permissions="  + per);
		}
		return token.getPermissions().containsAll(Arrays.asList(permissions));
	}

	/**
	 * Acts only when messageStatus is LOGOUT: it reports the old token's user id and token string,
	 * with name fixed to logout, then resets the status. Other token changes, such as a refresh or
	 * a new login, are only logged.
	 */
	public final void handleAccessTokenChange(AccessToken oldAccessToken, AccessToken currentAccessToken) {
		if (isLoggingEnabled()) {
			Log.e ("FB", "AccessTokenTracker");
			if (oldAccessToken != null) {
				Log.e ("FB", "oldAccessToken old expire=" + oldAccessToken.getExpires());
			}
			if (currentAccessToken != null) {
				Log.e ("FB", " cur AccessToken cur expire=" + currentAccessToken.getExpires());
			}
		}
		
		try {
			// Empty defaults cover a change with no previous token.
			String preId = "";
			String preName = "";
			if (oldAccessToken != null) {
				preId = oldAccessToken.getUserId();
				// preName holds the old token string, which is written under the token key.
				preName = oldAccessToken.getToken();
			}
			
			JSONObject object = new JSONObject();
			
			if (messageStatus == FacebookMessageStatus.LOGOUT) {
				object.put("id", preId);
				object.put("name", "logout");
				object.put("token", preName);
				onLogoutResult(object.toString());
				messageStatus = FacebookMessageStatus.NONE;
				return;
			}
			
			
		}catch (Exception e) {
			// A failure while building the JSON still ends the logout through onLogoutError and
			// resets the status.
			if (messageStatus == FacebookMessageStatus.LOGOUT) {
				onLogoutError();
				messageStatus = FacebookMessageStatus.NONE;
			}
			e.printStackTrace();
		}
		
	}

	protected boolean isLoggingEnabled() {
		return loggingEnabled;
	}
	
	protected Activity getActivity() {
		return activity;
	}

	/**
	 * Fills a packed int array in row-major order, index i*w+j. getPixel yields RGBA8888 while
	 * Android wants ARGB, so the alpha byte moves from the low end to the top and R, G and B each
	 * move down one byte.
	 */
	public final Bitmap pixmapToBitmap(com.badlogic.gdx.graphics.Pixmap pixmap) {
        //  Obtain the BitMap
        int w = pixmap.getWidth();
        int h = pixmap.getHeight();
        int[] pixels = new int[w*h];
        
        for (int i = 0; i < h; ++i) {
            for (int j = 0; j < w; ++j) {
                //获取RGBA值
                int rgba = pixmap.getPixel(j, i);
                               //将RGBA值转换为ARGB值
                int argb = (rgba & 0x000000FF) << 24 | (rgba & 0xFF000000) >>> 24 << 16 | (rgba & 0x00FF0000) >>> 16 << 8 | (rgba & 0x0000FF00) >>> 8;

                pixels[i*w+j] = argb;
                                //为BitMap设置一个像素值
            }
        }

        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
	
	/**
	 * The framebuffer comes back bottom row first, so the rows are flipped into a temporary array
	 * and written back into the pixmap before conversion; the pixmap is disposed once the Bitmap
	 * exists, as its pixels live in native memory.
	 */
	public final Bitmap captureScreenBitmap() {
		//得到Pixmap 
		com.badlogic.gdx.graphics.Pixmap screenshot = ScreenUtils.getFrameBufferPixmap (0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        int pixmapWidth = Gdx.graphics.getWidth();
        int pixmapHeight = Gdx.graphics.getHeight();

        ByteBuffer bb = screenshot.getPixels();
        // Four bytes per pixel, as the copy treats the pixmap as RGBA8888.
        int bytes = pixmapWidth * pixmapHeight * 4;
        byte[] pixelBytes = new byte[bytes];

        int pixmapStride = pixmapWidth * 4;
        for (int row = 0; row < pixmapHeight; row++) {
            ((Buffer) bb).position((pixmapHeight - row - 1) * pixmapStride);
            bb.get(pixelBytes, row * pixmapStride, pixmapStride);
        }
        ((Buffer) bb).clear();

        // clear resets the position to 0, so put overwrites the pixmap's buffer from the start
        // with the flipped rows.
        bb.put(pixelBytes);

        Bitmap bitmap = pixmapToBitmap(screenshot);
        screenshot.dispose();
        return bitmap;
	}

	/**
	 * Reads the SDK's current token, so it expects a logged-in session; onLoginResult calls it.
	 */
	public String getCurrentUserId () {
		return AccessToken.getCurrentAccessToken().getUserId();
	}
	
	/**
	 * Keeps the token, then asks the Graph API for the user's id, name and link; the asynchronous
	 * reply goes to handleUserInfoResponse, which reads the stored token.
	 */
	public final void handleLoginResult(final LoginResult result) {
		accessToken = result.getAccessToken();
		
		Log.d("FB", "access token got." );
		
		Log.e ("FB",     "uid=" + accessToken.getUserId()
						+ " premission=" + accessToken.getPermissions()
						+ " appid=" + accessToken.getApplicationId()
						+ " describe=" + accessToken.describeContents()
						+ " expires date=" + accessToken.getExpires()
						+ " expires in " + "key =expires_in"
		);
		
		GraphRequest request = GraphRequest.newMeRequest(accessToken,
				new GraphRequest.GraphJSONObjectCallback() {

					@Override
					public void onCompleted(JSONObject me, GraphResponse response) {
						if (isLoggingEnabled()) {
							Log.e("FB", "user informatin:" + response);
						}
						forwardUserInfoResponse(me, response);
					}

				});

		Bundle parameters = new Bundle();
		parameters.putString("fields", "id,name,link");
		request.setParameters(parameters);
		request.executeAsync();
	}

	/**
	 * Builds {id, name, token} from the reply and the stored token and routes it by messageStatus,
	 * resetting the status after use. If building fails, a null reply included, the matching error
	 * method runs instead, and each error method calls its result method with an empty string.
	 */
	public final void handleUserInfoResponse (JSONObject me,
			GraphResponse response) {
		if (accessToken == null) {
			
			return;
		}
		
		try {
			
			FacebookMessageStatus fms = messageStatus;

			String id = me.optString("id");
			String name = me.optString("name");
			String token = accessToken.getToken();
			JSONObject object = new JSONObject();
			object.put("id", id);
			object.put("name", name);
			object.put("token", token);
			
			if (fms == FacebookMessageStatus.LINK) {
				onLinkResult(object.toString());
				messageStatus = FacebookMessageStatus.NONE;
			} else if (fms == FacebookMessageStatus.UNLINK) {
				onUnlinkResult(object.toString());
				messageStatus = FacebookMessageStatus.NONE;
			} else if (fms == FacebookMessageStatus.AUTH) {
				onAuthResult(object.toString());
				messageStatus = FacebookMessageStatus.NONE;
			} else if (fms == FacebookMessageStatus.LOGIN) {
				onLoginResult(object.toString());
				messageStatus = FacebookMessageStatus.NONE;
			}
		} catch (Exception e) {
			
			FacebookMessageStatus fms = messageStatus;
			if (fms == FacebookMessageStatus.LINK) {
				onLinkError ();
				messageStatus = FacebookMessageStatus.NONE;
			} else if (fms == FacebookMessageStatus.UNLINK) {
				onUnlinkError();
				messageStatus = FacebookMessageStatus.NONE;
			} else if (fms == FacebookMessageStatus.AUTH) {
				onAuthError();
				messageStatus = FacebookMessageStatus.NONE;
			} else if (fms == FacebookMessageStatus.LOGIN) {
				onLoginError();
				messageStatus = FacebookMessageStatus.NONE;
			}
			e.printStackTrace();
		}
	}

	public void onAuthError() {
		onAuthResult("");
	}
	
	/**
	 * Auth, link and unlink results are accepted but do nothing here.
	 */
	public void onAuthResult(String info) {
		
	}
	
	public void onLoginError() {
		onLoginResult("");
	}
	
	/**
	 * Moves the previous current id into preId, takes the new id from the current token, persists
	 * both and flushes, then tells the screen. Error paths arrive here too with an empty info,
	 * which is not read.
	 */
	public void onLoginResult(String info) {
		GameData.instance.preId = GameData.instance.curId;
		GameData.instance.curId = getCurrentUserId();
		Prefs.instance.preferences.putString("preId", GameData.instance.preId);
		Prefs.instance.preferences.putString("curId", GameData.instance.curId);
		Prefs.instance.preferences.flush();
		
		ScreenManager.baseScreen.facebookLogin();
	}
	
	/**
	 * A logout failure is reported through the login-result path, which updates the stored ids and
	 * calls facebookLogin.
	 */
	public void onLogoutError() {
		onLoginResult("");
	}
	
	/**
	 * Only notifies the screen; info is not read.
	 */
	public void onLogoutResult(String info) {
		ScreenManager.baseScreen.facebookLogout();
	}
	
	public void onLinkError() {
		onLinkResult("");
	}
	
	public void onLinkResult(String info) {
		
	}
	
	public void onUnlinkError() {
		onUnlinkResult("");
	}
	
	public void onUnlinkResult(String info) {
		
	}
	
	
	
	/**
	 * Reads and clears the action first, so the second dispatch after a login, one from the login
	 * callback and one from the profile tracker, finds NONE and does nothing.
	 */
	public final void performPendingAction() {

		PendingAction action = pendingAction;
		pendingAction = PendingAction.NONE;
		switch (action) {
		case POST_PHOTO: {
			// the screen is read on the game's thread, which holds the GL context
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					sharePhoto();
				}
			});
			break;
		}
		case POST_STATUS_UPDATE: {
			logNullShareContent();
			break;
		}
		case NONE: {
			// do nothing
			break;
		}
		}
	}
	
	
}
