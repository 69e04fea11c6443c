/*
 * Copies string resource ids from the generated R class into static int fields, so other code can
 * reach them through this class.
 */
package app.layout;

import com.belririx.wordpuzzle.R;

/**
 * The fields are assigned once, during class initialisation, from R.string. They are not final, so
 * any code can reassign them, and later readers then see the new value.
 */
public abstract class StringRes {
	public static int action_settings = R.string.action_settings;
	public static int app_name = R.string.app_name;
	public static int cancelled = R.string.cancelled;
	/**
	 * Each com_facebook_ entry is an id like the rest, resolved through R.string. It is passed to
	 * resource lookup to get the text and is not the text itself.
	 */
	public static int com_facebook_image_download_unknown_error = R.string.com_facebook_image_download_unknown_error;
	public static int com_facebook_internet_permission_error_message = R.string.com_facebook_internet_permission_error_message;
	public static int com_facebook_internet_permission_error_title = R.string.com_facebook_internet_permission_error_title;
	public static int com_facebook_like_button_liked = R.string.com_facebook_like_button_liked;
	public static int com_facebook_like_button_not_liked = R.string.com_facebook_like_button_not_liked;
	public static int com_facebook_loading = R.string.com_facebook_loading;
	public static int com_facebook_loginview_cancel_action = R.string.com_facebook_loginview_cancel_action;
	public static int com_facebook_loginview_log_in_button = R.string.com_facebook_loginview_log_in_button;
	public static int com_facebook_loginview_log_in_button_long = R.string.com_facebook_loginview_log_in_button_long;
	public static int com_facebook_loginview_log_out_action = R.string.com_facebook_loginview_log_out_action;
	public static int com_facebook_loginview_log_out_button = R.string.com_facebook_loginview_log_out_button;
	public static int com_facebook_loginview_logged_in_as = R.string.com_facebook_loginview_logged_in_as;
	public static int com_facebook_loginview_logged_in_using_facebook = R.string.com_facebook_loginview_logged_in_using_facebook;
	public static int com_facebook_send_button_text = R.string.com_facebook_send_button_text;
	public static int com_facebook_share_button_text = R.string.com_facebook_share_button_text;
	public static int com_facebook_tooltip_default = R.string.com_facebook_tooltip_default;
	public static int error = R.string.error;
	public static int exception = R.string.exception;
	/**
	 * facebook_app_id holds only the resource id of that string. The actual app id text must be
	 * read at run time through Android resources.
	 */
	public static int facebook_app_id = R.string.facebook_app_id;
	public static int hello_user = R.string.hello_user;
	public static int hello_world = R.string.hello_world;
	public static int no_friends_selected = R.string.no_friends_selected;
	public static int no_place_selected = R.string.no_place_selected;
	public static int ok = R.string.ok;
	public static int permission_not_granted = R.string.permission_not_granted;
	public static int photo_post = R.string.photo_post;
	public static int pick_seattle_place = R.string.pick_seattle_place;
	public static int status_update = R.string.status_update;
	public static int success = R.string.success;
	public static int successfully_posted_post = R.string.successfully_posted_post;
	public static int you_picked = R.string.you_picked;
}
