package com.xh.brush.popupwindow.entity;

import java.util.List;

/**
 * One choice of a selector pop window: the text shown, the id handed back, whether it is chosen,
 * and the second-level choices under it.
 */
public class SelectorEntity {
    private String id;
    private String text;
    private boolean selected;
    private List<SelectorEntity> list;

    public SelectorEntity(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<SelectorEntity> getList() {
        return list;
    }

    public void setList(List<SelectorEntity> list) {
        this.list = list;
    }
}
