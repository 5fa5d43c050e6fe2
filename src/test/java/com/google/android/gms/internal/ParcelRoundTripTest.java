/*
 * Sends one dh$a value through an Android Parcel under Robolectric: it is written, the parcel is
 * rewound, a new value is built with createFromParcel, and the five constructor values must come
 * back, the list compared by equality.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    @Test
    public void valueComesBackFromParcelWithAllFiveFields() {
        dh$a sent = new dh$a(3, "jméno", Arrays.asList("a", "b"), 7, "popisek");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without this rewind the read
        // would start past everything written.
        parcel.setDataPosition(0);

        dh$a received = dh$a.a.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(3, received.e());
        assertEquals("jméno", received.a());
        assertEquals(Arrays.asList("a", "b"), received.d());
        assertEquals(7, received.b());
        assertEquals("popisek", received.c());
    }
}
