/*
 * Backs a ViewPager with a fixed list of fragments: position n returns list element n, and the
 * page count is the list size.
 */
package com.galrabex.jkao.ui.adaper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class VpAdapter extends FragmentStatePagerAdapter {

    List<Fragment> vpFragments;

    public VpAdapter(FragmentManager fm, List<Fragment> vpFragments) {
        super(fm);
        this.vpFragments = vpFragments;
    }

    /**
     * This constructor leaves vpFragments unset, but getItem and getCount read it directly. The
     * list must therefore be assigned before a pager queries the adapter.
     */
    public VpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return vpFragments.get(position);
    }

    @Override
    public int getCount() {
        return vpFragments.size();
    }
}
