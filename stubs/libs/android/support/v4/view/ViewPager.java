// Link shim: the served SmartRefreshLayout 2.0.5 binaries were built against the pre-AndroidX support
// library; this stands in for android.support.v4.view.ViewPager, which the kernel only names in instanceof checks.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    /**
     * Unlike the support class, no (Context, AttributeSet) constructor.
     */
    public ViewPager(Context context) {
        super(context);
    }
}
