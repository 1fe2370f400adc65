/*
 * One dan level: its number, name, minimum level and picture url, each with a getter and a setter.
 * PkRankBean holds one as its transient danLevelImg, which is filled in on this side and is never
 * part of the server's rank answer.
 */
package com.xh.abrustu.networkapi.entity;

public class PkDanLevelResult {
    private int danLevel;
    private String danLevelName;
    private int minLevel;
    private String imgUrl;

    public int getDanLevel() {
        return danLevel;
    }

    public void setDanLevel(int danLevel) {
        this.danLevel = danLevel;
    }

    public String getDanLevelName() {
        return danLevelName;
    }

    public void setDanLevelName(String danLevelName) {
        this.danLevelName = danLevelName;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
