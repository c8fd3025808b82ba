/*
 * Lists chapters as a mix of title rows and content rows. Each row's layout comes from the bean's
 * item type, and convert fills the row according to that type.
 */
package com.galrabex.jkao.ui.adaper;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.BaseChapterBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChapterListAdapter extends BaseMultiItemQuickAdapter<BaseChapterBean, BaseViewHolder> {
    public ChapterListAdapter(List<BaseChapterBean> data) {
        super(data);
        // 2: chapter content, 1: chapter title
        addItemType(2, R.layout.item_chapter_content);
        addItemType(1, R.layout.item_chapter_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseChapterBean item) {
        if (helper == null) {
            return;
        }
        if (item == null) {
            return;
        }
        // The view type is the item type registered for the bean, so any value other than 1 or 2
        // leaves the row unbound.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                refreshTitle(helper, item);
                break;
            case 2:
                refreshContent(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * A title row shows only the chapter name.
     */
    private void refreshTitle(BaseViewHolder helper, BaseChapterBean item) {
        helper.setText(R.id.tv_title, item.getChapterName());
    }

    private void refreshContent(BaseViewHolder helper, BaseChapterBean item) {
        // A content row shows only the grade, and the chapter name appears only on title rows.
        helper.setText(R.id.tv_grade, item.getGrade());

    }
}
