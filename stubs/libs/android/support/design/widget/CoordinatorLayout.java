// Link shim: the served SmartRefreshLayout 2.0.5 binaries were built against the pre-AndroidX support
// library; this stands in for android.support.design.widget.CoordinatorLayout, which the kernel only names in an instanceof check.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * Unlike the support class, no (Context, AttributeSet) constructor.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
