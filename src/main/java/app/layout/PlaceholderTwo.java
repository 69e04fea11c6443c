/*
 * Holds one static method, run, whose body is empty.
 */
package app.layout;

public abstract class PlaceholderTwo {
	public static void run() {
	}
}
