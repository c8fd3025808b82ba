// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served by any registry here.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The indexed entries of an IndexableLayout and how their rows look: a title row per letter and a
 * content row per entry.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    List<T> datas = new ArrayList<>();
    OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Replaces the entries; the layout sorts and files them by letter. */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        if (layout != null) {
            layout.refresh();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition index of the entry in the list given to setDatas
         * @param currentPosition  row of the entry in the shown list (headers and titles included)
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
