// Stand-in for SmartRefreshLayout 1.x
// (com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener): both 1.x listeners, and the
// 3.0.0-alpha combined listener the layout's setter takes.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
