// Stand-in for Google Play services' parcel creator of dh$a.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes dh$a's five fields to a Parcel and reads them back in the same order.
 */
public class he implements Parcelable.Creator<dh$a> {

    static void a(dh$a value, Parcel out, int flags) {
        out.writeInt(value.e());
        out.writeString(value.a());
        out.writeStringList(value.d());
        out.writeInt(value.b());
        out.writeString(value.c());
    }

    @Override
    public dh$a createFromParcel(Parcel in) {
        return new dh$a(in.readInt(), in.readString(), in.createStringArrayList(), in.readInt(),
                in.readString());
    }

    @Override
    public dh$a[] newArray(int size) {
        return new dh$a[size];
    }
}
