/*
 * Holds one log record as plain fields: id, a type code, a time, usId, a version name and code, a
 * URL, and the two strings reqBean and resBean. The nine-argument constructor and every setter
 * only assign, with no parsing or checks, so the strings keep exactly the text passed in.
 */
package com.xh.common.db.tableBean;

/**
 * Row of table LOG_BEAN (columns as LogBeanDao gives them).
 */
public class LogBean {
    /**
     * Only id is a wrapper type and can be null; type, time, usId and versionCode are primitives
     * that read 0 until set.
     */
    private Long id;
    private int type;
    private long time;
    private int usId;
    private String versionName;
    private int versionCode;
    private String url;
    private String reqBean;
    private String resBean;

    /**
     * Nine arguments in field order, id first and resBean last; swapping two of the String
     * arguments compiles without error, so callers must keep the order.
     */
    public LogBean(Long id, int type, long time, int usId, String versionName, int versionCode, String url, String reqBean, String resBean) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.usId = usId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.url = url;
        this.reqBean = reqBean;
        this.resBean = resBean;
    }

    public LogBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUsId() {
        return usId;
    }

    public void setUsId(int usId) {
        this.usId = usId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReqBean() {
        return reqBean;
    }

    public void setReqBean(String reqBean) {
        this.reqBean = reqBean;
    }

    public String getResBean() {
        return resBean;
    }

    public void setResBean(String resBean) {
        this.resBean = resBean;
    }
}
