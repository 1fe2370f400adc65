package com.xh.questiontype.model;

/**
 * 能够在展示版显示的项
 */
public interface DisplayableItem {
}
