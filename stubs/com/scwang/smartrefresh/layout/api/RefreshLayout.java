// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout, 1.x API): the refresh layout handed to listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();
}
