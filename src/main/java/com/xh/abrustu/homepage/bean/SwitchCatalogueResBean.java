package com.xh.abrustu.homepage.bean;

/** Answer of a catalogue switch: a code (0 done, 106 refused with a message) and its message. */
public class SwitchCatalogueResBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
