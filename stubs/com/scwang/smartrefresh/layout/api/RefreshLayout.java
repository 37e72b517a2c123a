// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh:SmartRefreshLayout),
// not served by the Maven registries: the members the app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares only autoRefresh; the real interface also has finishRefresh and finishLoadMore.
 */
public interface RefreshLayout {

    boolean autoRefresh();
}
