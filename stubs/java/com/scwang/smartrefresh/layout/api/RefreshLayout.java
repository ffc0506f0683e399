// Stand-in for SmartRefreshLayout 1.x RefreshLayout: the settings and calls the code makes on a pull-to-refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setHeaderHeight(float heightDp);

    RefreshLayout setDragRate(float rate);

    RefreshLayout setHeaderTriggerRate(float rate);

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout finishRefresh();
}
