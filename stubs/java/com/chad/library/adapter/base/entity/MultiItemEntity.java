// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served by any registry here.
package com.chad.library.adapter.base.entity;

/** An item that tells a BaseMultiItemQuickAdapter which of its layouts to use. */
public interface MultiItemEntity {
    int getItemType();
}
