// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served by any registry here.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows shown above the indexed entries: one content row per item, under a title row when
 * indexTitle is not null. index is the label of these rows in the side bar.
 */
public abstract class IndexableHeaderAdapter<T> {
    final String index;
    final String indexTitle;
    final List<T> datas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    /** The RecyclerView view type of this adapter's content rows. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
