// Link shim: the served SmartRefreshLayout 2.0.5 binaries were built against the pre-AndroidX support
// library; this stands in for android.support.v4.view.NestedScrollingParentHelper (the AndroidX helper).
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
