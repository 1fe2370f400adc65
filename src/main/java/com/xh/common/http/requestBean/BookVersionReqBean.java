/*
 * Holds a student id and a library book version; only setStudentId returns this for chaining.
 */
package com.xh.common.http.requestBean;

public class BookVersionReqBean {

    private int studentId;

    /**
     * Reads as 0 until setLibraryBookVersion is called.
     */
    private long libraryBookVersion = 0;

    public int getStudentId() {
        return studentId;
    }

    public BookVersionReqBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public long getLibraryBookVersion() {
        return libraryBookVersion;
    }

    public void setLibraryBookVersion(long libraryBookVersion) {
        this.libraryBookVersion = libraryBookVersion;
    }
}
