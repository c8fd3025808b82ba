/*
 * Supplies banner pages from drawable resource ids. Each page is a full-size, rounded,
 * centre-cropped image view, and binding sets the id on it directly as its image.
 */
package com.galrabex.jkao.ui.adaper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.lib_base.widget.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerSpecificationDetailAdapter extends BannerAdapter<Integer, BannerSpecificationDetailAdapter.BannerViewHolder> {
    private Context mContext;

    public BannerSpecificationDetailAdapter(Context context, List<Integer> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each holder gets a fresh image view built in code, with no layout resource.
        RoundImageView imageView = new RoundImageView(parent.getContext());
        // 注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setRadius(16);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // Each list element must be a drawable resource id. It is decoded on the calling thread
        // with no cache step, and a null element throws when it is unboxed.
        holder.imageView.setImageResource(data);
    }

    /**
     * Keeps the page view typed as ImageView so onBindView can set the resource without a cast.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
