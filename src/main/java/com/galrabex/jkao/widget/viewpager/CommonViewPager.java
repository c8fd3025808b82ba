/*
 * Fills a ViewPager with one page per list item. setPages wraps the list in a PagerAdapter whose
 * instantiateItem asks the creator for a new holder, lets the holder build a view, binds the item
 * at that position and adds the view to the container. The view itself is the key object the
 * adapter returns, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.galrabex.jkao.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager with one page per item; each page comes from a holder made by a ViewPagerHolderCreator.
 */
public class CommonViewPager extends ViewPager {

    /** Builds a page's view and fills it with its item. */
    public interface PageHolder<T> {
        View createView(Context context);

        void onBind(Context context, int position, T data);
    }

    public CommonViewPager(Context context) {
        super(context);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setPages(List<T> data, ViewPagerHolderCreator<? extends PageHolder<T>> creator) {
        // A null list gives zero pages; any other list is read by reference and is not copied.
        final List<T> pages = data == null ? new ArrayList<T>() : data;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a fresh holder, since a holder keeps the views of the one page it
                // built in its fields.
                PageHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
