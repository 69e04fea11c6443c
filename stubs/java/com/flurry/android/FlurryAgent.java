/*
 * Stands for the Flurry analytics SDK: logs each event it is given and keeps it in events.
 */
package com.flurry.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void logEvent(String eventId, Map<String, String> parameters) {
        // Only logged and kept here; Flurry's SDK reports the event.
        Log.i("FlurryAgent", eventId + " " + parameters);
        events.add(eventId + " " + parameters);
    }
}
