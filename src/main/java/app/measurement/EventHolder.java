/*
 * Wraps one zzee value in a final field set by the constructor.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzee;

public class EventHolder {

    public final zzee event;

    public EventHolder(zzee event) {
        this.event = event;
    }
}
