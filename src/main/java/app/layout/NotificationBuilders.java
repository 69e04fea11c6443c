/*
 * Wraps the two-argument Notification.Builder constructor, which ties the notification to a
 * channel id and exists from Android API level 26.
 */
package app.layout;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilders {
	public static Notification.Builder createBuilder(Context context, String channelId) {
		return new Notification.Builder(context, channelId);
	}
}
