// Stand-in for SmartRefreshLayout 1.0.5's api.RefreshKernel, the type handed to v1 headers in onInitialized
// (the app's header calls none of its members).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
