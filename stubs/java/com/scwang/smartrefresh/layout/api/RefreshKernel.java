// Stand-in for SmartRefreshLayout 1.x RefreshKernel: the layout as handed to its header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
