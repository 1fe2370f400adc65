package com.xh.module.doquestion.bean;

/**
 * One row of a question list: a title (data holds its text, type TYPE_TOPIC_TITLE) or a question
 * (data holds its {@link ItemData}).
 */
public class ItemEntity {

    public enum Type {
        TYPE_TOPIC_TITLE
    }

    public Type type;
    public Object data;
}
