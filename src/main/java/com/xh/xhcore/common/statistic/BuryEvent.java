/*
 * Plain mutable bean for one usage event, which DataCollectionUtil sends as the body of its POST.
 */
package com.xh.xhcore.common.statistic;

/**
 * A usage event: its type, name and extra data (JSON).
 */
public class BuryEvent {

    private int type;
    private String name;
    /**
     * Stays null when the event is built by the two-argument setBury.
     */
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
