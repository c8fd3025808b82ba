/*
 * Makes the target fragment the only visible one in its container by hiding every fragment the
 * manager holds, then showing or adding the target in the same transaction.
 */
package com.galrabex.jkao.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ActivityUtils {
    /**
     * 切换的页面
     *
     * @param FragManager：
     * @param targetFragment：目标fragment，即需要展示出来的fragment
     * @param id：              寄存的 layout
     */
    public static void addOrShowFragmentToActivity(FragmentManager FragManager, Fragment targetFragment, int id) {
        //获取事务
        FragmentTransaction ft = FragManager.beginTransaction();
        //隐藏所有
        for (Fragment fragment : FragManager.getFragments()) {
            ft.hide(fragment);
        }
        //检查你需要展示到页面中的fragment
        if (FragManager.getFragments() != null && FragManager.getFragments().contains(targetFragment)) {
            ft.show(targetFragment);
            ft.commitAllowingStateLoss();
        } else {
            ft.add(id, targetFragment);
            ft.commitAllowingStateLoss();
            // Runs the add at once, so a later call finds the target in getFragments() and takes
            // the show branch instead of adding it a second time.
            FragManager.executePendingTransactions();
        }
    }
}
