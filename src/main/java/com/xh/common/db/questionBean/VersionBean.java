package com.xh.common.db.questionBean;

/**
 * A row of xh_version in a book database: the version id and the data version it names.
 */
public class VersionBean {
    private int xhVersionId;
    private String version;

    public int getXhVersionId() {
        return xhVersionId;
    }

    public void setXhVersionId(int xhVersionId) {
        this.xhVersionId = xhVersionId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
