// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {
    void autoRefresh();

    void finishRefresh();

    void finishRefresh(boolean success);

    void setEnableRefresh(boolean enabled);
}
