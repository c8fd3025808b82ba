/*
 * Callback invoked with the position and key of a tapped or programmatically selected navigation
 * item.
 */
package com.galrabex.jkao.mt;

public interface SelectListener {

    void onSelectItem(int position, String key);
}
