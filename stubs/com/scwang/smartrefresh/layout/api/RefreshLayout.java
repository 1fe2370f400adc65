// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): its RefreshLayout
// type, backed by the served 2.x kernel's interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
