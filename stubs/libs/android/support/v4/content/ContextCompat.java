// Link shim: the served SmartRefreshLayout 2.0.5 binaries were built against the pre-AndroidX support
// library; this stands in for android.support.v4.content.ContextCompat (only the call the 2.0.5 kernel and classics make).
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
