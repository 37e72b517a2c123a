// Stand-in for SmartRefreshLayout's combined refresh and load-more listener
// (com.scwang.smartrefresh:SmartRefreshLayout).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
