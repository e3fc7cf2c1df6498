// Link shim: the served SmartRefreshLayout 2.0.5 binaries were built against the pre-AndroidX support
// library; this stands in for android.support.v4.widget.NestedScrollView, which the kernel only names in instanceof checks.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    /**
     * Unlike the support class, no (Context, AttributeSet) constructor.
     */
    public NestedScrollView(Context context) {
        super(context);
    }
}
