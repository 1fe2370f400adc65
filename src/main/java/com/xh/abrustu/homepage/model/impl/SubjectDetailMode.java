/*
 * Keeps each subject's books in the local book table and sends the matching desk requests to the
 * server. saveBooks upserts books by book id. changeState and changeStateByBookId set statuses and
 * reset the update time to 0. getBooks and getUpdateTime read the books of one status and subject.
 * getSubjectInfo sends the largest stored update time for its status and subject, so rows reset to
 * 0 no longer raise that value. The inner Request, Change and Top classes are the parameter
 * objects of the three HttpBaseReq calls.
 */
package com.xh.abrustu.homepage.model.impl;

import com.xh.abrustu.greendao.BookBeanDao;
import com.xh.abrustu.networkapi.BaseBrushApiImpl;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SubjectDetailMode {
    /**
     * Unlike HomePageModel.saveUserBooks, an existing row is replaced wholesale by the incoming
     * bean with the stored id copied over, so null or zero fields in the incoming bean overwrite
     * stored values. A null list throws NullPointerException in the for-each.
     */
    public void saveBooks(List<BookBean> books) {
        for (BookBean bookBean : books) {
            if (!Utils.isListEmpty(bookBean.getTeacherCatalogs())) {
                StringBuilder teacherCatalogStr=new StringBuilder();
                for(int index=0;index<bookBean.getTeacherCatalogs().size();index++){
                    if(index!=0){
                        teacherCatalogStr.append(",");
                    }
                    teacherCatalogStr.append(bookBean.getTeacherCatalogs().get(index).getCatalogId());
                }
                bookBean.setTeacherCatalogStr(teacherCatalogStr.toString());
            }
            BookBean mDbBook =
                    DBUtil.getBookBeanTable()
                            .queryBuilder()
                            .where(BookBeanDao.Properties.BookId.eq(bookBean.getBookId()))
                            .limit(1)
                            .unique();
            if (mDbBook == null) {
                DBUtil.getBookBeanTable().insert(bookBean);
            } else {
                // Copying the stored primary key makes update target the existing row.
                bookBean.setId(mDbBook.getId());
                DBUtil.getBookBeanTable().update(bookBean);
            }
        }
    }

    /**
     * Gives each stored book of the subject exactly one status: 2 if its id is in topIdArray,
     * otherwise 3 if it is in placeAtEndIdArray, otherwise 1. An id in both lists gets 2. Rows
     * that already have the target status are not written, so their update time is kept. Example:
     * top ["a"] and end ["a","b"] with books a, b and c give a=2, b=3 and c=1. Both lists must be
     * non-null whenever the subject has books.
     */
    public void changeState(List<String> topIdArray, List<String> placeAtEndIdArray,
                            int subjectId) {
        List<BookBean> bookBeans =
                DBUtil.getBookBeanTable()
                        .queryBuilder()
                        .where(BookBeanDao.Properties.Subject.eq(subjectId))
                        .list();


        if (!Utils.isListEmpty(bookBeans)) {
            for (BookBean bookBean : bookBeans) {
                if (-1 != topIdArray.indexOf(bookBean.getBookId())) {
                    if (2 != bookBean.getStatus()) {
                        bookBean.setStatus(2);
                        // Resetting the update time to 0 takes this row out of the maximum that
                        // getUpdateTime reports, unless every matching row is 0.
                        bookBean.setUpdateTime(0);
                        DBUtil.getBookBeanTable().update(bookBean);
                    }
                } else if (-1 != placeAtEndIdArray.indexOf(bookBean.getBookId())) {
                    if (3 != bookBean.getStatus()) {
                        bookBean.setStatus(3);
                        bookBean.setUpdateTime(0);
                        DBUtil.getBookBeanTable().update(bookBean);
                    }
                } else {
                    if (1 != bookBean.getStatus()) {
                        bookBean.setStatus(1);
                        bookBean.setUpdateTime(0);
                        DBUtil.getBookBeanTable().update(bookBean);
                    }
                }
            }
        }
    }

    public List<BookBean> getBooks(int status, int subjectId) {

        // Lists the newest use time first, excluding books of any other status or subject.
        List<BookBean> result =
                DBUtil.getBookBeanTable()
                        .queryBuilder()
                        .where(BookBeanDao.Properties.Status.eq(status), BookBeanDao.Properties.Subject.eq(subjectId))
                        .orderDesc(BookBeanDao.Properties.UseTime)
                        .list();
        // Turns a null list into an empty one, so callers always receive a list.
        if (result == null) {
            result = new ArrayList<>();
        }

        return result;
    }

    public long getUpdateTime(int status, int subjectId) {

        // Sorting by update time in descending order puts the largest value first; for example,
        // times 5, 9 and 0 give 9. When no book matches, the method returns 0.
        List<BookBean> subjects =
                DBUtil.getBookBeanTable()
                        .queryBuilder()
                        .where(BookBeanDao.Properties.Status.eq(status), BookBeanDao.Properties.Subject.eq(subjectId))
                        .orderDesc(BookBeanDao.Properties.UpdateTime)
                        .list();
        if (subjects == null || subjects.size() == 0) {
            return 0;
        }
        return subjects.get(0).getUpdateTime();
    }

    /**
     * Does nothing when no stored book has the id. Otherwise it sets the status and resets the
     * update time to 0, as changeState does.
     */
    public void changeStateByBookId(int status, String bookId) {
        BookBean bookBean =
                DBUtil.getBookBeanTable().queryBuilder().where(BookBeanDao.Properties.BookId.eq(bookId))
                        .limit(1).unique();
        if (bookBean != null) {
            bookBean.setStatus(status);
            bookBean.setUpdateTime(0);
            DBUtil.getBookBeanTable().update(bookBean);
        }

    }

    public void getSubjectInfo(int subjectId, int status, RequestCallBack.HttpCallBack httpCallBack) {
        String userId = UserManager.getInstance().getUserId();
        String path = String.format(Locale.getDefault(), "/api/v1/desk/user/%s/subject/info", userId);
        Request request = new Request();
        request.setStatus(status);
        // parseInt throws NumberFormatException when the user id is not numeric.
        request.setStudentId(Integer.parseInt(userId));
        request.setSubjectId(subjectId);
        request.setUpdateTime(getUpdateTime(status, subjectId));
        HttpBaseReq.requestGet("SA101010", path, request, httpCallBack);
    }

    public class Request {
        private int studentId;
        private int subjectId;
        private long updateTime;
        private int status;

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public class Change {
        private String bookId;
        private int status;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Only sends the request and leaves the local row unchanged. changeStateByBookId is the method
     * that updates the stored status.
     */
    public void changeState(String bookId, int status, RequestCallBack.HttpCallBack httpCallBack) {
        String userId = UserManager.getInstance().getUserId();
        String path = String.format(Locale.getDefault(), "/api/v1/desk/student/%s/book/status/update", userId);
        Change change = new Change();
        change.setBookId(bookId);
        change.setStatus(status);

        HttpBaseReq.requestGet("SA101010", path, change, httpCallBack);
    }

    public class Top {
        private String bookId;
        private int subjectId;
        private int setType;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public int getSetType() {
            return setType;
        }

        public void setSetType(int setType) {
            this.setType = setType;
        }
    }

    /**
     * Sends the book, subject and set type as given, with no change to local rows.
     */
    public void setTop(int subjectId, String bookId, int setType, RequestCallBack.HttpCallBack httpCallBack) {
        String userId = UserManager.getInstance().getUserId();
        String path = String.format(Locale.getDefault(), "/api/v1/desk/student/%s/subject/top/book/update", userId);
        Top top = new Top();
        top.setBookId(bookId);
        top.setSubjectId(subjectId);
        top.setSetType(setType);

        HttpBaseReq.requestGet("SA101010", path, top, httpCallBack);
    }

    /**
     * @param subjectIds 分科的科目
     * @param listener   监听
     */
    public void requestBatchDownloadDialogData(int subjectIds,
                                                      AbstractOnApiListener<List<BookBean>> listener) {
        // Sends the single subject id as a string parameter, with the current user id in the path.
        // The map is sized for that one entry.
        String userId = UserManager.getInstance().getUserId();
        String url = String.format(Locale.getDefault(), "/api/v1/desk/student/%s/update/version", userId);
        Map<String, String> param = new HashMap<>(1);
        param.put("subjectId", subjectIds + "");
        new BaseBrushApiImpl().getRequest("SA101010", url, param, listener);
    }

    /**
     * 允许生成错题
     *
     * @param subjectId 科目
     * @param listener  监听
     */
    public void allow(int subjectId,
                             AbstractOnApiListener<String> listener) {
        String userId = UserManager.getInstance().getUserId();
        // Sends the subject id and the user id, the latter as studentId, as parameters, while the
        // same user id also appears in the path.
        String url = String.format(Locale.getDefault(), "/api/v1/wrong/question/user/%s/allow", userId);
        Map<String, String> param = new HashMap<>(2);
        param.put("subjectId", subjectId + "");
        param.put("studentId",userId);
        new BaseBrushApiImpl().getRequest("SA101010", url, param, listener);
    }

}
