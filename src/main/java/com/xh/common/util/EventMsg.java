package com.xh.common.util;

/**
 * The message posted on the EventBus: an action name, an optional object, and two ints (tag and
 * flag) that receivers use to tell which sender or list item it is about.
 */
public class EventMsg {
    public final String action;
    public Object object;
    private int tag;
    private int flag;

    public EventMsg(String action) {
        this.action = action;
    }

    public EventMsg(String action, Object object) {
        this.action = action;
        this.object = object;
    }

    public String getAction() {
        return action;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
