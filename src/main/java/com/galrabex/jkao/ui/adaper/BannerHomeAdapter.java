/*
 * Supplies banner pages. onCreateHolder builds each page as a full-size, rounded, centre-cropped
 * image view, and onBindView loads the item's image address into it with Glide.
 */
package com.galrabex.jkao.ui.adaper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.app.BaseApp;
import com.galrabex.jkao.bean.BannerBean;
import com.galrabex.lib_base.widget.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages that show remote images from BannerBean.DataBean items.
 */
public class BannerHomeAdapter extends BannerAdapter<BannerBean.DataBean, BannerHomeAdapter.BannerViewHolder> {
    private Context mContext;

    public BannerHomeAdapter(Context context, List<BannerBean.DataBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each holder gets an image view built in code with no layout resource, and its radius is
        // set before it is returned.
        RoundImageView imageView = new RoundImageView(parent.getContext());
        // 注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setRadius(16);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean.DataBean data, int position, int size) {
        // Glide is given the application instance rather than a screen, so the request follows the
        // application's lifecycle and is not cancelled when a screen is destroyed.
        Glide.with(BaseApp.getAppInstance()).load(data.getImg()).into(holder.imageView);
    }

    /**
     * Holds the page view typed as ImageView, so binding can load into it without a cast.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
