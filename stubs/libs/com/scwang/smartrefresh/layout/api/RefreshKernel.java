// Stand-in for SmartRefreshLayout 1.0.5's api.RefreshKernel (handed to v1 headers in onInitialized); backed by the 2.x kernel.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(RefreshState state);
}
