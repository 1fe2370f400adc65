package com.xh.module.doquestion.bean;

/**
 * One item of the zip upload's answer: the stored file's url and md5.
 */
public class ZipUploadFilesRes {
    private String url;
    private String md5;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
