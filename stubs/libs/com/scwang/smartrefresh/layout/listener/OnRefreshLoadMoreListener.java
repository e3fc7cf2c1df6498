// Stand-in for SmartRefreshLayout 1.0.5's listener.OnRefreshLoadMoreListener; also the 2.x one, as the v1
// listeners that it joins are.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
