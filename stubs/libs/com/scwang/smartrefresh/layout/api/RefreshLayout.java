// Stand-in for SmartRefreshLayout 1.0.5's api.RefreshLayout (only the members the app uses); implemented by the v1 SmartRefreshLayout shim.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    boolean autoRefresh();

    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();

    ViewGroup getLayout();
}
