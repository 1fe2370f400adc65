/*
 * Serves one book's detail data. It reads the stored book and its question count from local
 * tables, stores the catalog data of a book bean, and sends the requests for book info and for the
 * student's allow/WrongQuestion path. Network results go only to the supplied callback, and
 * nothing here writes a response into the database by itself.
 */
package com.xh.abrustu.homepage.model.impl;

import android.text.TextUtils;

import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.greendao.BookBeanDao;
import com.xh.abrustu.greendao.BookResBeanDao;
import com.xh.abrustu.greendao.WordsCatalogListBeanDao;
import com.xh.abrustu.homepage.model.IStudentBookDetailModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.GetStudentBookReqBean;
import com.xh.common.http.requests.BookManagerRequest;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;

import java.util.List;
import java.util.Locale;

public class StudentBookDetailModel implements IStudentBookDetailModel {
    @Override
    public BookBean getStudentBookFromDb(String bookId) {
        // Returns null, not an empty bean, when no stored book has the id.
        List<BookBean> mBookBeanList=DBUtil.getBookBeanTable().queryBuilder().where(
                BookBeanDao.Properties.BookId.eq(bookId)
        ).limit(1).list();
        if(Utils.isListEmpty(mBookBeanList)){
            return null;
        }else {
            return mBookBeanList.get(0);
        }
    }

    @Override
    public int queryBookQuestionCount(String booksBean) {
        List<BookResBean> bookResBean=DBUtil.getBookResBeanTable()
                .queryBuilder()
                .where(BookResBeanDao.Properties.BookId.eq(booksBean))
                .limit(1)
                .list();
        if(Utils.isListEmpty(bookResBean)){
            return 0;
        }else {
            return bookResBean.get(0).getCount();
        }
    }

    @Override
    public void saveStudentBookInfo2Db(BookBean bookBean) {
        // Only sets the comma-joined teacher catalog string on the passed bean. The book row
        // itself is not written here, so the string persists only if the bean is saved elsewhere.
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
        List<WordsCatalogListBean> studentBookCatalogs=bookBean.getStudentCatalogs();
        // Existing catalog rows for the book are deleted before the new ones are inserted in a
        // transaction, so a repeated save replaces them instead of duplicating them. A null or
        // empty catalog list leaves stored catalogs untouched.
        if(!Utils.isListEmpty(studentBookCatalogs)){
            DBUtil.getWordsCatalogListBeanTable().queryBuilder()
                    .where(WordsCatalogListBeanDao.Properties.BookId.eq(bookBean.getBookId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            DBUtil.getWordsCatalogListBeanTable().insertInTx(studentBookCatalogs);
        }

    }

    @Override
    public void getStudentBookInfoFromNet(String bookId, RequestCallBack.HttpCallBack httpCallBack) {
        // A null or empty book id sends no request, so the callback is never called. Otherwise the
        // update time is fixed at 0 and the user id is narrowed to int.
        if (!TextUtils.isEmpty(bookId)) {
            //访问线上数据
            GetStudentBookReqBean getStudentBookReqBean=new GetStudentBookReqBean();
            getStudentBookReqBean.setBookId(bookId);
            getStudentBookReqBean.setStudentId((int) UserManager.getInstance().getLongUserId());
            getStudentBookReqBean.setUpdateTime(0);
            BookManagerRequest.getStudentBookInfo(getStudentBookReqBean,httpCallBack);
        }
    }

    @Override
    public void allowWrongQuestion(String bookId, RequestCallBack.HttpCallBack httpCallBack) {
        String userId = UserManager.getInstance().getUserId();
        // The user id and the book id are placed into the path as they are, without escaping.
        HttpBaseReq.requestGet("SA101010",
                String.format(Locale.getDefault(), "/api/v1/question/v1/question/student/%s/allow/WrongQuestion?bookId=%s", userId, bookId),
                null, httpCallBack);
    }


}
