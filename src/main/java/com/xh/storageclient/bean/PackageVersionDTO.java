package com.xh.storageclient.bean;

/**
 * A book package the backend lists: where it is downloaded from and whether it is the base
 * package (type 1) or an update.
 */
public class PackageVersionDTO {
    private String packageUrl;
    private int basePackageType;

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public int getBasePackageType() {
        return basePackageType;
    }
}
