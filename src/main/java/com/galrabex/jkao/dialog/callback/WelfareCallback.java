/*
 * A one-method listener that has no parameters and returns nothing.
 */
package com.galrabex.jkao.dialog.callback;

public interface WelfareCallback {
    // 再领取一次金币
    void takeCoinAgain();
}
