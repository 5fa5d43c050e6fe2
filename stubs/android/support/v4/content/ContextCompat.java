// Stand-in for the Android support library v4's ContextCompat (served only as an AAR): hands on
// to the platform.
package android.support.v4.content;

import android.content.Context;

import java.io.File;

public class ContextCompat {

    public static File[] getExternalFilesDirs(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }
}
