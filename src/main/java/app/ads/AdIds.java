package app.ads;

/**
 * Generated view ids of the ad containers.
 */
public abstract class AdIds {
	/**
	 * Generated ids of the top and bottom ad container views.
	 */
	public static int adContainerBottom = 0x7f07003b;
	public static int adContainerTop = 0x7f07003c;
}
