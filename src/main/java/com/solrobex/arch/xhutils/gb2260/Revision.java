/*
 * Wraps the revision text read from the data file's #revision row; it is empty when there is none.
 */
package com.solrobex.arch.xhutils.gb2260;

/**
 * GB2260 数据的版本，代码取自数据文件的首行。
 */
public final class Revision {

    private final String code;

    Revision(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
