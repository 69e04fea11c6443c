/*
 * Converts a SafeParcelable to raw parcel bytes and back, using a pooled Parcel that each call
 * recycles before returning.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class SafeParcelUtil {
    public static SafeParcelable unmarshall(byte[] data,
            Parcelable.Creator parcelableCreator) {
        m_2.i(parcelableCreator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // Rewinds after unmarshall so the creator reads from the first byte.
        parcel.setDataPosition(0);
        SafeParcelable creatorInstance = (SafeParcelable) parcelableCreator.createFromParcel(parcel);
        parcel.recycle();
        return creatorInstance;
    }

    public static byte[] marshall(SafeParcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

}
