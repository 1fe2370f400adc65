/*
 * Holds one text string, fixed at construction and read back through getText.
 */
package com.xh.module.doquestion.modules.event;

public class ShowProgressEvent {
    private final String text;

    public ShowProgressEvent ( String text ) {
        this.text = text;
    }

    public String getText ( ) {
        return text;
    }
}
