/*
 * Holds one static method, run, whose body is empty.
 */
package app.layout;

public abstract class PlaceholderOne {
	public static void run() {
	}
}
