/*
 * Represents one homework assignment for a book, carrying its key kId, the id read from the JSON
 * key id, end and create times, finish and game counts, a teacher id, a finish flag, an update
 * time, a catalog string and an optional list of catalog beans. The constructor sets every field
 * except catalogs, which stays null until setCatalogs is called, and kId has two accessor pairs
 * that differ only in letter case.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 作业实体
 */

public class HomeWorkUnFinishBean {
    @Expose
    private Long kId;//主鍵
    private String bookId;

    private long endTime;
    private long createTime;
    @SerializedName("id")
    private String serverId;
    private int finishCount;
    private int gameCount;
    private int teacherId;
    private int isFinish;
    private long updateTime;
    @Expose
    private String openCatalogs;
    /**
     * The constructor never fills this list, so getCatalogs returns null until a list is set and
     * callers must check before iterating.
     */
    private List<WordsCatalogListBean> catalogs;

    public HomeWorkUnFinishBean(Long kId, String bookId, long endTime, long createTime, String serverId, int finishCount, int gameCount, int teacherId, int isFinish, long updateTime, String openCatalogs) {
        this.kId = kId;
        this.bookId = bookId;
        this.endTime = endTime;
        this.createTime = createTime;
        this.serverId = serverId;
        this.finishCount = finishCount;
        this.gameCount = gameCount;
        this.teacherId = teacherId;
        this.isFinish = isFinish;
        this.updateTime = updateTime;
        this.openCatalogs = openCatalogs;
    }

    public HomeWorkUnFinishBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getGameCount() {
        return gameCount;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getOpenCatalogs() {
        return openCatalogs;
    }

    public void setOpenCatalogs(String openCatalogs) {
        this.openCatalogs = openCatalogs;
    }

    public List<WordsCatalogListBean> getCatalogs() {
        return catalogs;
    }

    public HomeWorkUnFinishBean setCatalogs(List<WordsCatalogListBean> catalogs) {
        this.catalogs = catalogs;
        return this;
    }

    /**
     * getkId/setkId and getKId/setKId read and write the same kId field, so either pair may be
     * used interchangeably.
     */
    public Long getkId() {
        return kId;
    }

    public void setkId(Long kId) {
        this.kId = kId;
    }

    public Long getKId() {
        return this.kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }
}
