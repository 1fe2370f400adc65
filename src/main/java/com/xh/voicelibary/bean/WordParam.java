/*
 * Serializable holder for a reference text and its phones string. Both are plain get/set fields
 * with no checks, so either may be null.
 */
package com.xh.voicelibary.bean;

import java.io.Serializable;

public class WordParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phones;
    private String refText;

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public String getRefText() {
        return refText;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }
}
