/*
 * Holds the parameters for fetching the English word catalog and its status: a class id (the
 * grade) and a textbook version. Both are primitives, so unset values read as 0.
 */
package com.xh.common.http.requestBean;

/**
 * 描述：获取英语单词目录及状态参数
 */
public class WordsCatologReqBean {

    /**
     * 年级
     */
    private int classId;

    /**
     * 教材本版本字段
     */
    private long libraryBookVersion;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public long getLibraryBookVersion() {
        return libraryBookVersion;
    }

    public void setLibraryBookVersion(long libraryBookVersion) {
        this.libraryBookVersion = libraryBookVersion;
    }

}
