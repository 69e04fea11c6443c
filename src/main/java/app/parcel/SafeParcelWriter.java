/*
 * Writes tagged fields into a Parcel, each led by an int header that packs a field position in the
 * low 16 bits and a size in the high 16 bits. Fixed-size values use writeHeader with their byte
 * size. Variable-size values use startHeader to reserve a length slot and finishHeader to fill in
 * the bytes actually written, so these two calls must pair around each body. Nullable writers
 * either emit a zero-size header or skip the field, depending on allowNull, and whole objects are
 * framed the same way through beginObjectHeader and finishObjectHeader.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class SafeParcelWriter {
    /**
     * Opens an object frame tagged with the fixed position 20293; the returned offset must be
     * passed to finishObjectHeader after all fields are written.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return startHeader(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int writeHeaderPosition) {
        finishHeader(parcel, writeHeaderPosition);
    }

    /**
     * A boolean takes a full 4-byte int, 1 or 0.
     */
    public static void writeBoolean(Parcel parcel, int position, boolean value) {
        writeHeader(parcel, position, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int position, Bundle bundle,
            boolean allowNull) {
        // Null pattern shared by the nullable writers: with allowNull, a header of size 0 marks
        // the field as present but null; without it, nothing at all is written for the field.
        if (bundle == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        parcel.writeBundle(bundle);
        finishHeader(parcel, writeHeaderPosition);
    }

    public static void writeByteArray(Parcel parcel, int position,
            byte[] byteArray, boolean allowNull) {
        if (byteArray == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        parcel.writeByteArray(byteArray);
        finishHeader(parcel, writeHeaderPosition);
    }

    public static void writeDouble(Parcel parcel, int position, double value) {
        writeHeader(parcel, position, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloat(Parcel parcel, int position, float value) {
        writeHeader(parcel, position, 4);
        parcel.writeFloat(value);
    }

    public static void writeBinder(Parcel parcel, int position,
            IBinder binder, boolean allowNull) {
        if (binder == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, writeHeaderPosition);
    }

    public static void writeInt(Parcel parcel, int position, int value) {
        writeHeader(parcel, position, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int position,
            int[] array, boolean allowNull) {
        if (array == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        parcel.writeIntArray(array);
        finishHeader(parcel, writeHeaderPosition);
    }

    /**
     * Writes a count and then one int per element; each element is cast to Integer and unboxed, so
     * it must be a non-null Integer.
     */
    public static void writeIntegerList(Parcel parcel, int position,
            List list, boolean allowNull) {
        if (list == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            parcel.writeInt(((Integer) list.get(i)).intValue());
        }
        finishHeader(parcel, writeHeaderPosition);
    }

    public static void writeInteger(Parcel parcel, int position,
            Integer value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        writeHeader(parcel, position, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int position, long value) {
        writeHeader(parcel, position, 8);
        parcel.writeLong(value);
    }

    public static void writeLongObject(Parcel parcel, int position,
            Long value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        writeHeader(parcel, position, 8);
        parcel.writeLong(value);
    }

    /**
     * Copies all of in, from offset 0 to its data size, as the field body.
     */
    public static void writeParcel(Parcel parcel, int position,
            Parcel in, boolean allowNull) {
        if (in == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        parcel.appendFrom(in, 0, in.dataSize());
        finishHeader(parcel, writeHeaderPosition);
    }

    public static void writeParcelable(Parcel parcel, int position,
            Parcelable parcelable, int flags, boolean allowNull) {
        if (parcelable == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, writeHeaderPosition);
    }

    /**
     * A short is widened and stored as a 4-byte int, so its header declares size 4.
     */
    public static void writeShort(Parcel parcel, int position, short value) {
        writeHeader(parcel, position, 4);
        parcel.writeInt(value);
    }

    public static void writeString(Parcel parcel, int position,
            String value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        parcel.writeString(value);
        finishHeader(parcel, writeHeaderPosition);
    }

    public static void writeStringArray(Parcel parcel, int position,
            String[] array, boolean allowNull) {
        if (array == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        parcel.writeStringArray(array);
        finishHeader(parcel, writeHeaderPosition);
    }

    public static void writeStringList(Parcel parcel, int position,
            List list, boolean allowNull) {
        if (list == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        parcel.writeStringList(list);
        finishHeader(parcel, writeHeaderPosition);
    }

    /**
     * After the count, each element is either a single 0 for null or a length-prefixed body from
     * writeParcelableWithLength.
     */
    public static void writeParcelableArray(Parcel parcel,
            int position, Parcelable[] array, int parcelableFlags, boolean allowNull) {
        if (array == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        int n = array.length;
        parcel.writeInt(n);
        for (int i = 0; i < n; ++i) {
            Parcelable item = array[i];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, item, parcelableFlags);
            }
        }
        finishHeader(parcel, writeHeaderPosition);
    }

    /**
     * Same layout as writeParcelableArray, but elements are cast from the list and always written
     * with flags 0.
     */
    public static void writeParcelableList(Parcel parcel,
            int position, List list, boolean allowNull) {
        if (list == null) {
            if (allowNull) {
                writeHeader(parcel, position, 0);
            }
            return;
        }
        int writeHeaderPosition = startHeader(parcel, position);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            Parcelable item = (Parcelable) list.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, item, 0);
            }
        }
        finishHeader(parcel, writeHeaderPosition);
    }

    /**
     * Example: position 3 and size 8 give 3 | (8 << 16) = 524291. The position must fit in 16
     * bits, or its higher bits would merge into the size half.
     */
    public static void writeHeader(Parcel parcel, int position, int size) {
        parcel.writeInt(position | (size << 16));
    }

    /**
     * Sets the size half to 0xFFFF and writes a separate zero int as the length placeholder; the
     * returned offset is where the body starts, just after that placeholder.
     */
    public static int startHeader(Parcel parcel, int position) {
        parcel.writeInt(position | (0xFFFF << 16));
        parcel.writeInt(0); // Size is now unknown
        return parcel.dataPosition();
    }

    /**
     * Example: if startHeader returned 100 and the body wrote 12 bytes, dataPosition is 112, so 12
     * is written at offset 96 and the position goes back to 112 for the next field. Every write
     * between startHeader and this call counts toward the length.
     */
    public static void finishHeader(Parcel parcel, int writeHeaderPosition) {
        final int writtenSize = parcel.dataPosition() - writeHeaderPosition;
        parcel.setDataPosition(writeHeaderPosition - 4);
        parcel.writeInt(writtenSize);
        parcel.setDataPosition(writeHeaderPosition + writtenSize);
    }

    /**
     * Reserves a 4-byte prefix, writes the body, then goes back to replace the prefix with the
     * body's byte length and returns to the end; startPosition is taken after the prefix, so the
     * length excludes those 4 bytes.
     */
    public static void writeParcelableWithLength(Parcel parcel,
            Parcelable parcelable, int parcelableFlags) {
        int firstPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, parcelableFlags);
        int lastPosition = parcel.dataPosition();
        parcel.setDataPosition(firstPosition);
        parcel.writeInt(lastPosition - startPosition);
        parcel.setDataPosition(lastPosition);
    }
}
