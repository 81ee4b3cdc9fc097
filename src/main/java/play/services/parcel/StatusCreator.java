/*
 * Rebuilds a Status from a parcel of tagged fields: id 1 is the status code, 2 the message, 3 a
 * PendingIntent and 1000 a version. Fields may arrive in any order, because each header's low 16
 * bits choose the field, and unknown ids are skipped.
 */
package play.services.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import common.CommonUtils;

public final class StatusCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = CommonUtils.readObjectHeader(parcel);
        int statusCode = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    statusCode = CommonUtils.readInt(parcel, header);
                    break;
                case 2:
                    message = CommonUtils.readString(parcel, header);
                    break;
                case 3:
                    // The PendingIntent is read through PendingIntent.CREATOR, so it uses the
                    // platform's own parcel format for that type.
                    pendingIntent = CommonUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 1000:
                    version = CommonUtils.readInt(parcel, header);
                    break;
                default:
                    CommonUtils.skipField(parcel, header);
                    break;
            }
        }
        CommonUtils.ensureAtEnd(parcel, end);
        // Absent fields keep their defaults: status code 0, null message and null pending intent.
        // The public constructor sets version 1, so the version field read above is not passed on.
        return new Status(statusCode, message, pendingIntent);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Used when a Parcel reads an array of Status values; every entry starts as null.
        return new Status[size];
    }

}
