/*
 * Wraps the NotificationChannel constructor, an Android API level 26 class, which takes an id, a
 * user-visible name and an importance level.
 */
package app.layout;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
	public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
		return new NotificationChannel(channelId, name, importance);
	}
}
