// Stand-in for Google Play services' SafeParcelable marker.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * A Parcelable whose creator writes and reads it field by field.
 */
public interface SafeParcelable extends Parcelable {
}
