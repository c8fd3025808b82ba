package com.galrabex.jkao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chapter row; itemType is set by the client: 1 chapter title, 2 question.
 */
public class BaseChapterBean implements MultiItemEntity {

    private String chapter;
    private String chapterName;
    // Text: the adapter passes it to setText, where an int would be read as a resource id.
    private String grade;
    private transient int itemType;

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getGrade() {
        return grade;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
