/*
 * Builds parcels by hand in the header-and-size layout that ScopeCreator and StatusCreator read.
 * It checks that each creator finds fields by id in any order, skips fields it does not know by
 * their declared size, and refuses a parcel whose object header or end is wrong. A field header
 * holds the id in its low 16 bits and the size in its high 16 bits; begin writes the long form,
 * and end patches the size once the content is written.
 */
package play.services.parcel;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
	/**
	 * The id every object header here carries; a parcel that starts with a plain field header
	 * instead is refused.
	 */
	private static final int OBJECT = 0x4f45;
	/** Trailing bytes inside a field; read as a header they would be a bad field 1 of size 8. */
	private static final int PADDING = 8 << 16 | 1;
	private final Parcel parcel = Parcel.obtain();

	@After
	public void recycle() {
		parcel.recycle();
	}

	/** Writes a header in the long form (size as its own int) and returns where the data starts. */
	private int begin(int id) {
		parcel.writeInt(0xffff0000 | id);
		// Placeholder for the size, overwritten by end once the content length is known.
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	private void end(int start) {
		int end = parcel.dataPosition();
		// The size int sits 4 bytes before the data start. With start 8 and end 32, for example,
		// 24 is stored at 4, then the position returns to 32 so writing continues after the field.
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	/** An int field with the size in the header's high 16 bits. */
	private void writeInt(int id, int value) {
		parcel.writeInt(4 << 16 | id);
		parcel.writeInt(value);
	}

	private void writeString(int id, String value) {
		int start = begin(id);
		parcel.writeString(value);
		// The padding counts toward the field's size, so a reader that stopped after the string
		// instead of jumping by the size would read it as the next header.
		parcel.writeInt(PADDING);
		end(start);
	}

	private Object read(Parcelable.Creator<?> creator) {
		parcel.setDataPosition(0);
		return creator.createFromParcel(parcel);
	}

	@Test
	public void scopeCreatorReadsFieldsInAnyOrderAndSkipsUnknownOnes() {
		int object = begin(OBJECT);
		writeString(2, "profile");
		// Field 77 is unknown, declares 8 bytes and holds a long, which the creator must skip;
		// field 1 comes after field 2 to test ordering.
		parcel.writeInt(8 << 16 | 77);
		parcel.writeLong(5L);
		writeInt(1, 1);
		end(object);
		assertEquals("profile", ((Scope) read(new ScopeCreator())).getScopeUri());
	}

	@Test
	public void statusCreatorReadsFieldsInAnyOrderAndSkipsUnknownOnes() {
		PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
				new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
		int object = begin(OBJECT);
		// Fields arrive out of order, with id 9 as an unknown string field; the PendingIntent
		// field uses the long form and is padded like a string.
		writeInt(1000, 1);
		int field = begin(3);
		intent.writeToParcel(parcel, 0);
		parcel.writeInt(PADDING);
		end(field);
		writeString(2, "Timed out");
		writeString(9, "unknown");
		writeInt(1, 15);
		end(object);
		Status status = (Status) read(new StatusCreator());
		assertEquals(15, status.getStatusCode());
		assertEquals("Timed out", status.getStatusMessage());
		assertEquals(intent, status.getResolution());
	}

	@Test
	public void wrongHeaderOrEndIsRefused() {
		writeInt(1, 1);
		assertThrows(IllegalArgumentException.class, () -> read(new ScopeCreator()));
		// Rewinding and overwriting reuses the parcel for the second case, whose object header
		// uses the short form.
		parcel.setDataPosition(0);
		parcel.writeInt(4 << 16 | OBJECT); // the object claims 4 bytes, its field takes 8
		writeInt(1, 15);
		assertThrows(IllegalArgumentException.class, () -> read(new StatusCreator()));
	}
}
