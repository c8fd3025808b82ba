// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served by any registry here.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A list of header rows and then indexed entries filed under letters: a title row per letter
 * (from the IndexableAdapter), the entries below it, and a side bar of the letters that scrolls to
 * a section. An entry's letter is the first letter of its index field; a Chinese first character
 * gives the initial of its pinyin (Chinese collation order), anything else files under "#".
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    /** First character of each pinyin initial in Chinese collation order. */
    private static final String BOUNDS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    private final RecyclerView recyclerView;
    private final LinearLayout sideBar;
    private final TextView overlay;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final Rows rowsAdapter = new Rows();
    private IndexableAdapter adapter;
    private int compareMode;
    private boolean showOverlay;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sideBar = new LinearLayout(context);
        sideBar.setOrientation(LinearLayout.VERTICAL);
        sideBar.setGravity(Gravity.CENTER);
        addView(sideBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0xAA000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        int size = dp(80);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(rowsAdapter);
        refresh();
    }

    /** Shows the picked letter large in the middle of the list for a moment. */
    public void setOverlayStyle_Center() {
        showOverlay = true;
    }

    /** 0: entries of one letter keep their given order; any other value sorts them by their index field. */
    public void setCompareMode(int mode) {
        compareMode = mode;
        refresh();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headers.add(headerAdapter);
        refresh();
    }

    static String letterOf(String field) {
        if (field == null || field.isEmpty()) {
            return "#";
        }
        char c = field.charAt(0);
        if (c < 128 && Character.isLetter(c)) {
            return String.valueOf(Character.toUpperCase(c));
        }
        // The library converts Chinese text to pinyin and passes it to each entity through
        // setFieldPinyinIndexBy. This stub never calls that setter. It finds only the initial
        // letter, by comparing the first character with the bound characters under Chinese
        // collation.
        if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
            String s = String.valueOf(c);
            for (int i = BOUNDS.length() - 1; i >= 0; i--) {
                if (COLLATOR.compare(s, String.valueOf(BOUNDS.charAt(i))) >= 0) {
                    return String.valueOf(INITIALS.charAt(i));
                }
            }
        }
        return "#";
    }

    void refresh() {
        rows.clear();
        sideBar.removeAllViews();
        for (IndexableHeaderAdapter header : headers) {
            addSection(header.index);
            if (header.indexTitle != null) {
                rows.add(new Row(TYPE_TITLE, header.indexTitle, null, -1, null));
            }
            for (Object item : header.datas) {
                rows.add(new Row(header.getItemViewType(), null, item, -1, header));
            }
        }
        if (adapter != null) {
            List<Row> entries = new ArrayList<>();
            List<IndexableEntity> datas = adapter.datas;
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                entries.add(new Row(TYPE_CONTENT, letterOf(entity.getFieldIndexBy()), entity, i, null));
            }
            Collections.sort(entries, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    boolean aHash = a.title.equals("#"), bHash = b.title.equals("#");
                    int byLetter = aHash != bHash ? (aHash ? 1 : -1) : a.title.compareTo(b.title);
                    if (byLetter != 0 || compareMode == 0) {
                        return byLetter;
                    }
                    String fa = ((IndexableEntity) a.entity).getFieldIndexBy();
                    String fb = ((IndexableEntity) b.entity).getFieldIndexBy();
                    return COLLATOR.compare(fa == null ? "" : fa, fb == null ? "" : fb);
                }
            });
            String letter = null;
            for (Row entry : entries) {
                if (!entry.title.equals(letter)) {
                    letter = entry.title;
                    addSection(letter);
                    rows.add(new Row(TYPE_TITLE, letter, null, -1, null));
                }
                rows.add(entry);
            }
        }
        rowsAdapter.notifyDataSetChanged();
    }

    private void addSection(String index) {
        if (index == null) {
            return;
        }
        final int position = rows.size();
        TextView letter = new TextView(getContext());
        letter.setText(index);
        letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        letter.setTextColor(0xFF666666);
        letter.setGravity(Gravity.CENTER);
        letter.setPadding(dp(6), dp(1), dp(6), dp(1));
        // Here a section is picked only by a click on its letter, while the library's index bar
        // follows a touch as it is dragged along the letters.
        letter.setOnClickListener(v -> scrollToSection(index, position));
        sideBar.addView(letter);
    }

    private void scrollToSection(String index, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        if (showOverlay) {
            overlay.setText(index);
            overlay.setVisibility(VISIBLE);
            removeCallbacks(hideOverlay);
            postDelayed(hideOverlay, 600);
        }
    }

    private final Runnable hideOverlay = () -> hideOverlay();

    private void hideOverlay() {
        overlay.setVisibility(GONE);
    }

    private static final class Row {
        final int type;
        final String title;
        final Object entity;
        final int originalPosition;
        final IndexableHeaderAdapter header;

        Row(int type, String title, Object entity, int originalPosition, IndexableHeaderAdapter header) {
            this.type = type;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.header = header;
        }
    }

    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || adapter.contentClickListener == null) {
                        return;
                    }
                    Row row = rows.get(position);
                    adapter.contentClickListener.onItemClick(v, row.originalPosition, position, row.entity);
                });
                return holder;
            }
            for (IndexableHeaderAdapter header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.entity);
            } else {
                row.header.onBindContentViewHolder(holder, row.entity);
            }
        }
    }
}
