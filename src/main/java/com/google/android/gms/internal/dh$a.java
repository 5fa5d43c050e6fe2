/*
 * Immutable parcelable record holding a version code, two strings, a count and a string list, with
 * serialization delegated to he.a.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class dh$a implements SafeParcelable {
    public static final he a = new he();
    private final String f;
    private final List<String> d;
    private final int b;
    private final int e;
    private final String c;

    dh$a(int versionCode, String name, List<String> valueList, int count, String label) {
        this.d = new ArrayList<>();
        this.b = versionCode;
        this.c = name;
        // Copying the entries means later changes to valueList do not affect this object; a null
        // valueList throws NullPointerException here.
        this.d.addAll(valueList);
        this.e = count;
        this.f = label;
    }

    public String a() {
        return this.c;
    }

    public int b() {
        return this.e;
    }

    public String c() {
        return this.f;
    }

    public List<String> d() {
        // Returns a new copy each call, so callers cannot change the stored list.
        return new ArrayList<>(this.d);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int e() {
        return this.b;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        he.a(this, out, flags);
    }
}
