package common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Argument checks and the readers for parcels written in the field format: every field starts
 * with a header int whose low 16 bits are the field id and whose high 16 bits are the field size
 * in bytes. When the high 16 bits are 0xffff, the size follows as a separate int. An object starts
 * with such a header with the id 0x4f45 ("OE") and the object's length as its size.
 */
public final class CommonUtils {

	private static final int OBJECT_HEADER_ID = 0x4f45;
	private static final int LONG_SIZE_MARK = 0xffff;

	private CommonUtils() {
	}

	/**
	 * Returns the object, or throws a {@link NullPointerException} with the message if it is null.
	 */
	public static <T> T checkNotNull(T object, String message) {
		if (object == null) {
			throw new NullPointerException(message);
		}
		return object;
	}

	/**
	 * Reads the object header and returns the position where the object ends.
	 */
	public static int readObjectHeader(Parcel parcel) {
		int header = parcel.readInt();
		if ((header & 0xffff) != OBJECT_HEADER_ID) {
			throw new IllegalArgumentException(
					"Expected object header. Got 0x" + Integer.toHexString(header));
		}
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		int end = start + size;
		if (size < 0 || end > parcel.dataSize()) {
			throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
		}
		return end;
	}

	public static int readInt(Parcel parcel, int header) {
		int size = readSize(parcel, header);
		if (size != 4) {
			throw new IllegalArgumentException("Expected size 4 got " + size + " (0x"
					+ Integer.toHexString(size) + ") for field " + (header & 0xffff));
		}
		return parcel.readInt();
	}

	/**
	 * Reads a string field; a field of size 0 gives null. Leaves the parcel just past the field.
	 */
	public static String readString(Parcel parcel, int header) {
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		if (size == 0) {
			return null;
		}
		String value = parcel.readString();
		parcel.setDataPosition(start + size);
		return value;
	}

	/**
	 * Reads a parcelable field with the creator; a field of size 0 gives null. Leaves the parcel
	 * just past the field.
	 */
	public static <T extends Parcelable> T readParcelable(Parcel parcel, int header,
			Parcelable.Creator<T> creator) {
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		if (size == 0) {
			return null;
		}
		T value = creator.createFromParcel(parcel);
		parcel.setDataPosition(start + size);
		return value;
	}

	public static void skipField(Parcel parcel, int header) {
		int size = readSize(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	/**
	 * Throws if the parcel did not stop exactly at the object's end.
	 */
	public static void ensureAtEnd(Parcel parcel, int end) {
		if (parcel.dataPosition() != end) {
			throw new IllegalArgumentException("Overread allowed size end=" + end);
		}
	}

	private static int readSize(Parcel parcel, int header) {
		int size = header >>> 16;
		return size == LONG_SIZE_MARK ? parcel.readInt() : size;
	}
}
