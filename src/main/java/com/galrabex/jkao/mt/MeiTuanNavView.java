/*
 * Shows a horizontal bar of equal-width MeiTuanNavViewItem children built from a list of NavBean
 * entries. A tap calls selectItem, which sets each item's selected state and then reports the
 * position and key to the SelectListener. upDateItemImageOther and upDateItemImageSelect only swap
 * one item's icon without changing selection. NavBean carries each entry's key, name, icons
 * (resource ids or URLs) and text colours.
 */
package com.galrabex.jkao.mt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class MeiTuanNavView extends LinearLayout {

    private SelectListener mSelectListener;
    /**
     * A single instance is assigned to every item: zero width with weight 1 splits the width
     * equally, and items sit at the bottom. Changing it changes all items.
     */
    private LayoutParams itemLayoutParams;

    public MeiTuanNavView(Context context) {
        this(context, null);
    }

    public MeiTuanNavView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeiTuanNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        itemLayoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.weight = 1;
        itemLayoutParams.gravity = Gravity.BOTTOM;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    /**
     * navBeans must be non-null. An empty list leaves the bar empty, and an index outside the list
     * selects nothing. The initial selection is posted so it runs after the item is attached and
     * measured. Its MeiTuanNavLayout then knows the image width and can float. This path does not
     * notify the listener.
     */
    public void setNavDatas(List<NavBean> navBeans, int selectedIndex) {
        removeAllViews();
        for (int i = 0; i < navBeans.size(); i++) {
            NavBean navBean = navBeans.get(i);
            MeiTuanNavViewItem navViewItem = new MeiTuanNavViewItem(getContext());
            navViewItem.setNavData(navBean);
            int finalI = i;
            navViewItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected item still notifies the listener. The float
                    // animation ignores the repeat because the layout is already floated.
                    selectItem(finalI, navBean.getKey());
                    Log.d("ndqiwiqw-",navBean.getKey()+"");
                }
            });
            navViewItem.setLayoutParams(itemLayoutParams);
            if (selectedIndex == i) {
                navViewItem.post(new Runnable() {
                    @Override
                    public void run() {
                        navViewItem.setSelected(true);
                    }
                });
            }
            addView(navViewItem);
        }
    }


    /**
     * An out-of-range position deselects every item but still notifies the listener with that
     * position.
     */
    public void selectItem(int position,String key) {
        updateStatus(position);
        if (mSelectListener != null) {
            mSelectListener.onSelectItem(position, key);
        }
    }

    private void updateStatus(int selectedIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MeiTuanNavViewItem) {
                MeiTuanNavViewItem navViewItem = (MeiTuanNavViewItem) child;
                navViewItem.setSelected(i == selectedIndex);
            }

        }
    }

    public void upDateItemImageOther(int index) {
        // Only the upper bound is checked. A negative index makes getChildAt return null, and the
        // instanceof test turns that into a no-op.
        if( getChildCount() <= index) return;
        View child = getChildAt(index);
        if (child instanceof MeiTuanNavViewItem) {
            MeiTuanNavViewItem navViewItem = (MeiTuanNavViewItem) child;
            // Only the icon changes; the next setSelected call on this item replaces it.
            navViewItem.setOtherImage();
        }
    }

    public void upDateItemImageSelect(int index) {
        if( getChildCount() <= index) return;
        View child = getChildAt(index);
        if (child instanceof MeiTuanNavViewItem) {
            MeiTuanNavViewItem navViewItem = (MeiTuanNavViewItem) child;
            // Swaps the icon alone, without the selected text colour or float animation.
            navViewItem.setSelectImage();
        }
    }

    /**
     * Resource ids take precedence over URLs when an item picks an icon. otherImageRes and both
     * URLs start null and are set only through setters.
     */
    public static class NavBean {

        private String key;
        private Integer defaultImageRes;
        private Integer otherImageRes;
        private Integer selectedImageRes;
        private String defaultImageUrl;
        private String selectedImageUrl;


        private String name;


        private int defaultTxtColor = Color.parseColor("#666666");
        private int selectedTxtColor = Color.parseColor("#3593FF");

        public NavBean(Integer defaultImageRes, Integer selectedImageRes, String name, String key) {
            this.defaultImageRes = defaultImageRes;
            this.selectedImageRes = selectedImageRes;
            this.name = name;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public Integer getOtherImageRes() {
            return otherImageRes;
        }

        public void setOtherImageRes(Integer otherImageRes) {
            this.otherImageRes = otherImageRes;
        }

        public int getDefaultTxtColor() {
            return defaultTxtColor;
        }

        public void setDefaultTxtColor(int defaultTxtColor) {
            this.defaultTxtColor = defaultTxtColor;
        }

        public int getSelectedTxtColor() {
            return selectedTxtColor;
        }

        public void setSelectedTxtColor(int selectedTxtColor) {
            this.selectedTxtColor = selectedTxtColor;
        }

        public String getDefaultImageUrl() {
            return defaultImageUrl;
        }

        public void setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
        }

        public String getSelectedImageUrl() {
            return selectedImageUrl;
        }

        public void setSelectedImageUrl(String selectedImageUrl) {
            this.selectedImageUrl = selectedImageUrl;
        }

        public Integer getDefaultImageRes() {
            return defaultImageRes;
        }

        public void setDefaultImageRes(int defaultImageRes) {
            this.defaultImageRes = defaultImageRes;
        }

        public Integer getSelectedImageRes() {
            return selectedImageRes;
        }

        public void setSelectedImageRes(int selectedImageRes) {
            this.selectedImageRes = selectedImageRes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
