/*
 * Grid of photo-type cells. Each cell shows the type name and an icon that switches to the
 * selected image when the item is marked selected.
 */
package com.galrabex.jkao.ui.adaper;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.app.BaseApp;
import com.galrabex.jkao.bean.PhotoClassBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonlyUsedTypeAdapter extends BaseQuickAdapter<PhotoClassBean.DataBean, BaseViewHolder> {


    public CommonlyUsedTypeAdapter(List<PhotoClassBean.DataBean> typeList) {
        super(R.layout.item_commonly_used_type, typeList);
    }


    @Override
    protected void convert(BaseViewHolder helper, PhotoClassBean.DataBean item) {
        if (item == null) {
            return;
        }
        //类型图标设置
        ImageView iv_type_photo = helper.getView(R.id.iv_type_photo);
        // Uses the application context, so the load follows the application's lifecycle rather
        // than the hosting screen's.
        Glide.with(BaseApp.getAppInstance()).load(item.isSelected()?
                item.getClassSelImg():item.getClassImg()).into(iv_type_photo);
        //类型名设置
        helper.setText(R.id.tv_type_name, item.getClassName());
        //动态适配宽度
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Sets each cell to a quarter of the screen width so that four cells fill a row. On a
        // 1080-pixel-wide screen, each cell is 270 pixels wide.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels / 4;
        helper.itemView.setLayoutParams(layoutParams);
    }

}
