// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served by any registry here.
package me.yokeyword.indexablerv;

/** An entry of an IndexableLayout; it is filed under the first letter of its index field. */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
