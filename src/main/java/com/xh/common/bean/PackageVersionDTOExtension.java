/*
 * Extends the storage client's package version bean with a book id, file size, remark and package
 * time. The three string getters turn a null field into an empty string, so callers never see null
 * for them, while fileSize has no such default and reads 0.0 until it is set.
 */
package com.xh.common.bean;

import com.xh.storageclient.bean.PackageVersionDTO;

public class PackageVersionDTOExtension extends PackageVersionDTO {
    private String packageBookId;
    private double fileSize;
    private String remark;
    private String packageTime;

    public String getPackageBookId() {
        return packageBookId==null?"":packageBookId;
    }

    public void setPackageBookId(String packageBookId) {
        this.packageBookId = packageBookId;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPackageTime() {
        return packageTime==null?"":packageTime;
    }

    public void setPackageTime(String packageTime) {
        this.packageTime = packageTime;
    }
}
