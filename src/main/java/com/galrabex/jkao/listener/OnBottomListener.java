/*
 * Callback reporting whether a scrollable view has reached its bottom.
 */
package com.galrabex.jkao.listener;

public interface OnBottomListener {
    /**
     * 是否滚动到底部
     */
    void onBottom(boolean isBottom);

}
