// Link shim: the served SmartRefreshLayout 2.0.5 binaries were built against the pre-AndroidX support
// library; this stands in for android.support.v4.view.NestedScrollingChildHelper (the AndroidX helper).
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
