/*
 * Binds icon categories into rows showing the category name, its image count and up to four
 * preview images. For n images the preview switch shows the first n of the four slots, loads each
 * shown slot with Glide and hides the rest. Lists longer than four are cut to their first four
 * images.
 */
package com.galrabex.jkao.ui.adaper;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.IconExerciseClassBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IconShorthandAdapter extends BaseQuickAdapter<IconExerciseClassBean.DataBean, BaseViewHolder> {

    public IconShorthandAdapter(List<IconExerciseClassBean.DataBean> data) {
        super(R.layout.item_icon_shorthand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconExerciseClassBean.DataBean item) {
        // Null entries are skipped without touching the row.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_title, item.getSkillName());
        // Formats the count in parentheses; for example, a count of 12 gives "(共12张)".
        helper.setText(R.id.tv_count, "(共"+item.getSkillCount()+"张)");
        //图标
        ImageView photoView1 = helper.getView(R.id.iv_photo_1);
        ImageView photoView2 = helper.getView(R.id.iv_photo_2);
        ImageView photoView3 = helper.getView(R.id.iv_photo_3);
        ImageView photoView4 = helper.getView(R.id.iv_photo_4);

        List<String> photoList = item.getImgs();
        if (photoList == null || photoList.size() == 0) {
            // INVISIBLE rather than GONE keeps each slot's space, so rows keep the same layout
            // whatever their image count.
            photoView1.setVisibility(View.INVISIBLE);
            photoView2.setVisibility(View.INVISIBLE);
            photoView3.setVisibility(View.INVISIBLE);
            photoView4.setVisibility(View.INVISIBLE);
        } else {
            int picCount = photoList.size();
            // Every case sets all four visibilities because the holder is reused: a row that last
            // showed four images must hide slots 2 to 4 when it now has one.
            switch (picCount) {
                case 1:
                    photoView1.setVisibility(View.VISIBLE);
                    photoView2.setVisibility(View.INVISIBLE);
                    photoView3.setVisibility(View.INVISIBLE);
                    photoView4.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(photoList.get(0)).into(photoView1);
                    break;
                case 2:
                    photoView1.setVisibility(View.VISIBLE);
                    photoView2.setVisibility(View.VISIBLE);
                    photoView3.setVisibility(View.INVISIBLE);
                    photoView4.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(photoList.get(0)).into(photoView1);
                    Glide.with(mContext).load(photoList.get(1)).into(photoView2);
                    break;
                case 3:
                    photoView1.setVisibility(View.VISIBLE);
                    photoView2.setVisibility(View.VISIBLE);
                    photoView3.setVisibility(View.VISIBLE);
                    photoView4.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(photoList.get(0)).into(photoView1);
                    Glide.with(mContext).load(photoList.get(1)).into(photoView2);
                    Glide.with(mContext).load(photoList.get(2)).into(photoView3);
                    break;
                case 4:
                default: // more than four: the first four
                    photoView1.setVisibility(View.VISIBLE);
                    photoView2.setVisibility(View.VISIBLE);
                    photoView3.setVisibility(View.VISIBLE);
                    photoView4.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(photoList.get(0)).into(photoView1);
                    Glide.with(mContext).load(photoList.get(1)).into(photoView2);
                    Glide.with(mContext).load(photoList.get(2)).into(photoView3);
                    Glide.with(mContext).load(photoList.get(3)).into(photoView4);
                    break;
            }
        }
    }
}
