package com.xh.common.pk;

/**
 * One letter tile of a spelling question in a PK or contest game.
 */
public class LetterBean {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
