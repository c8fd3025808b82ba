// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here.
package com.scwang.smartrefresh.layout.api;

/** What a refresh listener may do with the layout that called it. */
public interface RefreshLayout {
    /** Ends the refresh (hides the header) after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
