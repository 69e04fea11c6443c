package adplacement;

/**
 * Runs on the background fetch thread, not the main thread.
 */
public interface TimeCallback {
    /**
     * Called when server time is received (or failed).
     * @param serverTime Server timestamp in seconds. -1 if failed.
     */
    void onTimeReceived(long serverTime);
}
