package com.galrabex.jkao.widget.viewpager;

/**
 * Makes a fresh page holder for each page of a CommonViewPager.
 */
public interface ViewPagerHolderCreator<VH> {
    VH createViewHolder();
}
