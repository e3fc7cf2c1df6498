// Stand-in for SmartRefreshLayout 1.0.5's api.RefreshLayout, the type that the app's listeners and header
// are handed (they call none of its members); implemented by the v1 SmartRefreshLayout shim.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
