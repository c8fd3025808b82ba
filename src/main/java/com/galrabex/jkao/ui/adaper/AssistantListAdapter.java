/*
 * Binds assistant entries to rows showing a Glide-loaded photo, the name, the creation time and a
 * view-count badge whose style depends on the row's position.
 */
package com.galrabex.jkao.ui.adaper;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.BaseAssistantBean;
import com.galrabex.lib_base.widget.RadiuImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssistantListAdapter extends BaseQuickAdapter<BaseAssistantBean, BaseViewHolder> {

	public AssistantListAdapter(@Nullable List<BaseAssistantBean> data) {
		super(R.layout.item_assistant, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, BaseAssistantBean item) {
		if(helper == null){
			return;
		}
		if(item == null){
			return;
		}
		// The layout position decides the badge: the first three rows use one drawable and all
		// later rows use another.
		int itemPosition = helper.getLayoutPosition();

		RadiuImageView iv_photo = helper.getView(R.id.riv_photo);
		Glide.with(mContext)
				.load(item.getConsultImg())
				.into(iv_photo);
		String consultName = item.getConsultName();
		helper.setText(R.id.tv_name, consultName + "");
		helper.setText(R.id.tv_time, item.getCreateTime() + "");

		// Starts empty so rows 0 to 2 show the badge with no text. Text is set on every bind,
		// which also clears text left over from a recycled row.
		String scanNumString = "";//浏览次数
		int scanNumBgID = 0;//背景icon
		if (itemPosition == 0 || itemPosition == 1 || itemPosition == 2) {//前三的图形不一样
			scanNumBgID = R.drawable.icon_popular_posts;
		} else {
			scanNumBgID = R.drawable.icon_popular_posts_bg;
			// At position 3 with a click count of 25, this gives "25浏览".
			scanNumString = item.getClickNum() + "浏览";
		}
		helper.setBackgroundRes(R.id.tv_scan_num, scanNumBgID);
		helper.setText(R.id.tv_scan_num, scanNumString);
	}
}
