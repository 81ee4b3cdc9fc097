/*
 * Rebuilds a Scope from a parcel by reading tagged fields up to the object's end position. Field 2
 * supplies the scope string; field 1, a version, is read but not passed on to the Scope.
 */
package play.services.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import common.CommonUtils;

public final class ScopeCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The returned value is the end position of this object's data, and the loop below reads
        // fields until it is reached.
        int end = CommonUtils.readObjectHeader(parcel);
        String scope_str = null;
        int version = 0;

        while(parcel.dataPosition() < end)
        {
            int j = parcel.readInt();
            // The low 16 bits of each field header hold the field id, and unknown ids are skipped
            // rather than failing the read.
            switch (0xffff & j)
            {
                case 1:
                    version = CommonUtils.readInt(parcel, j);
                    break;
                case 2:
                    scope_str = CommonUtils.readString(parcel, j);
                    break;
                default:
                    CommonUtils.skipField(parcel, j);
                    break;
            }
        }
        CommonUtils.ensureAtEnd(parcel, end);
        // If field 2 never appears, the Scope is built from a null string.
        return new Scope(scope_str);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Scope[size];
    }
}
