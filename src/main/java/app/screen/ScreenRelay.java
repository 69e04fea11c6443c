/*
 * Forwards leave and resume events to the screen stored in current, doing nothing while current is
 * null.
 */
package app.screen;

public abstract class ScreenRelay {
    public static BaseScreen current;

    public static void pauseCurrent() {
        if (current != null) current.onLeave();
    }

    public static void resumeCurrent() {
        if (current != null) current.onResume();
    }
}
